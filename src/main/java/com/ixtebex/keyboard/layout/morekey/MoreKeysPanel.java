package com.ixtebex.keyboard.layout.morekey;

import app.keyboard.attrs.KeyboardKey;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

/** A panel with the more keys of one key, shown over the keyboard while the key is held. */
public interface MoreKeysPanel {
    void showMoreKeysPanel(MainKeyboardView parentView, KeyboardKey parentKey);

    void dismissMoreKeysPanel();
}
