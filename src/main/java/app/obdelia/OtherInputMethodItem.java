/*
 * Value object describing another keyboard by display name, package name and input method id;
 * equality and hashing use all three fields, and the display name drives sorting and the picker
 * label.
 */
package app.obdelia;


import kotlin.jvm.internal.Intrinsics;

public final class OtherInputMethodItem {
    public final String inputMethodId;
    public final String keyboardName;
    public final String packageName;

    /**
     * Arguments arrive as name, package, id, not in field order.
     */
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
        if (!Intrinsics.areEqual(this.keyboardName, otherInputMethodItem.keyboardName) || !this.packageName.equals(otherInputMethodItem.packageName) || !this.inputMethodId.equals(otherInputMethodItem.inputMethodId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equals (name·31 + package)·31 + id; with field hashes 1, 2 and 3 that is 961 + 62 + 3 =
        // 1026.
        return this.inputMethodId.hashCode() + (this.keyboardName.hashCode() * 31 + this.packageName.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("OtherInputMethodItem(keyboardName=").append(this.keyboardName).append(", packageName=").append(this.packageName).append(", inputMethodId=");
        return b.append(this.inputMethodId).append(")").toString();
    }
}
