/*
 * Function1 whose behaviour is chosen by kind. Kind 0 ignores its argument and has the
 * UserDictViewerActivity refresh its word list from the DictionarySession held in extra. Any other
 * kind passes the argument, as a VoiceAnalyticsModel, together with the Context in extra to
 * VoiceRecorder.apply. Both paths return Unit, so callers get no result.
 */
package app.files;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import analytics.voice.VoiceAnalyticsModel;

import app.dictionary.session.DictionarySession;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import voice.analytics.VoiceRecorder;

public final class UserDictViewerAction implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final Object target;
  public final Object extra;

  public UserDictViewerAction(Object target, int kind, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (kind) {
      case 0:
        {
          UserDictViewerActivity activity = (UserDictViewerActivity) target;
          DictionarySession session = (DictionarySession) extra;
          MutableLiveData<Long> dateTime = UserDictViewerActivity.lastRefreshTime;
          activity.refreshWordsInDict(session);
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          VoiceRecorder controller = (VoiceRecorder) target;
          Context context = (Context) extra;
          // The argument must be a VoiceAnalyticsModel; anything else fails this cast before apply
          // is called.
          VoiceAnalyticsModel analyticsModel = (VoiceAnalyticsModel) obj;
          controller.apply(analyticsModel, context);
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
