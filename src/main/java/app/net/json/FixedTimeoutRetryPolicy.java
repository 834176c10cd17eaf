package app.net.json;

import com.android.volley.DefaultRetryPolicy;

/**
 * Retry policy whose timeout stays the same on every attempt (backoff multiplier 1).
 */
public final class FixedTimeoutRetryPolicy extends DefaultRetryPolicy {

    public FixedTimeoutRetryPolicy(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, 1f);
    }
}
