/*
 * Resolves a launcher icon for an activity or, failing that, for the whole application, preferring
 * resources at the launcher's large-icon density, then reshapes it on API 26 and up. The activity
 * icon is tried only when a component name is given and matches an entry in the package's activity
 * list; otherwise the application icon resource is tried, then loadIcon. The result is an adaptive
 * icon's two layers each scaled by 1.5 in a LayerDrawable, an existing LayerDrawable unchanged, or
 * any other icon scaled to 0.7 over opaque white.
 */
package app.icon;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PackageIconLoader {

  public static final Drawable resolveIcon(
    final Context context,
    final PackageIconKey key,
    final PackageInfo packageInfo
  ) {
    final var activityManager = context.getSystemService(Context.ACTIVITY_SERVICE);
    final var density = ((ActivityManager) activityManager).getLauncherLargeIconDensity();
    final var className = key.componentName;
    final var pkgName = key.packageName;
    ActivityInfo cmpName = null;
    Drawable drawable = null;
    // An empty component name skips the activity lookup and goes straight to the application icon.
    if (!className.isEmpty()) {
      // For package p.q, both ".Main" and "Main" become "p.q.Main"; a name that already contains a
      // dot is kept as it is.
      var name = key.componentName;
      // Relative (".Foo") and bare ("Foo") class names are resolved against the package
      name =
        StringsKt.startsWith(name, ".", false) ?
          key.packageName.concat(name) :
        name.indexOf('.') == -1 ?
          key.packageName + '.' + name :
        name;
      if (packageInfo.activities != null) {
        final var activities = packageInfo.activities;
        var length = activities.length;
        var i = 0;
        // Linear scan for an exact name match; the labelled block leaves cmpName null when nothing
        // matches.
        activity_found : {
          while (i < length) {
            final var element = activities[i];
            if (Intrinsics.areEqual(element.name, name)) {
              cmpName = element;
              break activity_found;
            }
            ++i;
          }
          cmpName = null;
        }
        if (cmpName != null) {
          final var packageManager = context.getPackageManager();
          try {
            final var res = packageManager.getResourcesForActivity(new ComponentName(key.packageName, name));
            // An icon id of 0 means the activity declares no icon, leaving drawable null so the
            // application icon is used; missing resources or a missing package are also swallowed
            // for the same fallback.
            if (cmpName.icon != 0) {
              drawable = res.getDrawableForDensity(cmpName.icon, density, null);
            }
          } catch (Resources.NotFoundException | PackageManager.NameNotFoundException ignored) {}
        }
      }
    }
    if (drawable == null) {
      var applicationInfo = packageInfo.applicationInfo;
      if (applicationInfo != null) {
        var packageManager = context.getPackageManager();
        try {
          var res = packageManager.getResourcesForApplication(pkgName);
          var i = applicationInfo.icon;
          Drawable d = null;
          // Id 0 skips the density lookup, and a null or missing drawable then falls back to
          // loadIcon.
          if (i != 0) {
            try {
              d = res.getDrawableForDensity(i, density, null);
            } catch (Resources.NotFoundException ignored) {}
          }
          drawable = d;
          if (drawable == null) {
            drawable = applicationInfo.loadIcon(packageManager);
          }
        } catch (PackageManager.NameNotFoundException ignored) {}
      }
    }
    if (drawable != null) {
      // Before API 26 the icon is returned unmodified.
      if (Build.VERSION.SDK_INT < 26) {
        return drawable;
      }
      // Adaptive icons are flattened into their enlarged layers; other icons are shrunk onto a white background
      var d = drawable;
      if (drawable instanceof AdaptiveIconDrawable) {
        final var adaptive = (AdaptiveIconDrawable) drawable;
        var bg = adaptive.getBackground();
        var fg = adaptive.getForeground();
        Drawable fgs = null;
        if (fg != null) {
          fgs = new ScaledDrawable(fg, 1.5f);
        }
        Drawable bgs = null;
        if (bg != null) {
          bgs = new ScaledDrawable(bg, 1.5f);
        }
        // Only when both layers exist is the adaptive icon replaced; otherwise it stays an
        // AdaptiveIconDrawable, which is not a LayerDrawable, and is shrunk onto white below.
        d = bgs != null && fgs != null ? new LayerDrawable(new Drawable[]{bgs, fgs}) : drawable;
      }
      var drw = d;
      // Layered icons, built above or supplied by the package, are returned without the white
      // backing.
      if (drw instanceof LayerDrawable) {
        return drw;
      }
      drw = new ScaledDrawable(drw, .7f);
      // -1 is 0xFFFFFFFF, opaque white, drawn under the shrunk icon.
      d = new LayerDrawable(new Drawable[]{new ColorDrawable(-1), drw});
      return d;
    } else {
      return null;
    }
  }
}
