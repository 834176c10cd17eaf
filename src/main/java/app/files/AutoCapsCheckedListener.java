/*
 * Swaps the testing field's input type and hint each time the checkbox changes. Checked sets the
 * first input type with the "Auto caps testing field" hint, and unchecked sets the other pair.
 */
package app.files;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.FormScreenBinding;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class AutoCapsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final UserDictViewerActivity activity;

  public AutoCapsCheckedListener(UserDictViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    MutableLiveData<Long> lastRefreshTime = UserDictViewerActivity.lastRefreshTime;

    // setInputType replaces the whole type, so each change fully overrides the earlier one rather
    // than adding flags to it.
    int i2 = isChecked ? 147457 : 131073;
    UserDictViewerActivity userDictViewerActivity = this.activity;
    FormScreenBinding formScreenBinding = userDictViewerActivity.binding;
    if (formScreenBinding != null) {
      formScreenBinding.editText.setInputType(i2);
      UserDictViewerActivity userDictViewerActivity2 = this.activity;
      FormScreenBinding formScreenBinding2 = userDictViewerActivity2.binding;
      if (formScreenBinding2 != null) {
        formScreenBinding2.editText.setHint(isChecked ? "Auto caps testing field" : "Testing field");
      } else {
        // A null binding makes Kotlin's intrinsic always throw
        // UninitializedPropertyAccessException naming "binding", so the following throw null is
        // never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }
}
