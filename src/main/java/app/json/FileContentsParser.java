package app.json;

import android.content.pm.ApplicationInfo;
import android.util.Base64;
import android.util.JsonReader;

/* Types of the library callbacks that R8 merged in here (kept as comment below):
import storage.FileStoreOwner;
*/

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
/*
import com.google.android.gms.internal.measurement.o2_2;

import model.ActivityUtils;
*/

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.util.UUID;

import errors.ErrorReporter;

/*
import events.Listeners;

import payload.Payload;
*/

/**
 * Parses an object with filename and base64 contents into an ActivityUtils, or returns null.
 */
public final class FileContentsParser implements Response.ErrorListener {
    public static UUID getStorageUuid(ApplicationInfo applicationInfo) {
        return applicationInfo.storageUuid;
    }

    /* R8 merged two library callbacks in here: Crashlytics' own JSON parser of a report's
     * files entry (filename + base64 contents) and a library listener that only null-checks its
     * payload. The libraries run their own; the app uses this class only as the missing-word
     * request's error listener (onErrorResponse below). Kept as it was:
    @Override
    public final void onEvent(Object payload) {
        // Only checks that the payload is present and of the expected type
        ((Payload) payload).getClass();
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        String str = null;
        byte[] bArr = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String strNextName = jsonReader.nextName();
            if (strNextName.equals("contents")) {
                // Flag 2 is Base64.NO_WRAP. Malformed base64 throws IllegalArgumentException,
                // which escapes parse because it is not an IOException.
                bArr = Base64.decode(jsonReader.nextString(), 2);
                if (bArr == null) {
                    ErrorReporter.reportNull("Null contents");
                    return null;
                }
            } else if (strNextName.equals("filename")) {
                str = jsonReader.nextString();
                if (str == null) {
                    ErrorReporter.reportNull("Null filename");
                    return null;
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Both fields are required. Either missing one yields null, and the missing names go to
        // o2_2.e.
        if (str == null || bArr == null) {
            StringBuilder sb = new StringBuilder();
            if (str == null) {
                sb.append(" filename");
            }
            if (bArr == null) {
                sb.append(" contents");
            }
            o2_2.e(FileStoreOwner.concat("Missing required properties:", sb));
            return null;
        }
        return new ActivityUtils(str, bArr);
    }
    */

    @Override
    public final void onErrorResponse(VolleyError event) {
        // Reading the field only makes sure the activity class is initialized
        int value = UserNativeWordEntryActivity.NO_ANIM;
    }
}
