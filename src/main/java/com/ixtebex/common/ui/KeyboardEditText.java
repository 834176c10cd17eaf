/*
 * An edit field that reports selection moves and text replacement to the keyboard service set as
 * its callback. Once a callback is set, onSelectionChanged passes the stored previous selection
 * and the new one to ImeService.handleSelectionChange, lets the keyboard switcher react to the
 * result, and then stores the new selection as the next previous one. setText finishes any
 * composition, clears both SelectionCache entries and refreshes suggestions. Both overrides cast
 * the callback to ImeService, so only an ImeService can be set. Every constructor turns on emoji
 * compat and starts the stored selection at 0.
 */
package com.ixtebex.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cache.SelectionCache;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.ImeService;

import app.suggestions2.TypingController;

public class KeyboardEditText extends AppCompatEditText {

  /**
   * Selection start as of the last update; handleSelectionChange receives it as the old start.
   */
  public int selectionStart;

  public int selectionEnd;

  public UpdateSelectionCallback updateSelectionCallback;

  public KeyboardEditText(Context context) {
    super(context);
    initAttributes(null, 0);
    this.selectionStart = 0;
    this.selectionEnd = 0;
  }

  public KeyboardEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs, android.R.attr.editTextStyle);
    this.selectionStart = 0;
    this.selectionEnd = 0;
  }

  public KeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs, defStyle);
    this.selectionStart = 0;
    this.selectionEnd = 0;
  }

  @Override
  public final boolean isSuggestionsEnabled() {
    // Text suggestions are turned off for this field.
    return false;
  }

  @Override
  public final void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    // Without a callback nothing is reported, and the stored selection is not updated either.
    if (updateSelectionCallback != null) {
      // The callback is the keyboard service itself.
      ImeService service = (ImeService) updateSelectionCallback;
      // With no current input the service is not told, but the stored selection still moves on.
      if (service.currentInput != null) {
        boolean changed =
            service.handleSelectionChange(selectionStart, selectionEnd, selStart, selEnd);
        service.mKeyboardSwitcher.updateForSelection(changed);
      }
      this.selectionStart = selStart;
      this.selectionEnd = selEnd;
    }
  }

  @Override
  public final void setText(CharSequence text, TextView.BufferType type) {
    super.setText(text, type);
    if (updateSelectionCallback != null) {
      int newSelStart = getSelectionStart();
      int newSelEnd = getSelectionEnd();
      ImeService service = (ImeService) updateSelectionCallback;
      TypingController controller = service.typingController;
      // Composition is ended at the selection the new text left behind, before the caches are
      // cleared and suggestions rebuilt.
      controller.finishComposing(newSelStart, true, newSelEnd);
      SelectionCache.primary = null;
      SelectionCache.secondary = null;
      // If the composer still holds code points, only the suggestion strip is updated; otherwise
      // suggestions are recomputed.
      if (controller.composer.codePointCount > 0) {
        service.updateSuggestionStrip();
      } else {
        service.updateSuggestions();
      }
      // Read again after the refresh, so the stored selection matches the field as it stands now.
      this.selectionEnd = getSelectionEnd();
      this.selectionStart = getSelectionStart();
    }
  }

  /** The emoji set-up of the edit-text base class: emoji typed here are drawn through EmojiCompat. */
  private void initAttributes(AttributeSet attrs, int defStyle) {
    setEmojiCompatEnabled(true);
  }

  public void setUpdateSelectionCallback(UpdateSelectionCallback callback) {
    this.updateSelectionCallback = callback;
  }

  public interface UpdateSelectionCallback {}
}
