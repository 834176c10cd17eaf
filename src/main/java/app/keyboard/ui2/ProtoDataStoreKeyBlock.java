/*
 * Like the store-based block, but it passes the a field of $key, rather than a stored object, to
 * q1_2.e after g1, and then returns e0_2.a.
 */
package app.keyboard.ui2;

import androidx.datastore.preferences.protobuf.g_2;
import com.google.protobuf.q1_2;
import du.e0_2;
import ru.l_2;

public final class ProtoDataStoreKeyBlock implements l_2 {
    public final m1.o0_2.a_2 $key;
    public final g_2 $this_saveValue;

    public ProtoDataStoreKeyBlock(m1.o0_2.a_2 key, g_2 saveValue) {
        this.$key = key;
        this.$this_saveValue = saveValue;
    }

    @Override
    public final Object b(Object obj) {
        o1.b scope = (o1.b) obj;
        scope.g1();
        q1_2.e(scope, this.$key.a, this.$this_saveValue, 0.0f, null, 60);
        return e0_2.a;
    }
}
