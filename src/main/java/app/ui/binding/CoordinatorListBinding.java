/*
 * Groups the views of a layout topped by a CoordinatorLayout: a header ConstraintLayout, three
 * image icons, an emoji text, an action button, a RecyclerView list and a footer LinearLayout.
 * TextStickerBinding holds one of these as its bottomPanel and reaches this root through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
    public final ConstraintLayout headerLayout;
    public final EmojiTextView emojiText;
    public final AppCompatImageView firstIcon;
    public final Button actionButton;
    public final CoordinatorLayout root;
    public final LinearLayout footerLayout;
    public final AppCompatImageView thirdIcon;
    public final RecyclerView itemList;
    public final AppCompatImageView secondIcon;

    /**
     * Positional callers must follow this parameter order, not the field order. The button comes
     * second, right after root, and the emoji text comes last.
     */
    public CoordinatorListBinding(CoordinatorLayout root, Button actionButton, ConstraintLayout headerLayout,
            LinearLayout footerLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
            AppCompatImageView thirdIcon, RecyclerView itemList, EmojiTextView emojiText) {
        this.root = root;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.itemList = itemList;
        this.emojiText = emojiText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
