/*
 * Dialog callback that finishes the permission activity only while the shared boolean flag is
 * still true. A mutable Ref.BooleanRef is used so that code holding the same reference can clear
 * the flag first and keep the activity open.
 */
package permission;

import com.ixtebex.permissions.DeshPermissionActivity;

import kotlin.jvm.internal.Ref;

import app.keyboard.core.Callback;

public final class PermissionDismissAction implements Callback {
    public final Ref.BooleanRef state;
    public final DeshPermissionActivity activity;

    public PermissionDismissAction(Ref.BooleanRef loadFlag, DeshPermissionActivity deshPermissionActivity) {
        this.state = loadFlag;
        this.activity = deshPermissionActivity;
    }

    @Override
    public void onDone() {
        // The flag is read at call time, not at construction, so later changes by other holders of
        // the same Ref take effect.
        boolean isLoading = this.state.element;
        if (isLoading) {
            this.activity.finish();
        }

    }
}
