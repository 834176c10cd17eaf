/*
 * Forwards each focus change of the observed view, gained (true) or lost (false), to
 * TranslationView.onFocusChanged for the captured view.
 */
package app.translation;

import android.view.View;

import com.ixtebex.translation.TranslationView;

public final class TranslationFocusListener implements View.OnFocusChangeListener {
    public final TranslationView view;

    public TranslationFocusListener(TranslationView translationView) {
        this.view = translationView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        TranslationView.onFocusChanged(this.view, z);
    }
}
