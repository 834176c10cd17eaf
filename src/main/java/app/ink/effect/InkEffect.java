/*
 * Contract shared by the touch effects: buildKeyPath records the key outlines, addRipple starts
 * one animation at a point, hasRipples reports live animations, draw renders them, and clear drops
 * them.
 */
package app.ink.effect;

import android.graphics.Canvas;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;

import suggest.Keyboard;

public interface InkEffect {

  void buildKeyPath(@NonNull Keyboard keyboard, long screenOffset);

  void addRipple(@NonNull PointF point, long offset);

  void clear();

  boolean hasRipples();

  void draw(@NonNull Canvas canvas, @NonNull MainKeyboardView2 keyboardView);
}
