/*
 * Single click listener whose action is picked by kind, with target cast to the type that kind
 * expects; a mismatched pair fails with a ClassCastException at click time.
 */
package listeners;

import android.view.View;

import app.analytics.AnalyticsEvent;

import com.ixtebex.cylero.CyleRoController;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import app.stickers.StickerAdapter;

import app.analytics4.AnalyticsLogger;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kind 0 needs an AssistantPanel target and forwards to its host's secondary action.
            case 0:
                ((AssistantPanel) target).host.onSecondaryAction();
                break;
            case 1:
                // Logs both analytics records before clearing the selection and opening the
                // screen.
                CyleRoController ctrl = (CyleRoController) target;
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_ATTEMPTS_CLICKED);
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_attempts"));
                ctrl.clearSelection();
                ctrl.keyboard.openScreen(2, 1);
                break;
            // Any kind other than 0 or 1 treats target as a StickerAdapter.
            default:
                ((StickerAdapter) target).fetchAction.invoke();
                break;
        }
    }
}
