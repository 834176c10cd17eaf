/*
 * A single click listener that picks its action by kind: 0 resets a seek bar setting to its
 * default and reports its name, 1 hands a storage row's clearable item to its view holder
 * callback, and every other value submits a translation search bar.
 */
package app.settings;

import android.view.View;

import app.ui.binding.SearchBarBinding;

import com.ixtebex.settings.ui.SettingsItemSeekBarView;
import com.ixtebex.storage.StorageListAdapter;
import com.ixtebex.storage.StorageRow;
import com.ixtebex.translation.TranslationView;

import app.commit.SettingCommitListener;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * The runtime types of target and data must match kind, since onClick casts them without
     * checks and a mismatch throws ClassCastException.
     */
    public MultiActionClickListener(Object target, int kind, Object data) {

        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsItemSeekBarView seekBar = (SettingsItemSeekBarView) this.target;
                SettingCommitListener listener = (SettingCommitListener) this.data;

                // Progress is reset before the listener runs, so the change is already applied
                // when the listener gets the setting name.
                seekBar.setProgress(seekBar.defaultProgress);

                listener.onSettingChanged(seekBar.getSettingsName());
                break;
            case 1:
                StorageListAdapter.ItemViewHolder viewHolder = (StorageListAdapter.ItemViewHolder) this.target;
                StorageRow.ClearableItem row = (StorageRow.ClearableItem) this.data;

                viewHolder.callback.invoke(row.clearable);
                break;
            default:
                TranslationView translationView = (TranslationView) this.target;
                SearchBarBinding binding = (SearchBarBinding) this.data;
                TranslationView.submitEditText(translationView, binding);
        }
    }
}
