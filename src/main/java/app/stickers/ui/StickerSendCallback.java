/*
 * Receives the outcome states of a sticker send, such as Sent, Failed or Abort.
 */
package app.stickers.ui;

public interface StickerSendCallback {
  void accept(StickerSendState state);
}
