/*
 * Holds Compose MutableState copies of a TopViewController's state for the top menu. The fields
 * are seeded with defaults and then filled from the controller's current state. As a state
 * listener it copies the icon state, the feature icon list and the key size on each change, but
 * only while visible reads false. addIfAvailable is a separate helper that builds a list of input
 * modes and leaves out native layouts whose capability is off.
 */
package app.topview.layout;

import app.voice.capabilities.VoiceCapabilities;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;
import com.ixtebex.topview.TopViewController2;


import kotlinx.collections.immutable.ExtensionsKt;

import app.compose.ComposeJava;

import app.obdelia.InputMode;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;

public final class TopMenuState implements TopViewController2.StateListener {
    public final TopViewController topView;
    public final MutableState layoutMode;
    public final MutableState menuState;
    public final MutableState layouts;
    public final MutableState visible;
    public final MutableState isExpanded;
    public final MutableState selectedLayout;
    public final MutableState pendingLayout;
    public final MutableState layoutSelector;

    /**
     * All fields are assigned before syncFromTopView runs, because it calls setValue on menuState,
     * layouts and layoutMode.
     */
    public TopMenuState(TopViewController topViewController) {
        topViewController.getClass();
        this.topView = topViewController;
        this.visible = ComposeJava.mutableStateOf(Boolean.TRUE);
        this.layoutMode = ComposeJava.mutableStateOf(TopViewState.KeySize.DEFAULT);
        this.menuState = ComposeJava.mutableStateOf(TopViewState.FeatureIconsState.EMPTY);
        // Starts from the default TopViewState's feature icon list until the sync below replaces
        // it.
        this.layouts = ComposeJava.mutableStateOf((kotlinx.collections.immutable.ImmutableList) TopViewState.DEFAULT.featureIconsFlow.getValue());
        this.isExpanded = ComposeJava.mutableStateOf(Boolean.FALSE);
        this.selectedLayout = ComposeJava.mutableStateOf(ExtensionsKt.persistentListOf());
        this.pendingLayout = ComposeJava.mutableStateOf(null);
        this.layoutSelector = ComposeJava.mutableStateOf(MenuLayoutSelector.NormalUnifiedMenuSelector.instance);
        syncFromTopView(topViewController.getState());
    }

    /**
     * Appends inputMode to modes when it is usable: ENGLISH, TRANSLITERATION and HANDWRITING
     * always, and each native layout only when its VoiceCapabilities capability is enabled.
     * Example: with NATIVE_LAYOUT off, calls for ENGLISH, NATIVE_LAYOUT and HANDWRITING leave
     * [ENGLISH, HANDWRITING]. Duplicates are not checked, and switching on a null inputMode
     * throws.
     */
    public static void addIfAvailable(ArrayList modes, InputMode inputMode) {
        boolean enabled;
        switch (inputMode) {
            case ENGLISH:
                modes.add(inputMode);
                break;
            case NATIVE_LAYOUT:
                enabled = VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT);
                if (enabled) {
                    modes.add(inputMode);
                }
                break;
            case NATIVE_LAYOUT_ALT_1:
                enabled = VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT_ALT_1);
                if (enabled) {
                    modes.add(inputMode);
                }
                break;
            case TRANSLITERATION:
                modes.add(inputMode);
                break;
            case HANDWRITING:
                modes.add(inputMode);
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onStateChanged(TopViewState newState) {
        newState.getClass();
        // While visible is true the update is dropped and the menu keeps its current values; only
        // changes that arrive while hidden are copied.
        if (isVisible()) {
            return;
        }
        syncFromTopView(newState);
    }

    /**
     * Copies the current icon state, the feature icon list and the key size in that order; each
     * setValue lets the Compose readers of that state recompose.
     */
    public final void syncFromTopView(TopViewState topViewState) {
        TopViewState.FeatureIconsState featureIconsState = (TopViewState.FeatureIconsState) topViewState.iconsFlow.getValue();
        this.menuState.setValue(featureIconsState);
        kotlinx.collections.immutable.ImmutableList promotedItemState = (kotlinx.collections.immutable.ImmutableList) topViewState.featureIconsFlow.getValue();
        this.layouts.setValue(promotedItemState);
        TopViewState.KeySize keySize = topViewState.keySize;
        this.layoutMode.setValue(keySize);
    }

    public final boolean isVisible() {
        // Unboxes the stored Boolean into a primitive result.
        return (Boolean) this.visible.getValue();
    }
}
