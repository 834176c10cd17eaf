package app.install.referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import com.ixtebex.settings.SettingsStore;

import d2.u_2;

import du.o_2;

import eu.j0_2;

import jv.j;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

/**
 * Reads the install referrer for one source from its content provider and caches it in local
 * prefs.
 */
public final class InstallReferrerFetcher {
    public final ReferrerSource source;

    public InstallReferrerFetcher(ReferrerSource source) {
        super();
        this.source = source;
    }

    /**
     * Returns null when the cursor is null or empty, or when any expected column is absent. Only a
     * complete first row is parsed and saved.
     */
    public static final MetaInstallReferrerData queryReferrer(final InstallReferrerFetcher installReferrerFetcher,
                                                              final Context context, final Uri uri,
                                                              final String[] projection,
                                                              CancellationSignal signal) throws IOException {
        final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null, signal);
        if (cursor != null) {
            MetaInstallReferrerData metaInstallReferrerData = null;
            // Every exit from this block closes the cursor below
            readCursor:
            {
                try {
                    final zw.a_2.a_3 log = zw.a_2.a;
                    log.a("Got cursor");
                    // Only the first row is read, and any further rows are ignored.
                    if (!cursor.moveToFirst()) {
                        log.a("Cursor is empty");
                        break readCursor;
                    }
                    final int timestampIndex = cursor.getColumnIndex("actual_timestamp");
                    if (timestampIndex == -1) {
                        log.a("Timestamp index not found");
                        break readCursor;
                    }
                    final int isCtIndex = cursor.getColumnIndex("is_ct");
                    if (isCtIndex == -1) {
                        log.a("isCT index not found");
                        break readCursor;
                    }
                    final int referrerIndex = cursor.getColumnIndex("install_referrer");
                    if (referrerIndex == -1) {
                        log.a("Install referrer index not found");
                        break readCursor;
                    }
                    final long actualTimestamp = cursor.getLong(timestampIndex);
                    final int isCt = cursor.getInt(isCtIndex);
                    final String installReferrer = cursor.getString(referrerIndex);
                    log.a("installReferrer: %s", installReferrer);
                    log.a("actualTimestamp: %s", actualTimestamp);
                    log.a("isCT: %s", isCt);
                    // A null referrer column throws NullPointerException, which goes through the
                    // catch below. isCt is true only for exactly 1.
                    metaInstallReferrerData = new MetaInstallReferrerData(actualTimestamp, Objects.requireNonNull(installReferrer), isCt == 1);
                    // The row is stored before returning, so loadReferrer sees it on later calls.
                    ReferrerStore.saveReferrer(installReferrerFetcher.source, metaInstallReferrerData);
                } catch (final Throwable cause) {
                    try {
                        // The original throwable propagates unchanged, after ou.a_2.b receives it
                        // together with the cursor.
                        throw cause;
                    } finally {
                        ou.a_2.b(cursor, cause);
                    }
                }
            }
            // Reached on success and on every break. The exception path does not get here.
            cursor.close();
            return metaInstallReferrerData;
        }
        zw.a_2.a.a("Cursor is null");
        return null;
    }

    /**
     * Passes data, including null, to the continuation only when x() is false.
     */
    public static final void completeFuture(InstallReferrerFetcher fetcher, j continuation, MetaInstallReferrerData data) {
        if (!continuation.x()) {
            continuation.g(data);
        }
    }

    public static final class ReferrerStore {

        /**
         * Key prefixes must match saveReferrer exactly, for example
         * "facebook_lite_install_referrer". With no referrer string stored this returns null; a
         * missing timestamp defaults to 0 and a missing isCt to false.
         */
        public static MetaInstallReferrerData loadReferrer(final ReferrerSource referrerSource) {
            String prefix;
            switch (referrerSource) {
                case FACEBOOK:
                    prefix = "facebook";
                    break;
                case INSTAGRAM:
                    prefix = "instagram";
                    break;
                case FACEBOOK_LITE:
                    prefix = "facebook_lite";
                    break;
                default:
                    // Not reached for the three declared constants.
                    u_2.a();
                    return null;
            }
            final SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
            final String string = localPrefs.getString(prefix + "_install_referrer", null);
            if (string == null) {
                return null;
            }
            final boolean isCt = localPrefs.getBoolean(prefix + "_is_ct", false);
            return new MetaInstallReferrerData(localPrefs.getLong(prefix + "_actual_timestamp", 0L), string, isCt);
        }

        /**
         * Returns three entries keyed like the provider columns, or null when nothing is stored.
         */
        public static Map loadReferrerMap(final ReferrerSource referrerSource) {
            final MetaInstallReferrerData referrer = loadReferrer(referrerSource);
            if (referrer != null) {
                return j0_2.f(new o_2<>("install_referrer", referrer.installReferrer),
                        new o_2<>("actual_timestamp", referrer.actualTimestamp),
                        new o_2<>("is_ct", referrer.isCt));
            }
            return null;
        }

        public static final void saveReferrer(final ReferrerSource referrerSource, final MetaInstallReferrerData metaInstallReferrerData) {
            String prefix;
            switch (referrerSource) {
                case FACEBOOK:
                    prefix = "facebook";
                    break;
                case INSTAGRAM:
                    prefix = "instagram";
                    break;
                case FACEBOOK_LITE:
                    prefix = "facebook_lite";
                    break;
                default:
                    u_2.a();
                    return;
            }
            // All three keys are written in one edit. apply() updates memory immediately and
            // writes to disk asynchronously.
            SettingsStore.INSTANCE.localPrefs.edit().putString(prefix + "_install_referrer", metaInstallReferrerData.installReferrer).putBoolean(prefix + "_is_ct", metaInstallReferrerData.isCt).putLong(prefix + "_actual_timestamp", metaInstallReferrerData.actualTimestamp).apply();
        }

    }

    /**
     * Each source carries the component name of the provider that is queried for it.
     */
    public enum ReferrerSource {
        INSTAGRAM("com.instagram.contentprovider.InstallReferrerProvider"),
        FACEBOOK("com.facebook.katana.provider.InstallReferrerProvider"),
        FACEBOOK_LITE("com.facebook.lite.provider.InstallReferrerProvider");

        private static final ku.a_2 entries = as.a_2.e(values());
        private final String installReferrerContentProviderComponentName;

        ReferrerSource(String _installReferrerContentProviderComponentName) {
            installReferrerContentProviderComponentName = _installReferrerContentProviderComponentName;
        }

        public static ku.a_2<ReferrerSource> getEntries() {
            return entries;
        }

        public final String getInstallReferrerContentProviderComponentName() {
            return installReferrerContentProviderComponentName;
        }
    }
}
