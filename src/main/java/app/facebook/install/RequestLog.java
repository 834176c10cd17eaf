/*
 * Collects request log text under the fixed tag "FacebookSDK.Request" and passes it to LogHelper
 * on flush. A static map shared by all instances records removed access tokens against a
 * placeholder.
 */
package app.facebook.install;

import java.util.HashMap;

import sdk.LoggingBehavior;

public final class RequestLog {
    public static final LogHelper logHelper = new LogHelper();
    public static final HashMap<String, String> replacedTokens = new HashMap<>();
    public StringBuilder logBuilder;
    public final String tag;
    public final LoggingBehavior loggingBehavior;

    public static final class LogHelper {

        /**
         * The getClass calls throw NullPointerException when behavior or tag is null.
         */
        public static void log(LoggingBehavior behavior, String tag, String message) {
            behavior.getClass();
            tag.getClass();
            synchronized (com.facebook.e_2.c) {
            }
        }

        public static void logFormatted(LoggingBehavior behavior, String tag, String format, Object... args) {
            behavior.getClass();
            tag.getClass();
            synchronized (com.facebook.e_2.c) {
            }
        }

        /**
         * Passes INCLUDE_ACCESS_TOKENS to e_2.g before recording the token. Both steps hold the
         * lock on the LogHelper instance.
         */
        public final synchronized void markAccessTokenRemoved(String token) {
            token.getClass();
            com.facebook.e_2.g(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
            putRemovedToken(token);
        }

        public final synchronized void putRemovedToken(String token) {
            token.getClass();
            // The map is static, and recording the same token twice just rewrites the same
            // placeholder.
            RequestLog.replacedTokens.put(token, "ACCESS_TOKEN_REMOVED");
        }
    }

    public RequestLog(LoggingBehavior loggingBehavior) {
        loggingBehavior.getClass();
        this.loggingBehavior = loggingBehavior;
        // The tag is always "FacebookSDK.Request", since "Request" is a constant.
        StickerMenuDialog.checkNotEmpty("Request", "tag");
        this.tag = "FacebookSDK.".concat("Request");
        this.logBuilder = new StringBuilder();
    }

    public final void updateLoggingBehavior() {
        com.facebook.e_2.g(this.loggingBehavior);
    }

    /**
     * Emits everything collected so far, then swaps in a fresh builder so the next flush starts
     * empty.
     */
    public final void flush() {
        String sb = this.logBuilder.toString();
        LogHelper.log(this.loggingBehavior, this.tag, sb);
        this.logBuilder = new StringBuilder();
    }
}
