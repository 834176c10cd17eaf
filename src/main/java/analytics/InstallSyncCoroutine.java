package analytics;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ixtebex.settings.SettingsStore;

import app.guide.ErrorListenerAdapter;

import du.EmojiVariant;
import du.ResultUtils;
import du.Unit;

import eu.EmptyMap;
import eu.ImmutableLists;

import app.install.referrer.InstallReferrerFetcher;

import app.collect.JsonMap;

import referrer.PlayStoreReferrerData;
import referrer.ReferrerHelper;
import referrer.ReferrerStore;

import hu.Continuation;

import ja.ApiRequest;

import java.util.HashMap;
import java.util.Map;

import ju.DebugMetadata;
import ju.SuspendLambda;

import ru.Function2;

import sampling.DeviceParams;

import appconfig.settings.AppConfig;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import zw.Logger;

@DebugMetadata(c = "com.ixtebex.analytics.install.InstallAnalytics$syncUtmReferrerApi$1", f = "InstallAnalytics.kt", l = {}, m = "invokeSuspend", v = 1)
public final class InstallSyncCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;

    public InstallSyncCoroutine(Context context, Continuation<? super InstallSyncCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            // A failure passed in from the previous step is rethrown before any work.
            ResultUtils.throwOnFailure($result);
            Map params;

            ReferrerStore.Companion.getInstance();
            // This copy is only logged. The payload reads the stored referrer again below.
            final PlayStoreReferrerData playStoreData = ReferrerStore.getStoredReferrer();
            Logger.INSTANCE.d("Referrer details  %s", playStoreData);
            // getPackageInfo can throw the checked NameNotFoundException, which sneakyThrow passes
            // on unchanged.
            PackageInfo packageInfo = $context.getPackageManager().getPackageInfo($context.getPackageName(), 0);
            // True only when the stored first version code equals exactly 11763.
            boolean isFirstInstall = SettingsStore.INSTANCE.getFirstAppVersionCode(0) == 11763;

            JsonMap<String, Object> body = new JsonMap<>();

            body.putAll(DeviceParams.collect($context, false));
            body.put("is_first_install", isFirstInstall);
            body.put("first_install_timestamp_ms", new Long(packageInfo.firstInstallTime));
            body.put("first_open_timestamp_ms", new Long(SettingsStore.INSTANCE.getFirstAppOpenTime()));
            final HashMap<Integer, String> errorNames = ReferrerHelper.errorNames;
            ReferrerStore.Companion.getInstance();
            PlayStoreReferrerData retrieved = ReferrerStore.getStoredReferrer();
            // Without stored Play referrer data, the six referrer keys are left out entirely
            // rather than sent as nulls.
            if (retrieved == null) {
                params = EmptyMap.INSTANCE;
            } else {
                params = ImmutableLists.mapOf(new EmojiVariant<>("referrer_string", retrieved.referrerUrl), new EmojiVariant<>("play_install_version", retrieved.installVersion), new EmojiVariant<>("play_referrer_click_time_client_seconds", retrieved.referrerClickTimeSeconds), new EmojiVariant<>("play_referrer_click_time_server_seconds", retrieved.referrerClickServerTimeSeconds), new EmojiVariant<>("play_install_begin_time_client_seconds", retrieved.installBeginTimeSeconds), new EmojiVariant<>("play_install_begin_time_server_seconds", retrieved.installBeginServerTimeSeconds));
            }
            body.putAll(params);

            Map facebookReferrerStore = InstallReferrerFetcher.ReferrerStore.loadReferrerMap(InstallReferrerFetcher.ReferrerSource.FACEBOOK);
            Map instagramReferrerStore = InstallReferrerFetcher.ReferrerStore.loadReferrerMap(InstallReferrerFetcher.ReferrerSource.INSTAGRAM);
            Map facebookLiteReferrerStore = InstallReferrerFetcher.ReferrerStore.loadReferrerMap(InstallReferrerFetcher.ReferrerSource.FACEBOOK_LITE);

            // Each app's referrer map is sent as a nested object under its own key.
            body.putAll(ImmutableLists.mapOf(new EmojiVariant<>("facebook_install_referrer", facebookReferrerStore), new EmojiVariant<>("instagram_install_referrer", instagramReferrerStore), new EmojiVariant<>("facebook_lite_install_referrer", facebookLiteReferrerStore)));
            JsonMap builtBody = body.build();

            // A success is routed through EmojiScreenInitializer kind 0, which forwards to
            // InstallSyncCallbacks kind 0.
            InstallSyncCallbacks successListener = new InstallSyncCallbacks(0);
            InstallSyncFailureHandler onErrorListener = new InstallSyncFailureHandler();
            Logger.INSTANCE.d("Referrer api endpoint  %s", AppConfig.getString("install_analytics_url"));

            // The URL is read from AppConfig again, so the logged and requested values come from
            // separate reads.
            ApiRequest action = new JsonObjectRequest(1, AppConfig.getString("install_analytics_url"), builtBody, new EmojiScreenInitializer(0, successListener), new ErrorListenerAdapter(onErrorListener), null, 96);
            // A fixed 20000 timeout policy replaces the request's default before it is queued.
            action.retryPolicy = new FixedTimeoutRetryPolicy(20000);
            ServiceLocator.Companion.getInstance($context).requestQueue.add(action);
            Logger.INSTANCE.d("SYNCING");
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
        // Each invoke builds a fresh instance holding the same context and runs it at once with
        // Unit as input.
        return ((InstallSyncCoroutine) this.create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation p1, Object p2) {
        return new InstallSyncCoroutine($context, p1);
    }
}
