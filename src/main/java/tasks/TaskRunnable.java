/*
 * Background task chosen by type. Type 0 fetches the advertising id for a context and then, if a
 * weak listener reference was given, posts a kind 0 DispatchRunnable to notify it. Any other type
 * passes the exception in extra on to the listener that the ListenerHolder holds.
 */
package tasks;

import android.content.Context;

import app.keyboard.core.ThreadChecks;

import java.lang.ref.WeakReference;

import media.MediaUtil;

import playback.ListenerHolder;

public final class TaskRunnable implements Runnable {
  public final int type;
  public final Object target;
  public final Object extra;

  public TaskRunnable(Object target, int type, Object extra) {
    this.type = type;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void run() {
    int type = this.type;
    Object extra = this.extra;
    Object target = this.target;
    switch (type) {
      case 0 -> {
        AdvertisingInfo.fetchAdvertisingId((Context) target);
        // The notification is posted only after the blocking fetch has returned, whether or not it
        // succeeded.
        if (extra != null) {
          ThreadChecks.post(new DispatchRunnable(0, (WeakReference) extra));
        }
      }
      default -> {
        ListenerHolder holder = (ListenerHolder) target;
        Exception exc = (Exception) extra;
        androidx.media3.exoplayer.d_2.a_2 listener = holder.listener;
        String tag = MediaUtil.tag;
        listener.this$0.s.S(exc);
      }
    }
  }
}
