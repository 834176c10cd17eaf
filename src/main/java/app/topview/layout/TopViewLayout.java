package app.topview.layout;

import android.content.res.Configuration;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import app.keyboard.ui2.i2_2;

import d2.u_2;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import featureicons.FeatureItem;

import app.ui.callbacks.k_2;
import app.ui.callbacks.m_2;

import app.obdelia.InputMode;

import app.topview.items.TopViewContentKt;

import s0.f2_2;
import s0.l_2;
import s0.n2_2;
import s0.p_2;

public final class TopViewLayout {
            public static final void layoutTopView(TopViewController topViewController, i2_2 contentState, MenuLayoutSelector menuLayoutSelector, TopViewState.KeySize keySize, TopViewState.FeatureIconsState featureIconsState, dv.b<FeatureItem> featureItems, boolean isOpen, dv.b<? extends InputMode> inputModes, InputMode inputMode, l_2 composer, int flags) {
                topViewController.getClass();
                contentState.getClass();
                menuLayoutSelector.getClass();
                keySize.getClass();
                featureIconsState.getClass();
                featureItems.getClass();
                inputModes.getClass();
                p_2 startRestartGroup = composer.s(-1808562563);
                // All nine groups are always checked and ORed onto flags. inputMode is compared by
                // ordinal, with -1 standing for null.
                int changed = flags | (startRestartGroup.K(topViewController) ? 4 : 2) | (startRestartGroup.K(contentState) ? 32 : 16)
                        | (startRestartGroup.K(menuLayoutSelector) ? 256 : 128) | (startRestartGroup.K(keySize) ? 2048 : 1024)
                        | (startRestartGroup.K(featureIconsState) ? 16384 : 8192) | (startRestartGroup.K(featureItems) ? 131072 : 65536)
                        | (startRestartGroup.d(isOpen) ? 1048576 : 524288) | (startRestartGroup.K(inputModes) ? 8388608 : 4194304)
                        | (startRestartGroup.i(inputMode == null ? -1 : inputMode.ordinal()) ? 67108864 : 33554432);
                // 38347923 is 0x2492493: bits 0 and 1 plus the low bit of all nine groups. The
                // body is skipped only when the masked value equals 38347922.
                if (startRestartGroup.C(changed & 1, (38347923 & changed) != 38347922)) {
                    boolean isPortrait;
                    if (menuLayoutSelector.isUnifiedMenu()) {
                        startRestartGroup.L(1433150729);
                        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. For a non-unified
                        // selector, isPortrait stays false.
                        isPortrait = ((Configuration) startRestartGroup.n(androidx.compose.ui.platform.d_2.a_6)).orientation == 1;
                        startRestartGroup.T(false);
                    } else {
                        startRestartGroup.L(1478000876);
                        startRestartGroup.T(false);
                        isPortrait = false;
                    }
                    m_2 measurePolicy = k_2.a(h0.b.b_4, f1.c_2.a_2.m, startRestartGroup, 0);
                    long uniqueId = startRestartGroup.T;
                    // XOR of the high and low halves of the 64-bit id gives the int key.
                    int compositeKey = (int) (uniqueId ^ (uniqueId >>> 32));
                    f2_2 localMap = startRestartGroup.O();
                    f1.i_2 modifierMaterializeModifier = f1.g_2.b(f1.i_2.a_2.a, startRestartGroup);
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
                    if (startRestartGroup.S || !su.j.a(startRestartGroup.g(), Integer.valueOf(compositeKey))) {
                        a0.c_2.b(compositeKey, startRestartGroup, compositeKey, setCompositeKeyHash);
                    }
                    ea.c_2.e(modifierMaterializeModifier, f2.g_2.a_2.d_4, startRestartGroup);
                    int shr9 = changed >> 9;
                    int shr3 = changed >> 3;
                    // The header slots are remapped: featureIconsState moves from 16384 to 32 (>>
                    // 9) and keySize from 2048 to 256 (>> 3).
                    HeaderLayout.layoutHeader(topViewController, featureIconsState, keySize, null, startRestartGroup, changed & 14 | shr9 & 112 | shr3 & 896);
                    if (menuLayoutSelector instanceof MenuLayoutSelector.InputLayoutSelector) {
                        startRestartGroup.L(2123593563);
                        int shl3 = changed << 3;
                        int shr6 = changed >> 6;
                        // Slot 1 is fixed at 6. The controller goes from 4 to 32 and contentState
                        // from 32 to 256. isOpen goes from 1048576 to 2048, inputModes from
                        // 8388608 to 131072, and inputMode from 67108864 to 1048576. The
                        // isPortrait slot (57344) is left at zero.
                        TopViewContentKt.TopViewContent(topViewController, contentState, isOpen, isPortrait, inputModes, inputMode, startRestartGroup,
                                shr6 & 3670016 | (shl3 & 896 | (shl3 & 112 | 6) | shr9 & 7168 | 458752 & shr6));
                        startRestartGroup.T(false);
                    } else {
                        // For an unknown selector the function returns here. It skips the closing
                        // T(true) and the restart lambda.
                        if (!(menuLayoutSelector instanceof MenuLayoutSelector.NormalUnifiedMenuSelector)) {
                            startRestartGroup.L(2123591601);
                            startRestartGroup.T(false);
                            u_2.a();
                            return;
                        }
                        startRestartGroup.L(2123599750);
                        // Slot 1 is fixed at 6, so layoutNormalMenu never checks its scope.
                        // featureItems goes from 131072 to 256, contentState from 32 to 2048,
                        // isOpen from 1048576 to 16384, and inputMode from 67108864 to 8388608.
                        // The isPortrait slot stays zero.
                        NormalMenuLayout.layoutNormalMenu(topViewController, featureItems, contentState, isOpen, isPortrait, inputModes, inputMode, startRestartGroup,
                                changed >> 6 & 57344 | (changed << 3 & 112 | 6 | shr9 & 896 | changed << 6 & 7168) | shr3 & 3670016
                                | 29360128 & shr3);
                        startRestartGroup.T(false);
                    }
                    startRestartGroup.T(true);
                } else {
                    startRestartGroup.w();
                }
                n2_2 scopeUpdateScopeEndRestartGroup = startRestartGroup.V();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // The restart lambda keeps the original flags; the computed bits are rebuilt
                    // on the next call.
                    scopeUpdateScopeEndRestartGroup.d = new TopViewLayoutLambda(topViewController, contentState, menuLayoutSelector, keySize, featureIconsState, featureItems, isOpen, inputModes, inputMode, flags);
                }
            }
}
