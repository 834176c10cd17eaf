/*
 * A callback that takes an o1.b scope, runs its g1 step, then gives $store and $this_saveValue to
 * q1_2.e and returns e0_2.a.
 */
package app.keyboard.ui2;

import androidx.datastore.preferences.protobuf.g_2;
import com.google.protobuf.q1_2;
import du.e0_2;
import ru.l_2;

public final class ProtoDataStoreBlock implements l_2 {
    public final m1.q0_2 $store;
    public final g_2 $this_saveValue;

    public ProtoDataStoreBlock(m1.q0_2 store, g_2 saveValue) {
        this.$store = store;
        this.$this_saveValue = saveValue;
    }

    @Override
    public final Object b(Object obj) {
        o1.b scope = (o1.b) obj;
        scope.g1();
        q1_2.e(scope, this.$store, this.$this_saveValue, 0.0f, null, 60);
        return e0_2.a;
    }
}
