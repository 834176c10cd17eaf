/*
 * Click handler shared by two kinds of view, picked by mode. Mode 0 treats group as a cricket
 * score banner and runs its share flow; every other mode treats group as a theme preview and
 * dismisses its status saver. The share flow needs match info, share options and a quick-message
 * group id. When the share options carry contents, it prepares quick messages and either sends the
 * first one directly or opens a dialog styled by the content preview option; otherwise it falls
 * back to controller.share. A tap is dropped while a send job is still active.
 */
package app.qualaria;

import android.view.View;
import android.view.ViewGroup;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerController.BannerMode;
import com.ixtebex.livecricketscore.CricketScoreBannerView;
import com.ixtebex.media.senders.MediaSendTask;

import app.core.ImeService;
import app.quickmessage.QuickMessageDialogBase;
import app.whatsapp.status.WhatsAppStatusController;
import mediapanel.ThemePreviewView;

import zendator.QuickMessage;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

public final class BannerClickListener implements View.OnClickListener {

  /**
   * Selects the branch in onClick; each branch casts group to its own view type, so a mode paired
   * with the wrong group throws ClassCastException.
   */
  public final int mode;

  public final ViewGroup group;

  public BannerClickListener(ViewGroup group, int mode) {
    super();
    this.mode = mode;
    this.group = group;
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        {
          CricketScoreBannerView bannerView = (CricketScoreBannerView) this.group;
          MatchInfo matchInfo = bannerView.matchInfo;
          if (matchInfo != null) {
            ShareOptions shareOptions = matchInfo.getShareOptions();
            if (shareOptions != null) {
              CricketScoreBannerController controller = bannerView.viewController;
              if (controller == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewController");
                throw null;
              }
              String groupId = controller.quickMessageGroupId;
              // Without a quick-message group id the click does nothing.
              if (groupId != null) {
                if (shareOptions.getContents() == null) {
                  controller.share(shareOptions);
                } else {
                  // Ignore taps while a send is still running
                  MediaSendTask sender = controller.activeSender;
                  if (sender != null) {
                    Job job = sender.job;
                    if (job != null && job.isActive()) {
                      return;
                    }
                  }
                  // Any exception from prepareMessages is wrapped as a Kotlin Result failure,
                  // which is then treated like a null list instead of propagating.
                  Object result;
                  try {
                    result =
                        QuickMessage.QuickMessageLauncher.prepareMessages(
                            shareOptions.getContents(), groupId, true, true);
                  } catch (Throwable throwable) {
                    result = kotlin.ResultKt.createFailure(throwable);
                  }
                  List messages = (List) (result instanceof kotlin.Result.Failure ? null : result);
                  // A failed or empty preparation falls back to plain controller.share, the same
                  // path taken when there are no contents.
                  if (messages != null && !messages.isEmpty()) {
                    String previewOption = shareOptions.getContentPreviewOption();
                    // Picks the first BannerMode whose string equals the preview option; an option
                    // that matches no entry defaults to NORMAL_DIALOG.
                    Iterator<BannerMode> iterator = BannerMode.getEntries().iterator();
                    BannerMode bannerMode = null;
                    while (iterator.hasNext()) {
                      BannerMode entry = iterator.next();
                      if (kotlin.jvm.internal.Intrinsics.areEqual(entry.getString(), previewOption)) {
                        bannerMode = entry;
                        break;
                      }
                    }
                    if (bannerMode == null) {
                      bannerMode = BannerMode.NORMAL_DIALOG;
                    }
                    QuickMessage.QuickMessageLauncher.DialogType style;
                    switch (bannerMode) {
                      // Sends the first prepared message at index 0 straight away, discards the
                      // int result and shows no dialog.
                      case DIRECT_SEND_FIRST:
                        controller.loadPreview(
                            (QuickMessage.Message2) kotlin.collections.CollectionsKt.firstOrNull(messages), 0, new IgnoreIntResult());
                        return;
                      case NORMAL_DIALOG:
                        style = QuickMessage.QuickMessageLauncher.DialogType.NORMAL;
                        break;
                      case FULLSCREEN_DIALOG:
                        style = QuickMessage.QuickMessageLauncher.DialogType.FULLSCREEN;
                        break;
                      default:
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // Both dialog styles reach this point; the dialog's callbacks route back to
                    // the same controller through SendDialogListener.
                    ImeService ime = controller.ime;
                    LazyView lazyView = controller.bannerView;
                    if (lazyView == null) {
                      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("view");
                      throw null;
                    }
                    QuickMessageDialogBase.Factory.show(
                        ime, lazyView, messages, groupId, style, new SendDialogListener(controller));
                    return;
                  }
                  controller.share(shareOptions);
                }
              }
            }
          }
          return;
        }
      default:
        {
          // Every mode other than 0 lands here.
          WhatsAppStatusController statusController = ((ThemePreviewView) this.group).controller;
          if (statusController == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controller");
            throw null;
          }
          statusController.dismissStatusSaver(true);
          return;
        }
    }
  }
}
