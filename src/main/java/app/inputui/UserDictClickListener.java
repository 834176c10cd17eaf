/*
 * Handles three unrelated clicks chosen by which: clearing a host's edit text and refreshing its
 * icon, clearing the minimal text field of a user-dictionary viewer, or logging an emoji tab
 * selection and opening the media panel. The captured target must have the type its branch casts
 * to, or the click fails with ClassCastException.
 */
package app.inputui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.media.page.MediaSearchPanel;
import app.media.page.SearchQuery;
import app.ui.binding.FormScreenBinding;
import com.ixtebex.vellabex.testing.UserDictViewerActivity;
import kotlin.jvm.internal.Intrinsics;

/** Click listener that dispatches on {@code which} to the action for the captured target. */
public final class UserDictClickListener implements View.OnClickListener {
  public final int which;
  public final Object target;

  public UserDictClickListener(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (which) {
      case 0: {
        ViewModelHost host = (ViewModelHost) target;
        EditText editText = host.editText;
        if (editText != null) {
          Editable text = editText.getText();
          if (text != null) {
            // Clears the existing Editable in place rather than replacing the text; a null
            // Editable is skipped, but the icon is still refreshed.
            text.clear();
          }
          host.refreshIconState();
        }
        return;
      }
      case 1: {
        FormScreenBinding binding = ((UserDictViewerActivity) target).binding;
        if (binding == null) {
          // An unset binding raises UninitializedPropertyAccessException.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Setting null text leaves the field empty.
        binding.editTextMinimal.setText((CharSequence) null);
        return;
      }
      default: {
        MediaSearchPanel panel = (MediaSearchPanel) target;
        AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_TAB_SELECTED);
        // The panel opens with the NO_MORE emoji query after the analytics event has been logged.
        panel.keyboard.mKeyboardSwitcher.showMediaPanel(SearchQuery.EmojiQuery.NO_MORE);
        return;
      }
    }
  }
}
