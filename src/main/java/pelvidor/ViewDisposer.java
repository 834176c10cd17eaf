/*
 * Runs teardown callbacks across a whole view tree: dispose walks every view yielded by
 * AllViewsSequence, fetches its ViewCallbacks tag through getTagState and runs the registered
 * Disposables newest first. Registration goes through the same getTagState, so a view's list is
 * created on first access and then reused. closeQuietly and provide are independent helpers.
 */
package pelvidor;

import android.view.View;

import analytics4.FlagDefaults;
import analytics4.ValueProvider;

import collections.ListUtils;

import com.google.android.gms.internal.measurement.g5_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.mq0;

import datasource.ClosableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sequences.SequenceIterator;

import app.views.AllViewsSequence;

public final class ViewDisposer implements ValueProvider {
  public static final ViewDisposer INSTANCE = new ViewDisposer();

  public static final void dispose(View view) {
    SequenceIterator iterator = mq0.a(new AllViewsSequence(view, null));
    while (iterator.hasNext()) {
      // getTagState attaches an empty ViewCallbacks to any visited view that had none, so a walk
      // leaves a tag on every view.
      ViewCallbacks task = getTagState((View) iterator.next());
      ArrayList<Disposable> callbacks = task.callbacks;
      // Dispose in reverse order of registration.
      for (int i = ListUtils.lastIndex(callbacks); -1 < i; i--) {
        callbacks.get(i).dispose();
      }
    }
  }

  /**
   * Null sources are ignored and an IOException from close is swallowed, so callers never see a
   * close failure.
   */
  public static void closeQuietly(ClosableSource closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
    }
  }

  /**
   * Getting and setting use the same tag id, so repeated calls return the same ViewCallbacks
   * instance.
   */
  public static final ViewCallbacks getTagState(View view) {
    // View tag id holding the callbacks of this view.
    ViewCallbacks task = (ViewCallbacks) view.getTag(2131428599);
    if (task == null) {
      task = new ViewCallbacks();
      view.setTag(2131428599, task);
    }

    return task;
  }

  @Override
  public Object provide() {
    List defaults = FlagDefaults.values;
    return (int) g5_2.y.get().y();
  }
}
