/*
 * Static helpers for an Android keyboard app. They measure the screen and its insets, query input
 * method state, open web links, store pages and other apps with fallbacks, add tracking query
 * parameters to URLs, check text, and read storage and system properties. openUrl and
 * openCustomTab pass the link through fillClickId before launching it. openUrl and the store
 * fallback in openPlayStore go through startActivitySafely. buildFaqUrl sets its own parameters
 * and then calls addDeviceParams. The only shared state is the two static reflection fields that
 * getSystemProperty fills on its first call.
 */
package app.keyboard.core;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import app.appcontext.AppContextHolder;

import base.BaseActivity;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;


import appconfig.settings.AppConfig;

import androidx.core.view.WindowInsetsControllerCompat;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;


import okhttp3.HttpUrl;

import promoted.apps.KeyboardApp;

import language.LanguageProvider;

import script.ScriptChars;



import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.layout.LayoutListener;



import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.Character.UnicodeBlock;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public final class DeviceUtils {

  /**
   * Set after the first getSystemProperty call, whether or not the reflection lookup succeeded, so
   * the lookup is tried only once.
   */
  public static boolean reflectionInitialized = false;
  /**
   * Cached handle used by getSystemProperty; stays null if the lookup failed, which sends every
   * later call to the getprop fallback.
   */
  public static Method reflectedGetMethod;

  public static boolean isAndroidQOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
  }

  /**
   * Divides pixel size by dots per inch on each axis and takes the hypotenuse, rounded half-up to
   * two decimals. Example: 1080 x 2400 px at 400 dpi on both axes gives 2.7 and 6.0 inches, hypot
   * 6.5795, returned as 6.58. Returns 0 when the service isn't a WindowManager or when anything
   * throws.
   */
  public static float getScreenDiagonalInches(Context context) {
    try {
      Object object = context.getSystemService(Context.WINDOW_SERVICE);
      if (object == null || !(object instanceof WindowManager)) {
        return 0f;
      }
      long width, height;
      WindowManager windowManager = (WindowManager) object;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        width = windowManager.getMaximumWindowMetrics().getBounds().width();
        height = windowManager.getMaximumWindowMetrics().getBounds().height();
      } else {
        // Nonexistent before Build.VERSION_CODES.R
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point); // includes window decorations
        width = point.x;
        height = point.y;
      }

      float mXDpi = context.getResources().getDisplayMetrics().xdpi;
      float mYDpi = context.getResources().getDisplayMetrics().ydpi;
      // Width and height are longs, so the division is done in float and then widened to double.
      double x = width / mXDpi;
      double y = height / mYDpi;
      double inches = Math.hypot(x, y);
      return BigDecimal.valueOf(inches).setScale(2, RoundingMode.HALF_UP).floatValue();
    } catch (Exception e) {
      return 0f;
    }
  }

  /**
   * From R on, returns the current window's height minus the top and bottom insets of the status
   * bar, navigation bar and display cutout, counted even while hidden. Example: bounds 2400, top
   * 130, bottom 80 gives 2190. Before R, returns the display metrics height, with no insets
   * subtracted.
   */
  public static int getUsableScreenHeight(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowMetrics windowMetrics =
          ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
              .getCurrentWindowMetrics();
      Rect windowBounds = windowMetrics.getBounds();

      WindowInsets windowInsets = windowMetrics.getWindowInsets();
      Insets insets =
          windowInsets.getInsetsIgnoringVisibility(
              WindowInsets.Type.navigationBars()
                  | WindowInsets.Type.statusBars()
                  | WindowInsets.Type.displayCutout());

      int insetsWidthY = insets.top + insets.bottom;

      return windowBounds.height() - insetsWidthY;
    } else {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      return metrics.heightPixels;
    }
  }

  /**
   * Same approach as getUsableScreenHeight, but on the horizontal axis: bounds width minus left
   * and right insets from R on, or the display metrics width before R.
   */
  public static int getUsableScreenWidth(Context context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
      Rect windowBounds = windowMetrics.getBounds();

      WindowInsets windowInsets = windowMetrics.getWindowInsets();
      Insets insets =
          windowInsets.getInsetsIgnoringVisibility(
              WindowInsets.Type.navigationBars()
                  | WindowInsets.Type.statusBars()
                  | WindowInsets.Type.displayCutout());

      int insetsWidthX = insets.left + insets.right;

      return windowBounds.width() - insetsWidthX;
    } else {
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      return metrics.widthPixels;
    }
  }

  public static boolean isDarkMode(Context context) {
    return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
        == Configuration.UI_MODE_NIGHT_YES;
  }

  /**
   * Compares the package of the default input method with this app's package; an unknown default
   * gives false.
   */
  public static boolean isOwnInputMethodDefault(Context context) {
    String inputMethod = DeviceUtils.getDefaultInputMethodPackage(context);
    if (inputMethod == null) {
      return false;
    }
    return inputMethod.equals(context.getPackageName());
  }

  /**
   * The secure setting holds a flattened component name, package and class joined by a slash. If
   * it can't be parsed, or any call throws (including a missing setting), the result is null.
   */
  public static String getDefaultInputMethodPackage(Context context) {
    try {
      String defaultInputMethod =
          Settings.Secure.getString(context.getContentResolver(), "default_input_method");

      ComponentName cn = ComponentName.unflattenFromString(defaultInputMethod);
      if (cn != null) {
        return cn.getPackageName();
      }
    } catch (Exception e) {
      return null;
    }

    return null;
  }

  public static List<InputMethodInfo> getEnabledInputMethods(Context context) {
    InputMethodManager inputMethodManager =
        (InputMethodManager)
            context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    return inputMethodManager.getEnabledInputMethodList();
  }

  /**
   * Plain, case-sensitive prefix check on two link forms, so an http scheme or upper-case host
   * doesn't match.
   */
  public static boolean isWhatsAppUrl(String url) {
    return url.startsWith("https://api.whatsapp.com") || url.startsWith("https://wa.me");
  }

  /**
   * Opens the system details page for the given package in a new task. The new task replaces any
   * existing task for that activity.
   */
  public static void openAppSettings(Context context, String packageName) {
    Intent intent =
        new Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  /**
   * Resolves the color resource and forces the alpha byte to full opacity before using it as the
   * toolbar color. Failures to parse or launch are logged as non-fatal and reported as false.
   */
  public static boolean openCustomTab(Context context, String url) {
    String urlWithClickId = fillClickId(url);
    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
    int color = context.getColor(R.color.white) | 0xFF000000;
    builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build());
    builder.setShowTitle(true);
    Intent intent = builder.build().intent;
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      intent.setData(Uri.parse(urlWithClickId));
      context.startActivity(intent, null);
    } catch (Exception e) {
      AppContextHolder.crashLogger.logNonfatal(e);
      return false;
    }
    return true;
  }

  /**
   * Fills the URL tokens and then launches the link through startActivitySafely, so a
   * SecurityException leads to trying each matching handler in turn.
   */
  public static boolean openUrl(Context context, String url) {
    String urlWithClickId = fillClickId(url);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(Uri.parse(urlWithClickId));
    return startActivitySafely(context, intent);
  }

  /**
   * Fills the click id with a random generated value and the Google id with the stored one.
   *
   * @param url url containing the tokens {CLICK_ID} and {GOOGLE_ID}
   * @return the url with the token {CLICK_ID} replaced with a random generated click id with 12
   *     digits and the token {GOOGLE_ID} replaced with the stored id.
   */
  public static String fillClickId(String url) {
    // Twelve characters drawn from the digits 1 to 9, so the id has no zeros and no leading zero.
    // Every occurrence of the token gets the same value.
    StringBuilder clickId = new StringBuilder();
    String allowedCharacters = "123456789";
    for (int i = 0; i < 12; i++) {
      clickId.append(
          allowedCharacters.charAt(SecureRandomHolder.RANDOM.nextInt(allowedCharacters.length())));
    }
    return url.replace("{CLICK_ID}", clickId.toString())
        .replace("{GOOGLE_ID}", SettingsStore.INSTANCE.getAdvertisingId());
  }

  /**
   * The outer loop walks prioritisedPackages in order, so list order decides the winner, not
   * resolve order. The first resolved activity of the first listed package that matches is started
   * with an explicit component. The labeled break ends both loops after one launch. Exceptions
   * from startActivity are not caught.
   */
  public static boolean launchFirstMatchingApp(
      Context context, String baseAppUri, List<String> prioritisedPackages) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseAppUri));
    PackageManager packageManager = context.getPackageManager();
    boolean isAppLaunched = false;
    List<ResolveInfo> allApps = packageManager.queryIntentActivities(intent, 0);
    loop:
    for (String packageName : prioritisedPackages) {
      for (ResolveInfo currentApp : allApps) {
        if (!packageName.equals(currentApp.activityInfo.applicationInfo.packageName)) {
          continue;
        }
        ComponentName componentName =
            new ComponentName(
                currentApp.activityInfo.applicationInfo.packageName, currentApp.activityInfo.name);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        context.startActivity(intent);
        isAppLaunched = true;
        break loop;
      }
    }
    return isAppLaunched;
  }

  /**
   * Builds the path dataDir/shared_prefs/name.xml without checking that the file exists. Before N,
   * the data directory comes from ApplicationInfo.
   */
  public static File getSharedPrefsFile(Context context, String name) {
    File dataDir;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      dataDir = context.getApplicationContext().getDataDir();
    } else {
      dataDir = new File(context.getApplicationContext().getApplicationInfo().dataDir);
    }

    File sharedPrefsFolder = new File(dataDir, "shared_prefs");
    return new File(sharedPrefsFolder, name + ".xml");
  }

  /**
   * Each parameter is removed before it is added, so every key appears once and replaces any
   * earlier value on the builder. The values come from SettingsStore and AppConfig as they are at
   * call time.
   */
  public static void addDeviceParams(HttpUrl.Builder urlBuilder) {
    String device =
            new StringBuilder()
                .append(Build.MANUFACTURER)
                .append(" ")
                .append(Build.MODEL)
                .append(", Android ")
            .append(Build.VERSION.RELEASE)
            .append(", App Version 17.6.3").toString();
    if (!TextUtils.isEmpty(device)) {
      urlBuilder.removeAllQueryParameters("device");
      urlBuilder.addQueryParameter("device", device);
    }

    String installationId = SettingsStore.INSTANCE.getInstallationId();
    urlBuilder.removeAllQueryParameters("installation_id");
    urlBuilder.addQueryParameter("installation_id", installationId);

    String group = AppConfig.getString("group");
    urlBuilder.removeAllQueryParameters("group");
    urlBuilder.addQueryParameter("group", group);

    String experimentGroup1 = AppConfig.getString("group");
    urlBuilder.removeAllQueryParameters("exp1_group");
    urlBuilder.addQueryParameter("exp1_group", experimentGroup1);

    String experimentGroup2 = AppConfig.getString("exp2_group");
    urlBuilder.removeAllQueryParameters("exp2_group");
    urlBuilder.addQueryParameter("exp2_group", experimentGroup2);

    String experimentGroup3 = AppConfig.getString("exp3_group");
    urlBuilder.removeAllQueryParameters("exp3_group");
    urlBuilder.addQueryParameter("exp3_group", experimentGroup3);

    String experimentGroup4 = AppConfig.getString("exp4_group");
    urlBuilder.removeAllQueryParameters("exp4_group");
    urlBuilder.addQueryParameter("exp4_group", experimentGroup4);
  }

  /**
   * Any referrerInfo is appended after an ampersand as extra query text. If no activity handles
   * the market scheme, the same details page is opened as a web URL through startActivitySafely. A
   * toast is shown only when that also fails.
   */
  public static void openPlayStore(
      Context context, String packageName, String referrerInfo, boolean withNewTask) {
    String extraParams = referrerInfo != null ? "&" + referrerInfo : "";
    Uri uri = Uri.parse("market://details?id=" + packageName + extraParams);
    try {
      Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      if (withNewTask) {
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      Intent goToMarket =
          new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("http://play.google.com/store/apps/details?id=" + packageName + extraParams));
      goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
      if (withNewTask) {
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      if (startActivitySafely(context, goToMarket)) return;
      Toast.makeText(context, R.string.error_open_google_play, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Both views are measured in screen coordinates and subtracted. Example: child at (300, 500) and
   * parent at (100, 200) gives (200, 300).
   */
  public static Point getRelativeLocation(View child, View parent) {
    int[] childLocation = new int[2];
    int[] parentLocation = new int[2];
    child.getLocationOnScreen(childLocation);
    parent.getLocationOnScreen(parentLocation);
    int x = childLocation[0] - parentLocation[0];
    int y = childLocation[1] - parentLocation[1];
    return new Point(x, y);
  }

  /**
   * Counts the words of a sentence. A word only counts when all of its characters are letters,
   * either of the current language or of the basic Latin alphabet.
   */
  public static int countWords(String sentence, boolean useLanguageLetters) {
    // Null or empty input returns 0 before scanning.
    if (sentence == null || sentence.length() == 0) {
      return 0;
    }
    // Only a space ends a word. Any other non-letter, such as a tab or digit, marks the current
    // word invalid until the next space. Example: "hi a1b ok" counts hi, rejects a1b and counts ok
    // through the final check, giving 2.
    boolean inWord = false;
    int count = 0;
    boolean wordValid = true;
    for (int i = 0; i < sentence.length(); i++) {
      char ch = sentence.charAt(i);
      if (ch == ' ') {
        if (inWord && wordValid) {
          count++;
        }
        inWord = false;
        wordValid = true;
      } else if (useLanguageLetters
          ? !ScriptChars.isLetter(ch, LanguageProvider.current())
          : (ch < 'A' || ch > 'Z') && (ch < 'a' || ch > 'z')) {
        inWord = false;
        wordValid = false;
      } else {
        inWord = true;
      }
    }
    // The last word has no trailing space, so it is counted here if it is still open and valid.
    return inWord && wordValid ? count + 1 : count;
  }

  public static void hideKeyboard(Activity activity) {
    InputMethodManager imm;
    imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The decor view's token is used so the call works whichever view has focus. Focus is cleared
    // afterwards so the field doesn't reopen the keyboard.
    IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
    View focusedView = activity.getCurrentFocus();
    imm.hideSoftInputFromWindow(windowToken, 0);
    if (focusedView != null) {
      focusedView.clearFocus();
    }
  }

  /**
   * Works on copies of the intent, so the caller's intent keeps no package set. A missing handler
   * returns false at once. A SecurityException leads to trying every resolved activity with its
   * package set, skipping incomplete entries and one excluded package. The first one that starts
   * without a SecurityException wins.
   */
  public static boolean startActivitySafely(Context context, Intent intent) {
    boolean successful = false;
    try {
      context.startActivity(new Intent(intent));
      successful = true;
    } catch (SecurityException e) {
      // Starting default activity threw security exception
    } catch (ActivityNotFoundException e) {
      return false;
    }
    // Falls back on all available activities that can handle the intent
    if (!successful) {
      PackageManager packageManager = context.getPackageManager();
      List<ResolveInfo> possibilities = packageManager.queryIntentActivities(intent, 0);
      if (possibilities.isEmpty()) {
        return false;
      }
      for (ResolveInfo resolveInfo : possibilities) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        if (activityInfo == null) {
          continue;
        }
        ApplicationInfo applicationInfo = activityInfo.applicationInfo;
        if (applicationInfo == null) {
          continue;
        }
        String packageName = applicationInfo.packageName;
        if (packageName == null
            || "com.mxtech.videoplayer.ad".equals(packageName)) { // excluded app
          continue;
        }
        try {
          Intent anotherActivity = new Intent(intent);
          anotherActivity.setPackage(packageName);
          context.startActivity(anotherActivity);
          successful = true;
          break;
        } catch (SecurityException e) {
          // Try the next activity
        }
      }
    }
    return successful;
  }

  /**
   * Checks each UTF-16 char and returns true at the first one outside the listed blocks. Empty
   * input returns false. Both surrogate blocks are listed, so characters outside the basic plane,
   * such as emoji, pass as Latin.
   */
  public static boolean hasNonLatinCharacters(String sentence) {
    // Unicode blocks that count as Latin text
    final List<UnicodeBlock> VALID_UNICODE_BLOCKS =
        Arrays.asList(
            UnicodeBlock.BASIC_LATIN,
            UnicodeBlock.LATIN_1_SUPPLEMENT,
            UnicodeBlock.CURRENCY_SYMBOLS,
            UnicodeBlock.GENERAL_PUNCTUATION,
            UnicodeBlock.NUMBER_FORMS,
            UnicodeBlock.HIGH_SURROGATES,
            UnicodeBlock.LOW_SURROGATES,
            UnicodeBlock.ARROWS,
            UnicodeBlock.MATHEMATICAL_OPERATORS,
            UnicodeBlock.LETTERLIKE_SYMBOLS,
            UnicodeBlock.MISCELLANEOUS_SYMBOLS,
            UnicodeBlock.VARIATION_SELECTORS);

    for (char ch : sentence.toCharArray()) {
      UnicodeBlock currentBlock = Character.UnicodeBlock.of(ch);
      if (!VALID_UNICODE_BLOCKS.contains(currentBlock)) {
        return true;
      }
    }

    return false;
  }

  public static void setupInsetsCallback(View view) {
    // Applies the received insets directly as the view's padding.
    LayoutListener onApplyWindowInsets = (left, top, right, bottom) -> view.setPadding(left, top, right, bottom);
    ViewInsetsCallback viewInsetsCallback =
        new ViewInsetsCallback(647, onApplyWindowInsets);
    ViewCompat.setOnApplyWindowInsetsListener(view, viewInsetsCallback);
  }

  public static void setupEdgeToEdge(ComponentActivity activity) {
    EdgeToEdge.enable(activity);
  }

  /**
   * Edge-to-edge is enabled first, and then the status and navigation bar icons are switched to
   * the light or dark appearance.
   */
  public static void setSystemBarsAppearance(
      ComponentActivity activity, boolean lightStatus, boolean lightNavBar) {
    setupEdgeToEdge(activity);
    Window window = activity.getWindow();
    View view = activity.getWindow().getDecorView();
    WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
    controller.setAppearanceLightStatusBars(lightStatus);
    controller.setAppearanceLightNavigationBars(lightNavBar);
  }

  /**
   * Both branches focus the field first. When the input method is already showing, its input
   * connection is restarted instead of hiding it; otherwise the keyboard is shown forcibly.
   */
  public static void toggleKeyboard(Context context, EditText input) {
    if (DeviceUtils.isImeVisible(input)) {
      InputMethodManager imm =
          (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      input.requestFocus();
      imm.restartInput(input);
    } else {
      InputMethodManager imm =
          (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      input.requestFocus();
      imm.showSoftInput(input, InputMethodManager.SHOW_FORCED);
    }
  }

  public static boolean isImeVisible(View view) {
    WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
    if (insets == null) {
      return false;
    }

    // 8 is the IME insets type
    return insets.isVisible(8);
  }

  /**
   * Creates a ColorStateList whose selected and default colors are read from the given
   * attributes.
   *
   * @param context
   * @param set
   * @param colorRes1 index of the color used in the selected state
   * @param colorRes2 index of the color used in the default state
   */
  public static ColorStateList createCheckedColorStateList(
      Context context, AttributeSet set, int colorRes1, int colorRes2) {
    // ColorStateList takes the first entry that matches, so the selected entry must come before
    // the not-selected entry, which covers every other state.
    int[][] states =
        new int[][] {
          new int[] {android.R.attr.state_selected}, new int[] {-android.R.attr.state_selected}
        };

    int[] colors = new int[states.length];
    TypedArray typedArray =
        context.obtainStyledAttributes(set, R.styleable.selectableColors, 0, 0);
    // The indices point into the selectableColors styleable. An attribute that isn't set yields 0,
    // a transparent color. The array is recycled only after both reads.
    colors[0] = typedArray.getColor(colorRes1, 0);
    colors[1] = typedArray.getColor(colorRes2, 0);
    typedArray.recycle();

    return new ColorStateList(states, colors);
  }

  /**
   * A network counts only if one is active and it reports the internet capability.
   */
  public static boolean isNetworkAvailable(Context context) {
    try {
      ConnectivityManager cm =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      Network network = cm.getActiveNetwork();
      if (network == null) return false;
      NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
      if (networkCapabilities == null) return false;
      boolean hasInternet =
          networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      return hasInternet;
    } catch (SecurityException exception) {
      // Treated as connected when the check is not permitted
      return true;
    }
  }

  /**
   * The sentinel "unknown" returns null before any lookup. The display name is resolved with the
   * given package's application info. Any failure, or no current subtype, returns null.
   */
  public static String getCurrentInputMethodSubtypeName(Context context, String packageName) {
    if (packageName.equals("unknown")) return null;

    try {
      InputMethodManager imm =
          (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
      InputMethodSubtype ims = imm.getCurrentInputMethodSubtype();
      if (ims != null) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
        CharSequence subtypeName = ims.getDisplayName(context, packageName, applicationInfo);
        return subtypeName.toString();
      }
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * On any manufacturer other than the one it checks for, returns null without reading the
   * property.
   */
  public static String getMiuiProperty(String property) {
    if (Manufacturer.getCurrentManufacturer() != Manufacturer.XIAOMI) {
      return null;
    }
    return getSystemProperty(property);
  }

  /**
   * Tries the hidden SystemProperties getter through reflection. If it is unavailable or returns a
   * non-string, a getprop process is run and its first output line is returned. Null comes back
   * when both fail or the output is empty.
   */
  public static String getSystemProperty(String property) {
    if (!reflectionInitialized) {
      try {
        reflectedGetMethod = Class.forName("android.os.SystemProperties").getMethod("get",
            String.class);
      }
      catch (Throwable t) {
      }

      reflectionInitialized = true;
    }

    if (reflectedGetMethod != null) {
      try {
        Object ret = reflectedGetMethod.invoke(null, property);

        if (ret instanceof String) {
          return (String)ret;
        }
      }
      catch (Throwable t) {
      }
    }

    BufferedReader bufferedReader = null;

    try {
      Process p = Runtime.getRuntime().exec("getprop " + property);
      bufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      return bufferedReader.readLine();
    } catch (Exception e) {
    } finally {
      try {
        if (bufferedReader != null) {
          bufferedReader.close();
        }
      } catch (IOException e) {
      }
    }

    return null;
  }

  /**
   * Sums data and app bytes for this package. Before Oreo, or if the query throws, the result
   * stays 0.
   */
  public static Long getTotalStorageSize(Context context) {
    Long totalStorageUsed = 0L; // Default is zero

    // Not available below Oreo.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return totalStorageUsed;

    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    try {
      StorageStatsManager storageStatsManager =
          (StorageStatsManager) context.getSystemService("storagestats");
      StorageStats storageStats =
          storageStatsManager.queryStatsForPackage(
              packageManager.getApplicationInfo(packageName, 0).storageUuid,
              packageName,
              android.os.Process.myUserHandle());
      totalStorageUsed = storageStats.getDataBytes() + storageStats.getAppBytes();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return totalStorageUsed;
  }

  /**
   * Like getTotalStorageSize but returns data bytes only, with the same 0 result on old versions
   * or failure.
   */
  public static Long getAppDataSize(Context context) {
    Long totalStorageUsed = 0L; // Default is zero

    // Not available below Oreo.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return totalStorageUsed;
    }

    PackageManager packageManager = context.getPackageManager();
    String packageName = context.getPackageName();
    try {
      StorageStatsManager storageStatsManager =
          (StorageStatsManager) context.getSystemService("storagestats");
      StorageStats storageStats =
          storageStatsManager.queryStatsForPackage(
              packageManager.getApplicationInfo(packageName, 0).storageUuid,
              packageName,
              android.os.Process.myUserHandle());
      return storageStats.getDataBytes();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return totalStorageUsed;
  }

  /**
   * Scans the enabled input methods for one belonging to this app's package.
   */
  public static boolean isOwnInputMethodEnabled(BaseActivity baseActivity) {
    for (InputMethodInfo info : getEnabledInputMethods(baseActivity)) {
      if (info.getPackageName().equals(baseActivity.getPackageName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Equal install and update times mean the package has never been updated. A lookup failure
   * returns false.
   */
  public static boolean isFirstInstall(Context context) {
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      long firstInstallTime = packageInfo.firstInstallTime;
      long lastUpdateTime = packageInfo.lastUpdateTime;

      return firstInstallTime == lastUpdateTime;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * Only enabled input methods are checked, so an installed but disabled keyboard gives false.
   */
  public static boolean hasGboardInstalled(Context context) {
    for (InputMethodInfo info : DeviceUtils.getEnabledInputMethods(context)) {
      if (KeyboardApp.GBOARD.hasPackageName(info.getPackageName())) {
        return true;
      }
    }
    return false;
  }

  public static String buildFaqUrl(Context context, String version, String clickId) {
    String faqEndpoint = AppConfig.getString("faq_endpoint");
    String defaultFaqEndpoint = context.getString(R.string.default_faq_endpoint, "marathi");
    // An empty config value falls back to the resource default, which is formatted with a fixed
    // language argument.
    faqEndpoint = faqEndpoint.isEmpty() ? defaultFaqEndpoint : faqEndpoint;
    HttpUrl url = null;
    try {
      url = HttpUrl.get(faqEndpoint);
    } catch (IllegalArgumentException e) {
      // Not a valid URL, the endpoint is returned unchanged
    }
    if (url == null) {
      return faqEndpoint;
    }
    // Sets page and click_id so each appears once, then adds the shared device and group
    // parameters.
    HttpUrl.Builder urlBuilder = url.newBuilder();
    urlBuilder.removeAllQueryParameters("page");
    urlBuilder.addQueryParameter("page", version);
    urlBuilder.removeAllQueryParameters("click_id");
    urlBuilder.addQueryParameter("click_id", clickId);
    DeviceUtils.addDeviceParams(urlBuilder);
    return urlBuilder.build().toString();
  }

}
