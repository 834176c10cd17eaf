package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The writing assistant's message card (ScrollableDetailBinding.inkCanvas): a label and one action
 * button (Dismiss / Retry), shown for the error and too-short/too-long states.
 */
public final class AssistantMessageBinding implements ViewBinding {
    public final CardView card;
    public final ButtonLabelBinding content;

    public AssistantMessageBinding(CardView card, ButtonLabelBinding content) {
        this.card = card;
        this.content = content;
    }

    @Override
    public View getRoot() {
        return card;
    }
}
