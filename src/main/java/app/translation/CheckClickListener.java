/*
 * Handles taps on a language row's radio button. It stores the adapter and the row position
 * captured at bind time, and on click passes the TranslationLanguage at that position to the
 * adapter's selection listener.
 */
package app.translation;

import android.view.View;

public final class CheckClickListener implements View.OnClickListener {
    public final TranslationAdapter adapter;
    public final int position;

    public CheckClickListener(TranslationAdapter translationAdapter, int i) {
        this.adapter = translationAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TranslationAdapter translationAdapter = this.adapter;
        // getItem returns null for a header or divider position, and that null is passed on
        // unchanged.
        translationAdapter.selectionListener.invoke(translationAdapter.getItem(this.position));
    }
}
