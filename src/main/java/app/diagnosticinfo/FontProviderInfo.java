/*
 * Describes one font provider as an immutable Gson-serializable value: package name, display name,
 * authority, an optional version name, and whether it is a system provider. packageName, name and
 * authority must be non-null. versionName may be null, so equals and hashCode handle that one
 * field null-aware.
 */
package app.diagnosticinfo;





import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;



/** Info about a font provider. */
public final class FontProviderInfo {

    @SerializedName("packageName")
    private final String packageName;

    @SerializedName("name")
    private final String name;

    @SerializedName("authority")
    private final String authority;

    @SerializedName("versionName")
    private final String versionName;

    @SerializedName("isSystem")
    private final boolean isSystem;

    /**
     * Only packageName, name and authority are null-checked, since getClass() throws
     * NullPointerException on null; versionName and the primitive isSystem are stored as given.
     */
    public FontProviderInfo(String packageName, String name, String authority, String versionName, boolean isSystem) {
        packageName.getClass();
        name.getClass();
        authority.getClass();
        this.packageName = packageName;
        this.name = name;
        this.authority = authority;
        this.versionName = versionName;
        this.isSystem = isSystem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontProviderInfo)) {
            return false;
        }
        FontProviderInfo other = (FontProviderInfo) obj;
        if (!packageName.equals(other.packageName)) {
            return false;
        }
        if (!name.equals(other.name)) {
            return false;
        }
        if (!authority.equals(other.authority)) {
            return false;
        }
        // versionName may be null
        if (!Intrinsics.areEqual(versionName, other.versionName)) {
            return false;
        }
        return isSystem == other.isSystem;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier chain, with a null versionName contributing 0 and isSystem
        // contributing 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        int hash = packageName.hashCode() * 31;
        int withName = (hash + name.hashCode()) * 31;
        int withAuthority = (withName + authority.hashCode()) * 31;
        int withVersion = (withAuthority + (versionName == null ? 0 : versionName.hashCode())) * 31;
        return withVersion + (isSystem ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes a null versionName as the text null, so a missing version
        // shows up in the output instead of failing.
        StringBuilder builder = new StringBuilder("FontProviderInfo(packageName=").append(packageName).append(", name=").append(name).append(", authority=");
        builder.append(authority).append(", versionName=").append(versionName).append(", isSystem=");
        return builder.append(isSystem).append(")").toString();
    }
}
