/*
 * View click listener that only finishes the storage settings activity it holds; the clicked view
 * is not consulted.
 */
package storage;

import android.view.View;

import com.ixtebex.storage.StorageSettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final StorageSettingsActivity activity;
    public SettingsClickListener(StorageSettingsActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View view) {
        StorageSettingsActivity a = activity;
        a.finish();
    }
}
