/*
 * Sends one quick message from the keyboard service. Text messages finish synchronously: the
 * content, with branding appended for non-premium users, is either shared through an ACTION_SEND
 * intent aimed at the current editor's app or committed into the editor, after which callback gets
 * the message and its index and null is returned. Media messages pick a send mode, wrap the
 * callbacks, build a MediaSendTask of the matching kind, start it and return it running. Kinds are
 * tried in the order GIF, sticker, video, image, and any other kind throws.
 */
package zendator;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import app.core.ImeService;

import app.keyboard.ui2.ProductTilesV3Binding;

import app.suggestions2.TypingController;

import com.ixtebex.billing.SubscriptionManager;

import com.ixtebex.media.senders.MediaSendTask;

import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import renmelix.TenorRenmeLix;

import com.ixtebex.media.senders.ImageSendTask;

import app.media.video.VideoSendTask;

public final class QuickMessageSenderFactory {

    public static MediaSendTask createQuickMessageSender(ImeService inputService, QuickMessage.Message2 quickMessage, int msgIdx, kotlin.jvm.functions.Function2<? super QuickMessage.Message2, ? super Integer, Unit> callback, kotlin.jvm.functions.Function0<Unit> onDismiss, kotlin.jvm.functions.Function1<? super Integer, Unit> onProgress) {
        // -1 is reported before either path, including the text path, which never reports progress
        // again.
        onProgress.invoke(-1);
        if (quickMessage.isText()) {
            final StringBuilder compiledStringBuilder = new StringBuilder();
            compiledStringBuilder.append(quickMessage.getContent());
            // Example: content "Hi" with branding "B" becomes "Hi\n\nB"; for premium users, or
            // when the branding is null, the text stays "Hi".
            String branding = SubscriptionManager.isPremium() ? null : quickMessage.getBrandingTextForDisplay();
            if (branding != null) {
                compiledStringBuilder.append("\n\n").append(branding);
            }
            String textToInsert = compiledStringBuilder.toString();
            if (quickMessage.isShareIntent()) {
                Intent sendIntent = new Intent("android.intent.action.SEND");
                sendIntent.setType("text/plain");
                // Android requires this flag when starting an
                // activity from a non-activity context such as this service.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra("android.intent.extra.TEXT", textToInsert);
                // An active editor is required: its package name limits the share to the app being
                // typed into, and a null EditorInfo throws.
                EditorInfo editorInfo = inputService.getCurrentInputEditorInfo();
                sendIntent.setPackage(editorInfo.packageName);
                inputService.startActivity(sendIntent);
            } else {
                TypingController inputLogic = inputService.inputLogic;
                inputLogic.commitTypedText(textToInsert);
                inputLogic.connection.setInputState(4);
                inputService.applyDefaultLayout();
                inputService.dismissTopView();
                KeyboardSettings settingsValues = SettingsStore.INSTANCE.keyboardSettings;
                // Shift state is recomputed after the commit and the layout reset, so
                // capitalization reflects the newly inserted text.
                inputService.mKeyboardSwitcher.requestUpdatingShiftState(inputLogic.computeCapsMode(settingsValues), inputLogic.getSavedSuggestionState());
            }
            // Called on both text routes before returning null, since no task exists to report
            // completion later.
            callback.invoke(quickMessage, Integer.valueOf(msgIdx));
            return null;
        }
        MediaSendTask.SendMode defaultMode = MediaSendTask.SendMode.INLINE;
        SenderCallbackAdapter callbackAdapter = new SenderCallbackAdapter(onDismiss);
        ProductTilesV3Binding productTilesV3Binding = new ProductTilesV3Binding(callback, quickMessage, msgIdx);
        String brandingText = SubscriptionManager.isPremium() ? null : quickMessage.getBrandingTextForDisplay();
        // Share-intent messages are limited to the same app; others may go inline or be shared to
        // any app.
        MediaSendTask.SendMode sendMode = quickMessage.isShareIntent() ? MediaSendTask.SendMode.SHARE_TO_SAME_APP : MediaSendTask.SendMode.INLINE_OR_SHARE_TO_ANY_APP;
        sendMode.getClass();
        if (quickMessage.isGif()) {
            String content = quickMessage.getContent();
            // getClass() fails fast with a NullPointerException when the content is null.
            content.getClass();
            // Every media branch builds the same Params; only the task type and the content
            // differ.
            MediaSendTask sendTask = new TenorRenmeLix(content, new MediaSendTask.Params(inputService, sendMode, brandingText, onProgress, callbackAdapter, productTilesV3Binding, MapsKt.emptyMap()));
            sendTask.start();
            return sendTask;
        }
        if (quickMessage.isSticker()) {
            // Stickers pass the content to QuickMessageSource as a URI string, and createLoader
            // returns the sender task.
            QuickMessageSource qms = new QuickMessageSource(quickMessage.getContent());
            MediaSendTask sendTask2 = qms.createLoader(new MediaSendTask.Params(inputService, sendMode, brandingText, onProgress, callbackAdapter, productTilesV3Binding, MapsKt.emptyMap()));
            sendTask2.start();
            return sendTask2;
        }
        if (quickMessage.isVideo()) {
            String content2 = quickMessage.getContent();
            content2.getClass();
            MediaSendTask sendTask3 = new VideoSendTask(content2, new MediaSendTask.Params(inputService, sendMode, brandingText, onProgress, callbackAdapter, productTilesV3Binding, MapsKt.emptyMap()));
            sendTask3.start();
            return sendTask3;
        } else if (quickMessage.isImage()) {
            String content3 = quickMessage.getContent();
            content3.getClass();
            MediaSendTask sendTask4 = new ImageSendTask(content3, new MediaSendTask.Params(inputService, sendMode, brandingText, onProgress, callbackAdapter, productTilesV3Binding, MapsKt.emptyMap()));
            sendTask4.start();
            return sendTask4;
        } else {
            // sneakyThrow never returns; the throw keyword only lets the method end without a
            // return value, while the checked Exception escapes undeclared.
            throw sneakyThrow(new Exception("Unknown quick message type"));
        }
    }

    // Rethrows a checked exception without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is rethrown unchanged
        // whatever T is.
        throw (T) thrown;
    }
}
