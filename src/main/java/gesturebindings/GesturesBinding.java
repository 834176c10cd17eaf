/*
 * Holds the inflated gestures page's scroll view and its handwriting-speed switch row; getRoot
 * returns the scroll view so the host can attach the whole page.
 */
package gesturebindings;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

/**
 * The gestures settings page; of its rows only the handwriting-speed one is kept.
 */
public final class GesturesBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so callers can reach its scroll methods without a cast.
     */
    public final NestedScrollView rootView;
    public final SettingsSwitchItemView handwritingSpeedItem;

    public GesturesBinding(NestedScrollView rootView, SettingsSwitchItemView handwritingSpeedItem) {
        this.rootView = rootView;
        this.handwritingSpeedItem = handwritingSpeedItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
