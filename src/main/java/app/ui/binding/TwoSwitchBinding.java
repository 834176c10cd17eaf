/*
 * Holds two SettingsSwitchItemView rows inside a NestedScrollView root that getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class TwoSwitchBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final SettingsSwitchItemView firstItem;

    public final SettingsSwitchItemView secondItem;

    /**
     * Both items share a type, so argument order alone decides which becomes firstItem and which
     * secondItem.
     */
    public TwoSwitchBinding(NestedScrollView rootView, SettingsSwitchItemView firstItem,
            SettingsSwitchItemView secondItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
