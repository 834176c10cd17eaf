package app.dialog;

import android.view.KeyEvent;
import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.ixtebex.evnefen.privacy.PrivacyDialogActivity;

/**
 * Kind 0 casts target to PrivacyDialogActivity and rejects consent. Any other kind casts it to
 * PlayerControlView and toggles fullscreen.
 */
public final class DialogOrPlayerClickListener implements View.OnClickListener {

  public final KeyEvent.Callback target;

  public final int kind;

  public DialogOrPlayerClickListener(KeyEvent.Callback callback, int i) {
    this.kind = i;
    this.target = callback;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        PrivacyDialogActivity.rejectConsent((PrivacyDialogActivity) this.target);
        break;
      default:
        PlayerControlView player = (PlayerControlView) this.target;
        player.updateIsFullscreen(!player.isFullscreen);
        break;
    }
  }
}
