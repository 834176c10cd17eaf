package app.topview.layout;

import actions.ControllerClickLambda;

import androidx.compose.foundation.layout.LayoutWeightElement;

import ui.widgets.x_2;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import d2.y_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;
import f2.g_2$a_2$b;
import f2.g_2$a_2$c;
import f2.g_2$a_2$d;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import s0.f2_2;
import s0.l_2;
import s0.n2_2;
import s0.p_2;

import su.j;

import app.ui.compose.PageButtonKt;
import app.ui.compose.TopViewIconBarKt;

public final class HeaderLayout {
            public static final void layoutHeader(TopViewController topViewController, TopViewState.FeatureIconsState iconsState, TopViewState.KeySize keySize, f1.i_2 modifier, l_2 composer, int flags) {
                topViewController.getClass();
                iconsState.getClass();
                keySize.getClass();
                p_2 startRestartGroup = composer.s(-432083958);
                // The controller group is always checked and ORed in, whatever flags holds. The
                // other two groups are checked only when zero.
                int changed = (startRestartGroup.K(topViewController) ? 4 : 2) | flags;
                if ((flags & 48) == 0) {
                    changed |= startRestartGroup.K(iconsState) ? 32 : 16;
                }
                if ((flags & 384) == 0) {
                    changed |= startRestartGroup.K(keySize) ? 256 : 128;
                }
                f1.i_2 restartModifier;
                // 147 is 128 + 16 + 3, which is bits 0 and 1 plus the low bit of the iconsState
                // and keySize groups. The body is skipped only when the masked value is exactly
                // 146.
                if (startRestartGroup.C(changed & 1, (changed & 147) != 146)) {
                    f1.i_2.a_2 companion = f1.i_2.a_2.a;
                    f1.i_2 modifierC = androidx.compose.foundation.layout.f_2.b(companion, 1.0f);
                    e1_2 rowPolicy = c1_2.a(h0.b.e, f1.c_2.a_2.k, startRestartGroup, 54);
                    long uniqueId = startRestartGroup.T;
                    int compositeKey = (int) (uniqueId ^ (uniqueId >>> 32));
                    f2_2 localMap = startRestartGroup.O();
                    f1.i_2 modifierMaterializeModifier = f1.g_2.b(modifierC, startRestartGroup);
                    f2.g_2.l.getClass();
                    d0_2$a nodeFactory = f2.g_2.a_2.b_4;
                    startRestartGroup.u();
                    if (startRestartGroup.S) {
                        startRestartGroup.y(nodeFactory);
                    } else {
                        startRestartGroup.B();
                    }
                    g_2$a_2$b setMeasurePolicy = f2.g_2.a_2.f;
                    ea.c_2.e(rowPolicy, setMeasurePolicy, startRestartGroup);
                    g_2$a_2$d setLocalMap = f2.g_2.a_2.e_4;
                    ea.c_2.e(localMap, setLocalMap, startRestartGroup);
                    g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
                    if (startRestartGroup.S || !j.a(startRestartGroup.g(), Integer.valueOf(compositeKey))) {
                        a0.c_2.b(compositeKey, startRestartGroup, compositeKey, setCompositeKeyHash);
                    }
                    g_2$a_2$c setModifier = f2.g_2.a_2.d_4;
                    ea.c_2.e(modifierMaterializeModifier, setModifier, startRestartGroup);
                    String label = x_2.e(2132082739, startRestartGroup);
                    // Only the value 4 in the controller group forces a new click lambda. The
                    // value 2, or any other bits passed in, reuses the cached one unless the slot
                    // holds the l_2.a_2.a marker.
                    boolean controllerChanged = (changed & 14) == 4;
                    Object next = startRestartGroup.g();
                    if (controllerChanged || next == l_2.a_2.a) {
                        next = new ControllerClickLambda(1, topViewController);
                        startRestartGroup.E(next);
                    }
                    // The button's offset comes from computeIconOffset for the current keySize. It
                    // uses the same dimension id as the weighted box below.
                    PageButtonKt.PageButton(label, (ru.a_2) next,
                            androidx.compose.foundation.layout.e_2.f(androidx.compose.foundation.layout.f_2.c(companion,
                            k2.d_2.a(2131166485, startRestartGroup)), TopViewIconBarKt.computeIconOffset(keySize, true, startRestartGroup), 0.0f, 0.0f, 0.0f, 14), startRestartGroup, 0, 0);
                    float f = 1.0f;
                    // The weight is the literal 1.0f, so this check never fires.
                    if (1.0f <= 0.0f) {
                        i0.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The box takes weight 1.0 with fill set to true, so it gets the row width
                    // left over after the PageButton.
                    f1.i_2 modifierC3 = androidx.compose.foundation.layout.f_2.c(new LayoutWeightElement(f, true), k2.d_2.a(2131166485, startRestartGroup));
                    y_2 boxPolicy = h0.f_2.d(f1.c_2.a_2.e, false);
                    long uniqueId2 = startRestartGroup.T;
                    int compositeKey2 = (int) (uniqueId2 ^ (uniqueId2 >>> 32));
                    f2_2 localMap2 = startRestartGroup.O();
                    f1.i_2 modifierMaterializeModifier2 = f1.g_2.b(modifierC3, startRestartGroup);
                    // A second node is opened inside the first; it reuses nodeFactory,
                    // setMeasurePolicy, setLocalMap and setModifier from the outer one.
                    startRestartGroup.u();
                    if (startRestartGroup.S) {
                        startRestartGroup.y(nodeFactory);
                    } else {
                        startRestartGroup.B();
                    }
                    ea.c_2.e(boxPolicy, setMeasurePolicy, startRestartGroup);
                    ea.c_2.e(localMap2, setLocalMap, startRestartGroup);
                    if (startRestartGroup.S || !j.a(startRestartGroup.g(), Integer.valueOf(compositeKey2))) {
                        a0.c_2.b(compositeKey2, startRestartGroup, compositeKey2, setCompositeKeyHash);
                    }
                    ea.c_2.e(modifierMaterializeModifier2, setModifier, startRestartGroup);
                    // changed & 1022 passes the three parameter groups (bits 1 to 9) through in
                    // the same slots.
                    TopViewIconBarKt.TopViewIconBar(topViewController, iconsState, keySize, null, startRestartGroup, changed & 1022, 8);
                    // There are two u() calls, so two T(true) calls are needed: the first closes
                    // the inner box and the second the outer row.
                    startRestartGroup.T(true);
                    startRestartGroup.T(true);
                    // After a full pass the restart lambda gets the plain companion modifier. When
                    // the body is skipped it gets the caller's modifier.
                    restartModifier = companion;
                } else {
                    startRestartGroup.w();
                    restartModifier = modifier;
                }
                n2_2 scopeUpdateScopeEndRestartGroup = startRestartGroup.V();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.d = new MenuContentLambda(topViewController, iconsState, keySize, restartModifier, flags);
                }
            }
        }
