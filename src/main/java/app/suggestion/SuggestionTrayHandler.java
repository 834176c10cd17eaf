/*
 * Defines the shared base for suggestion trays: subclasses supply the IME, fetching and analytics
 * hooks, while this class gives default commit, send, reset and eligibility behavior. Fetch
 * results are reported through SuggestionResult values, either a SuccessResult carrying a
 * StickerGroup or a HideResult whose flag says whether the session should reset. isEligible is the
 * gate both subclasses reuse; it walks a fixed sequence of editor, settings and UI checks and
 * returns true only when every one passes.
 */
package app.suggestion;

import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.core.ImeService;
import app.stickers.send.StickerSender;
import app.stickers.suggestions.ActionRunnable;
import app.stickers.suggestions.StickerGroup;
import app.stickers.suggestions.StickerStateHandler;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewController;

import java.util.Map;

import promoted.apps.ChatApp;

public abstract class SuggestionTrayHandler {
  /**
   * Optional sender for the current session; resetSession cancels it only when it is non-null.
   */
  public StickerSender mediaSender;

  /**
   * The ime argument is not stored here; subclasses keep their own and return it from getIme.
   */
  public SuggestionTrayHandler(ImeService ime) {}

  public abstract ImeService getIme();

  public abstract Map<String, Object> buildLogParams(int position, StickerGroup group);

  public abstract void fetchSuggestions(LazyView view, String query, StickerStateHandler callback);

  public abstract void onShown(StickerGroup group);

  public abstract void onHidden(boolean closed);

  public abstract void onExpandClicked(StickerGroup group);

  public void onMoreClicked(String query) {}

  /**
   * Runs the sticker action directly; StickerSuggestionsHandler overrides this to record a send
   * time first.
   */
  public void onSent(ActionRunnable sticker) {
    sticker.invoke();
  }

  public void onCommit(StickerGroup group) {
    // A null group throws here before the dialogs are closed.
    group.getClass();
    getIme().closeDialogs();
  }

  public void resetSession() {
    StickerSender sticker = mediaSender;
    if (sticker != null) {
      sticker.cancel();
    }
  }

  public void onLinkClicked(StickerGroup group) {
    group.getClass();
  }

  public void resetClosedTime() {}

  public boolean isEligible() {
    ImeService ime = getIme();
    if (!(ime.isInputViewShown())) {
      return false;
    }
    EditorInfo editorInfo = getIme().getCurrentInputEditorInfo();
    // Editors that report no package name are rejected before the ChatApp package match is tried.
    if (editorInfo.packageName == null) {
      return false;
    }
    boolean eligible = ChatApp.WHATSAPP.hasPackageName(editorInfo.packageName);
    if (!eligible) {
      return false;
    } else if (!((32768 & editorInfo.inputType) != 0 && (524288 & editorInfo.inputType) == 0)) {
      return false;
    } else {
      CharSequence hint = editorInfo.hintText;
      // Any non-empty hint text disqualifies the field; a null or zero-length hint passes.
      if (hint != null && hint.length() != 0) {
        return false;
      } else {
        ime = getIme();
        InputConnection ic = ime.getCurrentInputConnection();
        // The editor must accept the sticker MIME type through the current connection.
        if (!MediaShareHelper.supportsMimeType(ime.getCurrentInputEditorInfo(), "image/webp.wasticker", ic)) {
          return false;
        }
        // The sticker_suggestions preference counts as true when it has never been set.
        if (!SettingsStore.INSTANCE.prefs.getBoolean("sticker_suggestions", true)) {
          return false;
        } else if (getIme().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
          return false;
        } else {
          TopViewController topViewController = getIme().topViewController;
          boolean z = true;
          // False when there is no TopViewController, true when there is one with no autofill
          // source or an empty suggestion list, so a missing controller blocks the tray.
          boolean autofillHidden = (topViewController == null) ? false : topViewController.getAutoFillSource() == null || topViewController.getAutoFillSource().suggestionsState.getValue().isEmpty();
          if (!autofillHidden) {
            return false;
          } else if (getIme().mKeyboardSwitcher.speechController.voiceState.isListening()) {
            return false;
          } else {
            // The tray is refused while the content assistant view exists with visibility 0; with
            // no keyboardViews this check passes.
            View contentAssistantRoot = getIme().mKeyboardSwitcher.keyboardViews != null ? getIme().mKeyboardSwitcher.keyboardViews.sixteenthLazyView : null;
            boolean isVisible = (contentAssistantRoot != null && contentAssistantRoot.getVisibility() == 0) ? z : false;
            if (isVisible) {
              return false;
            }
          }
          return true;
        }
      }
    }
  }

  public interface SuggestionResult {
    /**
     * Carries a non-null group; the constructor throws on null.
     */
    public static final class SuccessResult implements SuggestionResult {
      public final StickerGroup stickerSuggestions;

      public SuccessResult(StickerGroup stickerSuggestions) {
        stickerSuggestions.getClass();
        this.stickerSuggestions = stickerSuggestions;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessResult)) return false;
        SuccessResult other = (SuccessResult) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(stickerSuggestions, other.stickerSuggestions)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        return stickerSuggestions.hashCode();
      }

      @Override
      public String toString() {
        return "Success(stickerSuggestions=" + this.stickerSuggestions + ")";
      }
    }

    public static final class HideResult implements SuggestionResult {
      /**
       * True asks the caller to reset the session; StickerQueryTask, FetchResultHandler and the
       * text handler's ineligible path pass true, while the text handler's unusable-text path
       * passes false.
       */
      public final boolean resetSessionToNetwork;

      public HideResult(boolean resetSessionToNetwork) {
        this.resetSessionToNetwork = resetSessionToNetwork;
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof HideResult) {
          HideResult other = (HideResult) o;
          if (this.resetSessionToNetwork == other.resetSessionToNetwork) return true;
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Uses the same values as Boolean.hashCode, so equal flags give equal hashes.
        if (this.resetSessionToNetwork) return 1231;
        return 1237;
      }

      @Override
      public String toString() {
        return "Hide(resetSessionToNetwork=" + this.resetSessionToNetwork + ")";
      }
    }
  }
}
