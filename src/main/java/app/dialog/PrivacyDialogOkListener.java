/*
 * Click listener that, on each click, passes the activity it holds to the static
 * PrivacyDialogActivity.acceptConsent.
 */
package app.dialog;

import android.view.View;

import com.ixtebex.evnefen.privacy.PrivacyDialogActivity;

public final class PrivacyDialogOkListener implements View.OnClickListener {
  public final PrivacyDialogActivity activity;

  public PrivacyDialogOkListener(PrivacyDialogActivity privacyDialogActivity) {
    activity = privacyDialogActivity;
  }

  @Override
  public final void onClick(View view) {
    PrivacyDialogActivity.acceptConsent(this.activity);
  }
}
