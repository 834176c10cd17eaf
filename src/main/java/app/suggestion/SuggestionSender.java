/*
 * Adapts a media send result into the tray's onSent hook: when invoked with a SendResultEvent it
 * ignores the event's contents and calls handler.onSent with the stored sticker action, which in
 * StickerSuggestionsHandler also records the send time.
 */
package app.suggestion;

import app.stickers.suggestions.ActionRunnable;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SuggestionSender implements Function1 {
  public final SuggestionTrayHandler handler;
  public final ActionRunnable sticker;

  public SuggestionSender(SuggestionTrayHandler handler, ActionRunnable sticker) {
    this.handler = handler;
    this.sticker = sticker;
  }

  @Override
  public final Object invoke(Object o) {
    MediaSendTask.SendResultEvent it = (MediaSendTask.SendResultEvent) o;
    handler.onSent(sticker);
    return Unit.INSTANCE;
  }
}
