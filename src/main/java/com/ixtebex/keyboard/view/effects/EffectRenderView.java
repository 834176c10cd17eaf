package com.ixtebex.keyboard.view.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.util.ArrayList;

/**
 * Draws the key-press effects of the theme (ripples, strokes) over the main keyboard. The
 * keyboard view adds an effect when a key goes down; each one draws itself until it is done.
 */
public final class EffectRenderView extends View {

    /** The keyboard whose key presses this view draws. */
    public MainKeyboardView keyboardView;

    /** Effects still running, oldest first. */
    public final ArrayList<Effect> effects = new ArrayList<>();

    /** One running effect: draws a frame and says whether it has finished. */
    public interface Effect {
        boolean draw(Canvas canvas);
    }

    public EffectRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardView(MainKeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void addEffect(Effect effect) {
        effects.add(effect);
        invalidate();
    }

    /** Drops every running effect (the keyboard was hidden). */
    public void clear() {
        effects.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = effects.size() - 1; i >= 0; i--) {
            if (effects.get(i).draw(canvas)) {
                effects.remove(i);
            }
        }
        if (!effects.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
