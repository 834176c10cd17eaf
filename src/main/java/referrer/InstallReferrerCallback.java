/*
 * Receives the result of the Play install referrer connection and turns it into a
 * PlayStoreReferrerData: the real details, an immediate error placeholder, or a fallback limited
 * by retries. It stores that record through ReferrerHelper, closes the client and resumes the
 * waiting coroutine with the record or null. client must be the InstallReferrerClient this
 * listener was registered on, and callback the CancellableContinuation awaiting the result; both
 * are cast where they are used.
 */
package referrer;

import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;


import com.android.installreferrer.api.InstallReferrerClient;

import java.util.HashMap;

import kotlinx.coroutines.CancellableContinuation;

public final class InstallReferrerCallback implements InstallReferrerStateListener, ViewBinding {
    public final Object client;
    public final Object callback;

    public InstallReferrerCallback(Object client, Object callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        PlayStoreReferrerData data;
        HashMap<Integer, String> map = ReferrerHelper.errorNames;
        InstallReferrerClient client = (InstallReferrerClient) this.client;
        // Code 0 is the library's OK response, and only then are details read from the service.
        if (responseCode == 0) {
            try {
                ReferrerDetails referrerDetails = client.getInstallReferrer();
                data = PlayStoreReferrerData.ReferrerDataFactory.fromReferrerDetails(referrerDetails);
            } catch (RemoteException unused) {
                data = ReferrerHelper.makeFallbackReferrer("REMOTE_EXCEPTION");
            }
            if (data != null) {
                ReferrerHelper.storeReferrerData(data);
            }
        } else {
            // Codes 2 and 4 are stored at once as a placeholder and leave the retry counter alone.
            // Codes 1, -1, 3 and any unknown code go through makeFallbackReferrer, which yields
            // null until its retry count reaches five.
            String errorName = ReferrerHelper.errorNames.get(responseCode);
            if (errorName != null) {
                data = new PlayStoreReferrerData("utm_source=utm_data_not_available&utm_campaign=".concat(errorName), 62);
                ReferrerHelper.storeReferrerData(data);
            } else {
                String responseName = ReferrerHelper.responseNames.get(responseCode);
                if (responseName == null) {
                    responseName = "UNKNOWN_ERROR_CODE";
                }
                data = ReferrerHelper.makeFallbackReferrer(responseName);
                if (data != null) {
                    ReferrerHelper.storeReferrerData(data);
                }
            }
        }
        // The client is released before resuming, whatever the outcome. data can still be null
        // here, as after a RemoteException during the first retries.
        client.endConnection();
        ReferrerHelper.resumeIfActive((CancellableContinuation) callback, data);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        HashMap<Integer, String> map = ReferrerHelper.errorNames;
        // A disconnect resumes with null; if setup already resumed the continuation,
        // resumeIfActive ignores this call.
        ReferrerHelper.resumeIfActive((CancellableContinuation) callback, null);
    }

    @Override
    public View getRoot() {
        return (TextView) client;
    }
}
