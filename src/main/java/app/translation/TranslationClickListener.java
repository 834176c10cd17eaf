/*
 * Handles clicks by stopping voice input on the captured TranslationView, whichever view was
 * clicked.
 */
package app.translation;

import android.view.View;

import com.ixtebex.translation.TranslationView;

public final class TranslationClickListener implements View.OnClickListener {
    public final TranslationView view;

    public TranslationClickListener(TranslationView translationView) {
        this.view = translationView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TranslationView.stopVoiceInput(this.view);
    }
}
