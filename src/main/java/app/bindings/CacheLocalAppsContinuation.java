/*
 * Builds the on-device app cache in a single coroutine step. It loads popularity scores from a
 * bundled JSON asset into one preference store, then lists every launchable activity and records
 * each one under its package name, with its activity name and label as the value. Both writes go
 * through the server's AppLaunchCache, and the "has_cached" flag is set only after both succeed.
 * Nothing in the body suspends, so the whole job runs straight through.
 */
package app.bindings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.ComponentName;
import android.content.Intent;

import okio.Okio;
import prefs.PreferenceUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import okio.BufferedSource;
import okio.Source;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@DebugMetadata(c = "com.ixtebex.vellabex.LocalAppTileServer$cacheLocalApps$1", f = "LocalAppTileServer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class CacheLocalAppsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalAppTileServer server;

    public CacheLocalAppsContinuation(final LocalAppTileServer server, final Continuation<? super CacheLocalAppsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.server = server;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope coroutineScope = (CoroutineScope)o;
        // Each call builds a fresh instance bound to the given continuation and runs it with Unit
        // as the resumed value.
        return ((CacheLocalAppsContinuation)create(coroutineScope, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CacheLocalAppsContinuation(this.server, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        try {
            final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the coroutine was resumed with a failure, before any file or preference
            // work starts.
            ResultKt.throwOnFailure(o);
            final AppLaunchCache preferences = this.server.preferences;
            final Context context = this.server.context;
            final InputStream stream = context.getAssets().open("popular_apps.json");
            final Source source = Okio.source(stream);
            final BufferedSource buffer = Okio.buffer(source);
            Map map;
            try {
                map = LocalAppTileServer.appRankings.fromJson(buffer);
            } catch (Throwable parseError) {
                // Closes the source while keeping the parse error as the primary one, then lets it
                // escape, so has_cached stays unset.
                CloseableKt.closeFinally(buffer, parseError);
                throw parseError;
            }
            buffer.close();
            // A JSON null body parses to null; treating it as an empty map skips the ranking write
            // below.
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            preferences.getClass();
            if (!map.isEmpty()) {
                final SharedPreferences.Editor edit = preferences.nonLaunchableApps.edit();
                for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Each package name maps to its integer score; a value that is not a number
                    // fails the cast and aborts the whole job.
                    edit.putInt((String)entry.getKey(), ((Number)entry.getValue()).intValue());
                }
                edit.apply();
            }
            final PackageManager packageManager = context.getPackageManager();
            final List launchableActivities = LocalAppTileServer.queryLaunchableActivities(this.server);
            final HashMap<String, String> hashMap = new HashMap<String, String>(launchableActivities.size());
            for (final ResolveInfo resolveInfo : (List<ResolveInfo>) launchableActivities) {
                final ActivityInfo activityInfo = resolveInfo.activityInfo;
                final String s = activityInfo.packageName;
                final String name = activityInfo.name;
                final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(s);
                final String string = resolveInfo.loadLabel(packageManager).toString();
                ComponentName componentName;
                String s2;
                // With no launch intent, component or class name, the activity is compared against
                // "", so it is treated as a secondary activity.
                if (launchIntentForPackage == null || (componentName = launchIntentForPackage.getComponent()) == null || (s2 = componentName.getClassName()) == null) {
                    s2 = "";
                }
                final boolean areEqual = s2.equals(name);
                s.getClass();
                name.getClass();
                string.getClass();
                // Activities other than the package's launch activity are keyed with an "@" suffix
                String s3 = s;
                if (!areEqual) {
                    s3 = s + "@";
                }
                // Example: package com.example.app with main activity com.example.app.Main
                // labelled Example gives key com.example.app and value
                // com.example.app.Main!Example. Two secondary activities of one package share the
                // key com.example.app@, so the later one overwrites the earlier.
                hashMap.put(s3, name + '!' + string);
            }
            // The empty set passes no keys for removal, so this step only adds entries.
            preferences.applyChanges((Map<String, String>)hashMap, (Set<String>)EmptySet.INSTANCE);
            // The flag is set last, so a failure at any earlier step leaves the cache marked as
            // not built.
            PreferenceUtils.putBoolean(preferences.localAppCache, "has_cached", true);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including the checked IOException from opening the asset, leaves
            // through the helper below unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
