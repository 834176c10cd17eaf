/*
 * Returns the fragment it was built with; that fragment is the owner at the root of the chain that
 * resolves where its view model lives.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final KeyboardSetupFragment fragment;

    public OwnerProvider(KeyboardSetupFragment keyboardSetupFragment) {
        super(0);
        this.fragment = keyboardSetupFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return this.fragment;
    }
}
