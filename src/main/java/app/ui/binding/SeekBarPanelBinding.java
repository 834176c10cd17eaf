/*
 * Binds a seek bar panel: a ConstraintLayout root, panel and control layouts, a SeekBar, three
 * labels, a spacer and an included CounterLayoutBinding. bind finds these by id under the given
 * root and hands the included view to CounterLayoutBinding.bind, so the nested binding is built in
 * the same pass. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeekBarPanelBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView leftLabel;
    public final TextView centerLabel;
    public final View spacerView;
    public final TextView rightLabel;
    public final ConstraintLayout panelLayout;
    public final CounterLayoutBinding includedControls;
    public final SeekBar seekBar;
    public final ConstraintLayout controlLayout;

    /**
     * includedControls is the fifth argument, between seekBar and leftLabel; SeekBarCardBinding's
     * constructor has no such slot.
     */
    public SeekBarPanelBinding(ConstraintLayout root, ConstraintLayout panelLayout, ConstraintLayout controlLayout,
            SeekBar seekBar, CounterLayoutBinding includedControls, TextView leftLabel, TextView centerLabel,
            TextView rightLabel, View spacerView) {
        this.root = root;
        this.panelLayout = panelLayout;
        this.controlLayout = controlLayout;
        this.seekBar = seekBar;
        this.includedControls = includedControls;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.rightLabel = rightLabel;
        this.spacerView = spacerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** Looks up the panel's views under view, the panel layout's root. */
    public static SeekBarPanelBinding bind(View view) {
        // A missing id produces a null field rather than an error, and a wrong view type throws
        // ClassCastException. What happens when the included view is null is decided by
        // CounterLayoutBinding.bind.
        return new SeekBarPanelBinding((ConstraintLayout) view,
                (ConstraintLayout) view.findViewById(com.ixtebex.R.id.panel_layout),
                (ConstraintLayout) view.findViewById(com.ixtebex.R.id.control_layout),
                (SeekBar) view.findViewById(com.ixtebex.R.id.seek_bar),
                CounterLayoutBinding.bind(view.findViewById(com.ixtebex.R.id.included_controls)),
                (TextView) view.findViewById(com.ixtebex.R.id.left_label),
                (TextView) view.findViewById(com.ixtebex.R.id.center_label),
                (TextView) view.findViewById(com.ixtebex.R.id.right_label),
                view.findViewById(com.ixtebex.R.id.spacer_view));
    }
}
