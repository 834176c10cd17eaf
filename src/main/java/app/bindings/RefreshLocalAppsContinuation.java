/*
 * Brings an existing app cache up to date with the installed apps in a single coroutine step. It
 * reads the cached keys and records the launchable activities of packages not yet cached. It then
 * collects cached packages that no launchable activity belongs to any more, and passes both sets
 * to AppLaunchCache.applyChanges in one call. Keys and values use the same format as
 * CacheLocalAppsContinuation.
 */
package app.bindings;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.ixtebex.vellabex.LocalAppTileServer$refreshLocalApps$1", f = "LocalAppTileServer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RefreshLocalAppsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalAppTileServer server;

    public RefreshLocalAppsContinuation(final LocalAppTileServer server, final Continuation<? super RefreshLocalAppsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.server = server;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final CoroutineScope coroutineScope = (CoroutineScope)o;
        return ((RefreshLocalAppsContinuation)create(coroutineScope, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RefreshLocalAppsContinuation(this.server, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final AppLaunchCache preferences = this.server.preferences;
        preferences.getClass();
        final ArrayList list = new ArrayList<Object>((Collection) preferences.launchableApps.getAll().keySet());
        // With no cached keys there is nothing to refresh, so the method returns without querying
        // the package manager.
        if (list.isEmpty()) {
            return Unit.INSTANCE;
        }
        final PackageManager packageManager = this.server.context.getPackageManager();
        packageManager.getClass();
        final List launchableActivities = LocalAppTileServer.queryLaunchableActivities(this.server);
        final HashMap hashMap = new HashMap();
        for (final ResolveInfo resolveInfo : (List<ResolveInfo>) launchableActivities) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            final String s = activityInfo.packageName;
            final String name = activityInfo.name;
            // Packages whose plain name is already a key are skipped. A package cached only under
            // its "@" key is not skipped, so its activities are written again.
            if (list.contains(s)) {
                continue;
            }
            final Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(s);
            final String string = resolveInfo.loadLabel(packageManager).toString();
            ComponentName componentName;
            String s2;
            // Without a launch intent, component or class name, the activity is compared with ""
            // and so gets the "@" key.
            if (launchIntentForPackage == null || (componentName = launchIntentForPackage.getComponent()) == null || (s2 = componentName.getClassName()) == null) {
                s2 = "";
            }
            final boolean areEqual = s2.equals(name);
            s.getClass();
            name.getClass();
            string.getClass();
            String s3 = s;
            if (!areEqual) {
                s3 = s + "@";
            }
            // The value is the activity name, then "!", then the label, as in
            // com.example.app.Main!Example; a later secondary activity of the same package
            // overwrites an earlier one.
            hashMap.put(s3, name + '!' + string);
        }
        // Cached packages that are no longer installed get removed
        final HashSet<String> set = new HashSet<String>();
        preferences.getClass();
        final ArrayList list2 = new ArrayList<Object>((Collection) preferences.launchableApps.getAll().keySet());
        final int size = list2.size();
        int i = 0;
        while (i < size) {
            final String s4 = (String) list2.get(i);
            i++;
            s4.getClass();
            String substring = s4;
            // Strips the suffix so that com.example.app@ is checked as com.example.app; the cut is
            // made at the first "@".
            if (StringsKt.contains((CharSequence)s4, (CharSequence)"@", false)) {
                substring = s4.substring(0, StringsKt.indexOf((CharSequence)s4, "@", 0, false));
            }
            ResolveInfo match = null;
            // Each cached key gets a linear scan of the launchable activities, so the cost grows
            // with the size of both lists.
            final Iterator<ResolveInfo> iterator = launchableActivities.iterator();
            while (iterator.hasNext()) {
                final ResolveInfo candidate = iterator.next();
                if (substring.equals(candidate.activityInfo.packageName)) {
                    match = candidate;
                    break;
                }
            }
            if (match == null) {
                // The stripped package name goes into the removal set, not the cached key itself,
                // and the set drops duplicates.
                set.add(substring);
            }
        }
        preferences.applyChanges(hashMap, set);
        return Unit.INSTANCE;
    }
}
