/*
 * Collects diagnostic info, wraps it with the stored installation id and the caller's click id,
 * and queues it as a POST to a configured URL. The installation id is read on the calling thread,
 * then collection, payload building and queueing run in a coroutine on the IO dispatcher.
 */
package diagnostics

import android.content.Context
import app.diagnosticinfo.DiagnosticInfoCollector
import app.keyboard.core.GsonHolder
import app.net.json.FixedTimeoutRetryPolicy
import app.net.json.JsonObjectRequest
import app.net.json.ServiceLocator
import appconfig.settings.AppConfig
import com.ixtebex.settings.SettingsStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.android.volley.Request

object DiagnosticsAnalytics {

    /** Schedules the report and gives it to the queue to send the report . */
    fun log(
        context: Context,
        clickId: String,
    ) {
        val installationId = SettingsStore.INSTANCE.getInstallationId()
        // Each call builds a fresh scope that nothing else holds, so a report in flight is never
        // cancelled by this code.
        CoroutineScope(Dispatchers.IO).launch {
            val diag = withContext(Dispatchers.IO) {
                (DiagnosticInfoCollector(context, true, null) as suspend CoroutineScope.() -> Any?)(this)
            }

            val info =
                buildMap<String, Any?> {
                    put("installation_id", installationId)
                    put("click_id", clickId)
                    put("info", diag)
                }

            // Round-tripping the map through a Gson tree turns the diagnostics object into plain
            // maps, lists and primitives before the request takes it.
            val request =
                JsonObjectRequest(
                    Request.Method.POST, AppConfig.getString("feedback_diagnostics_url"),
                    GsonHolder.gson.fromJson(GsonHolder.gson.toJsonTree(info), Map::class.java), null, null, null,
                    32,
                ).apply {
                    setRetryPolicy(FixedTimeoutRetryPolicy(20000))
                    // Volley can cancel every queued report at once through this tag.
                    setTag("DiagnosticsAnalytics")
                }

            ServiceLocator.Companion().getInstance(context).requestQueue.add(request)
        }
    }
}
