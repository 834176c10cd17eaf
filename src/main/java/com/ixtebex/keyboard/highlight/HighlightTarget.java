/*
 * Describes what the highlight overlay should cut out. KeyTarget carries a key, the keyboard view
 * it sits in and an overlay color, and takes its width and height from the key. NoneTarget is what
 * clears the overlay, and ViewTarget holds no view and reports color 0. KeyTarget writes equals,
 * hashCode and toString by hand over its three fields.
 */
package com.ixtebex.keyboard.highlight;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import app.keyboard.attrs.KeyboardKey;

public final class HighlightTarget {
  public LazyView lazyView;

  /**
   * Width and height give the size of the hole, and the overlay color fills everything around it.
   */
  public interface Target {
    boolean isCustomOutline();

    int getWidth();

    int getHeight();

    int getOverlayColor();
  }

  public static final class ViewTarget implements Target {
    @Override
    public int getOverlayColor() {
      return 0;
    }

    @Override
    public int getWidth() {
      throw null;
    }

    @Override
    public int getHeight() {
      throw null;
    }

    @Override
    public boolean isCustomOutline() {
      return false;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      // Any two ViewTarget instances are equal, as the class has no fields.
      if (!(other instanceof ViewTarget)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      throw null;
    }

    @Override
    public String toString() {
      return "ViewTarget(view=null, reduceOutlineByLottieWidth=false, disableOtherTouch=false, overlayColor=0, customCornerRadius=null)";
    }
  }

  public static final class KeyTarget implements Target {
    public final KeyboardKey key;
    public final MainKeyboardView keyboardView;
    public final int overlayColor;

    public KeyTarget(KeyboardKey kk, MainKeyboardView mkv, int overlayColor) {
      this.key = kk;
      this.keyboardView = mkv;
      this.overlayColor = overlayColor;
    }

    @Override
    public boolean isCustomOutline() {
      return false;
    }

    @Override
    public int getOverlayColor() {
      return this.overlayColor;
    }

    @Override
    public int getWidth() {
      return this.key.width;
    }

    @Override
    public int getHeight() {
      return this.key.height;
    }

    @Override
    public boolean equals(Object other) {
      // Equal when the key, the keyboard view and the overlay color all match.
      if (this != other) {
        if (other instanceof KeyTarget) {
          KeyTarget target = (KeyTarget) other;
          if (this.key.equals(target.key)
              && this.keyboardView.equals(target.keyboardView)
              && this.overlayColor == target.overlayColor) {
            return true;
          }
        }
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the key's cachedHashCode, the view's hash, two constant false flags and the color,
      // multiplying by 31 between each step.
      int keyHash = this.key.cachedHashCode * 31;
      int viewHash = this.keyboardView.hashCode();
      int reduceOutlineHash = Boolean.hashCode(false);
      int disableTouchHash = Boolean.hashCode(false);
      return ((((viewHash + keyHash) * 31 + reduceOutlineHash) * 31 + disableTouchHash) * 31
              + this.overlayColor)
          * 31;
    }

    @Override
    public String toString() {
      StringBuilder builder =
          new StringBuilder("KeyTarget(key=")
              .append(this.key)
              .append(", keyboardView=")
              .append(this.keyboardView)
              .append(", reduceOutlineByLottieWidth=false, disableOtherTouch=false, overlayColor=");
      // The text lists fixed flag values alongside the three real fields.
      return builder.append(this.overlayColor).append(", customCornerRadius=null)").toString();
    }
  }

  public static final class NoneTarget implements Target {
    @Override
    public boolean isCustomOutline() {
      return false;
    }

    @Override
    public int getWidth() {
      throw null;
    }

    @Override
    public int getHeight() {
      throw null;
    }

    @Override
    public int getOverlayColor() {
      return 0;
    }
  }
}
