/*
 * Returns the ViewModelStore of the owner held in a shared Lazy; ViewModelLazy calls it to find
 * the store that holds the view model.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Object $owner$delegate;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // functions.Function0
    public final Object invoke() {
        return ((ViewModelStoreOwner) ((Lazy) this.$owner$delegate).getValue()).getViewModelStore();
    }
}
