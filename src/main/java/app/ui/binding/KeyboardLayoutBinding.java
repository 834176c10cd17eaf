/*
 * Holds the views of a keyboard screen laid out in a ConstraintLayout: a main keyboard view, a top
 * view, an emoji row, three LazyView slots, four divider views and a Space. It only stores
 * references, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.topview.TopView;

public final class KeyboardLayoutBinding implements ViewBinding {
    public final MainKeyboardView mainKeyboard;
    public final LazyView lazyHeader;
    public final View secondDivider;
    public final ConstraintLayout root;
    public final TopView topView;
    public final LazyView lazyFooter;
    public final View fourthDivider;
    public final EmojiRow emojiRow;
    public final View thirdDivider;
    public final View firstDivider;
    public final Space spacer;
    public final LazyView lazyContent;

    /**
     * Parameters do not follow the field order. emojiRow and lazyHeader come before the keyboard
     * and top view, the Space sits between the third and fourth divider, and lazyContent and
     * lazyFooter close the list.
     */
    public KeyboardLayoutBinding(ConstraintLayout root, EmojiRow emojiRow, LazyView lazyHeader,
            MainKeyboardView mainKeyboard, TopView topView, View firstDivider, View secondDivider, View thirdDivider,
            Space spacer, View fourthDivider, LazyView lazyContent, LazyView lazyFooter) {
        this.root = root;
        this.emojiRow = emojiRow;
        this.lazyHeader = lazyHeader;
        this.mainKeyboard = mainKeyboard;
        this.topView = topView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.spacer = spacer;
        this.fourthDivider = fourthDivider;
        this.lazyContent = lazyContent;
        this.lazyFooter = lazyFooter;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
