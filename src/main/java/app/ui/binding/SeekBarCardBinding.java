package app.ui.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the same views as SeekBarPanelBinding except the included counter controls. Constructor
 * order matches that class with the includedControls argument removed.
 */
public final class SeekBarCardBinding implements ViewBinding {
    public final SeekBar seekBar;
    public final TextView leftLabel;
    public final ConstraintLayout controlLayout;
    public final View spacerView;
    public final TextView centerLabel;
    public final TextView rightLabel;
    public final ConstraintLayout root;
    public final ConstraintLayout panelLayout;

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

    @Override
    public final View getRoot() {
        return this.root;
    }
}
