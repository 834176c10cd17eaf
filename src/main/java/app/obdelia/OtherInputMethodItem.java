package app.obdelia;

import com.google.android.gms.internal.measurement.x7_2;
import com.google.protobuf.o_2;

import app.checks.RuntimeChecks;
import app.hashing.HashUtils;

/**
 * Constructor arguments come in the order name, package, ID, which differs from the field order.
 */
public final class OtherInputMethodItem {
    public final String inputMethodId;
    public final String keyboardName;
    public final String packageName;

    public OtherInputMethodItem(String str, String str2, String str3) {
        this.keyboardName = str;
        this.packageName = str2;
        this.inputMethodId = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherInputMethodItem)) {
            return false;
        }
        OtherInputMethodItem otherInputMethodItem = (OtherInputMethodItem) obj;
        // keyboardName goes through RuntimeChecks.areEqual, while packageName and inputMethodId
        // are compared with equals, so those two must be non-null.
        if (!RuntimeChecks.areEqual(this.keyboardName, otherInputMethodItem.keyboardName) || !this.packageName.equals(otherInputMethodItem.packageName) || !this.inputMethodId.equals(otherInputMethodItem.inputMethodId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on inputMethodId and keyboardName directly, so hashing needs both
        // non-null.
        return this.inputMethodId.hashCode() + HashUtils.combine(this.keyboardName.hashCode() * 31, this.packageName, 31);
    }

    @Override
    public final String toString() {
        StringBuilder b = o_2.b("OtherInputMethodItem(keyboardName=", this.keyboardName, ", packageName=", this.packageName, ", inputMethodId=");
        return x7_2.a(b, this.inputMethodId, ")");
    }
}
