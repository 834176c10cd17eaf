package app.backend;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers of the inserts into the Supabase-style REST analytics tables: JSON bodies, and no row
 * echoed back ("Prefer: return=minimal").
 */
public final class SupabaseHeaders {

    public static final Map<String, String> preferHeaders;

    static {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Prefer", "return=minimal");
        preferHeaders = Collections.unmodifiableMap(headers);
    }

    private SupabaseHeaders() {
    }
}
