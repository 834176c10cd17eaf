/*
 * Handles a tap on one license row: it keeps the adapter and the row's Library from bind time, and
 * on click it passes that Library to the adapter's shared LicenseDetailLauncher.
 */
package app.licenses;

import android.view.View;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicenseClickListener implements View.OnClickListener {

    public final LicensesAdapter adapter;

    public final Library licenseItem;

    public LicenseClickListener(LicensesAdapter licensesAdapter, Library item) {
        this.adapter = licensesAdapter;
        this.licenseItem = item;
    }

    @Override
    public final void onClick(View view) {
        LicenseDetailLauncher licenseDetailLauncher = this.adapter.clickHandler;
        Library item = this.licenseItem;
        // getClass() here only acts as a null check, so a null item throws before the launcher
        // runs.
        item.getClass();
        licenseDetailLauncher.invoke(item);
    }
}
