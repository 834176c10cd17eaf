/*
 * Renders a sticker preview, either by loading a custom sticker file into one image view or by
 * drawing typed text onto a 512 by 512 bitmap shown in a second image view. For text, renderState
 * wraps words into lines and gives each line a font size by stepping down from 250 until it fits
 * maxTextWidth. shrinkToFit then lowers the largest sizes until the block fits vertically, using
 * measureTotalHeight as its gauge. setPaintSize keeps each paint's stroke width tied to its text
 * size, and measurePaint is shared scratch state that is resized before every measurement. The
 * bitmap and its canvas are created on the first text render, cleared and reused afterwards, and
 * released on detach.
 */
package com.ixtebex.stickers.types.textsticker;

import errors.ErrorReporter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.text.EmojiCompat;

import app.appcontext.AppContextHolder;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;


import kotlin.collections.CollectionsKt;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.textsticker.ColorComboModel;
import app.textsticker.StickerTextModel;


import androidx.emoji2.text.EmojiSpan;

import app.ui.binding.ImagePairBinding;

/**
 * The inflated layout's root is added as this view's only child, and the two images and divider
 * are reached through binding.
 */
public final class TextStickerCanvas extends FrameLayout {
    /**
     * Shadow colors for text stickers; renderState picks one by colorIndex modulo the list size
     * and parses its shadowColor.
     */
    public static final ArrayList<ColorComboModel> COLOR_COMBOS;
    public final ImagePairBinding binding;
    /**
     * Created lazily by the first drawn text sticker, then shared with canvas across calls until
     * onDetachedFromWindow releases both.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public final Paint fillPaint;
    public final Paint colorFillPaint;
    public final Paint strokePaint;
    public final Paint measurePaint;
    /**
     * Pixel gap added before every line after the first, in both measuring and drawing.
     */
    public final int lineSpacing;
    /**
     * Divisor turning a text size into a stroke width in setPaintSize.
     */
    public final float strokeScale;
    public final int maxTextWidth;

    public TextStickerCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.sticker_text_layout, this, false);
        addView(rootView);
        // Records which ID is being looked up, so the failure message names the first of the three
        // views that was not found.
        int missingId = 2131428129;
        AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428129);
        if (firstImage != null) {
            missingId = 2131428196;
            AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428196);
            if (secondImage != null) {
                missingId = 2131429188;
                View divider = ViewBindings.findChildViewById(rootView, 2131429188);
                if (divider != null) {
                    this.binding = new ImagePairBinding((FrameLayout) rootView, firstImage, secondImage, divider);
                    Typeface bold;
                    // If the font resource is missing, the error is logged as nonfatal and the
                    // platform default bold face (style 1) is used instead.
                    try {
                        bold = Typeface.create(ResourcesCompat.getFont(context, 2131296271), Typeface.BOLD);
                    } catch (Resources.NotFoundException e) {
                        AppContextHolder.crashLogger.logNonfatal(e);
                        bold = Typeface.defaultFromStyle(1);
                    }
                    // The usable line width is the 512-pixel bitmap width minus the padding
                    // resource.
                    this.maxTextWidth = 512 - getResources().getInteger(R.integer.sticker_text_editor_padding);
                    this.strokeScale = getResources().getInteger(R.integer.sticker_text_stroke_width);
                    // The spacing resource is scaled by screen density and truncated, so 4 at
                    // density 2.75 becomes 11.
                    this.lineSpacing = (int) (getResources().getInteger(R.integer.sticker_text_editor_line_spacing) *
                            Resources.getSystem().getDisplayMetrics().density);
                    // Flag 1 enables anti-aliasing; measurePaint gets no size here because every
                    // use sets one first.
                    Paint paint = new Paint(1);
                    paint.setTextAlign(Paint.Align.CENTER);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setTypeface(bold);
                    this.measurePaint = paint;
                    Paint paint2 = new Paint(1);
                    paint2.setTextAlign(Paint.Align.CENTER);
                    paint2.setTypeface(bold);
                    paint2.setStyle(Paint.Style.STROKE);
                    setPaintSize(paint2, 250.0f);
                    this.strokePaint = paint2;
                    Paint paint3 = new Paint(1);
                    paint3.setTextAlign(Paint.Align.CENTER);
                    paint3.setTypeface(bold);
                    paint3.setStyle(Paint.Style.FILL);
                    setPaintSize(paint3, 250.0f);
                    this.fillPaint = paint3;
                    Paint paint4 = new Paint(1);
                    paint4.setTextAlign(Paint.Align.CENTER);
                    paint4.setTypeface(bold);
                    paint4.setStyle(Paint.Style.FILL);
                    setPaintSize(paint4, 250.0f);
                    this.colorFillPaint = paint4;
                    return;
                }
            }
        }
        // The throw after the report ends this path, so no final field is left unassigned.
        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        throw null;
    }

    // Shrinks the largest line step by step until all lines fit the sticker height.
    public final ArrayList<StickerTextModel> shrinkToFit(ArrayList<StickerTextModel> list) {
        // Lines never shrink below 80, and each pass removes 15 from one line.
        final float MIN_TEXT_SIZE = 80.0f;
        final float STEP = 15.0f;
        final int padding = 70;
        // With padding 70, the block must be at most 442 pixels tall to be accepted unchanged.
        if (measureTotalHeight(list) + padding <= 512) {
            return list;
        }
        boolean isTextExceedingBounds = false;
        for (StickerTextModel stickerTextModel : list) {
            if (stickerTextModel.fontSize > MIN_TEXT_SIZE) {
                isTextExceedingBounds = true;
                break;
            }
        }
        // When every line is already at 80 or below, nothing more can shrink, so the list comes
        // back too tall and renderState's height check rejects it.
        if (!isTextExceedingBounds) {
            return list;
        }
        // Strict comparison keeps the first of equal maxima: sizes 250, 250, 200 become 235, 250,
        // 200, and the next pass lowers the second line.
        StickerTextModel maxElem = null;
        Iterator<StickerTextModel> it = list.iterator();
        if (it.hasNext()) {
            maxElem = it.next();
            if (it.hasNext()) {
                float maxFontSize = maxElem.fontSize;
                do {
                    StickerTextModel candidate = it.next();
                    float candidateFontSize = candidate.fontSize;
                    if (Float.compare(maxFontSize, candidateFontSize) < 0) {
                        maxElem = candidate;
                        maxFontSize = candidateFontSize;
                    }
                } while (it.hasNext());
            }
        }
        if (maxElem != null) {
            int index = list.indexOf(maxElem);
            float reducedSize = maxElem.fontSize - STEP;
            // The floor applies to the result, so a line at 90 drops to 80, not 75.
            list.set(index, new StickerTextModel(maxElem.text, reducedSize >= MIN_TEXT_SIZE ? reducedSize : MIN_TEXT_SIZE));
        }
        // Each recursive call lowers one size that is above 80, so the recursion ends once the
        // block fits or every line sits at 80.
        return shrinkToFit(list);
    }

    /**
     * Each line counts as its text-bounds height plus three stroke widths, and each line after the
     * first adds lineSpacing. One is then subtracted from the total. With strokeScale 25, a 250 line has
     * stroke width 10 and adds 30 to its bounds height. An empty list gives 0.
     */
    public final int measureTotalHeight(ArrayList<StickerTextModel> list) {
        ArrayList<Integer> lineHeights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (StickerTextModel stickerLine : list) {
            String text = stickerLine.text;
            float fontSize = stickerLine.fontSize;
            setPaintSize(measurePaint, fontSize);
            Rect rect = new Rect();
            measurePaint.getTextBounds(text, 0, text.length(), rect);
            int textHeight = rect.height();
            // The stroke term is truncated to an int before it is added to the bounds height.
            lineHeights.add(Integer.valueOf(textHeight + (int) ((fontSize / strokeScale) * 3)));
        }
        // An empty list throws here instead of giving a height.
        if (lineHeights.isEmpty()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        int sum = 0;
        for (Integer lineHeight : lineHeights) {
            sum += lineHeight.intValue();
        }
        // For example, two lines of 100 with lineSpacing 10 give 100 + 100 + 10 - 1 = 209.
        return (sum + ((list.size() - 1) * lineSpacing)) - 1;
    }

    /**
     * Every size change also sets the stroke width to size / strokeScale, so outline thickness
     * scales with the text.
     */
    public final void setPaintSize(Paint paint, float size) {
        paint.setTextSize(size);
        paint.setStrokeWidth(size / strokeScale);
    }

    public final boolean renderState(TextStickerPreviewController.PreviewState previewState) {
        // Custom stickers show only the first image, with the file loaded by Glide, and they
        // always report success.
        if (previewState instanceof TextStickerPreviewController.PreviewState.CustomStickerState) {
            TextStickerPreviewController.PreviewState.CustomStickerState customPresetState = (TextStickerPreviewController.PreviewState.CustomStickerState) previewState;
            this.binding.firstImage.setVisibility(0);
            this.binding.secondImage.setVisibility(8);
            this.binding.divider.setVisibility(8);
            com.bumptech.glide.Glide.with(this).load(customPresetState.file).into(this.binding.firstImage);
            return true;
        } else if (previewState instanceof TextStickerPreviewController.PreviewState.TextStickerState) {
            TextStickerPreviewController.PreviewState.TextStickerState textState = (TextStickerPreviewController.PreviewState.TextStickerState) previewState;
            String text = textState.text;
            this.binding.firstImage.setVisibility(8);
            this.binding.secondImage.setVisibility(0);
            // The divider shows only when the text is blank; a placeholder is then drawn in its
            // place.
            this.binding.divider.setVisibility(StringsKt.isBlank(text) ? 0 : 8);
            if (StringsKt.isBlank(text)) {
                text = "Type something";
            }
            String text2 = text;
            // For example, colorIndex 7 with five combos picks index 2.
            ColorComboModel colors = COLOR_COMBOS.get(textState.colorIndex % COLOR_COMBOS.size());
            ColorComboModel colors2 = colors;
            // Splitting on single spaces turns runs of spaces into empty words, which leave the
            // current line unchanged.
            List<String> words = StringsKt.split(StringsKt.trim(text2).toString(), new String[]{" "}, false, 0);
            ArrayList<String> reducedLines = new ArrayList<>();
            // Seed line, so the first word has a line to join.
            reducedLines.add("");
            int maxTextWidth = this.maxTextWidth;
            for (String word : words) {
                int lastLine = reducedLines.size() - 1;
                String newLine = StringsKt.trim(reducedLines.get(lastLine) + " " + word).toString();
                float initialFontSize = 250.0f;
                // Finds the largest size, stepping down by 5 from 250, at which the rounded-up
                // width of the joined line fits.
                while (true) {
                    setPaintSize(measurePaint, initialFontSize);
                    if (((int) (float) Math.ceil((double) measurePaint.measureText(newLine))) <= maxTextWidth) {
                        break;
                    }
                    initialFontSize -= (float) 5;
                }
                float fontSize = initialFontSize > 250.0f ? 250.0f : initialFontSize;
                setPaintSize(measurePaint, 80.0f);
                int newTextWidth = (int) (float) Math.ceil((double) measurePaint.measureText(newLine));
                // Because sizes step by 5 from 250, fontSize > 80 means the joined line fits at 85
                // or more; otherwise the word starts a new line instead of joining.
                if (newTextWidth <= maxTextWidth && fontSize > 80.0f) {
                    reducedLines.set(lastLine, newLine);
                } else {
                    // The word goes on new lines, split wherever it is wider than the sticker
                    ArrayList<String> wordParts = new ArrayList<>();
                    setPaintSize(measurePaint, 80.0f);
                    String seperatedWord = word;
                    while (seperatedWord.length() > 0) {
                        // breakText gives how many characters fit maxTextWidth at size 80, and
                        // each such chunk becomes its own line.
                        int length = measurePaint.breakText(seperatedWord, true, maxTextWidth, (float[]) null);
                        if (seperatedWord.length() <= length) {
                            length = seperatedWord.length();
                        }
                        String substring = seperatedWord.substring(0, length);
                        wordParts.add(substring);
                        seperatedWord = seperatedWord.substring(length);
                    }
                    reducedLines.addAll(wordParts);
                }
            }
            // Drops the seed line when the first word went straight onto new lines.
            ArrayList<String> nonEmptyLines = new ArrayList<>();
            for (String reducedLine : reducedLines) {
                if (reducedLine.length() > 0) {
                    nonEmptyLines.add(reducedLine);
                }
            }
            ArrayList<StickerTextModel> sizedLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonEmptyLines, 10));
            for (String nonEmptyLine : nonEmptyLines) {
                float initialFontSize2 = 250.0f;
                while (true) {
                    setPaintSize(measurePaint, initialFontSize2);
                    if (((int) (float) Math.ceil((double) measurePaint.measureText(nonEmptyLine))) <= maxTextWidth) {
                        break;
                    }
                    initialFontSize2 -= (float) 5;
                }
                float fontSize2 = initialFontSize2 > 250.0f ? 250.0f : initialFontSize2;
                // Lines that fit only below 80 are clamped to 80.
                if (fontSize2 < 80.0f) {
                    fontSize2 = 80.0f;
                }
                sizedLines.add(new StickerTextModel(nonEmptyLine, fontSize2));
            }
            ArrayList<StickerTextModel> lines = shrinkToFit(sizedLines);
            // More than four lines, or a block still 512 or taller, returns false with nothing
            // drawn, leaving the bitmap as it was.
            if (lines.size() > 4 || measureTotalHeight(lines) >= 512) {
                return false;
            }
            // A reused bitmap is cleared to transparent before redrawing.
            if (this.bitmap != null) {
                Canvas canvas = this.canvas;
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            } else {
                Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
                this.bitmap = bitmap;
                this.canvas = new Canvas(bitmap);
            }
            // Centers the block vertically: a total height of 300 gives startY 106.
            int startY = 256 - (measureTotalHeight(lines) / 2);
            float accumulatedHeight = 0.0f;
            int lineIndex = 0;
            for (StickerTextModel line : lines) {
                int nextIndex = lineIndex + 1;
                // lineIndex only marks the first line, which gets no spacing added.
                if (lineIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String lineText = line.text;
                float lineFontSize = line.fontSize;
                setPaintSize(measurePaint, lineFontSize);
                Rect rectText = new Rect();
                measurePaint.getTextBounds(lineText, 0, lineText.length(), rectText);
                int measuredHeight = rectText.height();
                int cHeight = measuredHeight + ((int) ((lineFontSize / this.strokeScale) * 3));
                // Uses the same per-line height as measureTotalHeight, so baselines track the
                // measured block; a first line of 120 with startY 106 has baseY 226.
                accumulatedHeight += lineIndex == 0 ? cHeight : (float) (cHeight + this.lineSpacing);
                float baseY = startY + accumulatedHeight;
                Canvas canvas2 = this.canvas;
                String lineText2 = StringsKt.trim(line.text).toString();
                // Load state 1 means EmojiCompat has loaded; otherwise the plain string is kept
                // and the emoji check below is skipped.
                CharSequence processedText = EmojiCompat.get().getLoadState() == 1 ? EmojiCompat.get().process(lineText2) : lineText2;
                // A line made up only of emoji is drawn without the shadow layers
                boolean hasBackgroundColor = true;
                if (processedText instanceof Spanned) {
                    // Follows the spans while each starts where the previous one ended, beginning
                    // at 0; if that chain reaches the end of the text, the line is only emoji.
                    // With two emoji spans at 0 to 2 and 2 to 4 in a text of length 4, the chain
                    // reaches the end, but a line starting with a letter breaks at once.
                    int emojiSpanDifference = 0;
                    EmojiSpan[] spans = ((Spanned) processedText).getSpans(0, processedText.length(), EmojiSpan.class);
                    int spanCount = spans.length;
                    int spanIndex = 0;
                    while (true) {
                        if (spanIndex >= spanCount) {
                            break;
                        } else if (((Spanned) processedText).getSpanStart(spans[spanIndex]) != emojiSpanDifference) {
                            break;
                        } else {
                            emojiSpanDifference = ((Spanned) processedText).getSpanEnd(spans[spanIndex]);
                            if (emojiSpanDifference == lineText2.length()) {
                                hasBackgroundColor = false;
                            }
                            spanIndex++;
                        }
                    }
                }
                setPaintSize(measurePaint, lineFontSize);
                setPaintSize(measurePaint, lineFontSize);
                Rect textBounds = new Rect();
                measurePaint.getTextBounds(lineText2, 0, lineText2.length(), textBounds);
                float x = 256.0f - textBounds.left;
                // Layers are drawn back to front: with size 250 and strokeScale 25, s is 10,
                // giving dark strokes at baseY - 20 and baseY - 10, then the shadow color filled
                // at baseY - 10.
                if (hasBackgroundColor) {
                    float bgStroke = lineFontSize / this.strokeScale;
                    setPaintSize(this.strokePaint, lineFontSize);
                    this.strokePaint.setColor(Color.parseColor("#333333"));
                    canvas2.drawText(lineText2, x, baseY - (2 * bgStroke), this.strokePaint);
                    float drawY = baseY - bgStroke;
                    setPaintSize(this.strokePaint, lineFontSize);
                    this.strokePaint.setColor(Color.parseColor("#333333"));
                    canvas2.drawText(lineText2, x, drawY, this.strokePaint);
                    setPaintSize(this.colorFillPaint, lineFontSize);
                    this.colorFillPaint.setColor(Color.parseColor(colors2.shadowColor));
                    canvas2.drawText(lineText2, x, drawY, this.colorFillPaint);
                }
                // The white fill is drawn last so it covers the shadow, at the same offset as the
                // first dark stroke.
                float drawYStroke = baseY - lineFontSize / this.strokeScale * 2;
                setPaintSize(this.fillPaint, lineFontSize);
                this.fillPaint.setColor(Color.parseColor("#ffffff"));
                canvas2.drawText(lineText2, x, drawYStroke, this.fillPaint);
                lineIndex = nextIndex;
            }
            Bitmap bitmap2 = this.bitmap;
            // The same bitmap object is set again after each redraw, so the image view shows the
            // new content.
            this.binding.secondImage.setImageBitmap(bitmap2);
            return true;
        } else {
            // Any other preview state fails instead of being ignored.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the inflated child layout, not this view.
     */
    public final FrameLayout getStickerView() {
        FrameLayout root = this.binding.root;
        return root;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The image view drops the bitmap before it is recycled, so it never draws a recycled
        // bitmap, and the nulled fields make the next text render allocate a fresh one.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                Bitmap bitmap2 = this.bitmap;
                this.binding.secondImage.setImageBitmap(null);
                this.bitmap = null;
                this.canvas = null;
                bitmap2.recycle();
                return;
            }
        }
    }

    static {
        // Five combos, so colorIndex wraps every five values.
        ArrayList<ColorComboModel> arrayList = new ArrayList<>();
        arrayList.add(new ColorComboModel("#5f8c6b"));
        arrayList.add(new ColorComboModel("#8E5969"));
        arrayList.add(new ColorComboModel("#326A8C"));
        arrayList.add(new ColorComboModel("#AE655E"));
        arrayList.add(new ColorComboModel("#343F55"));
        COLOR_COMBOS = arrayList;
    }
}
