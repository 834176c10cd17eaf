/*
 * Function1 whose work depends on kind: 0 stores the results of a successful install-sync
 * response, 1 narrows a coroutine context element to a dispatcher, and any other value reads one
 * JSON value from a Moshi reader.
 */
package analytics;

import com.ixtebex.settings.SettingsStore;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;

import org.json.JSONObject;

import app.analytics3.AnalyticsSender;

import kotlin.jvm.functions.Function1;

import com.squareup.moshi.JsonReader;

import timber.log.Timber;

public final class InstallSyncCallbacks implements Function1 {
    public final int kind;

    public InstallSyncCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    @lombok.SneakyThrows
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                JSONObject response = (JSONObject) o;
                Timber.Forest.d("Sync SUCCESS");

                SettingsStore settings = SettingsStore.INSTANCE;
                String attributionInfo = response.optString("attribution_info");
                // optString gives an empty string for a missing key, and that is written as null,
                // which removes the stored attribution.
                settings.prefs.edit().putString("install_attribution_info", attributionInfo.length() == 0 ? null : attributionInfo).apply();
                String country = response.optString("country");
                if (country != null && !country.isEmpty()) {
                    // Written only when non-empty, and uppercased with Locale.ROOT so that "in"
                    // becomes "IN" whatever the device locale.
                    settings.prefs.edit().putString("ip_country", country.toUpperCase(Locale.ROOT)).apply();
                }
                settings.prefs.edit().putBoolean("install_referrer_sync_request_success", true).apply();
                AnalyticsSender.syncFcmToken();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineContext.Element element = (CoroutineContext.Element) o;
                // Any element that is not a dispatcher yields null.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            default: {
                JsonReader reader = (JsonReader) o;
                return reader.readJsonValue();
            }
        }
    }
}
