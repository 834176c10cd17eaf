/*
 * States of a sticker send operation, each a value class whose equals, hashCode and toString are
 * based on its field. Sending carries an int progress, while Sent, Failed and Abort each carry the
 * sticker involved. Two states are equal only when they are of the same subclass and hold equal
 * values. For example, Sending(5) equals another Sending(5) but not Sending(6).
 */
package app.stickers.ui;

import kotlin.jvm.internal.Intrinsics;
import app.media.MediaItem;

public abstract class StickerSendState {

    /**
     * Stickers are being sent
     */
    public static final class Sending extends StickerSendState {
        public final int progress;

        public Sending(int progress) {
            this.progress = progress;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Sending)) return false;
            Sending sending = (Sending) o;
            // Equality rests on the progress value alone.
            if (progress != sending.progress) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The progress itself serves as the hash, which keeps it consistent with equals.
            return progress;
        }

        @Override
        public final String toString() {
            return "Sending(progress=" + this.progress + ")";
        }
    }

    /**
     * Single sticker is sent
     */
    public static final class Sent extends StickerSendState {
        public final MediaItem currentSticker;

        public Sent(MediaItem currentSticker) {

            this.currentSticker = currentSticker;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof Sent)) return false;
            Sent sent = (Sent) o;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to the sticker's
            // equals.
            if (!Intrinsics.areEqual(currentSticker, sent.currentSticker)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Delegates to the sticker's hash, so states that are equal hash alike.
            return currentSticker.hashCode();
        }

        @Override
        public final String toString() {
            return "Sent(currentSticker=" + this.currentSticker + ")";
        }
    }

    /**
     * Stickers send is failed
     */
    public static final class Failed extends StickerSendState {
        public final MediaItem currentSticker;

        public Failed(MediaItem currentSticker) {

            this.currentSticker = currentSticker;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // A Sent and a Failed holding the same sticker are not equal, because the type check
            // comes first.
            if (!(o instanceof Failed)) return false;
            Failed failed = (Failed) o;
            if (!Intrinsics.areEqual(currentSticker, failed.currentSticker)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return currentSticker.hashCode();
        }

        @Override
        public final String toString() {
            return "Failed(currentSticker=" + this.currentSticker + ")";
        }
    }

    /**
     * Stickers send is aborted
     */
    public static final class Abort extends StickerSendState {

        public final MediaItem currentSticker;

        public Abort(MediaItem currentSticker) {
            this.currentSticker = currentSticker;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Abort)) return false;
            Abort abort = (Abort) o;
            // Compares stickers the same way as Sent and Failed do.
            if (!Intrinsics.areEqual(currentSticker, abort.currentSticker)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return currentSticker.hashCode();
        }

        @Override
        public final String toString() {
            return "Abort(currentSticker=" + this.currentSticker + ")";
        }

    }

}
