/*
 * Holds a settings screen under a ScrollView root: a DeshToolbar, three LinearLayout sections, two
 * SettingsButtonItemViews, two SettingsSwitchItemViews and a footer TextView. The constructor
 * takes them ready-made, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.settings.ui.SettingsButtonItemView;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

import androidx.viewbinding.ViewBinding;

public final class SettingsLayoutBinding implements ViewBinding {
  public final ScrollView rootView;

  public final SettingsButtonItemView firstButtonItem;

  public final LinearLayout firstSection;

  public final SettingsSwitchItemView firstSwitchItem;

  public final SettingsButtonItemView secondButtonItem;

  public final LinearLayout secondSection;

  public final SettingsSwitchItemView secondSwitchItem;

  public final LinearLayout thirdSection;

  public final DeshToolbar toolbar;

  public final TextView footerView;

  /**
   * The parameter order is buttons, sections, first switch, footer, second switch, toolbar, so
   * footerView sits between the two switch items. Positional callers must follow this signature,
   * not the field order.
   */
  public SettingsLayoutBinding(
      ScrollView rootView,
      SettingsButtonItemView firstButtonItem,
      SettingsButtonItemView secondButtonItem,
      LinearLayout firstSection,
      LinearLayout secondSection,
      LinearLayout thirdSection,
      SettingsSwitchItemView firstSwitchItem,
      TextView footerView,
      SettingsSwitchItemView secondSwitchItem,
      DeshToolbar toolbar) {
    this.rootView = rootView;
    this.firstButtonItem = firstButtonItem;
    this.secondButtonItem = secondButtonItem;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.firstSwitchItem = firstSwitchItem;
    this.footerView = footerView;
    this.secondSwitchItem = secondSwitchItem;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
