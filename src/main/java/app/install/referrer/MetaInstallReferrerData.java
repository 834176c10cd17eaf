/*
 * An immutable value for one install referrer row: the referrer string, whether is_ct was 1, and
 * the timestamp, with equality and hashing over all three.
 */
package app.install.referrer;


public final class MetaInstallReferrerData {
    public final String installReferrer;
    public final boolean isCt;
    public final long actualTimestamp;

    public MetaInstallReferrerData(long actualTimestamp, final String installReferrer, final boolean isCt) {
        super();
        this.installReferrer = installReferrer;
        this.isCt = isCt;
        this.actualTimestamp = actualTimestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MetaInstallReferrerData) {
                MetaInstallReferrerData other = (MetaInstallReferrerData) o;
                // installReferrer is assumed non-null here; both places in InstallReferrerFetcher
                // that build this type pass a non-null string.
                if (installReferrer.equals(other.installReferrer) && isCt == other.isCt
                        && actualTimestamp == other.actualTimestamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns, and the timestamp fold below
        // matches Long.hashCode, combined with the multiplier 31.
        int result = (installReferrer.hashCode() * 31 + (isCt ? 1231 : 1237)) * 31;
        long timestamp = this.actualTimestamp;
        return result + (int) (timestamp ^ timestamp >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("MetaInstallReferrerData(installReferrer=").append(installReferrer)
                .append(", isCT=").append(isCt).append(", actualTimestamp=");
        return builder.append(actualTimestamp).append(")").toString();
    }
}
