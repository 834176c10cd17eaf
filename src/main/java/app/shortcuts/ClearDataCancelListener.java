/*
 * Dialog button listener that only finishes the clear-data activity, whichever dialog or button
 * fired it.
 */
package app.shortcuts;

import android.content.DialogInterface;

import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

public final class ClearDataCancelListener implements DialogInterface.OnClickListener {
    public final ClearDataActivity activity;
    public ClearDataCancelListener(ClearDataActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClearDataActivity a = activity;
        a.finish();
    }
}
