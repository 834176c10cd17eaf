/*
 * Supplies the CreationExtras used when a lazily created view model is built. It reads the owner
 * from a shared Lazy and returns that owner's default creation extras when the owner has a default
 * factory. Any other owner yields empty extras.
 */
package app.home;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    public final Object $owner$delegate;

    public CreationExtrasSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        // Reading the Lazy resolves the owner on the first call only; later calls reuse the same
        // owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.$owner$delegate).getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
