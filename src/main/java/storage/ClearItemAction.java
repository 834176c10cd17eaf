/*
 * Runs once clearing one storage item is confirmed: it logs a general cleared event and the item's
 * own event, switches the view model to a Loading state with a clearing message, then cancels any
 * running refresh job and launches the clearing coroutine on the default dispatcher, saving it as
 * the new refreshJob.
 */
package storage;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.Callback;

import kotlinx.coroutines.BuildersKt;

import com.ixtebex.storage.StorageLoadState;
import com.ixtebex.storage.StorageManagementViewModel;
import com.ixtebex.storage.StorageSettingsActivity;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScope;

public final class ClearItemAction implements Callback {
    public final StorageSettingsActivity activity;
    public final StorageClearable clearable;
    public ClearItemAction(StorageSettingsActivity activity, StorageClearable clearable) {
        this.activity = activity; this.clearable = clearable;
    }

    @Override
    public final void onDone() {
        StorageSettingsActivity a = activity;
        StorageManagementViewModel vm = (StorageManagementViewModel) a.viewModel.getValue();
        StorageClearable item = clearable;
        // A null item throws NullPointerException here, before any event is logged or state
        // changed.
        item.getClass();
        AnalyticsLogger.logEvent(AnalyticsEvent.STORAGE_ITEM_CLEARED);
        AnalyticsLogger.logEvent(item.getEvent());
        // Set before the job starts, so the observer shows the loading views straight away.
        vm.mutableState.setValue(new StorageLoadState.Loading("Clearing..."));
        // Replace any refresh still running with the clearing job.
        Job old = vm.refreshJob;
        if (old != null) old.cancel((java.util.concurrent.CancellationException) null);
        CoroutineScope scope = ViewModelKt.getViewModelScope(vm);
        CoroutineDispatcher context = Dispatchers.getDefault();
        // Saving it in refreshJob lets the next clear or refresh cancel this job in turn.
        vm.refreshJob = BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new OnClearConfirmContinuation(item, vm, null));
    }
}
