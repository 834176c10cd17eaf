/*
 * Amplify event listener that turns review-prompt events into analytics and follow-up actions.
 * Every event except PROMPT_DISMISSED is logged by tracking key, and some interaction events also
 * go to the V2 logger with the current editor's package name. Opinion events add a session UI
 * event. Positive feedback opens the app's store page, and critical feedback opens a feedback URL
 * tagged with a fresh click id. The controller's input method service serves as the context
 * source.
 */
package review;

import com.github.pellafen.amplify.tracking.interfaces.IEventListener;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import app.analytics.AnalyticsEvent;

import app.core.ImeService;

import java.util.UUID;

import okhttp3.HttpUrl;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import nc.AnalyticsV2Logger;

import app.keyboard.core.DeviceUtils;

import appconfig.settings.AppConfig;

import diagnostics.DiagnosticsAnalytics;

import app.analytics4.AnalyticsLogger;

import com.github.pellafen.amplify.tracking.PromptViewEvent;

public final class ReviewPromptListener implements IEventListener {
    public final ReviewPromptController controller;

    public ReviewPromptListener(ReviewPromptController controller) {
        this.controller = controller;
    }

    @Override
    public void notifyEventTriggered(com.github.pellafen.amplify.tracking.interfaces.IEvent action) {
        ImeService ime = controller.lazyView2;

        // PROMPT_DISMISSED skips all logging here and matches none of the branches below, so it
        // has no effect.
        if (action != PromptViewEvent.PROMPT_DISMISSED) {
            AnalyticsLogger.logCustomEvent(action.getTrackingKey());

            Context context = ime.getApplicationContext();
            context.getClass();
            // This may be null when no editor is attached; the package name below then falls back
            // to an empty string.
            EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
            // V2 analytics are sent only when the remote flag is on, only for com.github.pellafen.amplify.tracking.PromptInteractionEvent actions, and
            // never for the two feedback-decision actions.
            if (AppConfig.getBoolean("enable_review_prompt_analytics_v2")) {
                if (action instanceof com.github.pellafen.amplify.tracking.PromptInteractionEvent) {
                    if (action != com.github.pellafen.amplify.tracking.PromptInteractionEvent.USER_DECLINED_FEEDBACK && action != com.github.pellafen.amplify.tracking.PromptInteractionEvent.USER_GAVE_FEEDBACK) {
                        Context applicationContext = context.getApplicationContext();
                        kotlin.collections.builders.MapBuilder construct = new kotlin.collections.builders.MapBuilder<>();
                        String trackingKey = ((com.github.pellafen.amplify.tracking.PromptInteractionEvent) action).getTrackingKey();
                        trackingKey.getClass();

                        construct.put("event", trackingKey);

                        String packageName = "";
                        if (editorInfo != null) {
                            String packageName2 = editorInfo.packageName;
                            if (packageName2 != null) {
                                packageName = packageName2;
                            }
                        }

                        construct.put("package_name", packageName);
                        // Common parameters are added before build, because the built map is the
                        // one sent.
                        AnalyticsV2Logger.addCommonParams(construct);
                        java.util.Map params = construct.build();
                        applicationContext.getClass();
                        AnalyticsV2Logger.send(applicationContext, params);
                    }
                }
            }
        }

        // Only the four interaction events below cause further work; any other event stops after
        // logging.
        if (action == com.github.pellafen.amplify.tracking.PromptInteractionEvent.USER_INDICATED_POSITIVE_OPINION) {
            AnalyticsLogger.logEvent(AnalyticsEvent.FEEDBACK_GIVEN_POSITIVE);
            SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("review_given_positive"));
        } else if (action == com.github.pellafen.amplify.tracking.PromptInteractionEvent.USER_INDICATED_CRITICAL_OPINION) {
            AnalyticsLogger.logEvent(AnalyticsEvent.FEEDBACK_GIVEN_NEGATIVE);
            SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("review_given_negative"));
        } else if (action == com.github.pellafen.amplify.tracking.PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK) {
            // Opens the store listing for this app's own package name.
            DeviceUtils.openPlayStore(ime.getApplicationContext(), ime.getApplicationContext().getPackageName(), null, true);
        } else if (action == com.github.pellafen.amplify.tracking.PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK) {
            // Each critical-feedback tap gets a new random click id, which links the opened page
            // to the diagnostics entry logged below.
            String clickIdUuidString = UUID.randomUUID().toString();
            clickIdUuidString.getClass();
            Context context = ime.getApplicationContext();
            String feedbackUrl = ime.getString(2132082962, "marathi");
            feedbackUrl.getClass();
            HttpUrl httpUrl = null;
            try {
                HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();
                // A malformed feedback URL makes parsing throw IllegalArgumentException. httpUrl
                // then stays null, and the raw string is opened without device parameters or a
                // click id.
                httpUrlBuilder.parse$okhttp(null, feedbackUrl);
                httpUrl = httpUrlBuilder.build();
            } catch (IllegalArgumentException ignored) {}

            if (httpUrl != null) {
                HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
                DeviceUtils.addDeviceParams(httpUrlBuilder);
                // Any click_id already in the URL is removed first, so the query carries exactly
                // one: the new id.
                httpUrlBuilder.removeAllQueryParameters("click_id");
                httpUrlBuilder.addQueryParameter("click_id", clickIdUuidString);
                feedbackUrl = httpUrlBuilder.build().toString();
            }
            // The click id is logged only when openUrl reports that the URL was opened.
            if (DeviceUtils.openUrl(context, feedbackUrl)) {
                DiagnosticsAnalytics.INSTANCE.log(ime.getApplicationContext(), clickIdUuidString);
            }
        }
    }
}
