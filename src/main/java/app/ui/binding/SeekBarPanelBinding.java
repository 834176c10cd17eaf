package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Seek bar panel with three labels, a spacer and an included CounterLayoutBinding. It holds the
 * same views as SeekBarCardBinding plus that included binding.
 */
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
     * includedControls comes right after seekBar, before leftLabel, centerLabel and rightLabel in
     * that order.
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
}
