/*
 * Turns a spinner position into the tag at the same position in the options map. It stores that
 * tag in TilesTestingActivity.enteredText, hides the keyboard and schedules
 * TilesTestingRefreshTask 300 ms later. Positions match tags only because the spinner adapter was
 * filled from the same map's values, in insertion order.
 */
package app.files;

import android.view.View;
import android.widget.AdapterView;

import app.keyboard.core.DeviceUtils;
import app.ui.binding.SpinnerFormLayoutBinding;

import com.ixtebex.vellabex.testing.TilesTestingActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TilesTestingItemSelectedListener implements AdapterView.OnItemSelectedListener {
  public final TilesTestingActivity activity;
  public final LinkedHashMap options;

  public TilesTestingItemSelectedListener(
      TilesTestingActivity activity,
      LinkedHashMap options) {
    this.activity = activity;
    this.options = options;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
    Iterable keySet = (Iterable) this.options.keySet();
    Object next;
    // A LinkedHashMap key set is not a List, so the loop below is the usual path. The List branch
    // only applies to a map whose key set is a List.
    if (keySet instanceof List) {
      next = ((List) keySet).get(index);
    } else {
      // Builds the same IndexOutOfBoundsException message both for a negative index and for one
      // past the last key.
      kotlin.jvm.functions.Function1 indexError = i -> { throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + index + "."); };
      if (index < 0) {
        indexError.invoke(index);
        throw null;
      }
      next = null;
      boolean found = false;
      Iterator iterator = keySet.iterator();
      int position = 0;
      // Walks the keys in insertion order while counting positions. For keys a, b, c and index 1,
      // a is position 0 and b is returned at position 1.
      while (iterator.hasNext()) {
        Object candidate = iterator.next();
        if (index == position) {
          next = candidate;
          found = true;
          break;
        }
        position++;
      }
      // An index equal to or beyond the number of keys ends the loop with no match and throws.
      if (!found) {
        indexError.invoke(index);
        throw null;
      }
    }
    String selectedTag = (String) next;
    String str = TilesTestingActivity.enteredText;
    TilesTestingActivity tilesTestingActivity = this.activity;
    DeviceUtils.hideKeyboard(tilesTestingActivity);
    TilesTestingActivity.enteredText = selectedTag;
    SpinnerFormLayoutBinding spinnerFormLayoutBinding = tilesTestingActivity.binding;

    if (spinnerFormLayoutBinding != null) {
      // Posted 300 ms after the keyboard is hidden, so the refresh task's toggle comes after the
      // hide.
      spinnerFormLayoutBinding.rootView.postDelayed(new TilesTestingRefreshTask(tilesTestingActivity), 300L);
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  /**
   * Losing the selection changes nothing, and enteredText keeps the last tag.
   */
  @Override
  public final void onNothingSelected(AdapterView<?> parent) {}
}
