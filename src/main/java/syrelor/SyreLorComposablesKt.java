package syrelor;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.Unit;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import j0.l0_2;
import j0.n0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import s0.f2_2;
import s0.n2_2;
import s0.t0_2;

/**
 * Three composables. Each one ends by registering a lambda that reruns it with the same arguments.
 */
public final class SyreLorComposablesKt {
    public static final void SyreLorSection(final SyreLorState content, final kotlin.jvm.functions.Function1<? super gd.b, Unit> onItemSelect, final kotlin.jvm.functions.Function0<Unit> onAction, final kotlin.jvm.functions.Function1<? super gd.b, Unit> onSelect, final kotlin.jvm.functions.Function0<Unit> onDismiss, s0.l_2 composer, final int changed) {
        s0.p_2 activeComposer = composer.s(981241355);
        // All five slots are computed here regardless of the caller's bits. The all-low pattern is
        // 2+16+128+1024+8192 = 9362.
        int dirty = changed | (activeComposer.K(content) ? 4 : 2) | (activeComposer.l(onItemSelect) ? 32 : 16) | (activeComposer.l(onAction) ? 256 : 128) | (activeComposer.l(onSelect) ? 2048 : 1024) | (activeComposer.l(onDismiss) ? 16384 : 8192);
        // Masking with 9363 keeps bit 0 and the low bit of each slot. The second argument is false
        // only when the result equals 9362.
        if (activeComposer.C(dirty & 1, (dirty & 9363) != 9362)) {
            FillElement fillElement = androidx.compose.foundation.layout.f_2.c;
            f1.d_2.b verticalAlignment = f1.c_2.a_2.k;
            e1_2 rowPolicy = c1_2.a(h0.b.a, verticalAlignment, activeComposer, 48);
            long compositeKey = activeComposer.T;
            int keyHash = (int) (compositeKey ^ (compositeKey >>> 32));
            f2_2 localMap = activeComposer.O();
            f1.i_2 materialized = f1.g_2.b(fillElement, activeComposer);
            d0_2$a factory = f2.g_2.a_2.b_4;
            activeComposer.u();
            if (activeComposer.S) {
                activeComposer.y(factory);
            } else {
                activeComposer.B();
            }
            ea.c_2.e(rowPolicy, f2.g_2.a_2.f, activeComposer);
            ea.c_2.e(localMap, f2.g_2.a_2.e_4, activeComposer);
            g_2$a_2$a setHash = f2.g_2.a_2.g;
            if (activeComposer.S || !kotlin.jvm.internal.Intrinsics.areEqual(activeComposer.g(), keyHash)) {
                a0.c_2.b(keyHash, activeComposer, keyHash, setHash);
            }
            ea.c_2.e(materialized, f2.g_2.a_2.d_4, activeComposer);
            // Both branches call L, with different keys, so the T(false) below follows an L on
            // either path.
            if (content.showToggle) {
                activeComposer.L(779821843);
                // Shifting right by 9 moves onDismiss's 8192/16384 bits to 16/32, which is
                // ExpandToggle's callback slot. Its expanded slot stays 0.
                ExpandToggle(content.expanded, onDismiss, activeComposer, (dirty >> 9) & 112);
            } else {
                activeComposer.L(778135195);
            }
            activeComposer.T(false);
            dv.b<gd.b> items = content.items;
            boolean z = content.expanded;
            // The weight is the constant 1.0f, so this check never fails.
            if (!(1.0f > 0.0f)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // Shifting left by 3 moves onItemSelect, onAction and onSelect into ClipList's slots 3
            // to 5; for example, 32 becomes 256. The 65408 mask leaves the items, expanded and
            // modifier slots at 0.
            ClipList(items, z, onItemSelect, onAction, onSelect, new LayoutWeightElement(1.0f, true), activeComposer, (dirty << 3) & 65408);
            activeComposer.T(true);
        } else {
            activeComposer.w();
        }
        n2_2 restartScope = activeComposer.V();
        if (restartScope != null) {
            restartScope.d = new WeightedRowLambda(content, onItemSelect, onAction, onSelect, onDismiss, changed);
        }
    }

    public static final void ClipList(final dv.b items, final boolean expanded, final kotlin.jvm.functions.Function1 onItemSelect, final kotlin.jvm.functions.Function0 onAction, final kotlin.jvm.functions.Function1 onSelect, final f1.i_2 modifier, s0.l_2 composer, final int changed) {
        s0.p_2 activeComposer = composer.s(265743502);
        int dirty;
        // Each slot is filled only if the caller left it zero. The all-low value is 74898, which
        // is 2+16+128+1024+8192+65536.
        if ((changed & 6) == 0) {
            dirty = (activeComposer.K(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= activeComposer.d(expanded) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= activeComposer.l(onItemSelect) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= activeComposer.l(onAction) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= activeComposer.l(onSelect) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= activeComposer.K(modifier) ? 131072 : 65536;
        }
        if (activeComposer.C(dirty & 1, (74899 & dirty) != 74898)) {
            final l0_2 listState = n0_2.a(0, 0, activeComposer, 3);
            boolean stateChanged = activeComposer.K(listState);
            Object effect = activeComposer.g();
            Object empty = s0.l_2.a_2.a;
            // A new ListStateEffect is made only for a changed listState or an empty slot.
            if (stateChanged || effect == empty) {
                effect = new ListStateEffect(listState, null);
                activeComposer.E(effect);
            }
            int expandedBits = dirty & 112;
            t0_2.d(items, Boolean.valueOf(expanded), (kotlin.jvm.functions.Function2) effect, activeComposer);
            // Only the items (4) and expanded (32) slots decide whether the visible list is
            // recomputed.
            int keysChanged = ((dirty & 14) == 4 ? 1 : 0) | (expandedBits == 32 ? 1 : 0);
            Object visibleItems = activeComposer.g();
            if (keysChanged != 0 || visibleItems == empty) {
                // While expanded only the items passing g() are shown, unless none of them do.
                if (expanded) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (((gd.b) item).g()) {
                            filtered.add(item);
                        }
                    }
                    // For example, 5 items with 2 passing g() show 2, and with none passing all 5
                    // show. An empty items stays empty.
                    visibleItems = filtered.isEmpty() ? items : filtered;
                } else {
                    visibleItems = items;
                }
                activeComposer.E(visibleItems);
            }
            final List list = (List) visibleItems;
            // Computed on the visible list, not on items.
            boolean singleItem = list.size() == 1;
            f1.i_2 listModifier = androidx.compose.foundation.layout.e_2.e(modifier.f(androidx.compose.foundation.layout.f_2.b), 4, 0.0f, 2);
            // The modifier slot is left out because modifier is used only in listModifier, outside
            // the block.
            boolean lambdaChanged = activeComposer.l(list) | activeComposer.d(singleItem) | expandedBits == 32 | (dirty & 896) == 256 | (dirty & 7168) == 2048 | (dirty & 57344) == 16384;
            Object itemsBlock = activeComposer.g();
            if (lambdaChanged || itemsBlock == empty) {
                LazyItemsBlock block = new LazyItemsBlock(list, singleItem, expanded, onItemSelect, onAction, onSelect);
                activeComposer.E(block);
                itemsBlock = block;
            }
            j0.d_2.b(listModifier, listState, null, h0.b.c, f1.c_2.a_2.k, null, false, null, (kotlin.jvm.functions.Function1) itemsBlock, activeComposer, 221184, 460);
        } else {
            activeComposer.w();
        }
        n2_2 restartScope = activeComposer.V();
        if (restartScope != null) {
            restartScope.d = new ChipRowLambda(items, expanded, onItemSelect, onAction, onSelect, modifier, changed);
        }
    }

    public static final void ExpandToggle(final boolean expanded, final kotlin.jvm.functions.Function0<Unit> actionCallback, s0.l_2 composer, final int changed) {
        s0.p_2 activeComposer = composer.s(-105898459);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (activeComposer.d(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= activeComposer.l(actionCallback) ? 32 : 16;
        }
        // 18 is 2+16. The second argument is false only when both slots hold their low value.
        if (activeComposer.C(dirty & 1, (dirty & 19) != 18)) {
            wk.c_2.b(a1.e_2.b(1823190049, new IconLambda(actionCallback, expanded), activeComposer), activeComposer, 6);
        } else {
            activeComposer.w();
        }
        n2_2 restartScope = activeComposer.V();
        if (restartScope != null) {
            restartScope.d = new ToggleLambda(expanded, actionCallback, changed);
        }
    }
}
