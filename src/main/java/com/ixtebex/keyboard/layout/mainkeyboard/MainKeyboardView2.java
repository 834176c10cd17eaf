package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.inputview.ThemeManager;
import app.keyboard.attrs.KeyboardKey;
import com.ixtebex.settings.SettingsStore;
import suggest.Keyboard;

/**
 * A view that draws the keys of a keyboard itself: a rounded key background and the label in
 * the middle. The pressed key is drawn darker. It holds no child view per key.
 */
public class MainKeyboardView2 extends View {

    public Keyboard keyboard;

    /** The hint bubble over the keyboard, while one shows. */
    public PopupWindow hintView;

    /** The key drawn as pressed, or null. */
    public KeyboardKey pressedKey;

    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF keyRect = new RectF();

    /** Key colours of the keyboard theme the view is built in (ThemeManager.load). */
    public final int keyColor;
    public final int keyPressedColor;

    public MainKeyboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(ThemeManager.themeColor(context, com.ixtebex.R.attr.keyTextColor, Color.BLACK));
        keyColor = ThemeManager.themeColor(context, com.ixtebex.R.attr.keyColor, 0xffeeeeee);
        keyPressedColor = ThemeManager.themeColor(context, com.ixtebex.R.attr.keyPressedColor, 0xffbdbdbd);
    }

    public void setKeyboard(Keyboard keyboard) {
        this.keyboard = keyboard;
        requestLayout();
        invalidate();
    }

    public Keyboard getKeyboard() {
        return keyboard;
    }

    /** Redraws one key (its pressed or hovered state changed). */
    public void invalidateKey(KeyboardKey key) {
        if (key == null) {
            invalidate();
            return;
        }
        invalidate(key.x, key.keyY, key.x + key.width, key.keyY + key.height);
    }

    /** True when the keyboard is laid out, so a guide can be placed over its keys. */
    public boolean isReadyForGuide() {
        return keyboard != null && isLaidOut() && !isLayoutRequested() && getWidth() > 0;
    }

    /**
     * Shows a hint bubble above the keyboard, replacing one that shows. The hint type
     * (app.keyboard.hints.HintRegistry.HintType) does not change how it shows.
     */
    public void showHint(CharSequence text, Object hintType) {
        if (hintView != null) {
            hintView.dismiss();
        }
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setPadding(24, 12, 24, 12);
        label.setBackgroundColor(Color.WHITE);
        label.setTextColor(Color.BLACK);
        hintView = new PopupWindow(label, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        if (getWindowToken() != null) {
            hintView.showAtLocation(this, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            // Asked for as the input starts, before the keyboard's window first shows: it shows
            // then, unless another hint replaced it meanwhile.
            PopupWindow pending = hintView;
            addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    removeOnAttachStateChangeListener(this);
                    if (hintView == pending && !pending.isShowing()) {
                        pending.showAtLocation(MainKeyboardView2.this, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (keyboard == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            width = keyboard.width;
        }
        setMeasuredDimension(width, keyboard.height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = this.keyboard;
        if (keyboard == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (KeyboardKey key : keyboard.keys) {
            if (key instanceof KeyboardKey.ItemGroup) {
                continue;
            }
            keyRect.set(key.x + density, key.keyY + density, key.x + key.width - density,
                    key.keyY + key.height - density);
            keyPaint.setColor(key == pressedKey || key.hovered ? keyPressedColor : keyColor);
            canvas.drawRoundRect(keyRect, 4 * density, 4 * density, keyPaint);
            if (key.label != null) {
                labelPaint.setTextSize(Math.min(key.height * 0.45f, 22 * density)
                        * SettingsStore.INSTANCE.keyboardSettings.keyFontSizeMultiplier);
                // A label wider than its key (lang, ?123, enter) is drawn smaller, to fit inside it.
                float room = keyRect.width() - 8 * density;
                float labelWidth = labelPaint.measureText(key.label);
                if (labelWidth > room) {
                    labelPaint.setTextSize(labelPaint.getTextSize() * room / labelWidth);
                }
                float baseline = keyRect.centerY() - (labelPaint.descent() + labelPaint.ascent()) / 2;
                canvas.drawText(key.label, keyRect.centerX(), baseline, labelPaint);
                // The symbol a long press types, small in the top right corner (long press for symbols).
                if ((key.flags & KeyboardKey.FLAG_HINT) != 0) {
                    labelPaint.setTextSize(key.height * 0.22f);
                    canvas.drawText(key.itemGroups[0].label, keyRect.right - 6 * density, keyRect.top + 12 * density,
                            labelPaint);
                }
            }
        }
    }
}
