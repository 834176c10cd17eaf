/*
 * Composes the whole top view as a column, with the header row from HeaderLayout on top and a body
 * chosen by the MenuLayoutSelector below it. InputLayoutSelector gets TopViewContent and
 * NormalUnifiedMenuSelector gets NormalMenuLayout's column. layoutTopView compares all nine
 * inputs, skips when none changed, and reads portrait orientation only for a unified selector. It
 * repacks its change bits for each child, so a child can reuse those results instead of comparing
 * again. A TopViewLayoutLambda is registered to rerun the call.
 */
package app.topview.layout;

import android.content.res.Configuration;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import androidx.compose.foundation.ScrollState;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import keyboard.featurebutton.FeatureButtonState;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.obdelia.InputMode;

import app.topview.items.TopViewContentKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public final class TopViewLayout {
            /**
             * Change groups: controller in bits 1-3, contentState 4-6, selector 7-9, keySize
             * 10-12, featureIconsState 13-15, featureItems 16-18, isOpen 19-21, inputModes 22-24
             * and inputMode 25-27; inputMode may be null.
             */
            public static final void layoutTopView(TopViewController topViewController, ScrollState contentState, MenuLayoutSelector menuLayoutSelector, TopViewState.KeySize keySize, TopViewState.FeatureIconsState featureIconsState, kotlinx.collections.immutable.ImmutableList<FeatureButtonState> featureItems, boolean isOpen, kotlinx.collections.immutable.ImmutableList<? extends InputMode> inputModes, InputMode inputMode, Composer composer, int flags) {
                topViewController.getClass();
                contentState.getClass();
                menuLayoutSelector.getClass();
                keySize.getClass();
                featureIconsState.getClass();
                featureItems.getClass();
                inputModes.getClass();
                Composer startRestartGroup = composer.startRestartGroup(-1808562563);
                // Every input is compared here and ORed over flags, whatever the caller set;
                // inputMode is compared by ordinal, with -1 for null.
                int changed = flags | (startRestartGroup.changed(topViewController) ? 4 : 2) | (startRestartGroup.changed(contentState) ? 32 : 16)
                        | (startRestartGroup.changed(menuLayoutSelector) ? 256 : 128) | (startRestartGroup.changed(keySize) ? 2048 : 1024)
                        | (startRestartGroup.changed(featureIconsState) ? 16384 : 8192) | (startRestartGroup.changed(featureItems) ? 131072 : 65536)
                        | (startRestartGroup.changed(isOpen) ? 1048576 : 524288) | (startRestartGroup.changed(inputModes) ? 8388608 : 4194304)
                        | (startRestartGroup.changed(inputMode == null ? -1 : inputMode.ordinal()) ? 67108864 : 33554432);
                // Mask 38347923 is bit 0 plus each group's low bit; only the all-unchanged value
                // 38347922 allows a skip.
                if (startRestartGroup.shouldExecute((38347923 & changed) != 38347922, changed & 1)) {
                    boolean isPortrait;
                    if (menuLayoutSelector.isUnifiedMenu()) {
                        // Each branch opens a replace group with its own key, so the orientation
                        // read and the empty branch never share slots.
                        startRestartGroup.startReplaceGroup(1433150729);
                        // For a non-unified selector, isPortrait stays false.
                        isPortrait = ((Configuration) startRestartGroup.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == Configuration.ORIENTATION_PORTRAIT;
                        startRestartGroup.endReplaceGroup();
                    } else {
                        startRestartGroup.startReplaceGroup(1478000876);
                        startRestartGroup.endReplaceGroup();
                        isPortrait = false;
                    }
                    // A top- and start-aligned column on the plain Modifier holds the header and
                    // the body.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), startRestartGroup, 0);
                    long uniqueId = startRestartGroup.getCompositeKeyHashCode();
                    int compositeKey = (int) (uniqueId ^ (uniqueId >>> 32));
                    CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(startRestartGroup, androidx.compose.ui.Modifier.Companion);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    startRestartGroup.startReusableNode();
                    if (startRestartGroup.getInserting()) {
                        startRestartGroup.createNode(nodeFactory);
                    } else {
                        startRestartGroup.useNode();
                    }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), measurePolicy)) { startRestartGroup.updateRememberedValue(measurePolicy); startRestartGroup.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), localMap)) { startRestartGroup.updateRememberedValue(localMap); startRestartGroup.apply(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), Integer.valueOf(compositeKey))) {
                        startRestartGroup.updateRememberedValue(compositeKey); startRestartGroup.apply(compositeKey, setCompositeKeyHash);
                    }
                    if (startRestartGroup.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(startRestartGroup.rememberedValue(), modifierMaterializeModifier)) { startRestartGroup.updateRememberedValue(modifierMaterializeModifier); startRestartGroup.apply(modifierMaterializeModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
                    int shr9 = changed >> 9;
                    int shr3 = changed >> 3;
                    // layoutHeader expects controller, iconsState and keySize in groups 1-3.
                    // changed & 14 keeps the controller, shr9 & 112 moves featureIconsState from
                    // bits 13-15 to 4-6, and shr3 & 896 moves keySize from 10-12 to 7-9. Example:
                    // a changed keySize (2048) becomes 256, which layoutHeader uses without
                    // comparing again.
                    HeaderLayout.layoutHeader(topViewController, featureIconsState, keySize, null, startRestartGroup, changed & 14 | shr9 & 112 | shr3 & 896);
                    if (menuLayoutSelector instanceof MenuLayoutSelector.InputLayoutSelector) {
                        startRestartGroup.startReplaceGroup(2123593563);
                        int shl3 = changed << 3;
                        int shr6 = changed >> 6;
                        // TopViewContent gets 6 in its first group, then the controller (shl3 &
                        // 112), contentState (shl3 & 896), isOpen (shr9 & 7168), inputModes
                        // (458752 & shr6) and inputMode (3670016 & shr6). isPortrait, computed
                        // here, gets no bits.
                        TopViewContentKt.TopViewContent(topViewController, contentState, isOpen, isPortrait, inputModes, inputMode, startRestartGroup,
                                shr6 & 3670016 | (shl3 & 896 | (shl3 & 112 | 6) | shr9 & 7168 | 458752 & shr6));
                        startRestartGroup.endReplaceGroup();
                    } else {
                        // Any selector other than the two known types closes an empty replace
                        // group and throws NoWhenBranchMatchedException, so a new implementation
                        // needs its own branch here.
                        if (!(menuLayoutSelector instanceof MenuLayoutSelector.NormalUnifiedMenuSelector)) {
                            startRestartGroup.startReplaceGroup(2123591601);
                            startRestartGroup.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        startRestartGroup.startReplaceGroup(2123599750);
                        // Same scheme for layoutNormalMenu: 6 fills its scope group so it skips
                        // that comparison. The controller goes to bits 4-6, featureItems (shr9 &
                        // 896) to 7-9, contentState (<< 6) to 10-12 and isOpen (>> 6) to 13-15.
                        // isPortrait gets nothing, and inputModes and inputMode (>> 3) go to 19-21
                        // and 22-24.
                        NormalMenuLayout.layoutNormalMenu(topViewController, featureItems, contentState, isOpen, isPortrait, inputModes, inputMode, startRestartGroup,
                                changed >> 6 & 57344 | (changed << 3 & 112 | 6 | shr9 & 896 | changed << 6 & 7168) | shr3 & 3670016
                                | 29360128 & shr3);
                        startRestartGroup.endReplaceGroup();
                    }
                    // Closes the column node; the header and the body emit their own nodes inside
                    // it.
                    startRestartGroup.endNode();
                } else {
                    startRestartGroup.skipToGroupEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.updateScope(new TopViewLayoutLambda(topViewController, contentState, menuLayoutSelector, keySize, featureIconsState, featureItems, isOpen, inputModes, inputMode, flags));
                }
            }
}
