/*
 * Binds a settings row that holds a SeekBar with left, centre and right labels inside panel and
 * control ConstraintLayouts, plus a spacer view. bind looks each view up by id under the given
 * root, and getRoot returns that root. SeekBarPanelBinding uses the same ids and adds one included
 * control group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeekBarCardBinding implements ViewBinding {
    public final SeekBar seekBar;
    public final TextView leftLabel;
    public final ConstraintLayout controlLayout;
    public final View spacerView;
    public final TextView centerLabel;
    public final TextView rightLabel;
    public final ConstraintLayout root;
    public final ConstraintLayout panelLayout;

    /**
     * Arguments are stored as given, with seekBar fourth and spacerView last.
     */
    public SeekBarCardBinding(ConstraintLayout root, ConstraintLayout panelLayout, ConstraintLayout controlLayout,
            SeekBar seekBar, TextView leftLabel, TextView centerLabel, TextView rightLabel, View spacerView) {
        this.root = root;
        this.panelLayout = panelLayout;
        this.controlLayout = controlLayout;
        this.seekBar = seekBar;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.rightLabel = rightLabel;
        this.spacerView = spacerView;
    }

    /** Binds the views of settings_seekbar_with_border_and_steps by their ids. */
    public static SeekBarCardBinding bind(View view) {
        // Each cast is checked at run time, so a view of the wrong type throws ClassCastException.
        // A missing id gives null, which casts without error and ends up in the field.
        return new SeekBarCardBinding((ConstraintLayout) view,
                (ConstraintLayout) view.findViewById(com.ixtebex.R.id.panel_layout),
                (ConstraintLayout) view.findViewById(com.ixtebex.R.id.control_layout),
                (SeekBar) view.findViewById(com.ixtebex.R.id.seek_bar),
                (TextView) view.findViewById(com.ixtebex.R.id.left_label),
                (TextView) view.findViewById(com.ixtebex.R.id.center_label),
                (TextView) view.findViewById(com.ixtebex.R.id.right_label),
                view.findViewById(com.ixtebex.R.id.spacer_view));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
