/*
 * Holds the Context that UploadUrlCallback casts its holder to and reads.
 */
package upload;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
