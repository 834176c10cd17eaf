package app.topview.layout;

import androidx.compose.foundation.layout.LayoutWeightElement;

import callbacks.ControllerLambda;

import com.ixtebex.topview.TopViewController;

import app.keyboard.ui2.i2_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import featureicons.FeatureIconsKt;

import app.ui.callbacks.k_2;
import app.ui.callbacks.m_2;
import app.ui.callbacks.n_2;

import app.obdelia.InputMode;

import items.ItemsRowKt;

import s0.f2_2;
import s0.l_2;
import s0.n2_2;
import s0.p_2;

public final class NormalMenuLayout {
    /**
     * Each parameter has a two-bit group in flags: 6 for the scope, 48 for the controller, 384 for
     * featureItems, and so on. The parameter is checked here only when its group is zero.
     */
    public static final void layoutNormalMenu(TopViewController topViewController, dv.b featureItems, i2_2 contentState, boolean isOpen, boolean isPortrait, dv.b inputModes, InputMode selectedMode, l_2 composer, int flags) {
                topViewController.getClass();
                featureItems.getClass();
                contentState.getClass();
                inputModes.getClass();
                p_2 startRestartGroup = composer.s(-2018345110);
                n_2 scope = n_2.a;
                int changed;
                if ((flags & 6) == 0) {
                    changed = (startRestartGroup.K(scope) ? 4 : 2) | flags;
                } else {
                    changed = flags;
                }
                if ((flags & 48) == 0) {
                    // Bit 64 picks which of the two checks runs for the controller. The same bit
                    // is tested again where the lambda is cached.
                    changed |= ((flags & 64) == 0 ? startRestartGroup.K(topViewController) : startRestartGroup.l(topViewController)) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    changed |= startRestartGroup.K(featureItems) ? 256 : 128;
                }
                if ((flags & 3072) == 0) {
                    changed |= startRestartGroup.K(contentState) ? 2048 : 1024;
                }
                if ((flags & 24576) == 0) {
                    changed |= startRestartGroup.d(isOpen) ? 16384 : 8192;
                }
                if ((196608 & flags) == 0) {
                    changed |= startRestartGroup.d(isPortrait) ? 131072 : 65536;
                }
                if ((1572864 & flags) == 0) {
                    changed |= startRestartGroup.K(inputModes) ? 1048576 : 524288;
                }
                if ((12582912 & flags) == 0) {
                    changed |= startRestartGroup.i(selectedMode == null ? -1 : selectedMode.ordinal()) ? 8388608 : 4194304;
                }
                // The body is skipped only when bit 0 is clear and each group shows its low bit.
                // 4793491 is 0x492493: bits 0 and 1 plus the low bit of each of the eight groups
                // (2, 16, 128, ... 4194304).
                if (startRestartGroup.C(changed & 1, (4793491 & changed) != 4793490)) {
                    f1.i_2 modifierD = com.google.android.gms.internal.mlkit_vision_digital_ink.e_2.d(scope.a(androidx.compose.foundation.layout.f_2.b(f1.i_2.a_2.a, 1.0F), !isPortrait), contentState);
                    m_2 measurePolicy = k_2.a(h0.b.c, f1.c_2.a_2.n, startRestartGroup, 54);
                    long uniqueId = startRestartGroup.T;
                    // Folds the 64-bit id into an int by XORing its halves. For example,
                    // 0x0000000100000002 gives 3.
                    int compositeKey = (int) (uniqueId ^ (uniqueId >>> 32));
                    f2_2 localMap = startRestartGroup.O();
                    f1.i_2 modifierMaterializeModifier = f1.g_2.b(modifierD, startRestartGroup);
                    f2.g_2.l.getClass();
                    d0_2$a nodeFactory = f2.g_2.a_2.b_4;
                    startRestartGroup.u();
                    if (startRestartGroup.S) {
                        startRestartGroup.y(nodeFactory);
                    } else {
                        startRestartGroup.B();
                    }
                    ea.c_2.e(measurePolicy, f2.g_2.a_2.f, startRestartGroup);
                    ea.c_2.e(localMap, f2.g_2.a_2.e_4, startRestartGroup);
                    g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
                    // The key hash is rewritten only when S is set or the stored value differs
                    // from compositeKey.
                    if (startRestartGroup.S || !su.j.a(startRestartGroup.g(), Integer.valueOf(compositeKey))) {
                        a0.c_2.b(compositeKey, startRestartGroup, compositeKey, setCompositeKeyHash);
                    }
                    ea.c_2.e(modifierMaterializeModifier, f2.g_2.a_2.d_4, startRestartGroup);
                    int topViewBits = changed & 112;
                    // (changed >> 6) & 14 moves the featureItems bits into the first slot, so 256
                    // becomes 4. The controller bits stay at 112 for the second slot.
                    FeatureIconsKt.FeatureIconsRow(featureItems, topViewController, null, startRestartGroup, (changed >> 6) & 14 | topViewBits);
                    boolean controllerChanged = topViewBits == 32 || ((changed & 64) != 0 && startRestartGroup.l(topViewController));
                    Object next = startRestartGroup.g();
                    // The click lambda is rebuilt only when the controller changed or the slot
                    // holds the l_2.a_2.a marker. Otherwise the same instance is passed to
                    // ItemsRow.
                    if (controllerChanged || next == l_2.a_2.a) {
                        next = new ControllerLambda(1, topViewController);
                        startRestartGroup.E(next);
                    }
                    // The >> 18 moves inputModes and selectedMode into slots 1 and 2 (1048576
                    // becomes 4, 8388608 becomes 32). The >> 3 moves isOpen into slot 3 (16384
                    // becomes 2048).
                    ItemsRowKt.ItemsRow(inputModes, selectedMode, (ru.l_2) next, isOpen, null, startRestartGroup, (changed >> 18) & 126 | (changed >> 3) & 7168);
                    float f = 1.0f;
                    // The weight is the constant 1.0, so this check never fires.
                    if (!(f > 0.0f)) {
                        i0.a_2.a("invalid weight; must be greater than zero");
                    }
                    cv.b.a(new LayoutWeightElement(f, true), startRestartGroup);
                    // Closes the group opened by u() above.
                    startRestartGroup.T(true);
                } else {
                    startRestartGroup.w();
                }
                n2_2 scopeUpdateScopeEndRestartGroup = startRestartGroup.V();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // The restart lambda gets the incoming flags, not changed, so every check is
                    // repeated on re-entry.
                    scopeUpdateScopeEndRestartGroup.d = new TopViewContentLambda(topViewController, featureItems, contentState, isOpen, isPortrait, inputModes, selectedMode, flags);
                }
            }
}
