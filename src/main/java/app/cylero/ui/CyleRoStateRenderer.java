/*
 * Renders an AssistantState onto the assistant screen's view binding. accept first cancels any
 * pending delayed tooltip callback, then picks one branch per state subclass. Each branch sets the
 * visibility of the same group of panels (heading card, prompt card, loading view, overlay,
 * examples, onboarding, suggestions root), starts or stops the glow animation and binds the click
 * listener for that state's button. After the branch, the attempts counter and the
 * subscription-dependent toolbar and secondary text are refreshed for every state.
 */
package app.cylero.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyboard.core.MediaCopyCallback;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.ButtonLabelBinding;
import app.ui.binding.CardButtonBinding;
import app.ui.binding.ScrollableDetailBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.common.ui.FadingEdgeRecyclerView;
import com.ixtebex.cylero.AnimatedGlowStrokeView;
import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.SuggestionAdapter;
import com.ixtebex.cylero.CyleRoScreen;
import app.ui.binding.AssistantLoadingBinding;

import mediapanel.SwitchClickListener;
import panels.MultiActionClickListener;
import panels.ToolbarClickListener;

/**
 * Receives state values through MediaCopyCallback.accept and draws them on the screen it was built
 * with.
 */
public final class CyleRoStateRenderer implements MediaCopyCallback {

  public final CyleRoScreen screen;

  public CyleRoStateRenderer(CyleRoScreen screen) {
    this.screen = screen;
  }

  @Override
  public void accept(Object value) {
    // The cast assumes only AssistantState values are delivered; anything else throws
    // ClassCastException.
    AssistantState state = (AssistantState) value;
    ScrollableDetailBinding binding = screen.binding;
    AssistantLoadingBinding loadingAnimationBinding = binding.emojiSheet;
    View suggestionsRoot = binding.contentLayout;
    View overlayView = binding.overlayFrame;
    CardView onboardingView = (CardView) binding.pickerView.card;
    ConstraintLayout examplesView = (ConstraintLayout) binding.drawingView.container;
    View promptView = binding.suggestionView.rootView;
    CardButtonBinding promptContent = binding.suggestionView.cardView;
    TextView promptButton = promptContent.cardButton;
    CardView headingCard = (CardView) binding.inkCanvas.card;
    ButtonLabelBinding headingBinding = (ButtonLabelBinding) binding.inkCanvas.content;
    TextView sendFeedbackCard = headingBinding.actionButton;
    FrameLayout loadingView = (FrameLayout) loadingAnimationBinding.root;
    TextView loadingLabel = (TextView) loadingAnimationBinding.label;
    AnimatedGlowStrokeView glowView = (AnimatedGlowStrokeView) loadingAnimationBinding.glowView;

    // Removing the callback on every render means the 5000 ms callback posted by the Loading
    // branch only fires if no other state arrives in time. For example, Loading followed by
    // Suggestions after 2 s cancels it, and a second Loading restarts the 5 s wait.
    loadingView.removeCallbacks(screen.tooltipListener);
    // The label starts hidden on every render, and nothing in this method makes it visible again.
    loadingLabel.setVisibility(View.GONE);

    // Loading is the only branch that starts the glow animator and the Lottie animation; every
    // other branch calls glowView.stop().
    if (state instanceof AssistantState.Loading) {
      headingCard.setVisibility(View.GONE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.VISIBLE);
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      ((LottieAnimationView) loadingAnimationBinding.animationView).playAnimation();
      glowView.glowAnimator.start();
      glowView.setVisibility(View.VISIBLE);
      loadingView.postDelayed(screen.tooltipListener, 5000);
    } else if (state instanceof AssistantState.CouldntUnderstand) {
      sendFeedbackCard.setText("Dismiss");
      headingCard.setVisibility(View.VISIBLE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      glowView.stop();
      headingBinding.labelText.setText(2132083521);
      // The same button (sendFeedbackCard) serves all four heading states, so each of them binds
      // its own listener on every render.
      ViewListenerBinder.setOptionalClickListener(
          sendFeedbackCard, new ActionClickListener(0, screen));
    } else if (state instanceof AssistantState.Suggestions) {
      suggestionsRoot.setVisibility(View.VISIBLE);
      headingCard.setVisibility(View.GONE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.VISIBLE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      glowView.stop();
      // The adapter is a late-initialized property of the screen; rendering Suggestions before it
      // is set throws the uninitialized-property exception.
      SuggestionAdapter adapter = screen.suggestionsAdapter;
      if (adapter == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("suggestionsAdapter");
        throw null;
      }
      // The adapter is handed the whole Suggestions state and refreshed in full with
      // notifyDataSetChanged. The scroll container then returns to the top so a new set starts at
      // its first item.
      adapter.setState((AssistantState.Suggestions) state);
      adapter.notifyDataSetChanged();
      binding.scrollContainer.scrollTo(0, 0);
    } else if (state instanceof AssistantState.Error) {
      sendFeedbackCard.setText("Retry");
      headingCard.setVisibility(View.VISIBLE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      glowView.stop();
      headingBinding.labelText.setText(2132083522);
      // Error passes the state itself to the listener along with type 1, unlike the other heading
      // states, which pass only the screen.
      ViewListenerBinder.setOptionalClickListener(
          sendFeedbackCard, new MultiActionClickListener(screen, 1, state));
    } else if (state instanceof AssistantState.TooShortText) {
      sendFeedbackCard.setText("Dismiss");
      headingCard.setVisibility(View.VISIBLE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      glowView.stop();
      // The message is a formatted string resource with the integer 3 as its format argument;
      // TooLongText does the same with 1000.
      headingBinding.labelText.setText(
              screen
                      .getContext()
                      .getString(
                              2132083549,
                              Integer.valueOf(3)));
      ViewListenerBinder.setOptionalClickListener(
              sendFeedbackCard, new TooShortDismissClickListener(screen));
    } else if (state instanceof AssistantState.TooLongText) {
      sendFeedbackCard.setText("Dismiss");
      headingCard.setVisibility(View.VISIBLE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      glowView.stop();
      headingBinding.labelText.setText(
              screen
                      .getContext()
                      .getString(
                              2132083548,
                              Integer.valueOf(1000)));
      ViewListenerBinder.setOptionalClickListener(
              sendFeedbackCard, new TooLongDismissClickListener(screen));
    } else if (state instanceof AssistantState.OpenSubscribePagePrompt) {
      AssistantState.OpenSubscribePagePrompt subscribePrompt =
              (AssistantState.OpenSubscribePagePrompt) state;
      headingCard.setVisibility(View.GONE);
      promptView.setVisibility(View.VISIBLE);
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.GONE);
      glowView.stop();
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      promptContent.buttonIcon.setImageResource(subscribePrompt.showAiIcon
              ? 2131231341 :
              2131231333);
      promptContent.buttonText.setText(subscribePrompt.message);
      promptContent.cardButton.setText(subscribePrompt.buttonText);
      // promptButton is the same TextView as promptContent.cardButton, whose label was set just
      // above.
      ViewListenerBinder.setOptionalClickListener(
          promptButton, new ToolbarClickListener(2, screen));
    } else if (state instanceof AssistantState.OpenLinkPrompt) {
      AssistantState.OpenLinkPrompt linkPrompt = (AssistantState.OpenLinkPrompt) state;
      headingCard.setVisibility(View.GONE);
      promptView.setVisibility(View.VISIBLE);
      glowView.stop();
      loadingView.setVisibility(View.GONE);
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.GONE);
      suggestionsRoot.setVisibility(View.VISIBLE);
      promptContent.buttonIcon.setImageResource(linkPrompt.showAiIcon ? 2131231341 : 2131231333);
      promptContent.buttonText.setText(linkPrompt.message);
      promptContent.cardButton.setText(linkPrompt.buttonText);
      // Link prompts use a different listener class than subscribe prompts; both receive the
      // screen, and this one also receives the state.
      ViewListenerBinder.setOptionalClickListener(
          promptButton, new SwitchClickListener(screen, state, 1));
    } else if (state instanceof AssistantState.Onboarding) {
      headingCard.setVisibility(View.GONE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      glowView.stop();
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.GONE);
      onboardingView.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE keeps the suggestions root's space in the layout while
      // onboarding is shown. This is the only state that does not make it VISIBLE.
      suggestionsRoot.setVisibility(View.INVISIBLE);
      ViewListenerBinder.setOptionalClickListener(
          (Button) binding.pickerView.seeExamplesButton, new SeeExamplesClickListener(screen));
    } else if (state instanceof AssistantState.Examples) {
      headingCard.setVisibility(View.GONE);
      promptView.setVisibility(View.GONE);
      loadingView.setVisibility(View.GONE);
      glowView.stop();
      overlayView.setVisibility(View.GONE);
      examplesView.setVisibility(View.VISIBLE);
      onboardingView.setVisibility(View.GONE);
      // Each time Examples is rendered, the examples list below is reset to its first item.
      suggestionsRoot.setVisibility(View.VISIBLE);
      ((FadingEdgeRecyclerView) binding.drawingView.examplesList).scrollToPosition(0);
    } else {
      // An AssistantState subclass with no branch here throws NoWhenBranchMatchedException, so
      // adding a state requires adding a branch.
      throw new kotlin.NoWhenBranchMatchedException();
    }
    // Reads the current value of the subscription state flow and shows getAttemptsLeft as plain
    // text, on every render regardless of state.
    binding.primaryText.setText(
        String.valueOf(
            ((SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue())
                .getAttemptsLeft()));
    // The toolbar is shown only without an active subscription, and the secondary text only with
    // one.
    binding.toolbarLayout.setVisibility(
        SubscriptionManager.hasActiveSubscription() ? View.GONE : View.VISIBLE);
    binding.secondaryText.setVisibility(
        SubscriptionManager.hasActiveSubscription() ? View.VISIBLE : View.GONE);
  }
}
