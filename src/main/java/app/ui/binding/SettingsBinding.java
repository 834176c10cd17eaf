/*
 * Holds the views of a settings screen in a LinearLayout: a toolbar, header, summary and footer
 * texts, two cards, five switch items, a nested theme item binding and six section labels. Callers
 * pass all nineteen views to the constructor and read the public final fields, and getRoot returns
 * the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

public final class SettingsBinding implements ViewBinding {
    public final SettingsSwitchItemView firstSwitch;
    public final TextView sectionLabel6;
    public final SettingsSwitchItemView fourthSwitch;
    public final TextView sectionLabel3;
    public final TextView sectionLabel5;
    public final SettingsSwitchItemView thirdSwitch;
    public final SettingsSwitchItemView fifthSwitch;
    public final TextView summaryText;
    public final CardView firstCard;
    public final LinearLayout root;
    public final TextView sectionLabel4;
    public final CardView secondCard;
    public final DeshToolbar toolbar;
    /**
     * Nested binding for an included rounded card layout, kept as passed.
     */
    public final RoundedCardLayoutBinding themeItem;
    public final TextView sectionLabel2;
    public final SettingsSwitchItemView secondSwitch;
    public final TextView headerText;
    public final TextView sectionLabel1;
    public final TextView footerText;

    /**
     * The argument order mixes kinds. themeItem sits between the third and fourth switch,
     * sectionLabel1 sits between the fourth and fifth switch, and the toolbar follows the fifth
     * switch, ahead of the other five section labels. Two views of the same type swapped here
     * compile but land in each other's fields.
     */
    public SettingsBinding(LinearLayout root, TextView headerText, TextView summaryText, CardView firstCard,
            CardView secondCard, SettingsSwitchItemView firstSwitch, SettingsSwitchItemView secondSwitch,
            SettingsSwitchItemView thirdSwitch, RoundedCardLayoutBinding themeItem,
            SettingsSwitchItemView fourthSwitch, TextView sectionLabel1, SettingsSwitchItemView fifthSwitch,
            DeshToolbar toolbar, TextView sectionLabel2, TextView sectionLabel3, TextView sectionLabel4,
            TextView sectionLabel5, TextView sectionLabel6, TextView footerText) {
        this.root = root;
        this.headerText = headerText;
        this.summaryText = summaryText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.themeItem = themeItem;
        this.fourthSwitch = fourthSwitch;
        this.sectionLabel1 = sectionLabel1;
        this.fifthSwitch = fifthSwitch;
        this.toolbar = toolbar;
        this.sectionLabel2 = sectionLabel2;
        this.sectionLabel3 = sectionLabel3;
        this.sectionLabel4 = sectionLabel4;
        this.sectionLabel5 = sectionLabel5;
        this.sectionLabel6 = sectionLabel6;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
