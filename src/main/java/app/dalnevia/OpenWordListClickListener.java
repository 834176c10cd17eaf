/*
 * Click handler on the entry screen that logs an analytics event and then either opens the
 * saved-word list activity or, when the store's preferences hold no entries, shows a short toast
 * instead.
 */
package app.dalnevia;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.analytics4.AnalyticsLogger;

import app.analytics.AnalyticsEvent;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;

public final class OpenWordListClickListener implements View.OnClickListener {
  public final UserNativeWordEntryActivity activity;

  public OpenWordListClickListener(UserNativeWordEntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The event is logged before the emptiness check, so it is recorded even when no list opens.
    AnalyticsLogger.logEvent(AnalyticsEvent.ADD_NEW_WORD_VIEW_SAVED_WORD_CLICKED);
    UserNativeWordStore.Provider provider = UserNativeWordStore.provider;
    // The activity serves as the context for the store lookup, the toast and the launch intent.
    Context context = this.activity;
    // Nothing saved yet: show a toast instead of opening an empty list
    if (provider.get(context).prefs.getAll().isEmpty()) {
      Toast.makeText(context, context.getString(2132083199), 0).show();
    } else {
      Intent intent = new Intent(context, UserNativeWordListActivity.class);
      context.startActivity(intent);
    }
  }
}
