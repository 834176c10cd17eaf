/*
 * Runs one of three unrelated conversions, chosen by the id fixed at construction. Id 0 only
 * checks that its argument is non-null and returns Unit. Id 1 takes an open SqlConnection and
 * reads up to 200 workspec rows whose state column is 0, oldest last_enqueue_time first, into a
 * list of WorkSpecRow. Any other id rebuilds a TextLink.Url from a two-element saved list. No
 * branch keeps state between calls, so one instance can be invoked repeatedly.
 */
package app.ui.callbacks;

import androidx.work.Data;

import inspection.InspectorInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import roomutil.StatementColumns;

import saving.SaverImpl;

import sqlite.SqlConnection;
import sqlite.SqlStatement;

import textlinks.LinkSavers;
import textlinks.LinkStyles;
import textlinks.TextLink;

import work.Backoff;
import work.NetworkKind;
import work.QuotaPolicy;
import work.WorkConstraints;
import work.WorkState;

import workmodel.WorkConverters;
import workmodel.WorkSpecRow;

import workutil.NetworkRequestInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class WorkSpecLookup implements Function1 {
    /**
     * Selects the branch in invoke. Only 0 and 1 have their own cases; every other value takes the
     * default branch.
     */
    public final int id;

    public WorkSpecLookup(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.id) {
            case 0: {
                ((InspectorInfoData) it).getClass();
                return Unit.INSTANCE;
            }
            case 1: {
                SqlConnection connection = (SqlConnection) it;
                connection.getClass();
                // The LIMIT placeholder is bound below. ORDER BY with no direction sorts
                // ascending, so the rows enqueued earliest come first.
                SqlStatement statement = connection.prepare("SELECT * FROM workspec WHERE state=0 ORDER BY last_enqueue_time LIMIT ?");
                ArrayList workSpecs;
                // The finally block closes the statement whether column lookup, stepping or row
                // conversion throws, so the statement is released on every path.
                try {
                    // Parameter indexes start at 1; this binds 200 as the row limit.
                    statement.bindLong(1, 200);
                    // Each column index is looked up by name once, before stepping, so every row
                    // below reads by index and the column order of SELECT * does not matter.
                    int idColumn = StatementColumns.getColumnIndexOrThrow(statement, "id");
                    int stateColumn = StatementColumns.getColumnIndexOrThrow(statement, "state");
                    int workerClassNameColumn = StatementColumns.getColumnIndexOrThrow(statement, "worker_class_name");
                    int inputMergerClassNameColumn = StatementColumns.getColumnIndexOrThrow(statement, "input_merger_class_name");
                    int inputColumn = StatementColumns.getColumnIndexOrThrow(statement, "input");
                    int outputColumn = StatementColumns.getColumnIndexOrThrow(statement, "output");
                    int initialDelayColumn = StatementColumns.getColumnIndexOrThrow(statement, "initial_delay");
                    int intervalDurationColumn = StatementColumns.getColumnIndexOrThrow(statement, "interval_duration");
                    int flexDurationColumn = StatementColumns.getColumnIndexOrThrow(statement, "flex_duration");
                    int runAttemptCountColumn = StatementColumns.getColumnIndexOrThrow(statement, "run_attempt_count");
                    int backoffPolicyColumn = StatementColumns.getColumnIndexOrThrow(statement, "backoff_policy");
                    int backoffDelayDurationColumn = StatementColumns.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                    int lastEnqueueTimeColumn = StatementColumns.getColumnIndexOrThrow(statement, "last_enqueue_time");
                    int minimumRetentionDurationColumn = StatementColumns.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                    int scheduleRequestedAtColumn = StatementColumns.getColumnIndexOrThrow(statement, "schedule_requested_at");
                    int runInForegroundColumn = StatementColumns.getColumnIndexOrThrow(statement, "run_in_foreground");
                    int outOfQuotaPolicyColumn = StatementColumns.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                    int periodCountColumn = StatementColumns.getColumnIndexOrThrow(statement, "period_count");
                    int generationColumn = StatementColumns.getColumnIndexOrThrow(statement, "generation");
                    int nextScheduleTimeOverrideColumn = StatementColumns.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationColumn = StatementColumns.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                    int stopReasonColumn = StatementColumns.getColumnIndexOrThrow(statement, "stop_reason");
                    int traceTagColumn = StatementColumns.getColumnIndexOrThrow(statement, "trace_tag");
                    int backoffOnSystemInterruptionsColumn = StatementColumns.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeColumn = StatementColumns.getColumnIndexOrThrow(statement, "required_network_type");
                    int requiredNetworkRequestColumn = StatementColumns.getColumnIndexOrThrow(statement, "required_network_request");
                    int requiresChargingColumn = StatementColumns.getColumnIndexOrThrow(statement, "requires_charging");
                    int requiresDeviceIdleColumn = StatementColumns.getColumnIndexOrThrow(statement, "requires_device_idle");
                    int requiresBatteryNotLowColumn = StatementColumns.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                    int requiresStorageNotLowColumn = StatementColumns.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayColumn = StatementColumns.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayColumn = StatementColumns.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                    int contentUriTriggersColumn = StatementColumns.getColumnIndexOrThrow(statement, "content_uri_triggers");
                    workSpecs = new ArrayList<>();
                    // step returns true while a row is available. With no matching rows the loop
                    // never runs and an empty list is returned.
                    while (statement.step()) {
                        String workSpecId = statement.getText(idColumn);
                        // SQLite integers come back as long and are narrowed to int here and in
                        // the other int fields; enum-like codes are mapped through WorkConverters.
                        WorkState state = WorkConverters.intToState((int) statement.getLong(stateColumn));
                        String workerClassName = statement.getText(workerClassNameColumn);
                        String inputMergerClassName = statement.getText(inputMergerClassNameColumn);
                        byte[] inputBlob = statement.getBlob(inputColumn);
                        Data empty = Data.EMPTY;
                        // The input and output blobs are decoded with Data.fromByteArray.
                        Data input = Data.Companion.fromByteArray(inputBlob);
                        Data output = Data.Companion.fromByteArray(statement.getBlob(outputColumn));
                        long initialDelay = statement.getLong(initialDelayColumn);
                        long intervalDuration = statement.getLong(intervalDurationColumn);
                        long flexDuration = statement.getLong(flexDurationColumn);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountColumn);
                        Backoff backoffPolicy = WorkConverters.intToBackoff((int) statement.getLong(backoffPolicyColumn));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationColumn);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeColumn);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationColumn);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtColumn);
                        // Boolean columns are stored as integers, and any nonzero value reads as
                        // true.
                        boolean runInForeground = (int) statement.getLong(runInForegroundColumn) != 0;
                        QuotaPolicy outOfQuotaPolicy = WorkConverters.intToQuotaPolicy((int) statement.getLong(outOfQuotaPolicyColumn));
                        int periodCount = (int) statement.getLong(periodCountColumn);
                        int generation = (int) statement.getLong(generationColumn);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideColumn);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationColumn);
                        int stopReason = (int) statement.getLong(stopReasonColumn);
                        // trace_tag may be NULL, and the isNull check keeps that as a null String
                        // rather than reading text.
                        String traceTag = statement.isNull(traceTagColumn) ? null : statement.getText(traceTagColumn);
                        Number number;
                        // backoff_on_system_interruptions has three states: NULL stays a null
                        // Boolean, 0 becomes false, and any other value, for example 1, becomes
                        // true.
                        if (statement.isNull(backoffOnSystemInterruptionsColumn)) {
                            number = null;
                        } else {
                            number = (int) statement.getLong(backoffOnSystemInterruptionsColumn);
                        }
                        Boolean backoffOnSystemInterruptions = number != null ? Boolean.valueOf(number.intValue() != 0) : null;
                        NetworkKind requiredNetworkType = WorkConverters.intToNetworkKind((int) statement.getLong(requiredNetworkTypeColumn));
                        // The network request and the content URI triggers are stored as blobs and
                        // decoded by WorkConverters.
                        NetworkRequestInfo requiredNetworkRequest = WorkConverters.toNetworkRequestInfo(statement.getBlob(requiredNetworkRequestColumn));
                        boolean requiresCharging = (int) statement.getLong(requiresChargingColumn) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleColumn) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowColumn) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowColumn) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayColumn);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayColumn);
                        LinkedHashSet contentUriTriggers = WorkConverters.toContentUriTriggers(statement.getBlob(contentUriTriggersColumn));
                        // The constraint columns are grouped into one WorkConstraints before the
                        // row is built.
                        WorkConstraints constraints = new WorkConstraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle,
                                requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                        // Arguments are positional, so their order must follow the WorkSpecRow
                        // constructor. Swapping two long durations would still compile but would
                        // mix up the values.
                        workSpecs.add(new WorkSpecRow(workSpecId, state, workerClassName, inputMergerClassName, input, output, initialDelay,
                                intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                                minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation,
                                nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                } finally {
                    statement.close();
                }
                // The list is returned only after the finally block has closed the statement.
                return workSpecs;
            }
            // Rebuilds a link from a saved list whose index 0 holds the URL string and whose index
            // 1 holds the saved styles.
            default: {
                it.getClass();
                List list = (List) it;
                // A list with fewer than two entries makes List.get throw
                // IndexOutOfBoundsException.
                Object first = list.get(0);
                String str;
                if (first != null) {
                    str = (String) first;
                } else {
                    str = null;
                }
                // A null first entry throws NullPointerException here, so the Url is never built
                // with a null string.
                str.getClass();
                Object second = list.get(1);
                SaverImpl saver = LinkSavers.LINK_STYLES;
                // Boolean.FALSE or null at index 1 means no styles. Any other value is restored
                // through the restore function of the LINK_STYLES saver. For example, ["a", FALSE]
                // gives a Url with null styles.
                LinkStyles styles = Intrinsics.areEqual(second, Boolean.FALSE) || second == null ? null : (LinkStyles) saver.restore.invoke(second);
                return new TextLink.Url(str, styles);
            }
        }
    }
}
