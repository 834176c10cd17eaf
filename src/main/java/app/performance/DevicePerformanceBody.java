/*
 * Builds the upload payload lazily as a Function0: when invoked it combines installation settings
 * with the hardware object, session state and timing queue it was given, and returns the JSON
 * text. The queue is read at invoke time, so spans finished after construction but before
 * invocation are included.
 */
package app.performance;

import com.ixtebex.settings.SettingsStore;
import kotlin.collections.builders.MapBuilder;
import java.util.concurrent.ConcurrentLinkedQueue;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import app.storage.ElapsedDays;

public final class DevicePerformanceBody implements Function0 {
    public final JSONObject hardwareInfo;
    public final JSONObject sessionState;
    public final ConcurrentLinkedQueue timings;

    public DevicePerformanceBody(JSONObject hardwareInfo, JSONObject sessionState, ConcurrentLinkedQueue timings) {
        this.hardwareInfo = hardwareInfo;
        this.sessionState = sessionState;
        this.timings = timings;
    }

    @Override
    public final Object invoke() {
        boolean isRemote;
        MapBuilder jsonMap = new MapBuilder<>();
        isRemote = false;
        SettingsStore settings = SettingsStore.INSTANCE;
        jsonMap.put("installation_id", settings.getInstallationId());
        jsonMap.put("language", "marathi");
        long retentionStart = settings.getRetentionStartTime();
        if(retentionStart != -1L) {
            isRemote = true;
        }
        // -1 when the retention start is unset (-1); otherwise the value daysSince computes from
        // that start, using 86,400,000 ms, one day.
        jsonMap.put("dfo", Long.valueOf(isRemote ? ElapsedDays.daysSince(retentionStart,86400000L) : -1L));
        jsonMap.put("cvc", 11763);
        jsonMap.put("hardware", this.hardwareInfo);
        jsonMap.put("session_state", this.sessionState);
        // The queue is a Collection, so JSONObject writes it as an array of the span records.
        jsonMap.put("timings", this.timings);
        java.util.Map body = jsonMap.build();
        String jsonString = new JSONObject(body).toString();
        return jsonString;
    }
}
