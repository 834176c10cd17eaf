/*
 * Reports quick-message opens and shares two ways at once. Each log method fills a map with shared
 * identity, experiment and app fields plus the content id, group id and position, and sends it as
 * a JSON request to a configured base URL with a per-event path appended. It then logs a local
 * analytics event with the same three fields in a Bundle and records a session entry. Requests go
 * onto a shared queue; a success is only logged and errors go to a mapper.
 */
package quickmessage;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsEvent;

import com.ixtebex.settings.SettingsStore;

import appconfig.settings.AppConfig;

import listeners.ResponseListenerAdapter;

import kotlin.collections.builders.MapBuilder;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import saveable.FactoryMapper;

import analytics2.SessionLogger;

import app.analytics4.AnalyticsLogger;

/** Analytics logging methods for quick-messages. */
public final class QuickMessageAnalytics {

    /**
     * Identity ids come from SettingsStore and experiment groups from remote config; "group" is
     * written under both experiment_group and exp1_group, while language and version values are
     * fixed.
     */
    public static void addCommonParams(MapBuilder jsonMap) {
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        jsonMap.put("user_uuid", settingsStore.getUniqueId());
        jsonMap.put("installation_id", settingsStore.getInstallationId());
        jsonMap.put("experiment_group", AppConfig.getString("group"));
        jsonMap.put("exp1_group", AppConfig.getString("group"));
        jsonMap.put("exp2_group", AppConfig.getString("exp2_group"));
        jsonMap.put("exp3_group", AppConfig.getString("exp3_group"));
        jsonMap.put("exp4_group", AppConfig.getString("exp4_group"));
        jsonMap.put("language", "marathi");
        jsonMap.put("app_version_code", 11763);
        jsonMap.put("app_version", "17.6.3");
    }

    public static void logContentOpened(
            Context context, String contentId, String contentGroupId, int position) {
        // Fails at once on a null content id; the group id is not checked.
        contentId.getClass();
        MapBuilder jsonMap = new MapBuilder();
        addCommonParams(jsonMap);
        jsonMap.put("content_id", contentId);
        jsonMap.put("content_group_id", contentGroupId);
        jsonMap.put("position", position);
        sendEvent(
                context,
                AppConfig.getString("quick_message_analytics_url").concat("/content/open"),
                jsonMap.build());
        AnalyticsEvent analyticsEvent = AnalyticsEvent.QUICK_MESSAGE_OPEN_CLICKED;
        Bundle bundle = new Bundle();
        bundle.putString("content_group_id", contentGroupId);
        bundle.putString("content_id", contentId);
        // The Bundle holds the position as a string, while the JSON map keeps it as an int.
        bundle.putString("position", String.valueOf(position));
        AnalyticsLogger.logEventWithParams(analyticsEvent, bundle);
        SessionLogger.onSessionData(new analytics2.KeyboardSessionLog.AnalyticsLogged(analyticsEvent));
    }

    public static void logContentShared(
            Context context, String contentId, String contentGroupId, int position) {
        // This method checks the context as well as the content id before any work.
        context.getClass();
        contentId.getClass();
        MapBuilder jsonMap = new MapBuilder();
        addCommonParams(jsonMap);
        jsonMap.put("content_id", contentId);
        jsonMap.put("content_group_id", contentGroupId);
        jsonMap.put("position", position);
        sendEvent(
                context,
                AppConfig.getString("quick_message_analytics_url").concat("/content/share"),
                jsonMap.build());
        AnalyticsEvent analyticsEvent = AnalyticsEvent.QUICK_MESSAGE_SHARED;
        Bundle bundle = new Bundle();
        bundle.putString("content_group_id", contentGroupId);
        bundle.putString("content_id", contentId);
        bundle.putString("position", String.valueOf(position));
        AnalyticsLogger.logEventWithParams(analyticsEvent, bundle);
        SessionLogger.onSessionData(new analytics2.KeyboardSessionLog.AnalyticsLogged(AnalyticsEvent.QUICK_MESSAGE_SENT));
    }

    /**
     * Builds a request carrying the map to the given URL, with a success listener that only logs
     * and an error lambda that hands the error to a FactoryMapper.
     */
    public static void sendEvent(Context context, String url, java.util.Map jsonMap) {
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(
                        1,
                        url,
                        jsonMap,
                        new ResponseListenerAdapter(new ResultMapper(0)),
                        error -> new FactoryMapper(3).accept(error),
                        null,
                        96);
        // A fixed-timeout retry policy replaces the request's default, and the tag marks every
        // quick-message request on the queue.
        jsonObjectRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
        jsonObjectRequest.setTag("quick_messages");
        // The queue is looked up through the service locator for this context and the request is
        // added to it.
        ServiceLocator.Companion
                .getInstance(context)
                .requestQueue
                .add(jsonObjectRequest);
    }
}
