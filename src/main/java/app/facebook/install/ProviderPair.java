/*
 * Holds two untyped slots that LatchedCallTask also uses for a result and a latch. As a supplier,
 * each get builds a new SettingsStore from two Lazy values, so both slots must then hold Lazy
 * instances.
 */
package app.facebook.install;

import inject.Lazy;
import inject.Supplier;

import settings.FirstValue;
import settings.SecondValue;
import settings.SettingsStore;

public final class ProviderPair implements Supplier {
    public Object firstProvider;
    public Object secondProvider;

    @Override // inject.Supplier
    public final Object get() {
        Lazy lazy = (Lazy) this.firstProvider;
        Lazy lazy2 = (Lazy) this.secondProvider;
        return new SettingsStore((FirstValue) lazy.get(), (SecondValue) lazy2.get());
    }
}
