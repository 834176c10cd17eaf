package reports;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

/**
 * Shared settings of the app's small analytics requests.
 */
public final class RequestDefaults {
    public static final String TAG = "AnalyticsRequest";
    /** 10 s per try, one retry. */
    public static final RetryPolicy DEFAULT_RETRY_POLICY = new DefaultRetryPolicy(10000, 1, 1.0f);

    private RequestDefaults() {
    }
}
