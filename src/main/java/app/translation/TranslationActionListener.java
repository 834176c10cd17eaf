/*
 * Handles clicks by calling TranslationView.updateTextInput with the translation view and search
 * bar binding captured at construction. The clicked View itself is ignored.
 */
package app.translation;

import android.view.View;

import com.ixtebex.translation.TranslationView;

import app.ui.binding.SearchBarBinding;

public final class TranslationActionListener implements View.OnClickListener {
    public final TranslationView view;
    public final SearchBarBinding item;

    public TranslationActionListener(TranslationView translationView, SearchBarBinding searchBarBinding) {
        this.view = translationView;
        this.item = searchBarBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TranslationView.updateTextInput(this.view, this.item);
    }
}
