/*
 * Holds six SettingsSwitchItemView rows inside a NestedScrollView root that getRoot returns; the
 * constructor only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class SwitchSettingsBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final SettingsSwitchItemView firstItem;

    public final SettingsSwitchItemView sixthItem;

    public final SettingsSwitchItemView fourthItem;

    public final SettingsSwitchItemView secondItem;

    public final SettingsSwitchItemView thirdItem;

    public final SettingsSwitchItemView fifthItem;

    /**
     * All six item parameters share one type, so position alone maps them: first, second, third
     * and fourth, then sixth before fifth. A caller that passes the items in numeric order would
     * swap sixthItem and fifthItem.
     */
    public SwitchSettingsBinding(NestedScrollView rootView,
            SettingsSwitchItemView firstSettingsSwitchItem,
            SettingsSwitchItemView secondSettingsSwitchOption,
            SettingsSwitchItemView thirdSettingsSwitchOption,
            SettingsSwitchItemView fourthSettingsSwitchItem,
            SettingsSwitchItemView sixthSettingsSwitchInitiallyChecked,
            SettingsSwitchItemView fifthSettingsSwitchItem) {
        this.rootView = rootView;
        this.firstItem = firstSettingsSwitchItem;
        this.sixthItem = sixthSettingsSwitchInitiallyChecked;
        this.fourthItem = fourthSettingsSwitchItem;
        this.secondItem = secondSettingsSwitchOption;
        this.thirdItem = thirdSettingsSwitchOption;
        this.fifthItem = fifthSettingsSwitchItem;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
