/*
 * Holds a ConstraintLayout panel with two Buttons, a SeekBar and two TextViews, all stored as
 * given by the constructor; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SeekBarPanelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    /**
     * A standard SeekBar, whose range starts at zero by default; nothing in this class ties
     * minText or maxText to its actual bounds.
     */
    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView maxText;

    /**
     * leftButton and rightButton share a type, as do minText and maxText, so argument order alone
     * decides the mapping.
     */
    public SeekBarPanelBinding2(
            @NonNull ConstraintLayout root,
            @NonNull Button leftButton,
            @NonNull Button rightButton,
            @NonNull SeekBar volumeSeekBar,
            @NonNull TextView minText,
            @NonNull TextView maxText
    ) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.volumeSeekBar = volumeSeekBar;
        this.minText = minText;
        this.maxText = maxText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
