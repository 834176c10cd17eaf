/*
 * Sorts the permission entries of a JSON response into three sets owned by the caller, by their
 * status, and raises a shared flag once the response holds a data array. The constructor only
 * stores references, so the caller reads the sets and the flag after b has run. Entries are only
 * added, and HashSet drops repeats. Statuses other than granted, declined and expired are logged
 * and dropped.
 */
package app.social.token;

import android.util.Log;

import app.facebook.install.HashUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphPermissionsCallback implements com.facebook.f_2.b {
    public final AtomicBoolean succeeded;
    public final HashSet granted;
    public final HashSet declined;
    public final HashSet expired;

    public GraphPermissionsCallback(AtomicBoolean succeededFlag, HashSet grantedSet, HashSet declinedSet, HashSet expiredSet) {
        this.succeeded = succeededFlag;
        this.granted = grantedSet;
        this.declined = declinedSet;
        this.expired = expiredSet;
    }

    @Override
    public final void b(com.facebook.j response) {
        JSONObject json = response.d;
        if (json != null) {
            JSONArray dataArray = json.optJSONArray("data");
            if (dataArray != null) {
                // The flag is raised as soon as the data array exists, even when the array is
                // empty or none of its entries can be used.
                this.succeeded.set(true);
                int length = dataArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject entry = dataArray.optJSONObject(i);
                    if (entry != null) {
                        String permission = entry.optString("permission");
                        String status = entry.optString("status");
                        // Entries that lack either a permission or a status are skipped without a
                        // warning.
                        if (!HashUtils.isNullOrEmpty(permission) && !HashUtils.isNullOrEmpty(status)) {
                            status.getClass();
                            Locale locale = Locale.US;
                            locale.getClass();
                            // Locale.US keeps the lowercasing independent of the device locale, so
                            // GRANTED and Granted both become granted.
                            String normalized = status.toLowerCase(locale);
                            normalized.getClass();
                            // The switch on hashCode only narrows the candidates. equals then
                            // confirms the match, so an unknown string with a colliding hash falls
                            // through to the warning.
                            switch (normalized.hashCode()) {
                                case -1309235419:
                                    if (normalized.equals("expired")) {
                                        this.expired.add(permission);
                                        // continue moves to the next entry and skips the warning
                                        // below.
                                        continue;
                                    }
                                    break;
                                case 280295099:
                                    if (normalized.equals("granted")) {
                                        this.granted.add(permission);
                                        continue;
                                    }
                                    break;
                                case 568196142:
                                    if (normalized.equals("declined")) {
                                        this.declined.add(permission);
                                        continue;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // Reached for any other status, for example pending, which is logged
                            // and not stored.
                            Log.w("AccessTokenManager", "Unexpected status: " + normalized);
                        }
                    }
                }
            }
        }
    }
}
