/*
 * Quick-message dialog callbacks that route user actions back to the banner controller. Opening a
 * link goes through the launcher and is logged. Cancel and retry both stop the active sender.
 * Sending a message is handed to the controller's preview loader together with the dialog's update
 * function.
 */
package app.qualaria;

import app.quickmessage.DialogUpdateFunction;
import app.quickmessage.QuickMessageDialogBase;

import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.media.senders.MediaSendTask;

import quickmessage.QuickMessageAnalytics;
import zendator.QuickMessage;

public final class SendDialogListener implements QuickMessageDialogBase.QuickMessageCallbacks {

  public final CricketScoreBannerController controller;

  public SendDialogListener(CricketScoreBannerController controller) {
    this.controller = controller;
  }

  @Override
  public final void openLink(QuickMessage.Message2 message, int index) {
    CricketScoreBannerController controller = this.controller;
    QuickMessage.QuickMessageLauncher.open(
        controller.ime, message.getUrl(), message.getUrlOpenIn(), message.getGroupId());
    // The index the dialog passes in is logged as the content's position.
    QuickMessageAnalytics.logContentOpened(
        controller.ime,
        message.getContentId(),
        message.getGroupId(),
        index);
  }

  @Override
  public final void cancelDownload() {
    MediaSendTask task = this.controller.activeSender;
    if (task != null) {
      task.cancel();
    }
  }

  /**
   * Retry only cancels the active sender; this method starts no new send.
   */
  @Override
  public final void onRetry() {
    MediaSendTask task = this.controller.activeSender;
    if (task != null) {
      task.cancel();
    }
  }

  @Override
  public final void send(QuickMessage.Message2 message, int index, DialogUpdateFunction f) {
    this.controller.loadPreview(message, index, f);
  }
}
