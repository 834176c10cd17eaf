/*
 * Function1 callback whose kind picks the job. Kind 0 clears the activity's progress state, 1
 * refreshes the long-press subtitle when that setting changes, and any other value finishes a
 * Tracer held in an ObjectRef. The argument is ignored for kind 0, read as a SettingChangedEvent
 * for 1, and read as a nullable Throwable for the rest.
 */
package app.ui.actions;

import app.perf2.Tracer;

import app.settings.SettingChangedEvent;

import com.ixtebex.R;
import com.ixtebex.zendator.webview.QuickWebViewActivity;
import com.ixtebex.settings.ui.SettingsSwitchItemView;
import com.ixtebex.settings.ui.TypingFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.Unit;

public final class SettingsEventCallback implements Function1 {

  public final int kind;
  public final Object data;

  public SettingsEventCallback(int kind, Object data) {
    this.kind = kind;
    this.data = data;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        {
          QuickWebViewActivity quickWebViewActivity = (QuickWebViewActivity) data;
          quickWebViewActivity.setProgressState(false, false);
          break;
        }
      case 1:
        {
          TypingFragment fragment = (TypingFragment) data;
          SettingChangedEvent event = (SettingChangedEvent) obj;
          // Other setting names are ignored; the subtitle reads the current timeout from the
          // fragment's settings, not from the event.
          if (Intrinsics.areEqual(event.settingName, "longpress_timeout")) {
            fragment.binding.getClass();
            SettingsSwitchItemView thirdSwitch = fragment.binding.thirdItem;
            String string =
                fragment.requireContext().getString(
                    R.string.long_press_duration_message,
                    Integer.valueOf(fragment.settings.keyboardSettings.longPressTimeout));
            string.getClass();
            thirdSwitch.setSubTitle(string);
          }
          break;
        }
      default:
        {
          ObjectRef ref = (ObjectRef) data;
          Throwable th = (Throwable) obj;
          Tracer tracer = (Tracer) ref.element;
          if (tracer != null) {
            // cancelled is "true" only when a Throwable was passed, so a normal completion records
            // "false".
            boolean z = false;
            if (th != null) {
              z = true;
            }
            tracer.putAttribute("cancelled", String.valueOf(z));
          }
          // The ref is read again before stop, and a null tracer skips both steps without error.
          Tracer tracer2 = (Tracer) ref.element;
          if (tracer2 != null) {
            tracer2.stop();
            break;
          }
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
