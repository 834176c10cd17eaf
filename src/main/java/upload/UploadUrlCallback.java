/*
 * Volley response listener for a sticker upload check. It reads status and data.needs_update from
 * the JSON reply. Only when both are true does it queue an UploadRequest that sends the held byte
 * array to data.upload_url on the shared request queue. Upload success and failure are only
 * logged.
 */
package upload;

import app.appcontext.AppContextHolder;

import com.android.volley.Response;

import timber.log.Timber;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.json.ServiceLocator;

// Queues an upload when the server response asks for one; also marks stored events as invalid payloads.
public final class UploadUrlCallback implements Response.Listener {
    /**
     * onResponse expects an AppContextHolder and a byte array. A mismatch throws
     * ClassCastException.
     */
    public final Object holder;
    public final Object data;

    public UploadUrlCallback(Object holder, Object data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onResponse(Object response) {
        upload.AppContextHolder appHolder = (upload.AppContextHolder) this.holder;
        byte[] bytes = (byte[]) this.data;

        JSONObject json = (JSONObject) response;
        try {
            // A missing key or a value of the wrong type throws JSONException, which is caught
            // below, so no upload is queued.
            if (!json.getBoolean("status")
                    || !json.getJSONObject("data").getBoolean("needs_update")) {
                return;
            }
            String uploadUrl = json.getJSONObject("data").getString("upload_url");
            Response.Listener logger = result -> Timber.Forest.d("Sticker uploaded", new Object[0]);
            Response.ErrorListener stringifier = error -> Timber.Forest.e(error, "Sticker upload failed", new Object[0]);
            UploadRequest uploadRequest = new UploadRequest(uploadUrl, bytes, logger, stringifier);
            ServiceLocator.Companion.getInstance(appHolder.context).requestQueue.add(uploadRequest);
        } catch (JSONException e) {
            // crashLogger comes from the imported app.appcontext.AppContextHolder, not from the
            // holder type cast above.
            AppContextHolder.crashLogger.logNonfatal(e);
        }
    }
}
