/*
 * One click listener serves two buttons, chosen by kind: 0 for the privacy fragment's enable row,
 * 1 for the WhatsApp status download button; any other kind does nothing. For kind 0 the setup
 * host hears that the prompt was clicked, then that the sheet closed, and the fragment is
 * dismissed. For kind 1 it searches for a status folder. If it finds one, it loads statuses when
 * access is already granted, or else starts a permission flow and marks the download pending. If
 * it finds none, it shows the status saver view.
 */
package app.dialog;

import app.analytics4.AnalyticsLogger;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.WhatsappPath;

import app.evnefen.callbacks.SetupHost;

import app.analytics.AnalyticsEvent;

import app.core.ImeService;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import messaging.MessagingAppInfo;

import statusaccess.StatusFolderAccess;

import mediapanel.ThemePreviewView;

import app.whatsapp.status.WhatsAppStatusController;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Cast in onClick to PrivacyDialogFragment for kind 0 or WhatsAppStatusController for kind 1, so
   * kind and target must be paired correctly or the click throws ClassCastException.
   */
  public final Object target;

  public final int kind;

  public ActionClickListener(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        PrivacyDialogFragment privacyDialogFragment = (PrivacyDialogFragment) this.target;
        SetupHost.SetupNavigator setupNavigator = privacyDialogFragment.host;
        if (setupNavigator != null) {
          setupNavigator.onPrivacyPromptClicked();
        }
        if (setupNavigator != null) {
          setupNavigator.onSheetDismissed();
        }
        // DialogFragment.dismiss leads to the fragment's onDismiss, which calls onSheetDismissed
        // again, so the host sees it twice.
        privacyDialogFragment.dismiss();
        break;
      case 1:
        WhatsAppStatusController whatsAppStatusController = (WhatsAppStatusController) this.target;
        ImeService imeService = whatsAppStatusController.ime;
        AnalyticsLogger.logEvent(AnalyticsEvent.WH_STATUS_DOWNLOAD_BUTTON_CLICKED);
        MessagingAppInfo messagingAppInfo = whatsAppStatusController.getCurrentWhatsappVariant();
        if (messagingAppInfo == null) {
          // throwUninitializedProperty always throws, so the following throw null never runs.
          Intrinsics.throwUninitializedProperty("currentWhatsappVariant");
          throw null;
        }
        // Picks the first candidate ".Statuses" folder that exists.
        Iterator iterator = CollectionsKt.listOf(new Boolean[] {Boolean.TRUE, Boolean.FALSE}).iterator();
        WhatsappPath whatsappPath;
        do {
          if (!iterator.hasNext()) {
            whatsappPath = null;
            break;
          }
          boolean booleanValue = (Boolean) iterator.next();
          whatsappPath = new WhatsappPath(messagingAppInfo, booleanValue, false, ".Statuses");
        } while (!whatsappPath.isFolderPresent());
        if (whatsappPath != null) {
          MessagingAppInfo messagingAppInfo2 = whatsAppStatusController.getCurrentWhatsappVariant();
          if (messagingAppInfo2 == null) {
            Intrinsics.throwUninitializedProperty("currentWhatsappVariant");
            throw null;
          }
          // A non-null granted URI means folder access already exists, so statuses load at once
          // with no pending flag.
          if (StatusFolderAccess.findGrantedUri(imeService, messagingAppInfo2) != null) {
            whatsAppStatusController.loadAndDisplayStatuses();
          } else {
            if (DeviceUtils.isAndroidQOrLater()) {
              // Passes is_status and the current editor's package name so the permission screen
              // knows the request concerns statuses for that app.
              Intent intent = new Intent(imeService, DocumentUriWaStickerPermissionActivity.class);
              ImeService.addNewTaskFlags(intent);
              intent.addFlags(8388608);
              intent.addFlags(67108864);
              intent.putExtra("is_status", true);
              intent.putExtra(
                  "host_package_name", imeService.getCurrentInputEditorInfo().packageName);
              imeService.startActivity(intent);
            } else {
              // Before Android Q the flow asks for READ_EXTERNAL_STORAGE through
              // DeshPermissionActivity, with three strings read from the IME's resources.
              Context applicationContext = imeService.getApplicationContext();
              String string = imeService.getString(2132082723);
              String string2 = imeService.getString(2132083510);
              String string3 = imeService.getString(2132083511);
              DeshPermissionActivity.Launcher.start(
                  applicationContext,
                  "android.permission.READ_EXTERNAL_STORAGE",
                  string,
                  string2,
                  string3,
                  3,
                  true);
            }
            // Set on both permission paths, and only there, so that the controller can resume the
            // download once access is given.
            whatsAppStatusController.pendingDownload = true;
          }
        } else {
          // No candidate status folder exists, so the saver view is shown instead of loading.
          ThemePreviewView statusSaverView = whatsAppStatusController.createStatusSaverView();
          statusSaverView.showContent();
          statusSaverView.initPlayer();
        }
        break;
      default:
        // The sticker menu's action button: app.stickers.ui.StickerMenuDialog (Kotlin) now handles
        // its own clicks, and nothing creates this listener for it.
        break;
    }
  }
}
