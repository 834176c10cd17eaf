/*
 * Gives an entry set membership tests and removal by key and value against a backing map. Both
 * methods cast this to MapEntrySet to reach its map, look up the key with indexOfKey, and act only
 * when the value stored at that index equals the entry's value.
 */
package app.collect;

import java.util.Map;

import collections.BaseMutableSet;

import util.Equality;

public abstract class HashMapEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends BaseMutableSet<E> {
    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // Every concrete subclass must be a MapEntrySet, or this cast throws ClassCastException.
        JsonMap jsonMap = ((MapEntrySet) this).map;
        int index = jsonMap.indexOfKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] values = jsonMap.valuesArray;
        // For example, the entry ("a", 1) is contained only if key "a" exists and its stored value
        // equals 1.
        return Equality.equal(values[index], entry.getValue());
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        JsonMap jsonMap = ((MapEntrySet) this).map;
        // Called before the lookup, so it runs even when nothing ends up removed.
        jsonMap.ensureMutable();
        int index = jsonMap.indexOfKey(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object[] values = jsonMap.valuesArray;
        if (!Equality.equal(values[index], entry.getValue())) {
            return false;
        }
        jsonMap.removeEntryAt(index);
        return true;
    }

    public HashMapEntrySet() {
        super(0);
    }
}
