/*
 * Text layout callback that drives FeatureLabel's fit-to-width loop. Each overflowing layout
 * result shrinks the remembered text style, which causes another layout and another call. Once the
 * text fits, it sets the shared flag to true instead, so the font size falls by a factor of 0.9
 * per pass until it stops overflowing.
 */
package keyboard.featurebutton;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.fonts.TextUnits;

import app.fonts.UnicodeFonts;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.text.TextStyle;

public final class TextAlphaToggle implements Function1 {
    public final MutableState textStyleState;
    public final MutableState limitReached;

    public TextAlphaToggle(MutableState textStyleState, MutableState limitReached) {
        this.textStyleState = textStyleState;
        this.limitReached = limitReached;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLayoutResult clipRect = (TextLayoutResult) obj;
        clipRect.getClass();
        // The text overflows when the width held in the upper 32 bits of the packed layout size is
        // less than the paragraph width, or when the layout reports height overflow.
        boolean condition = (int) (clipRect.size >> 32) < clipRect.multiParagraph.width || clipRect.getDidOverflowHeight();
        // Shrink the font by 10% while the text overflows, else mark it as fitting
        if (condition) {
            MutableState styleState = this.textStyleState;
            TextStyle value = (TextStyle) styleState.getValue();
            long spanStyle = ((TextStyle) styleState.getValue()).spanStyle.fontSize;
            UnicodeFonts.requireSpecified(spanStyle);
			long index = 0xff00000000L;
			double font1 = 0.9;
            // The mask 0xff00000000L keeps bits 32 to 39 of the old packed size, and the value is
            // replaced with 0.9 times the old one: 12 becomes 10.8, then 9.72 on the next
            // overflow.
            long filtertags = UnicodeFonts.withFloatBits(spanStyle & index, (float) (TextUnits.value(spanStyle) * font1));
            styleState.setValue(TextStyle.copyWith(
                value,
                filtertags,
                null,
                null,
                0L,
                0L,
                null,
                null,
                16777213
            ));
        } else {
            Boolean trueValue = Boolean.TRUE;
            limitReached.setValue(trueValue);
        }
        return Unit.INSTANCE;
    }
}
