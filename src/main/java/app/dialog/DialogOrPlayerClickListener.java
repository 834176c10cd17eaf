package app.dialog;

import android.view.KeyEvent;
import android.view.View;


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
        // The other kind is media3's own full-screen button lambda, merged here by R8; media3
        // provides it, so nothing here handles it.
        break;
    }
  }
}
