/*
 * Keeps keyed state in a LinkedHashMap seeded from initialState. put stores a value and also
 * pushes it to the observer and the source registered under the same key, if either exists.
 * bundleProvider gets this holder and reads its maps when saving.
 */
package state;

import java.util.LinkedHashMap;
import java.util.Map;

import observable.MutableValue;

public final class StateHolder {
    public final LinkedHashMap values;
    public final LinkedHashMap lazyValues;
    public final BundleProvider bundleProvider;
    public final LinkedHashMap observersByKey;
    public final LinkedHashMap sourcesByKey;

    public StateHolder(Map<String, ? extends Object> initialState) {
        this.values = new LinkedHashMap(initialState);
        this.lazyValues = new LinkedHashMap();
        this.observersByKey = new LinkedHashMap();
        this.sourcesByKey = new LinkedHashMap();
        this.bundleProvider = new BundleProvider(this);
    }

    /**
     * Overwriting an existing key keeps that key's original position in values, so the saved order
     * stays the first-insertion order.
     */
    public final <T> void put(String key, T value) {
        values.put(key, value);

        MutableValue observer = (MutableValue) observersByKey.get(key);
        if (observer != null) {
            observer.setValue(value);
        }

        MutableValue source = (MutableValue) sourcesByKey.get(key);
        if (source != null) {
            source.setValue(value);
        }
    }
}
