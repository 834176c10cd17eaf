/*
 * Resolves the view model store owner by calling OwnerProvider and casting the result; the
 * fragment wraps this in a lazy so the owner is resolved once.
 */
package app.home;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final OwnerProvider $ownerProvider;

    public ViewModelStoreProvider(OwnerProvider ownerProvider) {
        super(0);
        this.$ownerProvider = ownerProvider;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ViewModelStoreOwner invoke = (ViewModelStoreOwner) this.$ownerProvider.invoke();
        return invoke;
    }
}
