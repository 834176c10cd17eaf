/*
 * Click listener whose kind picks both the action and the expected target type. Kind 0 toggles a
 * bottom-space settings item's switch. Kind 1 acts on a settings item's enclosing control
 * according to the item's position. Any other kind forwards the click to a sticker panel's
 * listener.
 */
package app.settings;

import android.view.View;

import app.sticker.StickerPanelView;

import com.ixtebex.settings.ui.BottomSpaceBaseSettingsItemView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ClickDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BottomSpaceBaseSettingsItemView.toggleSwitch((BottomSpaceBaseSettingsItemView) this.target);
                return;
            }
            case 1: {
                androidx.media3.ui.c_2.f_2 settingsItem = (androidx.media3.ui.c_2.f_2) this.target;
                androidx.media3.ui.c_2 controlView = settingsItem.this$0;
                int position = settingsItem.b();
                View anchor = controlView.j0;
                // Positions 0 and 1 each pass a different adapter field, with the same anchor
                // view, to the control's e method. Every other position calls dismiss on the
                // control's R field.
                if (position == 0) {
                    androidx.media3.ui.c_2.d_2 speedAdapter = controlView.N;
                    anchor.getClass();
                    controlView.e(speedAdapter, anchor);
                    return;
                } else if (position == 1) {
                    androidx.media3.ui.c_2.a_2 trackAdapter = controlView.P;
                    anchor.getClass();
                    controlView.e(trackAdapter, anchor);
                    return;
                } else {
                    controlView.R.dismiss();
                    return;
                }
            }
            default: {
                ((StickerPanelView) this.target).listener.onButtonClicked();
                return;
            }
        }
    }
}
