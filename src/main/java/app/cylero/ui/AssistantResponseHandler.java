/*
 * Runs when an assistant request finishes and turns the response, or null, into one AssistantState
 * passed to the controller's setStatus. A null response becomes Error. The link and premium
 * messages become prompts after an analytics event and a session event are logged. Success becomes
 * CouldntUnderstand or Suggestions, and a non-empty Success may first remove the typed sentence
 * from the editor and raise a keyboard view's minimum height. Returns Unit so it can serve as a
 * Kotlin callback.
 */
package app.cylero.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.keyboard.KeyboardHost;
import app.ui.binding.KeyboardViewBinding;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.SentenceState;
import com.ixtebex.cylero.CyleRoApiResponse;
import com.ixtebex.cylero.CyleRoController;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.NoWhenBranchMatchedException;

/**
 * Turns an assistant API response into the matching assistant state and, when two or more
 * recommended suggestions arrive in input mode 1, caps the keyboard height.
 */
public final class AssistantResponseHandler implements Function1 {
  public final CyleRoController controller;
  /**
   * Must be a SentenceState.Valid when invoke runs, or the cast there throws ClassCastException.
   */
  public final SentenceState request;
  /**
   * Only its sign matters: above zero it enables the attempts-over logging when the response
   * reports zero attempts left.
   */
  public final int attemptLimit;

  public AssistantResponseHandler(
      CyleRoController cyleRoController,
      SentenceState sentenceState,
      int i) {
    this.controller = cyleRoController;
    this.request = sentenceState;
    this.attemptLimit = i;
  }

  @Override
  public final Object invoke(Object obj) {
    CyleRoApiResponse cyleRoApiResponse = (CyleRoApiResponse) obj;
    SentenceState.Valid valid = (SentenceState.Valid) this.request;
    CyleRoController cyleRoController = this.controller;
    ImeService imeService = cyleRoController.keyboard;
    if (cyleRoApiResponse == null) {
      cyleRoController.setStatus(new AssistantState.Error(valid));
    } else {
      if (this.attemptLimit > 0) {
        SubscriptionState subscriptionState =
            cyleRoApiResponse.getSubscriptionState();
        // A missing subscription state skips the logging. Only exactly zero counts; a negative
        // number does not.
        if (subscriptionState != null && subscriptionState.getAttemptsLeft() == 0) {
          AnalyticsLogger.logEvent(AnalyticsEvent.AI_FREE_ATTEMPTS_OVER);
          SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ai_attempts_over"));
        }
      }
      if (cyleRoApiResponse instanceof CyleRoApiResponse.MessageToLink) {
        AnalyticsLogger.logEvent(AnalyticsEvent.AI_LINK_PROMPT_SHOWN);
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_link_prompt_show"));
        CyleRoApiResponse.MessageToLink messageToLink =
            (CyleRoApiResponse.MessageToLink) cyleRoApiResponse;
        cyleRoController.setStatus(
            new AssistantState.OpenLinkPrompt(
                messageToLink.message,
                messageToLink.buttonText,
                messageToLink.url,
                messageToLink.showAiIcon));
      } else if (cyleRoApiResponse
          instanceof CyleRoApiResponse.MessageToPremiumPage) {
        AnalyticsLogger.logEvent(AnalyticsEvent.AI_PREMIUM_PROMPT_SHOWN);
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_premium_prompt_show"));
        CyleRoApiResponse.MessageToPremiumPage
            messagetopremiumpage =
            (CyleRoApiResponse.MessageToPremiumPage)
                cyleRoApiResponse;
        cyleRoController.setStatus(
            new AssistantState.OpenSubscribePagePrompt(
                messagetopremiumpage.message,
                messagetopremiumpage.buttonText,
                messagetopremiumpage.showAiIcon));
      } else if (cyleRoApiResponse instanceof CyleRoApiResponse.Success) {
        // Set for every Success, including one with no suggestions.
        cyleRoController.sessionNeedsSync = true;
        CyleRoApiResponse.Success success = (CyleRoApiResponse.Success) cyleRoApiResponse;
        if (success.suggestions.isEmpty()) {
          cyleRoController.setStatus(AssistantState.CouldntUnderstand.INSTANCE);
        } else {
          // When the sentence was not preselected, characters 0 up to its length are removed from
          // the editor before the suggestions are shown. A preselected sentence is left in place.
          if (!valid.isPreselected) {
            imeService.inputLogic.editor.deleteRange(0, valid.sentence.length());
          }

          // Only orientation 1 runs the height adjustment.
          if (SettingsStore.INSTANCE.keyboardSettings.orientation == 1) {
            int count = 0;
            Iterator iterator = success.suggestions.iterator();
            // Counts recommended suggestions and stops once it has found two. The break is tested
            // at the top of the next pass, so in a list of 10 whose first two items are
            // recommended, three items are read.
            while (iterator.hasNext()) {
              Suggestion suggestion = (Suggestion) iterator.next();
              if (count >= 2) break;
              if (suggestion.isRecommended) {
                count++;
              }
            }
            if (count >= 2) {
              // The cast truncates toward zero: pendingRequests 400 gives 460, and 401 gives 461
              // (from 461.15).
              int expandHeight =
                  (int) (cyleRoController.pendingRequests * 1.15);
              View inputView = imeService.mKeyboardSwitcher.getInputView();
              // A missing input view counts as height 0, so the new minimum is applied only when
              // the current view is taller than expandHeight.
              if ((inputView != null ? inputView.getHeight() : 0) > expandHeight) {
                KeyboardHost keyboardHost = imeService.mKeyboardSwitcher;
                KeyboardViewBinding keyboardviewbinding = keyboardHost.keyboardViews;
                if (keyboardviewbinding != null) {
                  ConstraintLayout.LayoutParams layoutParams =
                      (ConstraintLayout.LayoutParams)
                          keyboardviewbinding.sixteenthLazyView
                              .getLayoutParams();
                  // The layout params are written back only when the value differs, so a response
                  // that repeats the height causes no new layout request.
                  if (layoutParams.matchConstraintMinHeight != expandHeight) {
                    layoutParams.matchConstraintMinHeight = expandHeight;
                    keyboardHost.keyboardViews.sixteenthLazyView
                        .setLayoutParams(layoutParams);
                  }
                }
              }
            }
          }

          // The result event is logged before the state changes.
          AnalyticsLogger.logEvent(AnalyticsEvent.AI_RESULT_SHOWN);
          cyleRoController.setStatus(
              new AssistantState.Suggestions(
                  valid.selectedOption, success.suggestions, valid));
        }
      } else {
        // Any other response subtype is rejected with this exception.
        throw new NoWhenBranchMatchedException();

      }
    }
    return Unit.INSTANCE;
  }
}
