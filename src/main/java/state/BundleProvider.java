/*
 * Builds the saved-state Bundle for a StateHolder. It first writes the current value of each
 * registered MutableValue source into the holder. Next it writes the Bundle of each nested source.
 * Finally it turns every entry of holder.values into a (key, value) EmojiVariant pair, in the
 * map's iteration order, for BundleHelper.create.
 */
package state;

import android.os.Bundle;

import bundles.BundleHelper;

import collections.ImmutableLists;

import emoji.EmojiVariant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import observable.MutableValue;

import savedstate.StateRegistry;

public final class BundleProvider implements StateRegistry.BundleSource {
    public final StateHolder holder;

    public BundleProvider(StateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Bundle toBundle() {
        for (Object item : ImmutableLists.copyOf(holder.sourcesByKey).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            MutableValue value = (MutableValue) entry.getValue();
            // Goes through put, so any observer registered for the same key also receives this
            // value.
            holder.put(key, value.getValue());
        }

        // Runs after the MutableValue pass, so a key present in both maps ends up holding the
        // nested Bundle.
        for (Object item : ImmutableLists.copyOf(holder.lazyValues).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            StateRegistry.BundleSource bundleSource = (StateRegistry.BundleSource) entry.getValue();
            holder.put(key, bundleSource.toBundle());
        }

        LinkedHashMap values = holder.values;
        EmojiVariant[] pairs;
        // An empty map gives a zero-length array, so BundleHelper.create still gets called.
        if (values.isEmpty()) {
            pairs = new EmojiVariant[0];
        } else {
            ArrayList<EmojiVariant> list = new ArrayList<>(values.size());
            for (Object item : values.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // Includes initial-state entries and earlier put calls, not only the keys written
                // by the two loops above.
                list.add(new EmojiVariant((String) entry.getKey(), entry.getValue()));
            }
            pairs = list.toArray(new EmojiVariant[0]);
        }
        return BundleHelper.create(pairs);
    }
}
