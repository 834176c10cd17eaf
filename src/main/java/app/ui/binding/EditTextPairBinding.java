/*
 * Gives access to two KeyboardEditText fields placed inside a linear layout, and getRoot returns
 * that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.widget.EmojiTextView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.KeyboardEditText;

public final class EditTextPairBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final KeyboardEditText firstEditText;
    @NonNull public final KeyboardEditText secondEditText;

    /**
     * editText becomes firstEditText and editText2 becomes secondEditText. Both share a type, so
     * swapping them at a call site still compiles but exchanges which field holds which input.
     */
    public EditTextPairBinding(@NonNull LinearLayout rootView, @NonNull KeyboardEditText editText,
                               @NonNull KeyboardEditText editText2, @NonNull LinearLayout linearLayout2,
                               @NonNull EmojiTextView emojiTextView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = rootView;
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
