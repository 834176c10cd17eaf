/*
 * Dialog button listener that calls exportConfigThenClear(true) on the clear-data activity for any
 * button; it does not finish the activity itself.
 */
package app.shortcuts;

import android.content.DialogInterface;

import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

public final class ClearDataConfirmListener implements DialogInterface.OnClickListener {
    public final ClearDataActivity activity;
    public ClearDataConfirmListener(ClearDataActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClearDataActivity a = activity;
        a.exportConfigThenClear(true);
    }
}
