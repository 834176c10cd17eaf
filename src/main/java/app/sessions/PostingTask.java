/*
 * Holder whose single value field is read differently per use. schedule and cancel treat it as a
 * main-looper Handler, which the no-argument constructor creates. accept treats it as a String id
 * sent in a binder call. a() treats it as a ko0, and get() treats it as an InstanceFactory holding
 * a Context. An instance suits only the uses whose cast matches what it was built with.
 */
package app.sessions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import api.BiAction;

import com.google.android.gms.internal.measurement.bh_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.ch_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.wg_2;
import com.google.android.gms.internal.measurement.xg_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.g80;
import com.google.android.gms.internal.mlkit_vision_digital_ink.ko0;

import compat.HandlerCompat;

import ime.Factory;

import holders.InstanceFactory;

import tasks.TaskWrapper;

public final class PostingTask implements Factory, BiAction, g80
{
    public final Object value;

    public PostingTask()
    {
        // The handler uses the main looper, so scheduled runnables run on the main thread.
        this.value = HandlerCompat.create(Looper.getMainLooper());
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed defines.
     */
    public void schedule(Runnable runnable, long delay) {
        ((Handler) value).postDelayed(runnable, delay);
    }

    /**
     * Removes only pending posts of this same Runnable instance; one already running is not
     * stopped.
     */
    public void cancel(Runnable runnable) {
        ((Handler) value).removeCallbacks(runnable);
    }
    public PostingTask(Object value)
    {
        this.value = value;
    }

    @Override
    public void accept(Object obj, Object obj2)
    {
        TaskWrapper task = (TaskWrapper) obj2;
        ch_2 client = (ch_2) obj;
        int k = xg_2.k;
        wg_2 callback = new wg_2(task);
        c9_2 service = (bh_2) client.x();
        String id = (String) this.value;
        // The write order, callback binder first and then the id, must match what the receiving
        // side reads for this call.
        Parcel parcel = service.h();
        e9_2.c(parcel, callback);
        parcel.writeString(id);
        service.i(parcel, 5);
    }

    @Override
    public Object a()
    {
        return ((ko0) this.value).g;
    }

    @Override
    public final Object get()
    {
        // Builds a new MetaDataConfig on each call, so the manifest bundle is read again each
        // time.
        return new MetaDataConfig((Context) ((InstanceFactory) this.value).instance);
    }
}
