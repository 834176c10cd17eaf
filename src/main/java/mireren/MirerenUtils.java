/*
 * A singleton holding a mutable static client reference and a log tag.
 */
package mireren;

import ads.FledgeClient;

public final class MirerenUtils {

    public static FledgeClient mirerenClient;
    public static final MirerenUtils INSTANCE = new MirerenUtils();
    public static final String TAG = "Mireren: " + MirerenUtils.class.getSimpleName();

}
