/*
 * Holds one install-referrer record: the referrer query string, the install version, and client
 * and server times in seconds for the click and for the install start. Equality covers all six
 * fields. Records come from ReferrerDetails through ReferrerDataFactory or are built as
 * placeholders holding only a URL, and ReferrerStore rebuilds them from saved preferences. Every
 * field may be null, and equals, hashCode and toString treat null as an ordinary value.
 */
package referrer;

import android.os.BaseBundle;

import com.android.installreferrer.api.ReferrerDetails;

import kotlin.jvm.internal.Intrinsics;

public final class PlayStoreReferrerData {
    public final String referrerUrl;
    public final Long referrerClickTimeSeconds;
    public final Long installBeginTimeSeconds;
    public final String installVersion;
    public final Long referrerClickServerTimeSeconds;
    public final Long installBeginServerTimeSeconds;

    /**
     * Mask 63 has bit 0 set, so the URL is dropped and every field is null.
     */
    public PlayStoreReferrerData() {
        this(null, 63);
    }

    /**
     * Only bit 0 of i is read: when it is set, str is replaced by null, and the other five fields
     * are always null. Callers pass 62 (binary 111110, bit 0 clear) to keep a URL such as
     * "utm_source=utm_data_not_available&utm_campaign=PERMISSION_ERROR".
     */
    public PlayStoreReferrerData(String str, int i) {
        this((i & 1) != 0 ? null : str, null, null, null, null, null);
    }

    public PlayStoreReferrerData(String str, Long l, Long l2, String str2, Long l3, Long l4) {
        this.referrerUrl = str;
        this.referrerClickTimeSeconds = l;
        this.installBeginTimeSeconds = l2;
        this.installVersion = str2;
        this.referrerClickServerTimeSeconds = l3;
        this.installBeginServerTimeSeconds = l4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayStoreReferrerData)) {
            return false;
        }
        PlayStoreReferrerData playStoreReferrerData = (PlayStoreReferrerData) obj;
        if (!Intrinsics.areEqual((Object) this.referrerUrl, (Object) playStoreReferrerData.referrerUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referrerClickTimeSeconds, playStoreReferrerData.referrerClickTimeSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installBeginTimeSeconds, playStoreReferrerData.installBeginTimeSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.installVersion, (Object) playStoreReferrerData.installVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.referrerClickServerTimeSeconds, playStoreReferrerData.referrerClickServerTimeSeconds)) {
            return false;
        }
        if (Intrinsics.areEqual(this.installBeginServerTimeSeconds, playStoreReferrerData.installBeginServerTimeSeconds)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.referrerUrl;
        int i = 0;
        int hashCode;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        int i2 = hashCode * 31;
        Long l = this.referrerClickTimeSeconds;
        int hashCode2;
        if (l == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = l.hashCode();
        }
        int i3 = (i2 + hashCode2) * 31;
        Long l2 = this.installBeginTimeSeconds;
        int hashCode3;
        if (l2 == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = l2.hashCode();
        }
        int i4 = (i3 + hashCode3) * 31;
        String str2 = this.installVersion;
        int hashCode4;
        if (str2 == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = str2.hashCode();
        }
        int i5 = (i4 + hashCode4) * 31;
        Long l3 = this.referrerClickServerTimeSeconds;
        int hashCode5;
        if (l3 == null) {
            hashCode5 = 0;
        } else {
            hashCode5 = l3.hashCode();
        }
        int i6 = (i5 + hashCode5) * 31;
        Long l4 = this.installBeginServerTimeSeconds;
        if (l4 != null) {
            i = l4.hashCode();
        }
        return i6 + i;
    }

    @Override
    public final String toString() {
        return "PlayStoreReferrerData(referrerUrl=" + this.referrerUrl + ", referrerClickTimestampSeconds=" + this.referrerClickTimeSeconds + ", installBeginTimestampSeconds=" + this.installBeginTimeSeconds + ", installVersion=" + this.installVersion + ", referrerClickServerTimestampSeconds=" + this.referrerClickServerTimeSeconds + ", installBeginServerTimestampSeconds=" + this.installBeginServerTimeSeconds + ")";
    }

    public static final class ReferrerDataFactory {
        /**
         * Copies the details one to one. The four times come from primitive getters, so they are
         * never null on this path; the URL and version pass through as returned.
         */
        public static PlayStoreReferrerData fromReferrerDetails(ReferrerDetails referrerDetails) {
            return new PlayStoreReferrerData(referrerDetails.getInstallReferrer(), Long.valueOf(referrerDetails.getReferrerClickTimestampSeconds()), Long.valueOf(referrerDetails.getInstallBeginTimestampSeconds()), referrerDetails.getInstallVersion(), Long.valueOf(referrerDetails.getReferrerClickTimestampServerSeconds()), Long.valueOf(referrerDetails.getInstallBeginTimestampServerSeconds()));
        }
    }
}
