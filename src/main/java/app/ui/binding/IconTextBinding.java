/*
 * Holds the views of an icon-and-text row: an ImageView, a LinearLayout, an inner
 * ConstraintLayout, and title, subtitle and value texts. LargeFormBinding embeds one as iconText,
 * and getRoot returns the outer root rather than rowLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final TextView valueText;
    public final ConstraintLayout rowLayout;
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ImageView icon;
    public final LinearLayout textLayout;
    public final TextView subtitleText;

    /**
     * Each argument is stored unchanged. rowLayout is the fourth argument, after textLayout, and
     * the three texts follow it.
     */
    public IconTextBinding(ConstraintLayout root, ImageView icon, LinearLayout textLayout, ConstraintLayout rowLayout,
            TextView titleText, TextView subtitleText, TextView valueText) {
        this.root = root;
        this.icon = icon;
        this.textLayout = textLayout;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
