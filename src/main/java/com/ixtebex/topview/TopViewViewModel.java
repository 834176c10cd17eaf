/*
 * Forwards top-bar taps to a TopViewController2 and passes the controller's state changes on to
 * registered listeners. Help, settings, clipboard, translate and custom-font taps all become
 * onShortcutAction calls with the matching icon type. Sticker, handwriting and input-layout taps
 * go to their own controller methods. The constructor passes this object to the controller through
 * setStickerSuggestionListener. onStateChanged then hands each TopViewState it receives to the
 * listeners registered at that moment.
 */
package com.ixtebex.topview;

import app.obdelia.InputMode;
import app.ui.compose.IconState.NormalIconState.NormalIconType;

import java.util.ArrayList;

/**
 * View model for the view-based parts of the top bar (typing shortcuts, feature icon rows). It
 * passes their clicks to the top view controller and relays the controller's state changes.
 */
public final class TopViewViewModel implements TopViewController2.StateListener {
    public interface TopViewStateListener {
        void onTopViewStateChanged(TopViewState state);
    }

    public final TopViewController2 controller;
    /**
     * Being an ArrayList, this list tells a listener that was added twice twice, and
     * removeStateListener drops only one of its entries.
     */
    public final ArrayList<TopViewStateListener> stateListeners = new ArrayList<>();

    public TopViewViewModel(TopViewController2 controller) {
        this.controller = controller;
        controller.setStickerSuggestionListener(this);
    }

    public TopViewState currentState() {
        // The state is read from the controller on every call and never cached here, so it does
        // not depend on an onStateChanged having arrived.
        return controller.getState();
    }

    public void addStateListener(TopViewStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeStateListener(TopViewStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void onStateChanged(TopViewState topViewState) {
        // A copy, so a listener may remove itself while being told.
        for (TopViewStateListener listener : new ArrayList<>(stateListeners)) {
            listener.onTopViewStateChanged(topViewState);
        }
    }

    public void onHelpClicked() {
        controller.onShortcutAction(NormalIconType.GUIDE_VIDEO);
    }

    public void onSettingsClicked() {
        controller.onShortcutAction(NormalIconType.SETTINGS);
    }

    public void onClipboardClicked() {
        controller.onShortcutAction(NormalIconType.CLIPBOARD);
    }

    public void onStickerGifClicked(boolean fromSuggestion) {
        controller.onStickerClicked();
    }

    public void onTranslateClicked() {
        controller.onShortcutAction(NormalIconType.TRANSLATION);
    }

    public void onCustomFontClicked() {
        controller.onShortcutAction(NormalIconType.CUSTOM_FONT);
    }

    public void onHandwritingClicked() {
        controller.onLanguageSelected(InputMode.HANDWRITING);
    }

    public void onInputLayoutsClicked() {
        controller.onUnifiedMenuClicked();
    }
}
