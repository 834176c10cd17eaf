/*
 * Parses one config string with RemoteConfigData's JSON adapter and resolves it with
 * RuleParamFilter.resolveParams against two user signals, app version code and manufacturer. Each
 * signal is a SignalClause whose supplier returns a fixed value. The tests resolve the same config
 * for a new Xiaomi user and an older Samsung user, then read the resulting map of param values.
 */
package app.remoteconfig.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtebex.remoteconfig.RemoteConfigData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A remote config file (conditions and params) is parsed by the app's Moshi adapters and resolved
 * against user signals by RuleParamFilter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuleParamFilterTest {

    /**
     * Conditions are lists of clauses keyed by the signal names in p. Params carry a default in
     * def and a cv list that maps a condition to a value, or, for country, to d true.
     * broken_number's default does not parse as a LONG.
     */
    private static final String CONFIG = "{"
            + "\"conditions\": {"
            + "  \"new_users\": [{\"t\": \"LONG\", \"p\": \"app_version_code\", \"op\": \"GE\", \"v\": [11763]}],"
            + "  \"xiaomi\": [{\"t\": \"STRING\", \"p\": \"manufacturer\", \"op\": \"IN\", \"v\": [\"xiaomi\"], \"ci\": true}],"
            + "  \"not_xiaomi\": [{\"t\": \"STRING\", \"p\": \"manufacturer\", \"op\": \"IN\", \"v\": [\"xiaomi\"], \"ci\": true, \"not\": true}]"
            + "},"
            + "\"params\": {"
            + "  \"enable_guide_videos\": {\"t\": \"BOOLEAN\", \"def\": \"false\", \"cv\": [{\"c\": \"new_users\", \"v\": \"true\"}]},"
            + "  \"feature_prompt_threshold\": {\"t\": \"LONG\", \"def\": \"15\", \"cv\": [{\"c\": \"xiaomi\", \"v\": \"5\"}]},"
            + "  \"country\": {\"t\": \"STRING\", \"def\": \"IN\", \"cv\": [{\"c\": \"not_xiaomi\", \"d\": true}]},"
            + "  \"broken_number\": {\"t\": \"LONG\", \"def\": \"many\"}"
            + "}}";

    /**
     * The supplier returns the same value on every call, so each signal is fixed for the test.
     */
    private static Clause signal(String key, SignalType type, Object value) {
        return new SignalClause(key, type, () -> value);
    }

    /**
     * The user map is keyed by the p names the conditions use; a fresh parse is made on each call.
     */
    private static Map<String, Object> resolve(long versionCode, String manufacturer) throws Exception {
        RemoteConfigData data = RemoteConfigData.jsonAdapter.fromJson(CONFIG);
        Map<String, Clause> user = new HashMap<>();
        user.put("app_version_code", signal("app_version_code", SignalType.LONG, versionCode));
        user.put("manufacturer", signal("manufacturer", SignalType.STRING, manufacturer));
        return RuleParamFilter.resolveParams(data, user);
    }

    @Test
    public void conditionsPickTheValues() throws Exception {
        // 11800 is at least 11763, and with ci set "Xiaomi" matches "xiaomi", so new_users and
        // xiaomi hold: guide videos become true and the threshold is 5 instead of 15.
        Map<String, Object> flags = resolve(11800L, "Xiaomi");
        assertEquals(Boolean.TRUE, flags.get("enable_guide_videos"));
        assertEquals(5L, flags.get("feature_prompt_threshold"));
        // No condition matched, so the config's default applies.
        assertEquals("IN", flags.get("country"));
        // A value that does not parse as its type is left out.
        assertFalse(flags.containsKey("broken_number"));
    }

    @Test
    public void unmatchedConditionsFallBackAndAppDefaultDropsTheParam() throws Exception {
        // 10000 is below 11763 and samsung is not xiaomi, so both params fall back to def, false
        // and 15; not_xiaomi holds instead.
        Map<String, Object> flags = resolve(10000L, "samsung");
        assertEquals(Boolean.FALSE, flags.get("enable_guide_videos"));
        assertEquals(15L, flags.get("feature_prompt_threshold"));
        // "not_xiaomi" matched with d=true: the app's own default is used, so the param is absent.
        assertFalse(flags.containsKey("country"));
        // enable_guide_videos is still present, with false, so only the d entry drops a param, not
        // every fallback.
        assertTrue(flags.containsKey("enable_guide_videos"));
    }
}
