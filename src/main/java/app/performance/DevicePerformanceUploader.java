/*
 * Keeps static state for the current performance session and sends it. Span times a piece of work
 * and appends a {k, d, l} record to a SessionState queue. flush detaches the current session,
 * cancels any pending upload job and posts the session together with deviceInfo as a JSON POST.
 * deviceInfo is filled by StartSessionContinuation. Nothing is sent unless deviceInfo, the session
 * and its state object are all present and at least one timing was recorded.
 */
package app.performance;

import android.os.SystemClock;
import app.backend.SupabaseHeaders;
import app.keyboard.core.ThreadChecks;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlinx.coroutines.Job;
import app.dispatch.DispatchRunnable;
import app.network.Clients;
import app.network.ContentType;
import app.network.Dispatcher;
import app.network.HttpMethod;
import app.network.Request;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;

public final class DevicePerformanceUploader {
    public static volatile SessionState session = null;
    public static Job uploadJob = null;
    public static Job sessionJob = null;
    public static volatile JSONObject deviceInfo = null;

    public static final void flush() {
        // The session is read into a local and cleared first, so later spans and sessions do not
        // touch the data being sent.
        SessionState sessionState = session;
        session = null;
        Job job = uploadJob;
        if(job != null) {
            job.cancel(null);
        }
        uploadJob = null;
        JSONObject jsonObject = deviceInfo;
        if(jsonObject != null && sessionState  != null) {
            JSONObject jsonObject2 = sessionState.sessionState;
            // An empty timing queue means there is nothing worth reporting, so no request is
            // built.
            if(jsonObject2 != null && sessionState.timings.isEmpty() == false) {
                HttpMethod method = HttpMethod.POST;
                method.supportsBody();
                method.supportsBody();
                // The body is a provider, so DevicePerformanceBody builds the JSON when the
                // request asks for it. The three callbacks ignore source, result and error, so
                // upload outcomes are not observed.
                Request request = new Request(method,
                        "https://backend.example/rest/v1/device_performance",
                            new Request.Body.ProviderBody(new DevicePerformanceBody(jsonObject, jsonObject2, sessionState.timings)),
                        ContentType.JSON,
                        SupabaseHeaders.preferHeaders,
                        "DevicePerformanceAnalytics",
                        null,
                        20000L, 20000L, 10000L,
                        0L,
                        source -> Unit.INSTANCE,
                        result -> Unit.INSTANCE,
                        error -> Unit.INSTANCE);
                Dispatcher dispatcher = Clients.getDispatcher();
                // Dispatch is posted to the main thread through ThreadChecks.
                ThreadChecks.runOnMainThread(new DispatchRunnable(request, 1, dispatcher));
            }
        }

    }

    /**
     * Times one piece of work against a given session. The start is taken at construction from
     * elapsedRealtimeNanos, which is monotonic.
     */
    public static final class Span {
        public final String key;
        public final int level;
        public final SessionState session;
        public final long startNanos;

        public Span(String key, int level, SessionState session) {
            this.key = key;
            this.level = level;
            this.session = session;
            this.startNanos = SystemClock.elapsedRealtimeNanos();
        }

        /**
         * Each call appends another record, so finishing twice records twice. The concurrent queue
         * lets spans finish from different threads.
         */
        public final void finish() {
            try {
                // Nanoseconds to fractional milliseconds: 2,500,000 ns gives 2.5.
                float elapsedMillis = (float)(SystemClock.elapsedRealtimeNanos() - this.startNanos) / 1000000.0F;
                SessionState session = this.session;
                ConcurrentLinkedQueue<JSONObject> timings = session.timings;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("k", key);
                jsonObject.put("d", Float.valueOf(elapsedMillis));
                jsonObject.put("l", level);
                timings.add(jsonObject);
            } catch (JSONException e) {
                // put declares the checked JSONException, which is rethrown here as is without a
                // throws clause.
                throw Span.<RuntimeException>sneakyThrow(e);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
