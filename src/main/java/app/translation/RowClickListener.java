/*
 * Handles taps on a language row's content area. It reports the TranslationLanguage at the
 * position captured at bind time to the adapter's selection listener, the same way the radio
 * button's listener does.
 */
package app.translation;

import android.view.View;

public final class RowClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final int position;

    public RowClickListener(TranslationAdapter translationAdapter, int i) {
        this.adapter = translationAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TranslationAdapter translationAdapter = this.adapter;
        translationAdapter.selectionListener.invoke(translationAdapter.getItem(this.position));
    }
}
