package com.ixtebex;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Environment;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import app.speech.SpeechStandIn;
import app.voice.VoiceSupportChecker;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import static org.robolectric.util.reflector.Reflector.reflector;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The start's phone, as a host gives it to the app: its maker, the keyboards enabled and chosen in
 * the system's settings, its network, the apps installed, a microphone, the files in shared storage and the
 * folders the user granted, and the app's config values set (as the app's config store keeps them) before the app starts.
 */
final class HostDevice {

    private HostDevice() {
    }

    /** -Dmaker: the phone's maker, which the app reads once, when it first asks. */
    static void maker() {
        if (System.getProperty("maker") != null) {
            ShadowBuild.setManufacturer(System.getProperty("maker"));
        }
        // A Xiaomi phone tells its MIUI version in its system properties.
        if ("Xiaomi".equalsIgnoreCase(System.getProperty("maker"))) {
            ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        }
    }

    /** The rest of the device, set once the app's Application exists and before a screen or the keyboard starts. */
    static void setUp(Application app, String imeClass) throws Exception {
        // With the stand-in servers the phone is online (its network has internet), as the panels check.
        if (System.getProperty("servers") != null) {
            MediaSendSetup.online();
        }
        // Every phone has its own id in the system's settings.
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1d2c3b4a596877");
        }
        // -Dime=enabled|chosen[,other keyboard packages]: the keyboards enabled in the system's settings.
        List<InputMethodInfo> enabled = new ArrayList<>();
        for (String ime : System.getProperty("ime", "").split(",")) {
            if (ime.equals("enabled") || ime.equals("chosen")) {
                enabled.add(new InputMethodInfo(app.getPackageName(), imeClass, "IxteBex", null));
            } else if (!ime.isEmpty()) {
                enabled.add(new InputMethodInfo(ime, ime + ".IME", ime, null));
            }
            if (ime.equals("chosen")) {
                Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                        app.getPackageName() + "/" + imeClass);
            }
        }
        if (!enabled.isEmpty()) {
            Shadows.shadowOf((InputMethodManager) app.getSystemService(InputMethodManager.class))
                    .setEnabledInputMethodInfoList(enabled);
        }
        // -Dapps=package,...: apps installed on the phone.
        for (String pkg : System.getProperty("apps", "").split(",")) {
            if (!pkg.isEmpty()) {
                install(app, pkg, null);
            }
        }
        // -Dmic=on: a microphone the app may use, and Google's speech recognizer app.
        if ("on".equals(System.getProperty("mic"))) {
            android.content.ComponentName recognizer = VoiceSupportChecker.GOOGLE_TTS_RECOGNIZER;
            install(app, recognizer.getPackageName(), recognizer.getClassName());
            Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            SpeechStandIn.microphone();
        }
        // -Dshared=folder: its files are in the phone's shared storage, served by the system's
        // documents provider; -Dgrant=path,...: folders the user picked in the system's folder picker.
        if (System.getProperty("shared") != null) {
            Path from = new File(System.getProperty("shared")).toPath();
            Path to = Environment.getExternalStorageDirectory().toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    Path copy = to.resolve(from.relativize(f).toString());
                    if (Files.isDirectory(f)) {
                        Files.createDirectories(copy);
                    } else {
                        Files.copy(f, copy, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            servers.ExternalStorageDocuments.register();
        }
        for (String path : System.getProperty("grant", "").split(",")) {
            if (!path.isEmpty()) {
                app.getContentResolver().takePersistableUriPermission(servers.ExternalStorageDocuments.tree(path),
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }

    /** -Dconfig="key=value;...": config values in the app's config store, typed as each entry's default. */
    static void config() {
        for (String pair : System.getProperty("config", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String key = pair.substring(0, eq);
                if (!appconfig.settings.FeatureFlags.flags.containsKey(key)) {
                    throw new IllegalArgumentException("-Dconfig: the app has no config entry " + key);
                }
                Object value = appconfig.settings.FeatureFlags.flags.get(key).value;
                appconfig.settings.AppConfig.setValue(key, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(
                        value instanceof Boolean ? Boolean.class : value instanceof Long ? Long.class
                                : value instanceof Double ? Double.class : String.class), AppRun.servers(pair.substring(eq + 1)));
            }
        }
    }

    /**
     * The app's process as the system starts it: the stand-ins (-Dservers) are up, and the app's config store
     * (app_config) holds their addresses and the -Dconfig values, before the Application's onCreate runs, as at
     * a launch after they were stored, so values the app reads once at start take them too.
     */
    @Implements(Instrumentation.class)
    public static class AppStart extends ShadowInstrumentation {
        @Implementation
        protected void callApplicationOnCreate(Application app) {
            if (appconfig.settings.AppConfig.mSharedPrefs == null) {
                appconfig.settings.AppConfig.mSharedPrefs = app.getSharedPreferences("app_config", 0);
            }
            try {
                if (System.getProperty("servers") != null) {
                    AppRun.standIns = servers.StandIns.start(System.getProperty("servers"));
                }
            } catch (Exception e) {
                throw new IllegalStateException("-Dservers: " + e, e);
            }
            config();
            app.onCreate();
        }
    }

    /**
     * The folder permission as a phone answers it: a document of the system's storage provider is granted only
     * under a folder the user granted (-Dgrant; Robolectric's system answers every URI as granted).
     */
    @Implements(className = "android.app.ContextImpl")
    public static class Folders extends org.robolectric.shadows.ShadowContextImpl {
        @RealObject
        private Context context;

        @Implementation
        protected int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
            if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return reflector(StorageGrants.class, context).checkUriPermission(uri, pid, uid, modeFlags);
            }
            for (UriPermission grant : context.getContentResolver().getPersistedUriPermissions()) {
                String folder = grant.getUri().toString();
                if ((uri.toString().equals(folder) || uri.toString().startsWith(folder + "/"))
                        && ((modeFlags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == 0 || grant.isWritePermission())) {
                    return PackageManager.PERMISSION_GRANTED;
                }
            }
            return PackageManager.PERMISSION_DENIED;
        }
    }

    @ForType(className = "android.app.ContextImpl")
    interface StorageGrants {
        @Direct
        int checkUriPermission(Uri uri, int pid, int uid, int modeFlags);
    }

    /**
     * The system's input method manager as a phone answers it: the subtypes enabled for a keyboard
     * are those it declares (Robolectric's manager has no list, and answers null).
     */
    @Implements(InputMethodManager.class)
    public static class InputMethods extends ShadowInputMethodManager {
        @Implementation
        protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo imi, boolean implicit) {
            List<InputMethodSubtype> subtypes = new ArrayList<>();
            for (int i = 0; imi != null && i < imi.getSubtypeCount(); i++) {
                subtypes.add(imi.getSubtypeAt(i));
            }
            return subtypes;
        }
    }

    static void install(Application app, String pkg, String service) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.enabled = true;
        if (service != null) {
            ServiceInfo s = new ServiceInfo();
            s.packageName = pkg;
            s.name = service;
            s.enabled = true;
            info.services = new ServiceInfo[] {s};
            info.requestedPermissions = new String[] {Manifest.permission.RECORD_AUDIO};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }
}
