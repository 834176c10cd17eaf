/*
 * Routes a click by an action code fixed at construction, casting the single target to the type
 * that code needs. The text path closes the keyboard and the dialog before building the text
 * result and passing it to the dialog's result listener. The status path starts a video or image
 * send of the pending status and keeps the task on the controller, or closes the status saver when
 * nothing is pending. The premium path logs the click, clears the assistant's selection and opens
 * another keyboard screen.
 */
package panels;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import actions.ActionLambda;
import actions.CallbackLambda;

import app.analytics.AnalyticsEvent;

import callbacks.SendCallback;

import kotlin.jvm.internal.Intrinsics;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;

import app.keyboard.core.DeviceUtils;

import java.util.Map;

import com.ixtebex.media.senders.ImageSendTask;

import app.core.ImeService;

import mediapanel.ThemePreviewView;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import app.whatsapp.status.WhatsAppStatusController;

import model.StickerData;

import app.stickers.ui.StickerAdapter;

import app.analytics4.AnalyticsLogger;

import app.media.video.VideoSendTask;

/**
 * Handles the text sticker apply click (action 0), the status send click (1), the writing
 * assistant's premium prompt click (2) and the sticker unlock click (other actions).
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolbarClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each action expects its own target type: TextStickerDialog, ThemePreviewView,
        // CyleRoScreen or StickerAdapter.UnlockViewHolder.
        switch (this.action) {
            case 0:
                TextStickerDialog textStickerDialog = (TextStickerDialog) this.target;
                IBinder windowToken = view.getWindowToken();
                // "input_method" is Context.INPUT_METHOD_SERVICE; flag 0 asks for no special hide
                // behaviour.
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                view.clearFocus();
                textStickerDialog.dismiss();
                // buildTextModel runs after dismiss, so it works only from state the dialog still
                // holds once dismissed.
                var buildTextModel = textStickerDialog.buildTextModel();
                // A null model or a missing listener ends the click with nothing delivered; the
                // views are invalidated only after a result is delivered.
                if (buildTextModel != null) {
                    TextStickerDialog.ResultListener resultListener = textStickerDialog.listener;
                    if (resultListener != null) {
                        resultListener.onResult(buildTextModel);
                        textStickerDialog.stickerView.invalidate();
                        textStickerDialog.textInput.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ThemePreviewView themePreviewView = (ThemePreviewView) this.target;
                WhatsAppStatusController whatsAppStatusController = themePreviewView.controller;
                // An unassigned controller raises Kotlin's uninitialized-property exception; the
                // throw null is unreachable and only satisfies Java's flow checks.
                if (whatsAppStatusController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                }
                StickerData stickerData = whatsAppStatusController.pendingStatuses;
                if (stickerData == null) {
                    // With nothing pending, the status saver is closed instead of sending
                    // anything.
                    whatsAppStatusController.dismissStatusSaver(true);
                    return;
                }
                // On Android Q or later the media is shared to the same app, on older versions to
                // any app.
                MediaSendTask.SendMode shareTarget = DeviceUtils.isAndroidQOrLater() ? MediaSendTask.SendMode.SHARE_TO_SAME_APP : MediaSendTask.SendMode.SHARE_TO_ANY_APP;
                ImeService ime = whatsAppStatusController.ime;
                SendCallback sendCallback = new SendCallback(1);
                ActionLambda actionLambda = new ActionLambda(1, whatsAppStatusController);
                CallbackLambda callbackLambda = new CallbackLambda(1, whatsAppStatusController);
                shareTarget.getClass();
                // The send tasks take the status URI as a string.
                String uri = stickerData.getUri().toString();
                uri.getClass();
                boolean isVideo = stickerData.isVideo;
                Map<String, Object> emptyItems = kotlin.collections.MapsKt.emptyMap();
                MediaSendTask sender;
                // Both branches build identical parameters; only the task class differs, chosen by
                // the isVideo flag, and each task is started at once.
                if (isVideo) {
                    sender = new VideoSendTask(uri, new MediaSendTask.Params(ime, shareTarget, null, sendCallback, callbackLambda, actionLambda, emptyItems));
                    sender.start();
                } else {
                    sender = new ImageSendTask(uri, new MediaSendTask.Params(ime, shareTarget, null, sendCallback, callbackLambda, actionLambda, emptyItems));
                    sender.start();
                }
                // Stored after start, so the controller holds the task that is already running.
                whatsAppStatusController.sender = sender;
                return;
            case 2:
                CyleRoScreen cyleRoScreen = (CyleRoScreen) this.target;
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_PREMIUM_PROMPT_CLICKED);
                SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent("ic_ai_premium_prompt"));
                CyleRoController cyleRoController2 = cyleRoScreen.controller;
                if (cyleRoController2 != null) {
                    // The selection is cleared before the screen switch.
                    cyleRoController2.clearSelection();
                    cyleRoController2.keyboard.openScreen(2, 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("controller");
                throw null;
            // Any code other than 0, 1 or 2 is treated as the sticker unlock click, so the target
            // must be an unlock view holder.
            default:
                ((StickerAdapter.UnlockViewHolder) this.target).callbacks.onUnlockClicked();
                return;
        }
    }
}
