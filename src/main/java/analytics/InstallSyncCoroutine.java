/*
 * Coroutine body that gathers install attribution data and posts it to the install analytics
 * endpoint. It merges device parameters, first-install and first-open times, the stored Play
 * referrer details and the Facebook, Instagram and Facebook Lite referrer maps into one request
 * body. It then queues a request on the shared Volley queue with a fixed timeout policy. Success
 * goes to InstallSyncCallbacks kind 0 and failure goes to InstallSyncFailureHandler.
 */
package analytics;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ixtebex.settings.SettingsStore;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.install.referrer.InstallReferrerFetcher;

import kotlin.collections.builders.MapBuilder;

import referrer.PlayStoreReferrerData;
import referrer.ReferrerHelper;
import referrer.ReferrerStore;

import kotlin.coroutines.Continuation;

import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import sampling.DeviceParams;

import appconfig.settings.AppConfig;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import timber.log.Timber;

@DebugMetadata(c = "com.ixtebex.analytics.install.InstallAnalytics$syncUtmReferrerApi$1", f = "InstallAnalytics.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InstallSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured context; create passes it to each new instance.
    public final Context $context;

    public InstallSyncCoroutine(Context context, Continuation<? super InstallSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure($result);
            Map params;

            ReferrerStore.SingletonHolder.getInstance();
            // This read is only logged; the body uses a second read below.
            final PlayStoreReferrerData playStoreData = ReferrerStore.getStoredReferrer();
            Timber.Forest.d("Referrer details  %s", playStoreData);
            // getPackageInfo can throw the checked NameNotFoundException, which the catch rethrows
            // unchanged.
            PackageInfo packageInfo = $context.getPackageManager().getPackageInfo($context.getPackageName(), 0);
            // True only when the stored first app version code, which defaults to 0, equals the
            // fixed code 11763.
            boolean isFirstInstall = SettingsStore.INSTANCE.getFirstAppVersionCode(0) == 11763;

            MapBuilder<String, Object> body = new MapBuilder<>();

            body.putAll(DeviceParams.collect($context, false));
            body.put("is_first_install", isFirstInstall);
            body.put("first_install_timestamp_ms", new Long(packageInfo.firstInstallTime));
            body.put("first_open_timestamp_ms", new Long(SettingsStore.INSTANCE.getFirstAppOpenTime()));
            final HashMap<Integer, String> errorNames = ReferrerHelper.errorNames;
            ReferrerStore.SingletonHolder.getInstance();
            PlayStoreReferrerData retrieved = ReferrerStore.getStoredReferrer();
            // Without a stored referrer no Play referrer keys are added at all, rather than keys
            // with null values.
            if (retrieved == null) {
                params = MapsKt.emptyMap();
            } else {
                params = MapsKt.mapOf(new Pair<>("referrer_string", retrieved.referrerUrl), new Pair<>("play_install_version", retrieved.installVersion), new Pair<>("play_referrer_click_time_client_seconds", retrieved.referrerClickTimeSeconds), new Pair<>("play_referrer_click_time_server_seconds", retrieved.referrerClickServerTimeSeconds), new Pair<>("play_install_begin_time_client_seconds", retrieved.installBeginTimeSeconds), new Pair<>("play_install_begin_time_server_seconds", retrieved.installBeginServerTimeSeconds));
            }
            body.putAll(params);

            // Each source's map is sent nested under its own key rather than merged into the top
            // level.
            Map facebookReferrerStore = InstallReferrerFetcher.ReferrerStore.loadReferrerMap(InstallReferrerFetcher.ReferrerSource.FACEBOOK);
            Map instagramReferrerStore = InstallReferrerFetcher.ReferrerStore.loadReferrerMap(InstallReferrerFetcher.ReferrerSource.INSTAGRAM);
            Map facebookLiteReferrerStore = InstallReferrerFetcher.ReferrerStore.loadReferrerMap(InstallReferrerFetcher.ReferrerSource.FACEBOOK_LITE);

            body.putAll(MapsKt.mapOf(new Pair<>("facebook_install_referrer", facebookReferrerStore), new Pair<>("instagram_install_referrer", instagramReferrerStore), new Pair<>("facebook_lite_install_referrer", facebookLiteReferrerStore)));
            Map builtBody = body.build();

            InstallSyncCallbacks successListener = new InstallSyncCallbacks(0);
            InstallSyncFailureHandler onErrorListener = new InstallSyncFailureHandler();
            Timber.Forest.d("Referrer api endpoint  %s", AppConfig.getString("install_analytics_url"));

            // Method 1 is Volley's POST; the built map is the body, kind 0 handles success and the
            // failure handler handles errors.
            Request action = new JsonObjectRequest(1, AppConfig.getString("install_analytics_url"), builtBody, successListener::invoke, onErrorListener::invoke, null, 96);
            // Each attempt gets a fixed timeout of 20000 ms, that is 20 seconds.
            action.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
            ServiceLocator.Companion.getInstance($context).requestQueue.add(action);
            Timber.Forest.d("SYNCING");
            // Returns once the request is queued; the reply arrives later on the listeners.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NameNotFoundException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create and runs it at once with Unit as
        // the result.
        return ((InstallSyncCoroutine) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p2, Continuation p1) {
        // The scope argument is ignored; only the context and the continuation carry over.
        return new InstallSyncCoroutine($context, p1);
    }
}
