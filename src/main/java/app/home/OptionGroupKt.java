package app.home;

import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import ui.widgets.x_2;

import app.views.z0_2;

import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import du.e0_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;
import f2.g_2$a_2$b;
import f2.g_2$a_2$c;
import f2.g_2$a_2$d;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import java.util.concurrent.atomic.AtomicInteger;

import app.home.InputLayoutItem;
import app.home.LayoutListItem;

import p2.t1_2;

import q0.f0_2;
import q0.m0_2;

import s0.f2_2;
import s0.n2_2;
import s0.x3_2;

/**
 * Draws LayoutListItem entries as section titles and rows of InputLayoutItem cells, plus the cell
 * and check icon those rows use.
 */
public final class OptionGroupKt {
    public static final float LargeSpacing = 16;
    public static final float MediumSpacing = 12;
    public static final float SmallSpacing = 8;
    /**
     * OptionItem passes MediumPadding as the shape argument of its clip, background and border
     * calls, not as padding.
     */
    public static final m0.e_2 MediumPadding = m0.f_2.a(MediumSpacing);
    public static final m0.e_2 SmallPadding = m0.f_2.a(SmallSpacing);
    public static final float ExtraLargeSpacing = 20;
    public static final float SectionTopSpacing = 24;
    /**
     * LeadingSpacing and TitleSpacing alias other constants, so changing LargeSpacing or
     * MediumSpacing also moves section titles and item titles.
     */
    public static final float LeadingSpacing = LargeSpacing;
    public static final float TitleSpacing = MediumSpacing;

    /**
     * Options are drawn in list order. Header becomes a SectionTitle and each LayoutList becomes
     * one row. A cell is selected when currentItem equals its item.
     */
    public static final void OptionGroup(InputLayoutItem currentItem, ru.l_2<? super InputLayoutItem, e0_2> onItemSelected,
            x3_2<Boolean> visible, dv.b<? extends LayoutListItem> options,
            ru.p_2<? super InputLayoutItem, ? super BoundsInRoot, e0_2> onBoundsChanged, s0.l_2 $composer, int $changed) {
        s0.p_2 $composer2 = $composer.s(-1743370223);
        // Each parameter has its own bit pair: 2/4 currentItem, 16/32 onItemSelected, 128/256
        // visible, 1024/2048 options, 8192/16384 onBoundsChanged. The higher value is used when
        // the check returns true.
        int $dirty = $changed | ($composer2.K(currentItem) ? 4 : 2) | ($composer2.l(onItemSelected) ? 32 : 16)
                | ($composer2.K(visible) ? 256 : 128) | ($composer2.K(options) ? 2048 : 1024)
                | ($composer2.l(onBoundsChanged) ? 16384 : 8192);
        // When every pair holds its lower value and bit 1 is clear, the masked value is
        // 2+16+128+1024+8192 = 9362, and the else branch runs instead of the body.
        if ($composer2.C($dirty & 1, ($dirty & 0x2493) != 9362)) {
            long containerColor = k2.a_2.a(2131099879, $composer2);
            float bottomPadding;
            // When visible is true, the bottom padding is the sum of two dimension resources.
            // Otherwise it is LargeSpacing, 16.
            if (visible.getValue().booleanValue()) {
                // Each branch opens a group under its own key and closes it before continuing, so
                // both paths leave the same nesting.
                $composer2.L(-1997407180);
                float navigationHeight = k2.d_2.a(2131165476, $composer2);
                bottomPadding = k2.d_2.a(2131165477, $composer2) + navigationHeight;
                $composer2.T(false);
            } else {
                $composer2.L(-1997372336);
                $composer2.T(false);
                bottomPadding = LargeSpacing;
            }
            f1.i_2.a_2 companion = f1.i_2.a_2.a;
            f1.i_2 column$iv = androidx.compose.foundation.layout.e_2.f(
                    androidx.compose.foundation.layout.f_2.b(companion, 1.0F), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            float mm$iv$iv = MediumSpacing;
            h0.m_2 columnMeasurePolicy = h0.k_2.a(h0.b.g(mm$iv$iv), f1.c_2.a_2.m, $composer2, 6);
            long long$iv$iv = $composer2.T;
            // Folds the 64-bit value into an int by XOR of its halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int i$iv$iv = (int) (long$iv$iv ^ long$iv$iv >>> 32);
            f2_2 localMap$iv$iv = $composer2.O();
            f1.i_2 materializeModifier$iv$iv = f1.g_2.b(column$iv, $composer2);
            f2.g_2.l.getClass();
            d0_2$a constructor$iv$iv = f2.g_2.a_2.b_4;
            $composer2.u();
            if ($composer2.S) {
                $composer2.y(constructor$iv$iv);
            } else {
                $composer2.B();
            }
            ea.c_2.e(columnMeasurePolicy, f2.g_2.a_2.f, $composer2);
            ea.c_2.e(localMap$iv$iv, f2.g_2.a_2.e_4, $composer2);
            g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
            // The hash is written again only when S is set or the stored value differs from it.
            if ($composer2.S || !su.j.a($composer2.g(), i$iv$iv)) {
                a0.c_2.b(i$iv$iv, $composer2, i$iv$iv, setCompositeKeyHash);
            }
            ea.c_2.e(materializeModifier$iv$iv, f2.g_2.a_2.d_4, $composer2);
            $composer2.L(-765621057);
            int size = options.size();
            for (int index = 0; index < size; index++) {
                LayoutListItem option = options.get(index);
                if (su.j.a(option, LayoutListItem.Header.INSTANCE)) {
                    $composer2.L(1805156133);
                    SectionTitle(0, $composer2);
                    $composer2.T(false);
                } else {
                    // An option that is neither Header nor LayoutList closes its group and ends
                    // the function here. Options after it are not drawn.
                    if (!(option instanceof LayoutListItem.LayoutList)) {
                        $composer2.L(1805155254);
                        $composer2.T(false);
                        d2.u_2.a();
                        return;
                    }
                    $composer2.L(1805158535);
                    f1.i_2 row$iv = androidx.compose.foundation.layout.f_2.b(companion, 1.0F);
                    e1_2 rowMeasurePolicy = c1_2.a(h0.b.g(mm$iv$iv), f1.c_2.a_2.j, $composer2, 6);
                    long long$iv$iv2 = $composer2.T;
                    int i$iv$iv2 = (int) (long$iv$iv2 ^ long$iv$iv2 >>> 32);
                    f2_2 localMap$iv$iv2 = $composer2.O();
                    f1.i_2 materializeModifier$iv$iv2 = f1.g_2.b(row$iv, $composer2);
                    f2.g_2.l.getClass();
                    d0_2$a constructor$iv$iv2 = f2.g_2.a_2.b_4;
                    $composer2.u();
                    if ($composer2.S) {
                        $composer2.y(constructor$iv$iv2);
                    } else {
                        $composer2.B();
                    }
                    ea.c_2.e(rowMeasurePolicy, f2.g_2.a_2.f, $composer2);
                    ea.c_2.e(localMap$iv$iv2, f2.g_2.a_2.e_4, $composer2);
                    g_2$a_2$a setCompositeKeyHash2 = f2.g_2.a_2.g;
                    if ($composer2.S || !su.j.a($composer2.g(), i$iv$iv2)) {
                        a0.c_2.b(i$iv$iv2, $composer2, i$iv$iv2, setCompositeKeyHash2);
                    }
                    ea.c_2.e(materializeModifier$iv$iv2, f2.g_2.a_2.d_4, $composer2);
                    $composer2.L(330028375);
                    dv.b<InputLayoutItem> items = ((LayoutListItem.LayoutList) option).items;
                    int itemCount = items.size();
                    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                        InputLayoutItem item = items.get(itemIndex);
                        f1.i_2 modifier = z0_2.e();
                        // Rebuilt when the onBoundsChanged pair reads 16384, when item changed, or
                        // when the stored value is s0.l_2.a_2.a. Otherwise the old
                        // LayoutMeasureAction is reused, so it may capture only these two values.
                        boolean invalid$iv = ($dirty & 0xe000) == 16384 | $composer2.K(item);
                        Object it$iv = $composer2.g();
                        if (invalid$iv || it$iv == s0.l_2.a_2.a) {
                            it$iv = new LayoutMeasureAction(onBoundsChanged, item);
                            $composer2.E(it$iv);
                        }
                        f1.i_2 modifier2 = androidx.compose.ui.layout.r_2.a(modifier, (ru.l_2) it$iv);
                        d2.y_2 boxMeasurePolicy = h0.f_2.d(f1.c_2.a_2.a, false);
                        long long$iv$iv3 = $composer2.T;
                        int i$iv$iv3 = (int) (long$iv$iv3 ^ long$iv$iv3 >>> 32);
                        f2_2 localMap$iv$iv3 = $composer2.O();
                        f1.i_2 materializeModifier$iv$iv3 = f1.g_2.b(modifier2, $composer2);
                        f2.g_2.l.getClass();
                        d0_2$a constructor$iv$iv3 = f2.g_2.a_2.b_4;
                        $composer2.u();
                        if ($composer2.S) {
                            $composer2.y(constructor$iv$iv3);
                        } else {
                            $composer2.B();
                        }
                        ea.c_2.e(boxMeasurePolicy, f2.g_2.a_2.f, $composer2);
                        ea.c_2.e(localMap$iv$iv3, f2.g_2.a_2.e_4, $composer2);
                        g_2$a_2$a setCompositeKeyHash3 = f2.g_2.a_2.g;
                        if ($composer2.S || !su.j.a($composer2.g(), i$iv$iv3)) {
                            a0.c_2.b(i$iv$iv3, $composer2, i$iv$iv3, setCompositeKeyHash3);
                        }
                        ea.c_2.e(materializeModifier$iv$iv3, f2.g_2.a_2.d_4, $composer2);
                        // $dirty & 0x70 forwards onItemSelected's pair (16 or 32) into
                        // OptionItem's onSelect slot. The other slots stay zero, so OptionItem
                        // checks those arguments itself.
                        OptionItem(item, onItemSelected, su.j.a(currentItem, item), containerColor, $composer2, $dirty & 0x70);
                        $composer2.T(true);
                    }
                    $composer2.T(false);
                    $composer2.L(330043598);
                    // Fill the row with spacers so that it always holds two cells
                    int missingCount = 2 - items.size();
                    for (int i = 0; i < missingCount; i++) {
                        cv.b.a(z0_2.e(), $composer2);
                    }
                    $composer2.T(false);
                    $composer2.T(true);
                    $composer2.T(false);
                }
            }
            $composer2.T(false);
            $composer2.T(true);
        } else {
            $composer2.w();
        }
        n2_2 endRestartGroup = $composer2.V();
        if (endRestartGroup != null) {
            // Receives the incoming $changed, not $dirty.
            endRestartGroup.d = new OptionGroupRestart(currentItem, onItemSelected, visible, options, onBoundsChanged, $changed);
        }
    }

    /**
     * One option cell: a clickable column holding the icon and a title row. When selected it gets
     * a selectedColor background, a border of width 2 and a check icon, both in containerColor.
     */
    public static final void OptionItem(InputLayoutItem option, ru.l_2<? super InputLayoutItem, e0_2> onSelect, boolean isSelected,
            long containerColor, s0.l_2 $composer, int $changed) {
        s0.p_2 $composer2 = $composer.s(-1564183916);
        int $dirty = $changed | ($composer2.K(option) ? 4 : 2) | ($composer2.l(onSelect) ? 32 : 16)
                | ($composer2.d(isSelected) ? 256 : 128) | ($composer2.j(containerColor) ? 2048 : 1024);
        // 0x493 covers bit 1 and four pairs. 2+16+128+1024 = 1170 means every argument took its
        // lower value.
        if ($composer2.C($dirty & 1, ($dirty & 0x493) != 1170)) {
            String title = option.getTitle((Context) $composer2.n(androidx.compose.ui.platform.d_2.b_4));
            long selectedColor = k2.a_2.a(2131099918, $composer2);
            // Rebuilt when the isSelected pair reads 256 or title changed, so the semantics always
            // carry the current selection state and text.
            boolean invalid$iv = ($dirty & 0x380) == 256 | $composer2.K(title);
            Object it$iv = $composer2.g();
            Object empty = s0.l_2.a_2.a;
            if (invalid$iv || it$iv == empty) {
                it$iv = new OptionClickFeedback(0, title, isSelected);
                $composer2.E(it$iv);
            }
            ru.l_2 semantics = (ru.l_2) it$iv;
            AtomicInteger lastIdentifier = m2.t_2.a;
            AppendedSemanticsElement element = new AppendedSemanticsElement(semantics, true);
            m0.e_2 shape = MediumPadding;
            f1.i_2 modifier$iv = androidx.compose.foundation.a_2.a(i5.m_2.e(element, shape), m1.a0_2.c, shape);
            f1.i_2.a_2 companion = f1.i_2.a_2.a;
            f1.i_2 selectionModifier;
            if (isSelected) {
                f1.i_2 background = androidx.compose.foundation.a_2.a(companion, selectedColor, shape);
                m1.z0_2 borderBrush = new m1.z0_2(containerColor);
                selectionModifier = background.f(new BorderModifierNodeElement(2, borderBrush, shape));
            } else {
                selectionModifier = companion;
            }
            f1.i_2 modifier = modifier$iv.f(selectionModifier);
            f0_2 option1 = q0.e0_2.a(0.0F, 3, k2.a_2.a(2131099917, $composer2), false);
            // The click action is keyed only on the option pair (4) and the onSelect pair (32).
            // isSelected and containerColor do not rebuild it.
            int invalidClick = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object clickAction = $composer2.g();
            if (invalidClick != 0 || clickAction == empty) {
                clickAction = new SelectOptionAction(onSelect, option);
                $composer2.E(clickAction);
            }
            f1.i_2 modifier2 = d1_2.c(modifier, option1, (ru.a_2) clickAction, $composer2, 29);
            float padding = SmallSpacing;
            f1.i_2 modifier3 = androidx.compose.foundation.layout.e_2.f(modifier2, padding, padding, padding, 0.0F, 8);
            h0.m_2 columnMeasurePolicy = h0.k_2.a(h0.b.b_4, f1.c_2.a_2.m, $composer2, 0);
            long long$iv = $composer2.T;
            int i$iv = (int) (long$iv ^ long$iv >>> 32);
            f2_2 localMap$iv = $composer2.O();
            f1.i_2 materializeModifier$iv = f1.g_2.b(modifier3, $composer2);
            f2.g_2.l.getClass();
            d0_2$a constructor$iv = f2.g_2.a_2.b_4;
            $composer2.u();
            if ($composer2.S) {
                $composer2.y(constructor$iv);
            } else {
                $composer2.B();
            }
            g_2$a_2$b setMeasurePolicy = f2.g_2.a_2.f;
            ea.c_2.e(columnMeasurePolicy, setMeasurePolicy, $composer2);
            g_2$a_2$d setLocalMap = f2.g_2.a_2.e_4;
            ea.c_2.e(localMap$iv, setLocalMap, $composer2);
            g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
            if ($composer2.S || !su.j.a($composer2.g(), i$iv)) {
                a0.c_2.b(i$iv, $composer2, i$iv, setCompositeKeyHash);
            }
            g_2$a_2$c setModifier = f2.g_2.a_2.d_4;
            ea.c_2.e(materializeModifier$iv, setModifier, $composer2);
            f1.i_2 modifier4 = i5.m_2.e(androidx.compose.foundation.layout.f_2.b(companion, 1.0F), SmallPadding);
            g1_2.a(k2.c_2.a(option.getIconRes(), $composer2), null, modifier4, null, d2.f_2.a_2.b, 0.0F, null, $composer2, 25008, 104);
            float titleSpacing = TitleSpacing;
            f1.i_2 row$iv = androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.b(companion, 1.0F), 2,
                    titleSpacing, 0.0F, titleSpacing, 4);
            f1.d_2.b bVar = f1.c_2.a_2.k;
            e1_2 rowMeasurePolicy = c1_2.a(h0.b.a, bVar, $composer2, 48);
            long long$iv2 = $composer2.T;
            int i$iv2 = (int) (long$iv2 ^ long$iv2 >>> 32);
            f2_2 localMap$iv2 = $composer2.O();
            f1.i_2 materializeModifier$iv2 = f1.g_2.b(row$iv, $composer2);
            $composer2.u();
            if ($composer2.S) {
                $composer2.y(constructor$iv);
            } else {
                $composer2.B();
            }
            ea.c_2.e(rowMeasurePolicy, setMeasurePolicy, $composer2);
            ea.c_2.e(localMap$iv2, setLocalMap, $composer2);
            if ($composer2.S || !su.j.a($composer2.g(), i$iv2)) {
                a0.c_2.b(i$iv2, $composer2, i$iv2, setCompositeKeyHash);
            }
            ea.c_2.e(materializeModifier$iv2, setModifier, $composer2);
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // The title takes the remaining row width through weight 1 with fill true. Its color
            // and weight follow isSelected.
            m0_2.b(title, new LayoutWeightElement(1.0F, true), 0L, a3.v_2.g(14), null, 0L, null, 0L, 2, false, 1, 0, null,
                    new t1_2(isSelected ? containerColor : m1.a0_2.b, 0L, isSelected ? s2.m_2.G : s2.m_2.E, null, 16777210),
                    $composer2, 3072, 3120, 55284);
            f1.i_2 box$iv = androidx.compose.foundation.layout.f_2.d(companion, ExtraLargeSpacing);
            d2.y_2 boxMeasurePolicy = h0.f_2.d(f1.c_2.a_2.a, false);
            long long$iv3 = $composer2.T;
            int i$iv3 = (int) (long$iv3 ^ long$iv3 >>> 32);
            f2_2 localMap$iv3 = $composer2.O();
            f1.i_2 materializeModifier$iv3 = f1.g_2.b(box$iv, $composer2);
            $composer2.u();
            if ($composer2.S) {
                $composer2.y(constructor$iv);
            } else {
                $composer2.B();
            }
            ea.c_2.e(boxMeasurePolicy, setMeasurePolicy, $composer2);
            ea.c_2.e(localMap$iv3, setLocalMap, $composer2);
            if ($composer2.S || !su.j.a($composer2.g(), i$iv3)) {
                a0.c_2.b(i$iv3, $composer2, i$iv3, setCompositeKeyHash);
            }
            ea.c_2.e(materializeModifier$iv3, setModifier, $composer2);
            // Both branches open a keyed group that the following T(false) closes. An unselected
            // cell leaves the 20-unit box empty.
            if (isSelected) {
                $composer2.L(-1422751099);
                // Shifting right by 9 moves containerColor's pair from 1024/2048 down to 2/4,
                // which is CheckIcon's slot. For example, 2048 >> 9 = 4.
                CheckIcon(containerColor, $composer2, $dirty >> 9 & 0xe);
            } else {
                $composer2.L(-1428731154);
            }
            $composer2.T(false);
            $composer2.T(true);
            $composer2.T(true);
            $composer2.T(true);
        } else {
            $composer2.w();
        }
        n2_2 endRestartGroup = $composer2.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new OptionItemRestart(option, onSelect, isSelected, containerColor, $changed);
        }
    }

    /**
     * Heading text comes from a string resource. With no other parameters, only $changed decides
     * whether the body runs.
     */
    public static final void SectionTitle(int $changed, s0.l_2 $composer) {
        s0.p_2 $composer2 = $composer.s(-1924669846);
        // Any nonzero $changed runs the body. Zero takes the else branch.
        if ($composer2.C($changed & 1, $changed != 0)) {
            float titleEndPadding = LeadingSpacing;
            // Top is SectionTopSpacing (24). The fourth slot gets LeadingSpacing (16), the same
            // slot that carries bottomPadding in OptionGroup.
            f1.i_2 padding = androidx.compose.foundation.layout.e_2.f(f1.i_2.a_2.a, 0.0F, SectionTopSpacing, 0.0F, titleEndPadding, 5);
            m0_2.b(x_2.e(2132083000, $composer2), padding, 0L, a3.v_2.g(20), null, 0L, null, 0L, 0, false, 0, 0, null,
                    new t1_2(m1.a0_2.b, 0L, s2.m_2.G, null, 16777210), $composer2, 3120, 1572864, 65524);
        } else {
            $composer2.w();
        }
        n2_2 endRestartGroup = $composer2.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new SectionTitleRestart($changed);
        }
    }

    /**
     * A containerColor box of size ExtraLargeSpacing (20) with a 12-unit icon drawn on it, tinted
     * with m1.a0_2.c.
     */
    public static final void CheckIcon(long containerColor, s0.l_2 $composer, int $changed) {
        s0.p_2 $composer2 = $composer.s(-2111322403);
        int $dirty;
        // containerColor is checked only when the caller left bits 2 and 4 clear. OptionItem's
        // shift always sets one of them.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.j(containerColor) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // With bit 1 clear and only bit 2 set in the low pair, the body is skipped.
        if ($composer2.C($dirty & 1, ($dirty & 3) != 2)) {
            float size = ExtraLargeSpacing;
            f1.i_2.a_2 companion = f1.i_2.a_2.a;
            f1.i_2 modifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.f_2.d(companion, size), containerColor,
                    m0.f_2.a);
            d2.y_2 boxMeasurePolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long long$iv = $composer2.T;
            int i$iv = (int) (long$iv ^ long$iv >>> 32);
            f2_2 localMap$iv = $composer2.O();
            f1.i_2 materializeModifier$iv = f1.g_2.b(modifier, $composer2);
            f2.g_2.l.getClass();
            d0_2$a constructor$iv = f2.g_2.a_2.b_4;
            $composer2.u();
            if ($composer2.S) {
                $composer2.y(constructor$iv);
            } else {
                $composer2.B();
            }
            ea.c_2.e(boxMeasurePolicy, f2.g_2.a_2.f, $composer2);
            ea.c_2.e(localMap$iv, f2.g_2.a_2.e_4, $composer2);
            g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
            if ($composer2.S || !su.j.a($composer2.g(), i$iv)) {
                a0.c_2.b(i$iv, $composer2, i$iv, setCompositeKeyHash);
            }
            ea.c_2.e(materializeModifier$iv, f2.g_2.a_2.d_4, $composer2);
            f1.i_2 iconModifier = androidx.compose.foundation.layout.f_2.d(companion, 12);
            r1.b painter = k2.c_2.a(2131231178, $composer2);
            long tint = m1.a0_2.c;
            g1_2.a(painter, null, iconModifier, null, null, 0.0F, new m1.r_2(5, tint), $composer2, 1573296, 56);
            $composer2.T(true);
        } else {
            $composer2.w();
        }
        n2_2 endRestartGroup = $composer2.V();
        if (endRestartGroup != null) {
            endRestartGroup.d = new CheckIconRestart($changed, containerColor);
        }
    }
}
