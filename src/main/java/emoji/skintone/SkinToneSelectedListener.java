/*
 * Callback run when a skin-tone variant is picked. It logs EMOJI_VARIANT_CHANGED only when the
 * pick differs from emoji.selectedVariant, and saves the choice under the emoji's head. It then
 * dismisses EmojiSkinToneDialog and passes the variant and plain text to next.
 */
package emoji.skintone;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.renvivo.EmojiData;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SkinToneSelectedListener implements Function2 {
  public final EmojiData emoji;
  public final DialogManager dialogs;
  public final Function2 next;

  public SkinToneSelectedListener(EmojiData emoji, DialogManager dialogs, Function2 next) {
    this.emoji = emoji;
    this.dialogs = dialogs;
    this.next = next;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    String variation = (String) first;
    String plainString = (String) second;
    EmojiData emoji = this.emoji;
    if (!variation.equals(emoji.selectedVariant)) {
      AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_VARIANT_CHANGED);
    }
    // Saved before next runs, so whatever next triggers reads the new preference.
    SkinTonePrefs.setEmojiSkinToneChoice(emoji.head, variation);
    dialogs.dismiss(DialogType.EmojiSkinToneDialog);
    next.invoke(variation, plainString);
    // Returns Unit to satisfy the Function2 contract.
    return Unit.INSTANCE;
  }
}
