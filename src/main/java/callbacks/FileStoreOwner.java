package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.ui.binding.VoiceExplainerBinding;
import app.voice.VoiceSupportAction;

import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks selected by {@code kind}. Kind 1 shows, on a
 * VoiceTypingExplainerActivity, the fix item for the voice support action it is given and wires
 * the item to the step the user has to take.
 */
public final class FileStoreOwner implements Function1<Object, Unit> {
  public final int kind;
  public final Object target;

  public FileStoreOwner(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public Unit invoke(Object value) {
    VoiceTypingExplainerActivity activity = (VoiceTypingExplainerActivity) target;
    VoiceSupportAction action = (VoiceSupportAction) value;
    VoiceExplainerBinding binding = activity.binding;
    if (binding == null || action == null) {
      return Unit.INSTANCE;
    }
    // One fix item per action: install, enable, app permission, record permission, ready.
    View[] items = {binding.fixItem1, binding.fixItem2, binding.fixItem3, binding.fixItem4, binding.fixItem5};
    int shown;
    View.OnClickListener onClick = null;
    if (action instanceof VoiceSupportAction.AskGoogleAppInstall) {
      shown = 0;
      String appName = ((VoiceSupportAction.AskGoogleAppInstall) action).appName;
      onClick = v -> activity.openPlayStore(appName);
    } else if (action instanceof VoiceSupportAction.AskGoogleAppEnable) {
      shown = 1;
      String appName = ((VoiceSupportAction.AskGoogleAppEnable) action).appName;
      onClick = v -> openAppDetails(activity, appName);
    } else if (action instanceof VoiceSupportAction.AskGoogleAppPermission) {
      shown = 2;
      String appName = ((VoiceSupportAction.AskGoogleAppPermission) action).appName;
      onClick = v -> openAppDetails(activity, appName);
    } else if (action instanceof VoiceSupportAction.AskRecordPermission) {
      shown = 3;
      onClick = v -> ActivityCompat.requestPermissions(
          activity, new String[] {"android.permission.RECORD_AUDIO"}, 0);
    } else {
      shown = 4;
    }
    for (int i = 0; i < items.length; i++) {
      items[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
    }
    items[shown].setOnClickListener(onClick);
    return Unit.INSTANCE;
  }

  /** Opens the system's app details page of packageName, where it can be enabled or granted. */
  static void openAppDetails(VoiceTypingExplainerActivity activity, String packageName) {
    Intent intent = new Intent(
        "android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + packageName));
    activity.startActivity(intent);
  }
}
