package app.performance;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One CPU's fixed specs for the hardware info of DeviceInfoCollector: its id, its MIDR register
 * and its min/max frequency (the DeviceInfoCollector branch of the merged lambda
 * app.bindings.MultiActionFunction, which stays out of the build).
 */
public final class CpuSpec implements Function1<Object, Object> {
    @Override
    public Object invoke(Object index) {
        int intValue = ((Integer) index).intValue();
        MapBuilder<String, Object> jsonMap = new MapBuilder<>();
        jsonMap.put("id", Integer.valueOf(intValue));
        // The path is per CPU, so for CPU 3 it reads
        // /sys/devices/system/cpu/cpu3/regs/identification/midr_el1; a null read is put as null.
        String midr = DeviceInfoCollector.readFileOrNull("/sys/devices/system/cpu/cpu" + intValue + "/regs/identification/midr_el1");
        if (midr != null) {
            midr = StringsKt.trim(midr).toString();
        }
        jsonMap.put("midr_el1", midr);
        jsonMap.put("min_freq_khz", DeviceInfoCollector.readCpuFreq(intValue, "cpuinfo_min_freq"));
        jsonMap.put("max_freq_khz", DeviceInfoCollector.readCpuFreq(intValue, "cpuinfo_max_freq"));
        return jsonMap.build();
    }
}
