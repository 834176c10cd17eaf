/*
 * Three untyped fields serve two roles. accept reads them as an xg_2, a String id and a
 * CallbackHolder to issue a binder call. get reads them as providers of a coroutine context, an
 * environment and a store to build a SettingsCacheImpl. An instance fits only one role, because
 * the casts differ.
 */
package app.sessions;

import android.os.Parcel;

import api.BiAction;
import api.CallbackHolder;

import appinfo.SessionEnvironment;

import com.google.android.gms.internal.measurement.bh_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.ch_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.qg_2;
import com.google.android.gms.internal.measurement.xg_2;

import coroutines.CoroutineContext;

import ime.Factory;
import ime.Provider;

import storage.Store;

import tasks.TaskWrapper;

public final class SessionSettingsFactory
    implements Factory, BiAction
{
    /**
     * An xg_2 for accept, or a CoroutineContext provider for get.
     */
    public final Object firstProvider;
    public final Object secondProvider;
    public final Object thirdProvider;

    public SessionSettingsFactory(Object firstProvider, Object secondProvider, Object thirdProvider)
    {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final void accept(Object obj, Object obj2)
    {
        TaskWrapper task = (TaskWrapper) obj2;
        c9_2 service = (bh_2) ((ch_2) obj).x();

        qg_2 callback = new qg_2((xg_2) firstProvider, (CallbackHolder) thirdProvider);
        String id = (String) secondProvider;
        // The id is written before the callback binder, the reverse of PostingTask.accept; each
        // order must match what the receiver reads for its call.
        Parcel parcel = service.h();
        parcel.writeString(id);
        e9_2.c(parcel, callback);
        service.i(parcel, 28);
    }

    @Override
    public Object get()
    {
        // Each call builds a new SettingsCacheImpl from context, environment and store providers,
        // in that order.
        return new SettingsCacheImpl((CoroutineContext) ((Provider) this.firstProvider).get(),
                (SessionEnvironment) ((Provider) this.secondProvider).get(), (Store) ((Provider) this.thirdProvider).get());
    }
}
