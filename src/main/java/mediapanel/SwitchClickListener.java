/*
 * Click handler whose type picks the action. Type 0 shows the theme preview's player and starts
 * downloading the pending status. Type 1 or any other value logs a prompt click and opens the
 * prompt's link. The constructor takes the layout, then the payload, then the type, which is not
 * the order of the fields.
 */
package mediapanel;

import android.view.View;
import android.widget.FrameLayout;

import app.analytics4.AnalyticsLogger;
import app.analytics.AnalyticsEvent;
import app.bindings.SwitchingActionHandler;
import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.CyleRoScreen;
import app.ui.binding.VideoPlayerBinding;
import app.keyboard.core.DeviceUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import model.StickerData;
import kotlinx.coroutines.Dispatchers;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;
import app.whatsapp.status.DownloadStatusCoroutineKt;
import app.whatsapp.status.WhatsAppStatusController;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
  public final int type;
  public final FrameLayout layout;
  public final Object payload;

  public SwitchClickListener(FrameLayout frameLayout, Object obj, int i) {
    this.type = i;
    this.layout = frameLayout;
    this.payload = obj;
  }

  @Override
  public final void onClick(View view) {
    int i = type;
    Object obj = payload;
    FrameLayout frameLayout = layout;
    switch (i) {
      case 0:
        ThemePreviewView themePreviewView = (ThemePreviewView) frameLayout;
        VideoPlayerBinding videoPlayerBinding = (VideoPlayerBinding) obj;
        // The player is made visible before the controller check, so it is shown even when the
        // controller turns out to be unset.
        themePreviewView.setPlayerVisible(true);
        WhatsAppStatusController whatsAppStatusController = themePreviewView.controller;
        if (whatsAppStatusController == null) {
          Intrinsics.throwUninitializedPropertyAccessException("controller");
          throw null;
        }
        SwitchingActionHandler switchingActionHandler = new SwitchingActionHandler(2, videoPlayerBinding);
        // Any earlier download job is cancelled before a new one is launched. When there is no
        // pending status, the cancelled job stays in saveJob and nothing new starts.
        Job job = whatsAppStatusController.saveJob;
        if (job != null) job.cancel(null);
        StickerData stickerData = whatsAppStatusController.pendingStatuses;
        // The coroutine runs downloadStatus on the main dispatcher in a fresh scope, and the
        // handler built from type 2 and the sheet binding is passed to it.
        if (stickerData != null)
          whatsAppStatusController.saveJob =
              BuildersKt.launch(
                  CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                  kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                  kotlinx.coroutines.CoroutineStart.DEFAULT,
                  (scope, cont) -> DownloadStatusCoroutineKt.downloadStatus(
                      whatsAppStatusController, stickerData, switchingActionHandler, (kotlin.coroutines.Continuation) cont)
                  );
        return;
      // Type 1 and any unknown type share this branch. It expects a CyleRoScreen and an
      // AssistantState.Additional payload, or the casts throw.
      case 1:
      default:
        CyleRoScreen cyleRoScreen = (CyleRoScreen) frameLayout;
        AssistantState assistantState = (AssistantState) obj;
        // Both events are logged before the cast to AssistantState.OpenLinkPrompt below. A payload
        // of another AssistantState kind therefore records the click and then throws
        // ClassCastException.
        AnalyticsLogger.logEvent(AnalyticsEvent.AI_LINK_PROMPT_CLICKED);
        SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_link_prompt"));
        DeviceUtils.openUrl(cyleRoScreen.getContext(), ((AssistantState.OpenLinkPrompt) assistantState).buttonUrl);
        return;
    }
  }
}
