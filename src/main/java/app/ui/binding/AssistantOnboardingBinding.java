/*
 * Holds the card and its button with the card as root. The constructor only stores them, so
 * whoever creates it passes views already found in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The writing assistant's onboarding card (ScrollableDetailBinding.pickerView) with its "See
 * examples" button.
 */
public final class AssistantOnboardingBinding implements ViewBinding {
    public final CardView card;
    public final Button seeExamplesButton;

    public AssistantOnboardingBinding(CardView card, Button seeExamplesButton) {
        this.card = card;
        this.seeExamplesButton = seeExamplesButton;
    }

    /**
     * The card is returned so the whole onboarding section is handled as one view.
     */
    @Override
    public View getRoot() {
        return card;
    }
}
