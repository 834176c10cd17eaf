/*
 * Suspension frame for the view model's getItem: it holds size, item and the resume label across a
 * suspension, and when resumed stores the result in key and calls getItem again, passing itself so
 * the call continues from the saved label.
 */
package storage;

import com.ixtebex.storage.StorageManagementViewModel;

@suspending.FrameMetadata(c = "com.ixtebex.storage.StorageManagementViewModel", f = "StorageManagementViewModel.kt", l = {124}, m = "getItem", v = 1)
public final class GetItemContinuation extends suspending.SuspendFrame {
    public Long size;
    public StorageClearable item;
    public Object key;
    public int label;
    public final StorageManagementViewModel viewModel;

    public GetItemContinuation(StorageManagementViewModel viewModel, suspending.SuspendFrame continuation) { super(continuation); this.viewModel = viewModel; }

    @Override
    public final Object invokeSuspend(Object result) {
        this.key = result;
        // Flag the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.getItem(null, null, this);
    }
}
