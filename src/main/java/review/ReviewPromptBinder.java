package review;

import android.view.View;

import com.github.pellafen.amplify.prompt.CustomLayoutPromptView;
import com.github.pellafen.amplify.tracking.Amplify;
import com.github.pellafen.amplify.tracking.PromptViewEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEventListener;
import com.ixtebex.common.ui.inflate.LazyView;

import app.keyboard.core.InflateListener;

/**
 * Binds the review prompt once it is inflated: its events go to the controller's listener and to
 * Amplify, and the prompt's container is hidden when the user dismisses the prompt.
 */
public final class ReviewPromptBinder implements InflateListener<CustomLayoutPromptView>, IEventListener {
  public final ReviewPromptController controller;
  public final LazyView lazyView;

  public ReviewPromptBinder(ReviewPromptController controller, LazyView lazyView) {
    this.controller = controller;
    this.lazyView = lazyView;
  }

  @Override
  public void onAttached(View view) {
    CustomLayoutPromptView promptView = (CustomLayoutPromptView) view;
    promptView.addPromptEventListener(new ReviewPromptListener(controller));
    promptView.addPromptEventListener(this);
    // Amplify counts the answers, as its rules on the opinions given read them.
    promptView.addPromptEventListener(Amplify.sharedInstance);
  }

  @Override
  public void notifyEventTriggered(IEvent event) {
    if (event == PromptViewEvent.PROMPT_DISMISSED) {
      lazyView.setVisibility(View.GONE);
    }
  }
}
