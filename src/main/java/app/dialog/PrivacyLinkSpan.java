/*
 * Clickable span for the privacy policy link in the fragment's message. On click it asks the host
 * to open the policy, reports the sheet as dismissed and dismisses the fragment. It holds the
 * fragment weakly, so a click after the fragment is collected does nothing.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import app.evnefen.callbacks.SetupHost;

import java.lang.ref.WeakReference;

public final class PrivacyLinkSpan extends ClickableSpan {

  public final WeakReference<PrivacyDialogFragment> fragmentRef;

  public PrivacyLinkSpan(WeakReference<PrivacyDialogFragment> weakReference) {
    this.fragmentRef = weakReference;
  }

  @Override
  public final void onClick(View view) {
    PrivacyDialogFragment privacyDialogFragment = this.fragmentRef.get();
    if (privacyDialogFragment != null) {
      SetupHost.SetupNavigator setupNavigator = privacyDialogFragment.host;
      if (setupNavigator != null) {
        setupNavigator.openPrivacyPolicy();
      }
      if (setupNavigator != null) {
        setupNavigator.onSheetDismissed();
      }
      privacyDialogFragment.dismiss();
    }
  }
}
