/*
 * Closed set of states for the received stickers page: a Loaded list, or one of the Empty and
 * Loading singletons. Only Loaded has value equality, over its list. The singletons fall back to
 * identity, which is what the view's equals checks against INSTANCE rely on.
 */
package app.sticker.whatsapp;

import java.util.ArrayList;

public interface ReceivedStickersState {

  final class Loaded implements ReceivedStickersState {
    /**
     * Raw list that the view casts element by element to MediaItem, so every element must be one.
     */
    public final ArrayList stickers;

    public Loaded(ArrayList stickers) {
      this.stickers = stickers;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof ReceivedStickersState.Loaded) {
          ReceivedStickersState.Loaded other = (ReceivedStickersState.Loaded) obj;
          if (this.stickers.equals(other.stickers)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public final int hashCode() {
      return this.stickers.hashCode();
    }

    @Override
    public final String toString() {
      return "Loaded(stickers=" + this.stickers + ")";
    }
  }

  final class Empty implements ReceivedStickersState {
    public static final Empty INSTANCE = new Empty();
  }

  final class Loading implements ReceivedStickersState {
    public static final Loading INSTANCE = new Loading();
  }
}
