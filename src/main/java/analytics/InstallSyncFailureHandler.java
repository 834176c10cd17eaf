package analytics;

import br.PreferenceUtils;

import com.ixtebex.settings.SettingsStore;

import du.Unit;

import ja.RequestError;

import ru.Transformer;

import zw.Logger;

public final class InstallSyncFailureHandler implements Transformer {
    @Override
    public final Object invoke(Object o) {
        RequestError error = (RequestError) o;
        Logger.INSTANCE.d("Sync FAILED");
        Logger.INSTANCE.e(error);

        // Failure resets only this flag. Attribution and country values from an earlier success
        // stay stored.
        PreferenceUtils.putBoolean(SettingsStore.INSTANCE.prefs, "install_sync_ongoing_or_success", false);
        return Unit.INSTANCE;
    }
}
