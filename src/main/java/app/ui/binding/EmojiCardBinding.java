/*
 * Wraps a card holding a button, an animation view and an emoji-capable text view. The constructor
 * only stores these references, and getRoot returns the card itself, which is both the root and
 * the container of the three children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class EmojiCardBinding implements ViewBinding {
    @NonNull public final CardView root;
    @NonNull public final Button actionButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final EmojiTextView emojiText;

    public EmojiCardBinding(@NonNull CardView rootView, @NonNull Button button, @NonNull LottieAnimationView animationView, @NonNull EmojiTextView emojiText) {
        this.root = rootView;
        this.actionButton = button;
        this.animationView = animationView;
        this.emojiText = emojiText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
