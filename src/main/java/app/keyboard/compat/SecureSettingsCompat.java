/*
 * Reads the Settings.Secure constant ACCESSIBILITY_SPEAK_PASSWORD by reflection once at class
 * load, leaving it null when the field is missing, refused or unreadable.
 */
package app.keyboard.compat;

import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Field;

import timber.log.Timber;

public final class SecureSettingsCompat {
    public static final String accessibilitySpeakPassword;

    static {
        Object value = null;
        Field f;
        if (!TextUtils.isEmpty("ACCESSIBILITY_SPEAK_PASSWORD")) {
            try {
                f = Settings.Secure.class.getField("ACCESSIBILITY_SPEAK_PASSWORD");
            } catch (final SecurityException | NoSuchFieldException e) {
                f = null;
            }
        } else {
            f = null;
        }
        if (f != null) {
            try {
                // The field is static, so get takes a null receiver; access failures are logged
                // and leave the value null instead of failing class initialization.
                value = f.get(null);
            } catch (final IllegalAccessException | IllegalArgumentException e) {
                Timber.e(e, "Exception in getFieldValue", new Object[0]);
            }
        }
        accessibilitySpeakPassword = (String) value;
    }
}
