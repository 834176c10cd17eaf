/*
 * Dialog button listener that, for any button, opens a URL through DeviceUtils with the clear-data
 * activity as context and then finishes that activity.
 */
package app.shortcuts;

import android.app.Activity;
import android.content.DialogInterface;

import app.keyboard.core.DeviceUtils;

import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

public final class ClearDataAndFinishListener implements DialogInterface.OnClickListener {
    public final ClearDataActivity activity;
    public ClearDataAndFinishListener(ClearDataActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity a = activity;
        DeviceUtils.openUrl(a, "");
        a.finish();
    }
}
