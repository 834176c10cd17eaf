/*
 * A Kotlin Function1 whose behaviour is chosen by the kind code given at construction; target
 * holds the object that branch needs. The remote-config branch finishes a pending SetupLoader,
 * first applying remote experiments on a successful fetch when setup has never run. The
 * photo-theme branch, given true, builds a JSON POST request over the metadata and dispatches it
 * on the main thread. Any other kind logs a translation error, records analytics by error type,
 * and puts the translation dialog into an error state. Each branch returns Unit.
 */
package app.bootstrap;

import app.analytics.AnalyticsEvent;
import app.backend.SupabaseHeaders;
import app.dispatch.DispatchRunnable;
import app.evnefen.callbacks.DeferredAction;
import kotlin.jvm.functions.Function1;
import app.handlers.AnalyticsHandler;
import app.keyboard.core.ThreadChecks;
import app.keyboard.ui2.AffiliateClickHandler;
import app.keyboard.ui2.ResponseListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import timber.log.Timber;
import app.network.ClientErrorException;
import app.network.Clients;
import app.network.ContentType;
import app.network.Dispatcher;
import app.network.HttpMethod;
import app.network.ReadTimeoutException;
import app.network.Request;
import app.network.ResponseException;
import app.network.ServerErrorException;
import app.remoteconfig.rules.FetchStatus;
import app.analytics4.AnalyticsLogger;
import analytics2.SessionLogger;
import logging.EventLogger;
import analytics2.KeyboardSessionLog;
import appconfig.settings.ExperimentOverrides;
import com.ixtebex.analytics.customphototheme.LorvaTixMetadata;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.translation.TranslationDialog;
import com.ixtebex.translation.TranslationState;
import java.util.Map;
import photothemeupload.LorvaTixFlagSetter;

// kind 0: remote config fetch result, 1: photo theme analytics upload, other: translation error
public final class StateCallback implements Function1 {
    /**
     * Any value other than 0 or 1 takes the translation branch. target must have the type that
     * branch casts to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public StateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SetupLoader loader = (SetupLoader) this.target;
                FetchStatus fetchStatus = (FetchStatus) obj;
                fetchStatus.getClass();
                Unit result;
                // A result that arrives after completeSetup has already run, for example through
                // the timeout path, is ignored.
                if (!loader.setupPending) {
                    result = Unit.INSTANCE;
                } else {
                    // Every status ends in completeSetup; only SUCCESS can apply remote
                    // experiments first.
                    switch (fetchStatus) {
                        case FAILED:
                            loader.completeSetup();
                            result = Unit.INSTANCE;
                            break;
                        case SKIPPED:
                            loader.completeSetup();
                            result = Unit.INSTANCE;
                            break;
                        case SUCCESS:
                            // If setup has completed before, the fetched experiments are not
                            // applied, but setup still completes.
                            if (SettingsStore.INSTANCE.prefs.getBoolean("keyboard_setup_once", false)) {
                                loader.completeSetup();
                                result = Unit.INSTANCE;
                                break;
                            }
                            // Experiments are applied before completeSetup, so they are in place
                            // when the listener's onDone runs.
                            ExperimentOverrides.applyRemoteExperiments(true);
                            loader.completeSetup();
                            result = Unit.INSTANCE;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return result;
            }
            case 1: {
                LorvaTixMetadata metadata = (LorvaTixMetadata) this.target;
                // A false result skips the upload.
                if (!((Boolean) obj).booleanValue()) {
                    return Unit.INSTANCE;
                }
                LorvaTixFlagSetter created = new LorvaTixFlagSetter();
                HttpMethod method = HttpMethod.POST;
                ContentType contentType = ContentType.JSON;
                // The body is not built here: the request gets a provider body that wraps a
                // DeferredAction holding the metadata.
                DeferredAction provider = new DeferredAction(2, metadata);
                method.supportsBody();
                Request.Body.ProviderBody body = new Request.Body.ProviderBody(provider);
                Object headers = SupabaseHeaders.preferHeaders;
                headers.getClass();
                AnalyticsHandler analyticsHandler = new AnalyticsHandler(1);
                ResponseListener responseListener = new ResponseListener(1, created);
                AffiliateClickHandler affiliateClickHandler = new AffiliateClickHandler(4, created);
                method.supportsBody();
                // The request carries the shared header map, a tag name, and the analytics,
                // response and error handlers built above. The response and error handlers share
                // the same LorvaTixFlagSetter.
                Request request = new Request<>(method, "https://backend.example/rest/v1/photo_themes", body, contentType, (Map) headers, "CustomLorvaTixAnalytics", null, 2500L, 10000L, 10000L, 0L, analyticsHandler, responseListener, affiliateClickHandler);
                Dispatcher dispatcher = Clients.getDispatcher();
                dispatcher.getClass();
                // Dispatch happens by posting a runnable to the main thread.
                ThreadChecks.runOnMainThread(new DispatchRunnable(request, 1, dispatcher));
                return Unit.INSTANCE;
            }
            default: {
                TranslationDialog dialog = (TranslationDialog) this.target;
                ResponseException err = (ResponseException) obj;
                err.getClass();
                Timber.Forest.e(err, "Translation error");
                // Server and client errors log TRANSLATION_FAILED to both loggers, with the HTTP
                // status code as text, so 503 becomes "503". A read timeout logs
                // TRANSLATION_TIMEOUT and a session entry. Other ResponseException types get only
                // the Timber log above.
                if (err instanceof ServerErrorException) {
                    String status = String.valueOf(((ServerErrorException) err).statusCode);
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.TRANSLATION_FAILED, null, status);
                    EventLogger.logEvent(AnalyticsEvent.TRANSLATION_FAILED, new String[]{"status", status});
                } else if (err instanceof ClientErrorException) {
                    String status = String.valueOf(((ClientErrorException) err).statusCode);
                    AnalyticsLogger.logItemEvent(AnalyticsEvent.TRANSLATION_FAILED, null, status);
                    EventLogger.logEvent(AnalyticsEvent.TRANSLATION_FAILED, new String[]{"status", status});
                } else if (err instanceof ReadTimeoutException) {
                    AnalyticsEvent event = AnalyticsEvent.TRANSLATION_TIMEOUT;
                    AnalyticsLogger.logEvent(event);
                    SessionLogger.onSessionData(new KeyboardSessionLog.AnalyticsLogged(event));
                }
                // The dialog shows the same error state whatever kind of error occurred.
                dialog.setState(new TranslationState.Error("Translation failed"));
                return Unit.INSTANCE;
            }
        }
    }
}
