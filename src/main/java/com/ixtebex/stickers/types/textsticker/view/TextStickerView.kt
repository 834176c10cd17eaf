/*
 * Draws a text sticker into this view or into a 512 by 512 bitmap, working in a 512-unit box that
 * is scaled to the target. drawSticker needs sticker, fontCache and text; it fetches or builds a
 * layout plan, then draws each line through drawStyledText. Plans come from either a wrapped block
 * of up to four lines, shrunk from size 150, or one ellipsized line, shrunk from size 340.
 * Typefaces and plans are memoized in the shared cache holder, and the fitter's paint is reused,
 * with its size and typeface changed on every measurement.
 */
package com.ixtebex.stickers.types.textsticker.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation
import app.textsticker.TextStickerVariant
import app.textsticker.ThemePresets
import text.fit.DrawCommand
import text.fit.FittedLine
import text.fit.FittedParagraph
import text.fit.FittedSingleLine
import text.fit.FittedText
import text.fit.TextFitter
import text.fit.TextStickerCacheHolder
import app.textstyle.TextStyle
import kotlin.math.min

class TextStickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * These use plain setters, so changing them does not redraw the view by itself.
     */
    var text: String? = null
    var sticker: TextStickerVariant? = null
    var isSingleLine = false

    var fontCache: TextStickerCacheHolder? = null

    /**
     * Centre alignment makes each command's x the horizontal middle of its line.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    val layoutEngine = TextFitter()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSticker(canvas, width.toFloat(), height.toFloat())
    }

    /**
     * Returns a blank bitmap when sticker, cache or text is missing, because drawSticker then
     * returns early; it returns null if drawing throws.
     */
    fun getBitmap(): Bitmap? {
        val bitmap = Bitmap.createBitmap(
            STICKER_SIZE.toInt(), STICKER_SIZE.toInt(), Bitmap.Config.ARGB_8888
        )
        return try {
            val canvas = Canvas(bitmap)
            drawSticker(canvas, STICKER_SIZE, STICKER_SIZE)
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    fun drawSticker(canvas: Canvas, viewWidth: Float, viewHeight: Float) {
        val theme = sticker ?: return
        val cache = fontCache ?: return
        val isSingleLine = isSingleLine

        // Single-line layouts widen with the view's aspect ratio, so a 1024 by 256 view gives 512
        // * 4 = 2048; multi-line stays 512.
        val drawSize = if (isSingleLine) STICKER_SIZE * (viewWidth / viewHeight) else STICKER_SIZE
        val fittedLayout = getLastPlanOrCalculate(
            drawSize,
            theme,
            cache,
            isSingleLine
        ) ?: return
        val typeface = loadTypeface(cache, theme.fontResId)
        paint.typeface = typeface

        // A 256-wide, 300-tall view gives scale 0.5, and baseY = (300 - 256) / 2 = 22 centres the
        // box vertically.
        val scale = min(viewWidth, viewHeight) / STICKER_SIZE
        val baseX = (viewWidth - fittedLayout.fontSize * scale) / 2f
        val baseY = (viewHeight - scale * STICKER_SIZE) / 2f

        // withTranslation restores the canvas afterwards, and the scale inside it lets commands
        // use 512-unit coordinates.
        canvas.withTranslation(baseX, baseY) {
            this.scale(scale, scale)
            (fittedLayout.lines as List<DrawCommand>).forEach { command ->
                drawStyledText(
                    this,
                    command,
                    paint,
                    theme,
                )
            }
        }
    }

    fun loadTypeface(cache: TextStickerCacheHolder, fontId: Int): Typeface {
        // Each font is loaded once per cache; Typeface.DEFAULT is used when getFont yields null.
        return (cache.typeFaces as MutableMap<Int, Typeface>).getOrPut(fontId) {
            ResourcesCompat.getFont(context, fontId) ?: Typeface.DEFAULT
        }
    }

    private fun getLastPlanOrCalculate(
        currentWidth: Float,
        theme: TextStickerVariant,
        cache: TextStickerCacheHolder,
        isSingleLine: Boolean,
    ): FittedParagraph? {
        // Without text there is nothing to lay out, so nothing is drawn.
        val text = text ?: return null
        // The key holds font, mode, text and width, so a plan is only reused at the width it was
        // computed at.
        val key = "${theme.fontResId} $isSingleLine $currentWidth $text"
        val cachedPlans = cache.planCache
        val memoizedPlan = cachedPlans[key]
        if (memoizedPlan != null) return memoizedPlan

        val typeface = loadTypeface(cache, theme.fontResId)

        val fitted = if (!isSingleLine) {
            fitToStickerBox(
                text = text,
                textTypeface = typeface,
                cache = cache,
            )
        } else {
            // Leaves 30 units of margin, for example 2048 - 30 = 2018.
            fitSingleLine(
                text = text,
                textTypeface = typeface,
                maxWidthPx = currentWidth - 30F
            )
        }

        // Each line is centred at half the width, and y places the block's middle at 256: with
        // total height 200 and baseline offset 80, y = 256 - 100 + 80 = 236.
        val paragraph = FittedParagraph(
            ArrayList((fitted.lines as List<FittedLine>).map { line ->
                DrawCommand(
                    line.text,
                    currentWidth / 2f,
                    STICKER_SIZE * 0.5f - fitted.totalHeight / 2f + line.baselineOffset,
                    fitted.fontSize
                )
            }),
            currentWidth,
        )

        cachedPlans.put(key, paragraph)
        return paragraph
    }

    // Wraps the words into at most four lines, then shrinks the font until the block fits the sticker
    private fun fitToStickerBox(
        text: String,
        textTypeface: Typeface,
        cache: TextStickerCacheHolder,
    ): FittedText {
        val measurePaint = layoutEngine.paint
        // Line breaking is measured with the first preset's font at size 150, so the same text
        // wraps the same way whatever font the theme uses.
        measurePaint.typeface = loadTypeface(cache, ThemePresets.themes[0].fontResId)
        measurePaint.textSize = 150f

        // Runs of spaces give blank tokens, which are dropped; text that is all spaces gives no
        // lines.
        val words = text.split(" ").filter { !it.isBlank() }
        val wrapped = ArrayList<String>()
        for (word in words) {
            val last = wrapped.lastOrNull()
            // A word joins the last line while the joined width stays within 482 at size 150.
            if (last != null && measurePaint.measureText("$last $word") <= 482f) {
                wrapped[wrapped.size - 1] = "$last $word"
            } else {
                if (measurePaint.measureText(word) <= 482f) {
                    wrapped.add(word)
                } else {
                    // A word too wide on its own is broken up by the fitter.
                    wrapped.addAll(layoutEngine.splitIntoLines(word) as List<String>)
                }
                // Wrapping stops once a fifth line appears, and the next step keeps only the first
                // four, so any later words are dropped.
                if (wrapped.size > 4) {
                    break
                }
            }
        }
        val lines: List<String> = if (wrapped.size > 4) wrapped.subList(0, 4) else wrapped

        measurePaint.typeface = textTypeface
        var fontSize = 150f
        while (true) {
            // Steps of 5 from 150 reach the floor of 30 after 24 decrements; if nothing fits, 30
            // is used anyway.
            if (fontSize <= 30f) {
                fontSize = 30f
                break
            }
            measurePaint.textSize = fontSize
            if (lines.all { measurePaint.measureText(it) <= 482f }) {
                val bounds = layoutEngine.bounds
                measurePaint.textSize = fontSize
                // Height check: with size 90 the padding is 3, and two lines of bound height 60
                // give 3 + 60 + 28 + 60 + 3 = 154, which is within 482, so 90 is kept.
                val padding = fontSize / 15f / 2f
                var blockHeight = padding
                lines.forEachIndexed { index, line ->
                    measurePaint.getTextBounds(line, 0, line.length, bounds)
                    blockHeight += bounds.height().toFloat()
                    if (index < lines.size - 1) {
                        blockHeight += 28f
                    }
                }
                if ((blockHeight + padding).toInt() <= 482) {
                    break
                }
            }
            fontSize -= 5f
        }
        return layoutEngine.layoutLines(lines, textTypeface, fontSize)
    }

    // Keeps the text on one line, cutting it at a break point with an ellipsis and shrinking the font if needed
    private fun fitSingleLine(
        text: String,
        textTypeface: Typeface,
        maxWidthPx: Float,
    ): FittedText {
        val measurePaint = layoutEngine.paint
        measurePaint.typeface = textTypeface
        measurePaint.textSize = 340f

        // Text that already fits at size 340 is kept whole.
        val singleLine = if (measurePaint.measureText(text) <= maxWidthPx) {
            FittedSingleLine(text, 340f)
        } else run {
            val breaks = layoutEngine.getWordBoundaries(text)
            // With two boundaries minIndex becomes 1; fewer than two makes coerceIn throw, because
            // its upper bound would fall below 1.
            val minIndex = 3.coerceIn(1, breaks.size - 1)
            // Longer prefixes are tried first, so the longest ellipsized cut that fits at 340
            // wins.
            for (index in breaks.size - 1 downTo minIndex) {
                val candidate = text.substring(0, breaks[index]) + "\u2026"
                if (measurePaint.measureText(candidate) <= maxWidthPx) {
                    return@run FittedSingleLine(candidate, 340f)
                }
            }
            // When no cut fits, the shortest allowed prefix keeps shrinking in steps of 5, ending
            // at 30.
            val shortest = text.substring(0, breaks[minIndex]) + "\u2026"
            var fontSize = 340f
            while (fontSize > 30f) {
                fontSize -= 5f
                measurePaint.textSize = fontSize
                if (measurePaint.measureText(shortest) <= maxWidthPx) {
                    return@run FittedSingleLine(shortest, fontSize)
                }
            }
            FittedSingleLine(shortest, 30f)
        }
        return layoutEngine.layoutLines(listOf(singleLine.text), textTypeface, singleLine.fontSize)
    }

    companion object {
        /**
         * Logical sticker size, used for the bitmap and for every layout coordinate.
         */
        private const val STICKER_SIZE = 512f


        /**
         * Changes size, style, colour and shadow on the passed paint, and these settings carry
         * over to the next draw call.
         */
        fun drawStyledText(
            canvas: Canvas,
            command: DrawCommand,
            paint: Paint,
            variant: TextStickerVariant
        ) {
            paint.textSize = command.fontSize
            val x = command.x
            val y = command.y
            val text = command.text
            val fillColor = variant.colors.primaryColor
            // Outline width scales with the font, for example 150 / 15 = 10.
            val strokeWidth = command.fontSize / 15f


            when (variant.style) {
                // The outline is drawn first and the fill on top, so the stroke shows only around
                // the glyph edges.
                TextStyle.STROKE -> {
                    paint.clearShadowLayer()
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = strokeWidth
                    paint.color = variant.colors.secondaryColor
                    canvas.drawText(text, x, y, paint)

                    paint.style = Paint.Style.FILL
                    paint.color = fillColor
                    canvas.drawText(text, x, y, paint)
                }

                TextStyle.SHADOW -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = strokeWidth
                    paint.color = variant.colors.secondaryColor

                    // The shadow layer stays set for the fill pass below, so both passes cast the
                    // 7-unit downward shadow.
                    paint.setShadowLayer(1f, 0f, 7f, variant.colors.secondaryColor)
                    canvas.drawText(text, x, y, paint)

                    paint.style = Paint.Style.FILL
                    paint.color = fillColor
                    canvas.drawText(text, x, y, paint)
                }

                else -> {
                    paint.style = Paint.Style.FILL
                    paint.color = fillColor

                    // The plain style draws a single fill with a soft fixed-colour shadow 2 units
                    // down.
                    paint.setShadowLayer(2.0f, 0f, 2.0f, 0xFF7A7979.toInt())
                    canvas.drawText(text, x, y, paint)
                }
            }
        }
    }
}
