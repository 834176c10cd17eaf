/*
 * Packs four unrelated one-argument actions into one class, chosen by kind, with payload holding
 * the value each one needs. Kind 0 finishes a tracer when work completes, and kind 1 runs a
 * transformer and folds its state into a shared store. Kind 2 checks in SQLite whether a work
 * spec's prerequisites have state 2, and any other kind builds a JSON-ready map of one CPU core's
 * identity and frequency limits. Any throwable, checked or not, leaves invoke unchanged.
 */
package app.bindings;

import kotlin.collections.builders.MapBuilder;
import app.perf2.Tracer;
import app.performance.DeviceInfoCollector;
import kotlin.text.StringsKt;
import d1.Input;
import d1.Result;
import d1.Store;
import kotlin.Unit;
import r8.SqliteDatabase;
import r8.SqliteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object payload;

    public MultiActionFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (kind) {
                case 0:
                    // The tracer sits in a shared reference, so it is read again before stopping;
                    // a null tracer skips both the attribute and the stop.
                    final ObjectRef objectRef = (ObjectRef) payload;
                    final Throwable t = (Throwable) o;
                    final Tracer tracer = (Tracer) objectRef.element;
                    if (tracer != null) {
                        final StringBuilder sb = new StringBuilder();
                        // A null cause is a normal completion: "true" then, "false" when it failed.
                        sb.append(t == null);
                        tracer.putAttribute("has_completed", sb.toString());
                    }
                    final Tracer stopTracer = (Tracer) objectRef.element;
                    if (stopTracer != null) {
                        stopTracer.stop();
                    }
                    return Unit.INSTANCE;
                case 1:
                    final Function1 transformer = (Function1) payload;
                    final Input input = (Input) o;
                    final Result result = (Result) transformer.invoke(input);
                    // Store.state is read, added to and written back under Store.LOCK, so
                    // concurrent transformers don't lose each other's updates.
                    synchronized (Store.LOCK) {
                        Store.state = Store.state.add(result.getState());
                        return result;
                    }
                case 2:
                    final String s = (String) payload;
                    final SqliteDatabase sqliteDatabase = (SqliteDatabase) o;
                    sqliteDatabase.getClass();
                    // COUNT(*)=0 yields 1 only when no dependency row for the spec names a
                    // workspec whose state is other than 2, so the result is true in that case. A
                    // step() that returns no row gives false, and the statement is closed in
                    // finally either way.
                    final SqliteStatement compileStatement = sqliteDatabase.compileStatement("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        compileStatement.bindString(1, s);
                        return compileStatement.step() && (int) compileStatement.getLong(0) != 0;
                    } finally {
                        compileStatement.close();
                    }
                default:
                    final DeviceInfoCollector deviceInfoCollector = (DeviceInfoCollector) payload;
                    final int intValue = ((Integer) o).intValue();
                    final MapBuilder<Object, Object> jsonMap = new MapBuilder<Object, Object>();
                    jsonMap.put("id", Integer.valueOf(intValue));
                    deviceInfoCollector.getClass();
                    String s2;
                    // For core 3 the path is
                    // /sys/devices/system/cpu/cpu3/regs/identification/midr_el1. An unreadable
                    // file leaves null, which is stored as is; only a value that was read gets
                    // trimmed.
                    if ((s2 = DeviceInfoCollector.readFileOrNull("/sys/devices/system/cpu/cpu" + intValue + "/regs/identification/midr_el1")) != null) {
                        s2 = StringsKt.trim(s2).toString();
                    }
                    jsonMap.put("midr_el1", s2);
                    // Both limits are read for the same core index through readCpuFreq, using the
                    // file name given.
                    jsonMap.put("min_freq_khz", DeviceInfoCollector.readCpuFreq(intValue, "cpuinfo_min_freq"));
                    jsonMap.put("max_freq_khz", DeviceInfoCollector.readCpuFreq(intValue, "cpuinfo_max_freq"));
                    return jsonMap.build();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
