/*
 * Reads session settings from the application's manifest metadata bundle, which is loaded once in
 * the constructor. Each getter returns null when its key is absent, so callers can tell an unset
 * value from false or zero. fetchConfig has nothing to load and returns Unit at once.
 */
package app.sessions;

import android.content.Context;
import android.os.Bundle;

import core.Unit;

import coroutines.Continuation;

import time.Duration;
import time.DurationConversions;
import time.DurationUnit;

public final class MetaDataConfig implements SessionConfigSource
{
    public final Bundle metaData;

    public MetaDataConfig(Context context)
    {
        try {
            // 128 is PackageManager.GET_META_DATA, without which metaData is not filled. A missing
            // bundle becomes Bundle.EMPTY, so the getters need no null check.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable throwable) {
            // Any failure, such as NameNotFoundException, propagates unchanged rather than
            // wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public Boolean getEnabled()
    {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Object fetchConfig(Continuation<? super Unit> continuation)
    {
        return Unit.INSTANCE;
    }

    @Override
    public Duration getRestartTimeout()
    {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is taken as whole seconds; e.g. 1800 becomes a 30-minute Duration.
            return new Duration(DurationConversions.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
        }
        return null;
    }

    @Override
    public Double getSamplingRate()
    {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        // The cast lets T be inferred as unchecked, so this always throws and never returns; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }
}
