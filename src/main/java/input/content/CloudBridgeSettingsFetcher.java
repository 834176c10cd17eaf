/*
 * Requests cloud bridge settings over the Graph API when toggled on, and also reads the content
 * MIME types an editor accepts. On enable, onToggle builds a GET GraphRequest for a path ending in
 * "/cloudbridge_settings" with a GraphCallback attached, logs the request under the
 * CloudBridgeConfig tag, and then calls d() on it. A JSONException from these steps is logged with
 * its stack trace instead of being thrown further. onDispatch and onEvent have no effect on the
 * request flow.
 */
package input.content;

import android.view.inputmethod.EditorInfo;

import cloudbridge.CloudBridgeConfig;
import cloudbridge.GraphCallback;

import com.facebook.GraphRequest;

import events.SettingChangeEvent;
import events.SheetListener;

import flow.FlowUtils;

import listeners.Listeners;

import analytics3.TypedEntryLogger;

import org.json.JSONException;

import reporting.EventDispatcher;
import app.facebook.install.RequestLog;

import app.network.HttpMethod;
import sdk.RemoteFlag;

public final class CloudBridgeSettingsFetcher implements SheetListener.EventListener, EventDispatcher.Listener, Listeners.Listener {

    /**
     * Passes through the platform field, which is null when the editor declares no content MIME
     * types.
     */
    public static String[] getContentMimeTypes(android.view.inputmethod.EditorInfo editorInfo) {
        return editorInfo.contentMimeTypes;
    }

    @Override
    public void onDispatch(SettingChangeEvent event) {
        // Touches the logger's static state; the value itself is not used.
        String tag = TypedEntryLogger.tag;
    }

    @Override
    public void onToggle(boolean enabled) {
        // A false toggle does nothing; nothing is cancelled or reset.
        if (enabled) {
            String tag = CloudBridgeConfig.TAG;
            try {
                // Lets the checked JSONException be caught; the calls below do not declare it.
                if (false) {
                    throw (JSONException) null;
                }
                GraphCallback graphCallback = new GraphCallback();
                // The full path is the string from e_2.b() with "/cloudbridge_settings" appended,
                // so that string supplies everything before the suffix.
                GraphRequest request = new GraphRequest(null, com.facebook.e_2.b().concat("/cloudbridge_settings"),
                        null, HttpMethod.GET, graphCallback, 32);
                RequestLog.LogHelper.logFormatted(RemoteFlag.APP_EVENTS, tag, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
                request.d();
            } catch (JSONException e) {
                // The failure is only logged, so the caller never learns that the request was not
                // made.
                RequestLog.LogHelper.logFormatted(RemoteFlag.APP_EVENTS, tag, " \n\nGraph Request Exception: \n=============\n%s\n\n ", FlowUtils.stackTraceToString(e));
            }
        }
    }

    @Override
    public void onEvent(Object payload) {
    }
}
