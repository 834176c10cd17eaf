/*
 * Binds four counter TextViews under a FrameLayout root. bind looks them up in the order fourth,
 * second, third, first. The first missing one is reported through ErrorReporter by resource name
 * and bind returns null; otherwise all four go to the constructor. SettingsDetailLayoutBinding
 * keeps one of these as itemBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtebex.R;

import errors.ErrorReporter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CounterLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView fourthCounter;

  public final TextView secondCounter;

  public final TextView thirdCounter;

  public final TextView firstCounter;

  /**
   * The parameters follow the lookup order in bind, not numeric order: fourth, second, third,
   * first.
   */
  public CounterLayoutBinding(
      FrameLayout rootView,
      TextView fourthCounter,
      TextView secondCounter,
      TextView thirdCounter,
      TextView firstCounter) {
    this.rootView = rootView;
    this.fourthCounter = fourthCounter;
    this.secondCounter = secondCounter;
    this.thirdCounter = thirdCounter;
    this.firstCounter = firstCounter;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CounterLayoutBinding bind(View rootView) {
    // Tracks the ID of the current lookup so the code after the block names the missing view. For
    // example, if second_counter is absent, id still holds R.id.second_counter when the break
    // lands.
    int id;
    missingId: {
      TextView fourthCounter;
      id = R.id.fourth_counter;
      fourthCounter = ViewBindings.findChildViewById(rootView, id);
      if (fourthCounter == null) {
        break missingId;
      }

      TextView secondCounter;
      id = R.id.second_counter;
      secondCounter = ViewBindings.findChildViewById(rootView, id);
      if (secondCounter == null) {
        break missingId;
      }

      TextView thirdCounter;
      id = R.id.third_counter;
      thirdCounter = ViewBindings.findChildViewById(rootView, id);
      if (thirdCounter == null) {
        break missingId;
      }

      TextView firstCounter;
      id = R.id.first_counter;
      firstCounter = ViewBindings.findChildViewById(rootView, id);
      if (firstCounter == null) {
        break missingId;
      }

      return new CounterLayoutBinding((FrameLayout) rootView, fourthCounter, secondCounter,
          thirdCounter, firstCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
