/*
 * Suspension frame for the view model's refreshInternal, whose metadata lists fourteen suspension
 * points; it keeps three lists, a loop index and the label across suspensions, and when resumed
 * stores the result and calls the static refreshInternal with the view model and itself so it
 * continues from the saved label.
 */
package storage;

import com.ixtebex.storage.StorageManagementViewModel;

import java.util.List;

@suspending.FrameMetadata(c = "com.ixtebex.storage.StorageManagementViewModel", f = "StorageManagementViewModel.kt", l = {51, 52, 54, 55, 56, 58, 59, 61, 62, 63, 65, 66, 68, 70}, m = "refreshInternal", v = 1)
public final class RefreshInternalContinuation extends suspending.SuspendFrame {
    public List usedList;
    public List freeList;
    public List systemList;
    public int index;
    public Object lastResult;
    public int label;
    public final StorageManagementViewModel viewModel;

    public RefreshInternalContinuation(StorageManagementViewModel viewModel, suspending.SuspendFrame continuation) { super(continuation); this.viewModel = viewModel; }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Flag the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return StorageManagementViewModel.refreshInternal(this.viewModel, this);
    }
}
