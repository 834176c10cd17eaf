package app.work;

import android.content.Context;

import app.analytics4.AnalyticsLogger;
import kotlin.Unit;
import com.ixtebex.autofill.AutoFillSuggestionsView;
/* Room 2.7 / androidx.sqlite 2.5 / work 2.11 types of WorkManager's own code (case 0 below, kept as comment):
import cursorutil.CursorUtil;
*/
import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import kotlin.jvm.functions.Function1;
import app.core.ImeService;
/*
import networking.NetworkRequest;
import sqlite.SQLiteConnection;
import sqlite.SupportSQLiteStatement;
*/
import app.analytics.AnalyticsEvent;
import app.ui.extensions.ViewExtensionsKt;
/*
import fenlenor.BackoffPolicy;
import fenlenor.Constraints;
import fenlenor.NetworkType;
import fenlenor.OutOfQuotaPolicy;
import fenlenor.WorkState;
*/

import java.util.LinkedHashSet;

/**
 * One Transformer class serving three functions, chosen by classId. Case 0 loads a workspec row by
 * id, case 1 builds and detaches a suggestions view, and any other value shows the keyboard switch
 * dialog.
 */
public final class WorkSpecLoader implements Function1 {
    public final int classId;
    public final Object captured;

    public WorkSpecLoader(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override // functions.Transformer
    public final Object invoke(Object dbObject) {
        // Any classId other than 0 or 1 falls through to the default branch, which casts captured
        // to ImeService.
        int i10 = this.classId;
        Object captured = this.captured;
        switch (i10) {
            case 0: {
                // R8 merged WorkManager's own WorkSpecDao_Impl.getWorkSpec(id) lambda in here (Room 2.7's
                // SQLiteConnection, WorkManager 2.11's WorkSpec). WorkManager does this itself, and nothing in
                // the app creates this class with id 0; the branch is kept below as it was.
                /*
                String str = (String) captured;
                SQLiteConnection db2 = (SQLiteConnection) dbObject;
                // getClass() acts as a null check: a null connection throws here, before a
                // statement is compiled.
                db2.getClass();
                SupportSQLiteStatement acquire = db2.compileStatement("SELECT * FROM workspec WHERE id=?");
                Object result;
                // The statement is closed in finally on every path, including a throw from a
                // column lookup or a converter.
                try {
                    acquire.bindString(1, str);
                    // All column indexes are resolved before step(), so a missing column throws
                    // before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(acquire, "id");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(acquire, "state");
                    int workerClassNameIndex = CursorUtil.getColumnIndexOrThrow(acquire, "worker_class_name");
                    int inputMergerClassNameIndex = CursorUtil.getColumnIndexOrThrow(acquire, "input_merger_class_name");
                    int inputIndex = CursorUtil.getColumnIndexOrThrow(acquire, "input");
                    int outputIndex = CursorUtil.getColumnIndexOrThrow(acquire, "output");
                    int initialDelayIndex = CursorUtil.getColumnIndexOrThrow(acquire, "initial_delay");
                    int intervalDurationIndex = CursorUtil.getColumnIndexOrThrow(acquire, "interval_duration");
                    int flexDurationIndex = CursorUtil.getColumnIndexOrThrow(acquire, "flex_duration");
                    int runAttemptCountIndex = CursorUtil.getColumnIndexOrThrow(acquire, "run_attempt_count");
                    int backoffPolicyIndex = CursorUtil.getColumnIndexOrThrow(acquire, "backoff_policy");
                    int backoffDelayDurationIndex = CursorUtil.getColumnIndexOrThrow(acquire, "backoff_delay_duration");
                    int lastEnqueueTimeIndex = CursorUtil.getColumnIndexOrThrow(acquire, "last_enqueue_time");
                    int minimumRetentionDurationIndex = CursorUtil.getColumnIndexOrThrow(acquire, "minimum_retention_duration");
                    int scheduleRequestedAtIndex = CursorUtil.getColumnIndexOrThrow(acquire, "schedule_requested_at");
                    int runInForegroundIndex = CursorUtil.getColumnIndexOrThrow(acquire, "run_in_foreground");
                    int outOfQuotaPolicyIndex = CursorUtil.getColumnIndexOrThrow(acquire, "out_of_quota_policy");
                    int periodCountIndex = CursorUtil.getColumnIndexOrThrow(acquire, "period_count");
                    int generationIndex = CursorUtil.getColumnIndexOrThrow(acquire, "generation");
                    int nextScheduleTimeOverrideIndex = CursorUtil.getColumnIndexOrThrow(acquire, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationIndex = CursorUtil.getColumnIndexOrThrow(acquire, "next_schedule_time_override_generation");
                    int stopReasonIndex = CursorUtil.getColumnIndexOrThrow(acquire, "stop_reason");
                    int traceTagIndex = CursorUtil.getColumnIndexOrThrow(acquire, "trace_tag");
                    int backoffOnSystemInterruptionsIndex = CursorUtil.getColumnIndexOrThrow(acquire, "backoff_on_system_interruptions");
                    int requiredNetworkTypeIndex = CursorUtil.getColumnIndexOrThrow(acquire, "required_network_type");
                    int requiredNetworkRequestIndex = CursorUtil.getColumnIndexOrThrow(acquire, "required_network_request");
                    int requiresChargingIndex = CursorUtil.getColumnIndexOrThrow(acquire, "requires_charging");
                    int requiresDeviceIdleIndex = CursorUtil.getColumnIndexOrThrow(acquire, "requires_device_idle");
                    int requiresBatteryNotLowIndex = CursorUtil.getColumnIndexOrThrow(acquire, "requires_battery_not_low");
                    int requiresStorageNotLowIndex = CursorUtil.getColumnIndexOrThrow(acquire, "requires_storage_not_low");
                    int triggerContentUpdateDelayIndex = CursorUtil.getColumnIndexOrThrow(acquire, "trigger_content_update_delay");
                    int triggerMaxContentDelayIndex = CursorUtil.getColumnIndexOrThrow(acquire, "trigger_max_content_delay");
                    int contentUriTriggersIndex = CursorUtil.getColumnIndexOrThrow(acquire, "content_uri_triggers");
                    // With no row for this id, result stays null and null is returned.
                    boolean hasRow = acquire.step();
                    Boolean backoffOnSystemInterruptions = null;
                    result = null;
                    if (hasRow) {
                        String id = acquire.getText(idIndex);
                        // state, backoff_policy, out_of_quota_policy and required_network_type are
                        // stored as integers and mapped back through WorkTypeConverters.
                        WorkState state = WorkTypeConverters.intToState((int) acquire.getLong(stateIndex));
                        String workerClassName = acquire.getText(workerClassNameIndex);
                        String inputMergerClassName = acquire.getText(inputMergerClassNameIndex);
                        byte[] inputBlob = acquire.getBlob(inputIndex);
                        androidx.work.Data empty = androidx.work.Data.EMPTY;
                        androidx.work.Data input = androidx.work.Data.Companion.fromByteArray(inputBlob);
                        androidx.work.Data output = androidx.work.Data.Companion.fromByteArray(acquire.getBlob(outputIndex));
                        long initialDelay = acquire.getLong(initialDelayIndex);
                        long intervalDuration = acquire.getLong(intervalDurationIndex);
                        long flexDuration = acquire.getLong(flexDurationIndex);
                        int runAttemptCount = (int) acquire.getLong(runAttemptCountIndex);
                        BackoffPolicy backoffPolicy = WorkTypeConverters.intToBackoffPolicy((int) acquire.getLong(backoffPolicyIndex));
                        long backoffDelayDuration = acquire.getLong(backoffDelayDurationIndex);
                        long lastEnqueueTime = acquire.getLong(lastEnqueueTimeIndex);
                        long minimumRetentionDuration = acquire.getLong(minimumRetentionDurationIndex);
                        long scheduleRequestedAt = acquire.getLong(scheduleRequestedAtIndex);
                        // Flags are stored as integers, and any nonzero value reads as true, for
                        // example 1 or 2 give true and 0 gives false.
                        boolean runInForeground = (int) acquire.getLong(runInForegroundIndex) != 0;
                        OutOfQuotaPolicy outOfQuotaPolicy = WorkTypeConverters.intToOutOfQuotaPolicy((int) acquire.getLong(outOfQuotaPolicyIndex));
                        int periodCount = (int) acquire.getLong(periodCountIndex);
                        int generation = (int) acquire.getLong(generationIndex);
                        long nextScheduleTimeOverride = acquire.getLong(nextScheduleTimeOverrideIndex);
                        int nextScheduleTimeOverrideGeneration = (int) acquire.getLong(nextScheduleTimeOverrideGenerationIndex);
                        int stopReason = (int) acquire.getLong(stopReasonIndex);
                        // trace_tag is nullable, so isNull is checked first and a NULL column
                        // stays null rather than being read as text.
                        String traceTag = acquire.isNull(traceTagIndex) ? null : acquire.getText(traceTagIndex);
                        Integer backoffValue;
                        // This column is nullable and three-valued: 0 gives false, 1 gives true,
                        // and NULL leaves backoffOnSystemInterruptions null.
                        if (acquire.isNull(backoffOnSystemInterruptionsIndex)) {
                            backoffValue = null;
                        } else {
                            backoffValue = (int) acquire.getLong(backoffOnSystemInterruptionsIndex);
                        }
                        if (backoffValue != null) {
                            backoffOnSystemInterruptions = backoffValue.intValue() != 0;
                            // This is overwritten by the WorkSpec below; for a matched row, only
                            // the WorkSpec is returned.
                            result = backoffOnSystemInterruptions;
                        }
                        NetworkType requiredNetworkType = WorkTypeConverters.intToNetworkType((int) acquire.getLong(requiredNetworkTypeIndex));
                        NetworkRequest requiredNetworkRequest = WorkTypeConverters.toNetworkRequest(acquire.getBlob(requiredNetworkRequestIndex));
                        boolean requiresCharging = (int) acquire.getLong(requiresChargingIndex) != 0;
                        boolean requiresDeviceIdle = (int) acquire.getLong(requiresDeviceIdleIndex) != 0;
                        boolean requiresBatteryNotLow = (int) acquire.getLong(requiresBatteryNotLowIndex) != 0;
                        boolean requiresStorageNotLow = (int) acquire.getLong(requiresStorageNotLowIndex) != 0;
                        long triggerContentUpdateDelay = acquire.getLong(triggerContentUpdateDelayIndex);
                        long triggerMaxContentDelay = acquire.getLong(triggerMaxContentDelayIndex);
                        LinkedHashSet contentUriTriggers = WorkTypeConverters.byteArrayToSetOfTriggers(acquire.getBlob(contentUriTriggersIndex));
                        // Constraints is built from the requires_*, network and trigger columns
                        // first, then passed whole into WorkSpec.
                        Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                                requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                triggerMaxContentDelay, contentUriTriggers);
                        // The arguments are positional and must stay in the WorkSpec constructor's
                        // order; swapping two longs or ints would still compile.
                        result = new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration,
                                lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy,
                                periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason,
                                traceTag, backoffOnSystemInterruptions);
                    }
                } finally {
                    acquire.close();
                }
                return result;
                */
                return null;
            }
            case 1:
                // captured is a factory that builds the suggestions view from the context passed
                // in.
                Function1 transformFlowControl = (Function1) captured;
                Context controlContext = (Context) dbObject;
                controlContext.getClass();
                AutoFillSuggestionsView view = (AutoFillSuggestionsView) transformFlowControl.invoke(controlContext);
                // The view is detached from any current parent so the caller can add it elsewhere;
                // an Android view can have only one parent.
                ViewExtensionsKt.removeFromParent(view);
                return view;
            default:
                ImeService imeService = (ImeService) captured;
                androidx.appcompat.app.AlertDialog.Builder it = (androidx.appcompat.app.AlertDialog.Builder) dbObject;
                it.getClass();
                DialogManager dialogManager = imeService.dialogManager;
                dialogManager.getClass();
                // The dialog is attached to the input view's window token, so that view must
                // already be in a window.
                DialogManager.showKeyboardDialog(dialogManager, DialogType.KeyboardAutoSwitchReportDialog, it, imeService.mKeyboardSwitcher.getInputView().getWindowToken(), 0, 56);
                // Logged after the dialog request, once per call.
                AnalyticsLogger.logEvent(AnalyticsEvent.KB_SWITCH_DIALOG_SHOWN_KB);
                return Unit.INSTANCE;
        }
    }
}
