package upload;

import app.fonts.d_2;

import app.appcontext.AppLoggers;

import com.google.android.gms.internal.play_billing.j4;

import ja.q_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pn.o_2;

import app.net.json.ServiceLocator;

// Queues an upload when the server response asks for one; also marks stored events as invalid payloads.
public final class UploadUrlCallback implements q_2.b, rn.b.a_2 {
    /**
     * The types depend on the path. d expects an AppContextHolder and a byte array, while h
     * expects an o_2 and a HashMap of String to Integer. A mismatch throws ClassCastException.
     */
    public final Object holder;
    public final Object data;

    public UploadUrlCallback(Object holder, Object data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void d(Object response) {
        AppContextHolder appHolder = (AppContextHolder) this.holder;
        byte[] bytes = (byte[]) this.data;

        JSONObject json = (JSONObject) response;
        try {
            // An upload is queued only when status and data.needs_update are both true. A missing
            // key throws JSONException, which is logged as nonfatal and not rethrown.
            if (!json.getBoolean("status")
                    || !json.getJSONObject("data").getBoolean("needs_update")) {
                return;
            }
            String uploadUrl = json.getJSONObject("data").getString("upload_url");
            d_2 logger = new d_2();
            j4 stringifier = new j4();
            // The bytes given at construction are the payload sent to the URL the server returned.
            UploadRequest uploadRequest = new UploadRequest(uploadUrl, bytes, logger, stringifier);
            ServiceLocator.Companion.getInstance(appHolder.context).requestQueue.a(uploadRequest);
        } catch (JSONException e) {
            AppLoggers.crashLogger.logNonfatal(e);
        }
    }

    @Override
    public Object h() {
        o_2 c = (o_2) holder;
        // Each key is a String and each value an Integer. Every entry is marked as an invalid
        // payload in storage.
        for (Map.Entry e : (Set<Map.Entry>) ((HashMap) data).entrySet()) {
            qn.c_2 eventsStorageDao = c.i;
            eventsStorageDao.v(((Integer) e.getValue()).intValue(), (String) e.getKey(), mn.c_2.a_2.INVALID_PAYLOD);
        }
        return null;
    }
}
