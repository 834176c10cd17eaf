package app.fonts;

import androidx.lifecycle.b0_2;

import com.google.android.gms.internal.measurement.g5_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import activity.ActivityUtils;

import state.Effects;
import state.StateHolder;
import state.UiComposer;

import analytics4.ConfigKeys;
import analytics4.FlagLookup;
import analytics4.FlagSupplier;

import crash.TrimmingStrategy;

import kotlin.jvm.functions.Function1;

import locals.LocalOwners;

import observers.LiveDataObserverEffect;

import snapshot.States;

/** Trims repeated stack frames and holds assorted static helpers. */
public final class StackTraceDeduper
    implements ActivityUtils,
        TrimmingStrategy,
        FlagLookup,
        FlagSupplier {
  public static final StackTraceDeduper PRIMARY = new StackTraceDeduper();
  public static final StackTraceDeduper SECONDARY = new StackTraceDeduper();

  public static DensityImpl defaultDensity() {
    return new DensityImpl(1.0F, 1.0F);
  }

  // Returns a copy of the array with key and value inserted at index.
  public static final Object[] insertPair(Object[] array, int index, Object key, Object value) {
    Object[] result = new Object[array.length + 2];
    com.google.firebase.perf.util.a_2.l(0, index, 6, array, result);
    com.google.firebase.perf.util.a_2.i(index + 2, index, array.length, array, result);
    result[index] = key;
    result[index + 1] = value;
    return result;
  }

  // Returns a copy of the array without the two entries at index.
  public static final Object[] removePair(int index, Object[] array) {
    Object[] result = new Object[array.length - 2];
    com.google.firebase.perf.util.a_2.l(0, index, 6, array, result);
    com.google.firebase.perf.util.a_2.i(index, index + 2, array.length, array, result);
    return result;
  }

  /**
   * Yields a 5-bit slice in 0..31. The mask drops any sign bits from the arithmetic shift, so hash
   * 992 with shift 5 gives 31.
   */
  public static final int indexSegment(int hash, int shift) {
    return hash >> shift & 0x1f;
  }

  /**
   * Two slots are read in fixed order: the state first, then the observer effect. State is created
   * once, seeded from the current value or null when unset. The effect is rebuilt when the
   * LiveData or lifecycle owner changes.
   */
  public static final StateHolder observeAsState(
      androidx.lifecycle.h0_2 liveData, UiComposer composer) {
    Object initial = liveData.e;
    Object notSet = androidx.lifecycle.h0_2.k;
    Object fallback = null;
    if (initial == notSet) {
      initial = null;
    }
    b0_2 owner = (b0_2) composer.current(LocalOwners.LIFECYCLE);
    Object state = composer.nextSlot();
    Object empty = UiComposer.Slots.EMPTY;
    if (state == empty) {
      if (liveData.e != notSet) {
        Object current = liveData.e;
        initial = current != notSet ? current : fallback;
      }
      state = States.mutableOf(initial);
      composer.updateSlot(state);
    }
    StateHolder holder = (StateHolder) state;
    // Uses | rather than || so changed() runs for both arguments every time.
    boolean changed = composer.changed(liveData) | composer.changed(owner);
    Object effect = composer.nextSlot();
    if (changed || effect == empty) {
      effect = new LiveDataObserverEffect(liveData, owner, holder);
      composer.updateSlot(effect);
    }
    Effects.disposable(liveData, owner, (Function1) effect, composer);
    return holder;
  }

  /**
   * Keeps at most 10 consecutive copies of a repeating block of frames. A 30-frame X,Y,X,Y...
   * trace yields its first 20 frames.
   */
  @Override
  public StackTraceElement[] trim(StackTraceElement[] input) {
    final int stackDepthRango = 10;
    int currentRepetitions = 1;
    final int inputSize = input.length;

    StackTraceElement[] filteredStackTrace;
    filteredStackTrace = new StackTraceElement[inputSize];

    final Map<StackTraceElement, Integer> currentReps = new HashMap<>();
    int j = 0;
    for (int i = 0; i < inputSize; i++) {
      final StackTraceElement currentFrame = input[i];
      final Integer k = currentReps.get(currentFrame);
      final int frameIndex = i;
      // A frame seen before starts a repetition only if the frames since its last occurrence
      // are repeated right after it.
      if (k == null
              || i + (i - k) > inputSize
              || !arraysEqual(input, k, i, i - k)) {
        // This is a stack frame that doesn't match it's corresponding frame.
        // It is a hard stop on any repetition.
        filteredStackTrace[j++] = input[i];
        currentRepetitions = 1;
      } else {
        // The repeated block is copied while repetitions remain, otherwise it is skipped.
        final int stepSize = i - k;
        if (currentRepetitions < stackDepthRango) {
          System.arraycopy(input, i, filteredStackTrace, j, stepSize);
          j += stepSize;
          currentRepetitions++;
        }
        i += stepSize - 1; // -1 to offset the loop i++
      }
      // Stores the frame's latest block start for the next repetition check.
      currentReps.put(currentFrame, frameIndex);
    }

    final StackTraceElement[] reply = new StackTraceElement[j];
    System.arraycopy(filteredStackTrace, 0, reply, 0, j);
    // Returns the same array when nothing was dropped.
    return j < inputSize ? reply : input;
  }

  // Compares two runs of frames of the given length starting at first and second.
  private static boolean arraysEqual(
      StackTraceElement[] frames, int first, int second, int length) {
    for (int m = 0; m < length; m++) {
      if (!frames[first + m].equals(frames[second + m])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns null for every key.
   */
  @Override
  public String lookup(String str, String value) {
    return null;
  }

  @Override
  public Object get() {
    List keys = ConfigKeys.KEYS;
    return (int) g5_2.y.get().A();
  }
}
