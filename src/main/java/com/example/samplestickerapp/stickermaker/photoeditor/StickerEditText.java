/*
 * Text view that paints its text in one of several outlined or shadowed looks, taking the look
 * from a TextStyle and the colours from a ColorCombo. Callers set the style, colour combo, size
 * and font, and onDraw then repaints the same text up to three times, switching the view's paint
 * between stroke and fill. onMeasure widens the normal measured width by 5%. A string id is kept
 * in a view tag rather than a field.
 */
package com.example.samplestickerapp.stickermaker.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.textstyle.ColorCombo;
import stickers.StickerItem;
import app.textstyle.TextStyle;

import java.util.ArrayList;

import androidx.core.content.res.ResourcesCompat;

public class StickerEditText extends AppCompatTextView {

    /**
     * Look chosen in onDraw; it must be set before the first draw, because switching on a null
     * style throws.
     */
    public TextStyle style;

    /**
     * Source of the primary and secondary colours; onDraw reads it without a check, so it must
     * also be non-null before drawing.
     */
    public ColorCombo colorCombo;
    /**
     * Last size passed to the one-argument setTextSize, which TextView treats as sp; calls to the
     * two-argument overload do not update it.
     */
    public float textSizeInSp;

    public StickerEditText(Context context) {
        super(context);
    }

    public StickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The id is stored under a fixed tag key, and getUniqueId reads the same key back.
     */
    public void setUniqueId(String uniqueId) {
        this.setTag(2131427732, uniqueId);
    }

    @Nullable
    public String getUniqueId() {
        Object o = this.getTag(2131427732);
        // A missing tag gives null; any other stored object is returned through toString.
        return o == null ? null : o.toString();
    }


    public ColorCombo getColorCombo() {
        return colorCombo;
    }

    public void setColorCombo(ColorCombo colorCombo) {
        this.colorCombo = colorCombo;
    }

    public TextStyle getStyle() {
        return style;
    }

    public void setStyle(TextStyle style) {
        this.style = style;
        // Both calls request a redraw so the new style shows; invalidate works on the UI thread,
        // while postInvalidate also works from other threads.
        postInvalidate();
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        this.textSizeInSp = size;
        super.setTextSize(size);
    }

    public float getTextSizeInSp() {
        return textSizeInSp;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Increase the width of the view by 5%
        int width = getMeasuredWidth();
        // Width grows by 5%, truncated: 200 px becomes 210 and 30 px becomes 31. It is set after
        // super's measurement, so it can exceed an AT_MOST or EXACTLY width from the spec.
        int newWidth = width + (int) (width * 0.05f);
        setMeasuredDimension(newWidth, getMeasuredHeight());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // This is the view's own paint and keeps its settings between draws, which is why most
        // branches clear any earlier shadow first.
        Paint paint = getPaint();
        paint.setAntiAlias(true);

        // -1 is the int form of opaque white, the same value as Color.WHITE.
        boolean isWhiteFore = colorCombo.primaryColor == -1;
        boolean isBlackFore = colorCombo.primaryColor == Color.BLACK;
        // Both flags can't be true at once, so this is true only when the primary is neither white
        // nor black: red gives false == false, true; white gives false == true, false.
        boolean isDoubleStrokeColored = (!isWhiteFore) == (!isBlackFore);

        // Each branch draws its strokes first and the fill last, so the fill covers the inner half
        // of every stroke and only the outer edge shows as an outline.
        switch (style) {
            default: {
                paint.clearShadowLayer();
                setTextColor(colorCombo.primaryColor);
                paint.setStyle(Paint.Style.FILL);
                // Default look: a plain primary fill with a small shadow 2 px below it, in a
                // colour taken from resources.
                paint.setShadowLayer(2, 0, 2, getContext().getColor(2131099754));
                super.onDraw(canvas);
                break;
            }
            case STROKE: {
                paint.clearShadowLayer();
                setTextColor(colorCombo.secondaryColor);
                paint.setStyle(Paint.Style.STROKE);
                // Stroke width scales with text size: 70 px text gives a 10 px stroke, of which
                // about 5 px shows outside the fill.
                paint.setStrokeWidth(getTextSize() / 7f);
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                setTextColor(colorCombo.primaryColor);
                super.onDraw(canvas);
                break;
            }
            // Same passes as STROKE with the two colours swapped.
            case INVERTED_STROKE: {
                paint.clearShadowLayer();
                setTextColor(colorCombo.primaryColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(getTextSize() / 7f);
                super.onDraw(canvas);
                setTextColor(colorCombo.secondaryColor);
                paint.setStyle(Paint.Style.FILL);
                super.onDraw(canvas);
                break;
            }
            case SHADOW: {
                setTextColor(colorCombo.secondaryColor);
                paint.setStyle(Paint.Style.STROKE); // Stroke mode, text only
                paint.setStrokeWidth(getTextSize() / 7f);
                // The shadow is not cleared before the fill pass, so the fill also casts a shadow
                // 7 px down.
                paint.setShadowLayer(1, 0, 7, colorCombo.secondaryColor);
                super.onDraw(canvas);
                paint.setStyle(Paint.Style.FILL);
                setTextColor(colorCombo.primaryColor);
                super.onDraw(canvas);
                break;
            }
            case DOUBLE_STROKE: {
                // Three passes: a wide primary stroke, a thinner inner stroke (size / 12, about
                // 5.8 px for 70 px text), then the primary fill on top; the inner ring is white
                // when the primary is coloured.
                if (isDoubleStrokeColored) {
                    setTextColor(colorCombo.primaryColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(getTextSize() / 7f);
                    paint.clearShadowLayer();
                    super.onDraw(canvas);
                    setTextColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(getTextSize() / 12f);
                    super.onDraw(canvas);
                    paint.setStyle(Paint.Style.FILL);
                    setTextColor(colorCombo.primaryColor);
                    super.onDraw(canvas);
                } else {
                    // White or black primary: the inner ring uses the secondary colour instead of
                    // white.
                    setTextColor(colorCombo.primaryColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(getTextSize() / 7f);
                    paint.clearShadowLayer();
                    super.onDraw(canvas);
                    setTextColor(colorCombo.secondaryColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(getTextSize() / 12f);
                    super.onDraw(canvas);
                    paint.setStyle(Paint.Style.FILL);
                    setTextColor(colorCombo.primaryColor);
                    super.onDraw(canvas);
                }
            }

        }
    }

    public void setTypefaceFromIndex(int index) {
        Context context = getContext();
        ArrayList<StickerItem> items = StickerItem.fonts;
        // The index wraps over the font list: with 10 fonts, 23 picks font 3. A negative index
        // gives a negative remainder, and an empty list divides by zero; both throw.
        Typeface typeface = ResourcesCompat.getFont(context, items.get(index % items.size()).fontResId);
        // If the font can't be loaded, the current typeface is kept.
        if (typeface != null) {
            this.setTypeface(typeface);
        }
    }
}
