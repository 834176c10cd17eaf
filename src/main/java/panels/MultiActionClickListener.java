/*
 * Dispatches a click by an action code fixed at construction, casting owner and target to the
 * types that code expects. Action 0 moves the font selection: it reads the row's current position,
 * requests a redraw of the whole list, stores the position and reports it to the adapter's
 * listener. Any other code logs the retry click to analytics and the session log, then hands the
 * error's stored sentence state back to the screen's controller for another attempt.
 */
package panels;

import android.view.View;

import app.analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.SentenceState;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import app.analytics4.AnalyticsLogger;

/** Handles a font item click (action 0) or the writing assistant's error retry click. */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object target;

    public MultiActionClickListener(Object owner, int action, Object target) {
        this.action = action;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0: owner is a FontPreviewAdapter and target its FontViewHolder. Otherwise owner
        // is a CyleRoScreen and target must be an AssistantState.Error.
        Object obj = this.target;
        switch (this.action) {
            case 0:
                FontPreviewAdapter fontPreviewAdapter = (FontPreviewAdapter) this.owner;
                FontPreviewAdapter.FontViewHolder fontViewHolder =
                        (FontPreviewAdapter.FontViewHolder) obj;
                // Read at click time rather than captured at creation, so it reflects the row's
                // current place in the adapter.
                int position = fontViewHolder.getBindingAdapterPosition();
                fontPreviewAdapter.notifyDataSetChanged();
                fontPreviewAdapter.selectedPosition = position;
                fontPreviewAdapter.listener.invoke(position);
                return;
            default:
                // A wrong owner or target type fails here with ClassCastException.
                CyleRoScreen cyleRoScreen = (CyleRoScreen) this.owner;
                AssistantState assistantState = (AssistantState) obj;
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_ERROR_RETRY_CLICKED);
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_error_retry"));
                CyleRoController cyleRoController =
                        cyleRoScreen.controller;
                // An unassigned controller raises Kotlin's uninitialized-property exception; the
                // throw null after it is unreachable and only satisfies Java's flow checks.
                if (cyleRoController != null) {
                    SentenceState.Valid sentenceState =
                            ((AssistantState.Error) assistantState).sentenceState;
                    sentenceState.getClass();
                    cyleRoController.handleState(sentenceState);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
        }
    }
}
