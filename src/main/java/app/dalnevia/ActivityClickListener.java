/*
 * Click handler that turns a tap into a system back press by passing it to the entry activity's
 * back-press dispatcher, so any registered back callbacks run as usual.
 */
package app.dalnevia;

import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;

public final class ActivityClickListener implements View.OnClickListener {
  public final UserNativeWordEntryActivity activity;

  public ActivityClickListener(UserNativeWordEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.getOnBackPressedDispatcher().onBackPressed();
  }
}
