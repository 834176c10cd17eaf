/*
 * Collects the keyboard input view's children. Most are LazyView placeholders, alongside frames,
 * an EffectRenderView, several plain divider views and a nested KeyboardLayoutBinding. The
 * constructor receives every child by position and copies it into an ordinal-named field, from
 * firstLazyView to sixteenthLazyView and firstDivider to sixthDivider. getRoot returns the
 * InputView that contains them all. The field names carry no role, so the constructor's parameter
 * names are where this code shows what each field holds; keep that mapping intact when adding or
 * reordering children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.view.InputView;
import com.ixtebex.keyboard.view.PhotoKeyboardTopColorBackgroundView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;

public final class KeyboardViewBinding implements ViewBinding {
    @NonNull
    public final InputView root;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LazyView firstLazyView;
    @NonNull
    public final LazyView secondLazyView;
    @NonNull
    public final LazyView thirdLazyView;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final LazyView fourthLazyView;
    @NonNull
    public final EffectRenderView effectView;
    @NonNull
    public final LazyView fifthLazyView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final LazyView sixthLazyView;
    @NonNull
    public final LazyView seventhLazyView;
    @NonNull
    public final LazyView eighthLazyView;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final LazyView ninthLazyView;
    @NonNull
    public final LazyView tenthLazyView;
    @NonNull
    public final KeyboardLayoutBinding sectionView;
    @NonNull public final LazyView eleventhLazyView;
    @NonNull public final LazyView twelfthLazyView;
    @NonNull public final LazyView thirteenthLazyView;
    @NonNull public final LazyView fourteenthLazyView;
    @NonNull public final View fourthDivider;
    @NonNull public final LazyView fifteenthLazyView;
    @NonNull public final View fifthDivider;
    @NonNull public final View sixthDivider;
    @NonNull public final LazyView sixteenthLazyView;

    /**
     * LazyView mapping by role: recyclerView goes to firstLazyView, highlightTextView to second,
     * popupContainer to third, keyboardSnackbarView to fourth, stickyKeyView to fifth,
     * wordSuggestionView to sixth, autoCorrectIcon to seventh and expressionCandidateSmiley to
     * eighth. Then onboardingAutoTypeView goes to ninth, moreSuggestionsView to tenth,
     * unicodeIconView to eleventh, popupView to twelfth, settingsIconView to thirteenth,
     * croutonView to fourteenth, handwritingView to fifteenth and clipboardClearView to sixteenth.
     */
    public KeyboardViewBinding(@NonNull InputView rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull LazyView recyclerView,
            @NonNull LazyView highlightTextView,
            @NonNull LazyView popupContainer,
            @NonNull FrameLayout internalFrame,
            @NonNull LazyView keyboardSnackbarView,
            @NonNull EffectRenderView effectRenderView,
            @NonNull LazyView stickyKeyView,
            @NonNull View stickyKeyRedDot,
            @NonNull LazyView wordSuggestionView,
            @NonNull LazyView autoCorrectIcon,
            @NonNull LazyView expressionCandidateSmiley,
            @NonNull AppCompatImageView expressionCandidateImage,
            @NonNull View expressionVerticalLineView,
            @NonNull View suggestionDivider,
            @NonNull LazyView onboardingAutoTypeView,
            @NonNull LazyView moreSuggestionsView,
            @NonNull LazyView expressionEmojiView,
            @NonNull LazyView gifIconView,
            @NonNull KeyboardLayoutBinding layoutView,
            @NonNull LazyView stickerIconView,
            @NonNull LazyView unicodeIconView,
            @NonNull LazyView popupView,
            @NonNull LazyView settingsIconView,
            @NonNull LazyView speakerIconView,
            @NonNull LazyView undoIconView,
            @NonNull LazyView croutonView,
            @NonNull View popupBackground,
            @NonNull LazyView emojiSuggestionsView,
            @NonNull LazyView handwritingView,
            @NonNull View menuToggleDivider,
            @NonNull View clipboardIconDivider,
            @NonNull PhotoKeyboardTopColorBackgroundView backgroundTopColorView,
            @NonNull LazyView firstTrailingLazyView,
            @NonNull LazyView secondTrailingLazyView,
            @NonNull LazyView thirdTrailingLazyView,
            @NonNull LazyView clipboardClearView) {
        this.root = rootView;
        this.frameLayout = frameLayout;
        this.firstLazyView = recyclerView;
        this.secondLazyView = highlightTextView;
        this.thirdLazyView = popupContainer;
        // internalFrame is stored as secondFrame, a separate field from the top-level frameLayout.
        this.secondFrame = internalFrame;
        this.fourthLazyView = keyboardSnackbarView;
        this.effectView = effectRenderView;
        this.fifthLazyView = stickyKeyView;
        // Divider mapping: stickyKeyRedDot is firstDivider, expressionVerticalLineView is
        // secondDivider, suggestionDivider is thirdDivider, popupBackground is fourthDivider,
        // menuToggleDivider is fifthDivider and clipboardIconDivider is sixthDivider. All are
        // plain Views, so any two can be swapped at a call site without a compile error.
        this.firstDivider = stickyKeyRedDot;
        this.sixthLazyView = wordSuggestionView;
        this.seventhLazyView = autoCorrectIcon;
        this.eighthLazyView = expressionCandidateSmiley;
        this.secondDivider = expressionVerticalLineView;
        this.thirdDivider = suggestionDivider;
        this.ninthLazyView = onboardingAutoTypeView;
        this.tenthLazyView = moreSuggestionsView;
        // layoutView is a nested binding, not a view, so its children are reached through its own
        // fields.
        this.sectionView = layoutView;
        this.eleventhLazyView = unicodeIconView;
        this.twelfthLazyView = popupView;
        this.thirteenthLazyView = settingsIconView;
        this.fourteenthLazyView = croutonView;
        this.fourthDivider = popupBackground;
        this.fifteenthLazyView = handwritingView;
        this.fifthDivider = menuToggleDivider;
        this.sixthDivider = clipboardIconDivider;
        this.sixteenthLazyView = clipboardClearView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
