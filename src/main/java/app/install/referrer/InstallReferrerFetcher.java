/*
 * Reads the Meta install referrer that the Facebook, Instagram or Facebook Lite app exposes
 * through a content provider, and keeps a copy per source in local shared preferences. fetch
 * builds the content URI from the chosen ReferrerSource and the Facebook application id.
 * queryReferrer then reads the first row, turns it into MetaInstallReferrerData and saves it
 * through ReferrerStore before returning it. ReferrerStore later gives back the saved values
 * without touching the provider, either as an object or as a map keyed like the provider columns.
 * completeFuture passes a result to a waiting continuation only if it has not already completed.
 */
package app.install.referrer;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import com.ixtebex.settings.SettingsStore;

import com.facebook.FacebookSdk;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.CancellableContinuation;

import timber.log.Timber;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class InstallReferrerFetcher {
    /**
     * Chooses both the provider authority that is queried and the preference key prefix under
     * which the result is saved.
     */
    public final ReferrerSource source;

    public InstallReferrerFetcher(ReferrerSource source) {
        super();
        this.source = source;
    }

    /**
     * Asks the source app's install referrer provider (content://<provider>/<Facebook app id>)
     * for this install's referrer. Null when the app is not installed or has no row for us.
     */
    public final MetaInstallReferrerData fetch(Context context) throws IOException {
        Uri uri = Uri.parse("content://" + source.getInstallReferrerContentProviderComponentName() + "/"
                + FacebookSdk.getApplicationId());
        // These column names must match the names queryReferrer looks up; this method never
        // cancels the CancellationSignal it creates.
        return queryReferrer(this, context, uri, new String[] {"install_referrer", "is_ct", "actual_timestamp"},
                new CancellationSignal());
    }

    public static final MetaInstallReferrerData queryReferrer(final InstallReferrerFetcher installReferrerFetcher,
                                                              final Context context, final Uri uri,
                                                              final String[] projection,
                                                              CancellationSignal signal) throws IOException {
        // The query runs outside the try block, so an exception thrown by the resolver propagates
        // with no cursor to close.
        final Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null, signal);
        if (cursor != null) {
            MetaInstallReferrerData metaInstallReferrerData = null;
            // Every exit from this block closes the cursor below
            readCursor:
            {
                try {
                    final Timber.Forest log = Timber.Forest;
                    log.d("Got cursor");
                    // Only the first row is read, and any further rows are ignored.
                    if (!cursor.moveToFirst()) {
                        log.d("Cursor is empty");
                        break readCursor;
                    }
                    // Each column is looked up by name, and a missing one (-1) ends the read with
                    // a null result rather than an exception.
                    final int timestampIndex = cursor.getColumnIndex("actual_timestamp");
                    if (timestampIndex == -1) {
                        log.d("Timestamp index not found");
                        break readCursor;
                    }
                    final int isCtIndex = cursor.getColumnIndex("is_ct");
                    if (isCtIndex == -1) {
                        log.d("isCT index not found");
                        break readCursor;
                    }
                    final int referrerIndex = cursor.getColumnIndex("install_referrer");
                    if (referrerIndex == -1) {
                        log.d("Install referrer index not found");
                        break readCursor;
                    }
                    final long actualTimestamp = cursor.getLong(timestampIndex);
                    final int isCt = cursor.getInt(isCtIndex);
                    final String installReferrer = cursor.getString(referrerIndex);
                    log.d("installReferrer: %s", installReferrer);
                    log.d("actualTimestamp: %s", actualTimestamp);
                    log.d("isCT: %s", isCt);
                    // A null referrer string makes requireNonNull throw, and the catch below then
                    // closes the cursor and rethrows; isCt counts as true only when it is exactly
                    // 1.
                    metaInstallReferrerData = new MetaInstallReferrerData(actualTimestamp, Objects.requireNonNull(installReferrer), isCt == 1);
                    // Saving comes before the return, so each successful read overwrites the
                    // stored values for this source.
                    ReferrerStore.saveReferrer(installReferrerFetcher.source, metaInstallReferrerData);
                } catch (final Throwable cause) {
                    try {
                        // The original throwable propagates unchanged, after closeFinally receives it
                        // together with the cursor.
                        throw cause;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(cursor, cause);
                    }
                }
            }
            // Reached on the success path and after every break; the catch path has already closed
            // the cursor and rethrown.
            cursor.close();
            return metaInstallReferrerData;
        }
        // A null cursor, for example when no provider answers for the authority, returns null and
        // leaves the stored values untouched.
        Timber.Forest.d("Cursor is null");
        return null;
    }

    public static final void completeFuture(InstallReferrerFetcher fetcher, CancellableContinuation continuation, MetaInstallReferrerData data) {
        // Without this check a second result would try to resume a continuation that has already
        // completed.
        if (!continuation.isCompleted()) {
            continuation.resumeWith(data);
        }
    }

    /**
     * Stores referrers in SettingsStore.INSTANCE.localPrefs under three keys that share the
     * source's prefix.
     */
    public static final class ReferrerStore {

        public static MetaInstallReferrerData loadReferrer(final ReferrerSource referrerSource) {
            String prefix;
            // This switch must stay in step with the one in saveReferrer, or loads will read keys
            // that were never written.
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
                    throw new NoWhenBranchMatchedException();
            }
            final SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
            final String string = localPrefs.getString(prefix + "_install_referrer", null);
            // The referrer string decides whether anything is stored: if it is absent, null is
            // returned even when the other two keys exist.
            if (string == null) {
                return null;
            }
            final boolean isCt = localPrefs.getBoolean(prefix + "_is_ct", false);
            // A missing is_ct key falls back to false, and a missing timestamp falls back to 0.
            return new MetaInstallReferrerData(localPrefs.getLong(prefix + "_actual_timestamp", 0L), string, isCt);
        }

        /**
         * The map keys reuse the provider column names, with values boxed as String, Long and
         * Boolean; the result is null rather than an empty map when nothing is stored.
         */
        public static Map loadReferrerMap(final ReferrerSource referrerSource) {
            final MetaInstallReferrerData referrer = loadReferrer(referrerSource);
            if (referrer != null) {
                return MapsKt.mapOf(new Pair<>("install_referrer", referrer.installReferrer),
                        new Pair<>("actual_timestamp", referrer.actualTimestamp),
                        new Pair<>("is_ct", referrer.isCt));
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
                    throw new NoWhenBranchMatchedException();
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            // Example: FACEBOOK_LITE writes facebook_lite_install_referrer, facebook_lite_is_ct
            // and facebook_lite_actual_timestamp.
            SettingsStore.INSTANCE.localPrefs.edit().putString(prefix + "_install_referrer", metaInstallReferrerData.installReferrer).putBoolean(prefix + "_is_ct", metaInstallReferrerData.isCt).putLong(prefix + "_actual_timestamp", metaInstallReferrerData.actualTimestamp).apply();
        }

    }

    /**
     * Each constant carries the content provider authority used as the host of that app's referrer
     * URI.
     */
    public enum ReferrerSource {
        INSTAGRAM("com.instagram.contentprovider.InstallReferrerProvider"),
        FACEBOOK("com.facebook.katana.provider.InstallReferrerProvider"),
        FACEBOOK_LITE("com.facebook.lite.provider.InstallReferrerProvider");

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
        private final String installReferrerContentProviderComponentName;

        ReferrerSource(String _installReferrerContentProviderComponentName) {
            installReferrerContentProviderComponentName = _installReferrerContentProviderComponentName;
        }

        public static EnumEntries<ReferrerSource> getEntries() {
            return entries;
        }

        public final String getInstallReferrerContentProviderComponentName() {
            return installReferrerContentProviderComponentName;
        }
    }
}
