package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.android.gms.internal.measurement.q8_2;

import compat.LocalAppCache;

import themes.ThemedContextWrapper;

public final class DrawableLoader {
    /**
     * Volatile so that once one thread sees the compat path fail, every thread goes straight to
     * the framework lookup for the rest of the process.
     */
    public static volatile boolean fallbackAllowed = true;

    public static Drawable loadDrawable(
            Context context, Context resolvedContext, int res, Resources.Theme theme) {
        try {
            // When the flag is off, or a resource is not found, control reaches the framework
            // lookup below.
            if (fallbackAllowed) return loadDrawableCompat(resolvedContext, res, theme);
        } catch (NoClassDefFoundError e) {
            // Compat loading is unavailable; use the framework lookup from now on.
            fallbackAllowed = false;
        } catch (IllegalStateException e) {
            // Rethrown for the own package; other packages are loaded directly through their context.
            if (context.getPackageName().equals(resolvedContext.getPackageName())) {
                throw e;
            }
            return resolvedContext.getDrawable(res);
        } catch (Resources.NotFoundException e) {
            // Falls through to the framework lookup below.
        }
        // Without a theme, the context's base theme is used.
        Resources.Theme theme1 = theme == null ? resolvedContext.getTheme() : theme;
        Resources resources = resolvedContext.getResources();
        ThreadLocal<TypedValue> typedValue = LocalAppCache.typedValue;
        return resources.getDrawable(res, theme1);
    }

    /**
     * A non-null theme is applied through a wrapping context, which also takes the configuration
     * of the theme's resources. With a null theme, the context is used as is.
     */
    public static Drawable loadDrawableCompat(Context context, int res, Resources.Theme theme) {
        if (theme != null) {
            ThemedContextWrapper contextThemeWrapper = new ThemedContextWrapper(context);
            contextThemeWrapper.theme = theme;
            contextThemeWrapper.applyConfiguration(theme.getResources().getConfiguration());
            context =
                 contextThemeWrapper;
        }
        return q8_2.b(context, res);
    }
}
