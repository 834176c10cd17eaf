/*
 * Volley error listener for the install sync: it logs the failure with its error, then sets the
 * local "install_sync_ongoing_or_success" flag to false and returns Unit.
 */
package analytics;

import prefs.PreferenceUtils;

import com.ixtebex.settings.SettingsStore;

import kotlin.Unit;

import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class InstallSyncFailureHandler implements Function1 {
    @Override
    public final Object invoke(Object o) {
        VolleyError error = (VolleyError) o;
        Timber.Forest.d("Sync FAILED");
        Timber.Forest.e(error);

        PreferenceUtils.putBoolean(SettingsStore.INSTANCE.localPrefs, "install_sync_ongoing_or_success", false);
        return Unit.INSTANCE;
    }
}
