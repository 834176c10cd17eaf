package app.remoteconfig.rules;

import java.util.Map;

/**
 * Reads the original clause's value once per resolve; the cache is shared by all the clauses of
 * one resolve, so a signal used by many conditions is computed once.
 */
public final class MemoizedClauseValue implements ClauseValue {

    public final Map<String, Object> cache;
    public final String key;
    public final Clause original;

    public MemoizedClauseValue(Map<String, Object> cache, String key, Clause original) {
        this.cache = cache;
        this.key = key;
        this.original = original;
    }

    @Override
    public Object raw() {
        if (cache.containsKey(key)) {
            return cache.get(key);
        }
        Object value = original.getValue().raw();
        cache.put(key, value);
        return value;
    }
}
