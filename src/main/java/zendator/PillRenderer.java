package zendator;

import app.fonts.u_2;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.foundation.layout.FillElement;

import app.ui.compose.IconAnimView;

import com.ixtebex.topview.TopViewController;

import com.google.android.gms.internal.measurement.og_2;
import com.google.android.gms.internal.measurement.vi_2;

import d2.y_2;

import du.e0_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import java.util.ArrayList;

import p2.m1_2;
import p2.o1_2;
import p2.s1_2;
import p2.v_2;

import s0.f2_2;
import s0.n2_2;

import app.theme.KeyboardTheme;
import app.theme.RipplePreview;

public final class PillRenderer {

    /**
     * Composable that renders the expanded pill. The preview text is parsed from HTML once per
     * distinct previewText, and the result is kept in the composer. The call is skipped when none
     * of the three inputs changed.
     */
    public static final void renderExpandedPill(final PillState.ExpandedPill unsafeState, final TopViewController controller, final f1.i_2 modifier, s0.l_2 composer2, final int $changed) {
        final String previewText = unsafeState.previewText;
        s0.p_2 composer;
        s0.p_2 composer3 = composer2.s(-1418280551);
        int $dirty = $changed;
        // When the caller passes no info in the low slot, the state is compared against the stored
        // value and marked 4 (changed) or 2 (same).
        switch ($changed & 6) {
            case 0:
                $dirty = $changed | (composer3.l(unsafeState) ? 4 : 2);
                break;
        }
        switch ($changed & 48) {
            case 0:
                // Bit 64 selects which comparison is used for the controller.
                $dirty |= (($changed & 64) == 0 ? composer3.K(controller) : composer3.l(controller)) ? 32 : 16;
                break;
        }
        if (($changed & 384) == 0) {
            $dirty |= composer3.K(modifier) ? 256 : 128;
        }
        // 147 masks bit 0 plus the low bit of each slot, and 146 is 2|16|128. The body is skipped
        // only when bit 0 is clear and all three arguments are recorded as unchanged.
        if (composer3.C($dirty & 1, ($dirty & 147) != 146)) {
            boolean it = composer3.K(previewText);
            Object it$iv = composer3.g();
            // Re-parse only when previewText differs from the last call or nothing has been stored
            // yet. Otherwise the stored result from line 212 is reused.
            if (it || it$iv == s0.l_2.a_2.a) {
                // Parse the preview text as HTML and map each platform span onto the annotated string.
                int unused = p2.b.F;
                String html = com.google.protobuf.q_2.a("<ContentHandlerReplacementTag />", previewText);
                Spanned spanned;
                // On API 24 and above a separate path parses the HTML. Below that, Html.fromHtml
                // gets no image getter, so img tags load nothing, and p2.k_2.a is the tag handler.
                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = z3.b.a_2.b(html);
                } else {
                    spanned = Html.fromHtml(html, null, p2.k_2.a);
                }
                p2.b.b_2 builder = new p2.b.b_2(spanned.length());
                // A spanned that is already a p2.b is copied over whole. Any other spanned
                // contributes only its characters, and its spans are mapped one by one below.
                boolean isAnnotated = (Object) spanned instanceof p2.b;
                StringBuilder text = builder.x;
                if (isAnnotated) {
                    builder.b((p2.b) (Object) spanned);
                } else {
                    text.append(spanned);
                }
                for (Object span : spanned.getSpans(0, text.length(), Object.class)) {
                    // The packed range holds the start in the upper 32 bits and the end in the
                    // lower 32. For example, start 3 and end 7 unpack as range>>32 = 3 and
                    // range&0xffffffff = 7.
                    long range = vi_2.b(spanned.getSpanStart(span), spanned.getSpanEnd(span));
                    int unusedRange = s1_2.c;
                    int start = (int) (range >> 32);
                    int end = (int) (range & 0xffffffffL);
                    // Absolute text sizes are dropped and never carried into the result.
                    if (span instanceof AbsoluteSizeSpan) {
                        continue;
                    }
                    ArrayList annotations = builder.y;
                    // Alignment mapping: case 1 gives 5, case 2 keeps 3, case 3 gives 6. A null
                    // alignment (-1) or any other case gives Integer.MIN_VALUE.
                    int textAlign = 3;
                    if (span instanceof AlignmentSpan) {
                        Layout.Alignment alignment = ((AlignmentSpan) span).getAlignment();
                        int alignmentCase;
                        if (alignment == null) {
                            alignmentCase = -1;
                        } else {
                            alignmentCase = p2.k_2.b.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
                        }
                        if (alignmentCase == 1) {
                            textAlign = 5;
                        } else if (alignmentCase != 2) {
                            textAlign = alignmentCase != 3 ? Integer.MIN_VALUE : 6;
                        }
                        v_2 paragraphStyle = new v_2(textAlign, null, 510);
                        annotations.add(new p2.b.b_2.a_2(start, end, paragraphStyle));
                    } else if (span instanceof p2.e_2) {
                        p2.e_2 annotationSpan = (p2.e_2) span;
                        String tag = annotationSpan.a;
                        String value = annotationSpan.b;
                        annotations.add(new p2.b.b_2.a_2(start, end, new o1_2(value), tag));
                    } else if (span instanceof BackgroundColorSpan) {
                        builder.a(new m1_2(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                i5.m_2.b(((BackgroundColorSpan) span).getBackgroundColor()), null, null, 63487), start, end);
                    } else if (span instanceof p2.h_2) {
                        long baseSize = p2.g_2.g;
                        p2.h_2 indentSpan = (p2.h_2) span;
                        int indentCount = indentSpan.b;
                        a3.v_2.a(baseSize);
                        // The indent keeps bits 32–39 of baseSize and scales its u_2.c value by
                        // the span's count, so 2 indents give twice the value of 1.
                        long indent = a3.v_2.h(baseSize & 0xff00000000L, indentCount * u_2.c(baseSize));
                        p2.g_2 indentItem = indentSpan.a;
                        // The same indent is passed for both arguments, and the item itself is
                        // added as a second annotation over the same range.
                        v_2 paragraphStyle = new v_2(0, new z2.n_2(indent, indent), 503);
                        annotations.add(new p2.b.b_2.a_2(start, end, paragraphStyle));
                        annotations.add(new p2.b.b_2.a_2(start, end, indentItem));
                    } else if (span instanceof ForegroundColorSpan) {
                        builder.a(new m1_2(i5.m_2.b(((ForegroundColorSpan) span).getForegroundColor()), 0L, null, null,
                                null, null, null, 0L, null, null, null, 0L, null, null, 65534), start, end);
                    } else if (span instanceof RelativeSizeSpan) {
                        builder.a(new m1_2(0L, a3.v_2.h(8589934592L, ((RelativeSizeSpan) span).getSizeChange()), null,
                                null, null, null, null, 0L, null, null, null, 0L, null, null, 65533), start, end);
                    } else if (span instanceof StrikethroughSpan) {
                        builder.a(new m1_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, z2.i_2.d,
                                null, 61439), start, end);
                    } else if (span instanceof StyleSpan) {
                        // These are the Typeface style values 1 (bold), 2 (italic) and 3 (bold
                        // italic). Any other style, including 0, adds no style.
                        int style = ((StyleSpan) span).getStyle();
                        m1_2 spanStyle;
                        if (style == 1) {
                            spanStyle = new m1_2(0L, 0L, s2.m_2.G, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65531);
                        } else if (style == 2) {
                            spanStyle = new m1_2(0L, 0L, null, new s2.k_2(1), null, null, null, 0L, null, null, null,
                                    0L, null, null, 65527);
                        } else if (style == 3) {
                            spanStyle = new m1_2(0L, 0L, s2.m_2.G, new s2.k_2(1), null, null, null, 0L, null, null,
                                    null, 0L, null, null, 65523);
                        } else {
                            spanStyle = null;
                        }
                        if (spanStyle != null) {
                            builder.a(spanStyle, start, end);
                        }
                    } else if (span instanceof SubscriptSpan) {
                        // Subscript and superscript differ only in the sign of the 0.5 shift.
                        builder.a(new m1_2(0L, 0L, null, null, null, null, null, 0L, new z2.a_2(-0.5F), null, null, 0L,
                                null, null, 65279), start, end);
                    } else if (span instanceof SuperscriptSpan) {
                        builder.a(new m1_2(0L, 0L, null, null, null, null, null, 0L, new z2.a_2(0.5F), null, null, 0L,
                                null, null, 65279), start, end);
                    } else if (span instanceof TypefaceSpan) {
                        TypefaceSpan typefaceSpan = (TypefaceSpan) span;
                        String family = typefaceSpan.getFamily();
                        s2.d_2 fontFamily;
                        // The four known families are matched by name first. Only an unmatched,
                        // non-empty name is resolved through Typeface.create.
                        if (su.j.a(family, s2.d_2.F.G)) {
                            fontFamily = s2.d_2.F;
                        } else if (su.j.a(family, s2.d_2.E.G)) {
                            fontFamily = s2.d_2.E;
                        } else if (su.j.a(family, s2.d_2.y.G)) {
                            fontFamily = s2.d_2.y;
                        } else if (su.j.a(family, s2.d_2.D.G)) {
                            fontFamily = s2.d_2.D;
                        } else {
                            fontFamily = null;
                            String requestedFamily = typefaceSpan.getFamily();
                            if (requestedFamily != null && requestedFamily.length() != 0) {
                                Typeface typeface = Typeface.create(requestedFamily, 0);
                                Typeface defaultTypeface = Typeface.DEFAULT;
                                // A family that resolves to the default typeface is treated as unknown.
                                if (su.j.a(typeface, defaultTypeface)
                                        || su.j.a(typeface, Typeface.create(defaultTypeface, 0))) {
                                    typeface = null;
                                }
                                if (typeface != null) {
                                    fontFamily = new s2.p_2(new og_2(typeface));
                                }
                            }
                        }
                        builder.a(new m1_2(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null,
                                null, 65503), start, end);
                    } else if (span instanceof UnderlineSpan) {
                        builder.a(new m1_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, z2.i_2.c,
                                null, 61439), start, end);
                    } else if (span instanceof URLSpan) {
                        String url = ((URLSpan) span).getURL();
                        // A URLSpan with a null URL is skipped.
                        if (url != null) {
                            p2.l_2.b link = new p2.l_2.b(url, null);
                            annotations.add(new p2.b.b_2.a_2(start, end, link));
                        }
                    }
                }
                // The built text is stored in the composer, so later calls with the same
                // previewText skip parsing.
                it$iv = builder.c();
                composer3.E(it$iv);
            }
            p2.b messageText = (p2.b) it$iv;
            a1.d_2 content = a1.e_2.b(-1802980660, new QuickMessageExpandedContent(unsafeState, controller), composer3);
            f1.i_2 filled = modifier.f(androidx.compose.foundation.layout.f_2.c);
            y_2 measurePolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long jByte = composer3.T;
            // Folds the 64-bit value into an int by XORing its halves, as Long.hashCode does. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int materializedModifier = (int) ((jByte ^ (jByte >>> 32)));
            f2_2 compositionLocalMap = composer3.O();
            f1.i_2 modifier$iv2 = f1.g_2.b(filled, composer3);
            f2.g_2.l.getClass();
            d0_2$a factory$iv$iv2 = f2.g_2.a_2.b_4;
            composer3.u();
            if (composer3.S) {
                composer3.y(factory$iv$iv2);
            } else {
                composer3.B();
            }
            ea.c_2.e(measurePolicy, f2.g_2.a_2.f, composer3);
            ea.c_2.e(compositionLocalMap, f2.g_2.a_2.e_4, composer3);
            g_2$a_2$a setResolvedCompositionLocals = f2.g_2.a_2.g;
            // The compound value is written only when S is set or it differs from what the
            // composer holds.
            if (composer3.S || !su.j.a(composer3.g(), Integer.valueOf(materializedModifier))) {
                a0.c_2.b(materializedModifier, composer3, materializedModifier, setResolvedCompositionLocals);
            }
            ea.c_2.e(modifier$iv2, f2.g_2.a_2.d_4, composer3);
            RipplePreview.wrap(a1.e_2.b(877453723, new TopViewPanelContent(controller, unsafeState, content, messageText), composer3), composer3, 6);
            composer3.T(true);
            composer = composer3;
        } else {
            composer3.w();
            composer = composer3;
        }
        // The stored lambda repeats this call with the same arguments when the scope is
        // invalidated.
        n2_2 scopeUpdateScope = composer.V();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new TopViewPanelWrapper(unsafeState, controller, modifier, $changed);
        }
    }

    /**
     * Renders the icon animation inside a box, with an optional overlay indicator drawn on top
     * over the same fill.
     */
    public static final void renderIconAnim(final PillState.IconAnim iconAnim, final boolean showIndicator, final ru.l_2<? super Long, e0_2> onPlaying, s0.l_2 composer2, final int $changed) {
        s0.p_2 composer = composer2.s(-1504296151);
        // The three argument slots hold 4/2, 32/16 and 256/128 for iconAnim, showIndicator and
        // onPlaying.
        int $dirty = $changed | (composer.l(iconAnim) ? 4 : 2) | (composer.d(showIndicator) ? 32 : 16) | (composer.l(onPlaying) ? 256 : 128);
        if (composer.C($dirty & 1, ($dirty & 147) != 146)) {
            f1.i_2 boxModifier = androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.e_2.e(androidx.compose.foundation.layout.f_2.b, 0.0f, 4, 1));
            y_2 measurePolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long jByte = composer.T;
            int materializedModifier = (int) ((jByte ^ (jByte >>> 32)));
            f2_2 compositionLocalMap = composer.O();
            f1.i_2 modifier$iv2 = f1.g_2.b(boxModifier, composer);
            f2.g_2.l.getClass();
            d0_2$a factory$iv$iv2 = f2.g_2.a_2.b_4;
            composer.u();
            if (composer.S) {
                composer.y(factory$iv$iv2);
            } else {
                composer.B();
            }
            ea.c_2.e(measurePolicy, f2.g_2.a_2.f, composer);
            ea.c_2.e(compositionLocalMap, f2.g_2.a_2.e_4, composer);
            g_2$a_2$a setResolvedCompositionLocals = f2.g_2.a_2.g;
            if (composer.S || !su.j.a(composer.g(), Integer.valueOf(materializedModifier))) {
                a0.c_2.b(materializedModifier, composer, materializedModifier, setResolvedCompositionLocals);
            }
            ea.c_2.e(modifier$iv2, f2.g_2.a_2.d_4, composer);
            FillElement fill = androidx.compose.foundation.layout.f_2.c;
            // Keeps iconAnim's bits (mask 14), shifts onPlaying's bits down by 3 into the 112
            // slot, and sets 384 for the fill argument. For example, onPlaying changed (256)
            // becomes 32, and showIndicator's bits are dropped because 32>>3 = 4 falls outside
            // 112.
            int i_2 = (($dirty >> 3) & 112) | (($dirty & 14) | 384);
            IconAnimView.render(iconAnim, onPlaying, fill, composer, i_2);
            if (showIndicator) {
                // Each branch opens its own keyed group and closes it with T(false). The keys
                // differ so the two branches never share slots.
                composer.L(1565537288);
                nd.g_2.a(i5.m_2.b(KeyboardTheme.defaultColors.overlay.color), fill, m0.f_2.a, 0.0F, 0, composer, 48);
                composer.T(false);
            } else {
                composer.L(1561263039);
                composer.T(false);
            }
            composer.T(true);
        } else {
            composer.w();
        }
        n2_2 scopeUpdateScope = composer.V();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new TopViewPanelWrapperCallback(iconAnim, showIndicator, onPlaying, $changed);
        }
    }
}
