package app.performance;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.system.Os;
import android.system.OsConstants;
import av.f0_2;
import av.z_2;
import br.z0_2;
import com.ixtebex.common.utils.DeviceCpuCapabilities;
import com.ixtebex.settings.SettingsStore;
import app.keyboard.core.RomDetector;
import du.p_2;
import eu.a0_2;
import eu.b0_2;
import eu.j0_2;
import eu.n_2;
import eu.o_2;
import filters.CpuDirFilter;
import app.collect.c_2;
import hu.i_2;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import mappers.CpuSpecReader;
import org.json.JSONObject;
import readers.CpuStateReader;
import zu.d_2;
import zu.h_2;
import zu.k_2;
import zu.q_2;

/**
 * Gathers static hardware info, cached in preferences, and per-session device state. Each probe
 * catches its own failures, so a failing source empties or nulls only its own section.
 */
public final class DeviceInfoCollector {
    public static final DeviceInfoCollector instance = new DeviceInfoCollector();

    /**
     * Called on cached info too, so these fields match the running OS. Any failure is ignored and
     * can leave the fields partly set.
     */
    public static void addSdkInfo(JSONObject jsonObject) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            jsonObject.put("sdk_int", sdkInt);
            jsonObject.put("media_performance_class", sdkInt >= 31 ? Build.VERSION.MEDIA_PERFORMANCE_CLASS : 0);
            jsonObject.put("custom_rom_version", RomDetector.detectRomName());
        } catch (Throwable th) {
        }
    }

    /**
     * Builds four sections. Memory, battery and thermal fall back to b0_2.x on failure. cpu
     * becomes null instead.
     */
    public final JSONObject collectDeviceState(Context context, DevicePerformanceSessionCoroutine coroutine) {
        Object memoryResult;
        Object batteryResult;
        Object thermalResult;
        Object cpuResult;
        i_2 coroutineContext = coroutine.coroutineContext;
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
            Runtime runtime = Runtime.getRuntime();
            c_2 jsonMap = new c_2<>();
            jsonMap.put("available_ram_bytes", Long.valueOf(memoryInfo.availMem));
            jsonMap.put("low_memory_threshold_bytes", Long.valueOf(memoryInfo.threshold));
            jsonMap.put("low_memory", Boolean.valueOf(memoryInfo.lowMemory));
            // Heap in use is total minus free, e.g. 64 MB total and 24 MB free gives 40 MB used.
            jsonMap.put("heap_used_bytes", Long.valueOf(runtime.totalMemory() - runtime.freeMemory()));
            jsonMap.put("heap_limit_bytes", Long.valueOf(runtime.maxMemory()));
            memoryResult = jsonMap.b();
        } catch (Throwable th) {
            memoryResult = new p_2.a_2(th);
        }
        Map memory = (Map) (memoryResult instanceof p_2.a_2 ? null : memoryResult);
        Map emptyMap = b0_2.x;
        if (memory == null) {
            memory = emptyMap;
        }
        z0_2.c(coroutineContext);
        try {
            // A null receiver returns the sticky battery intent without registering anything. It
            // may be null.
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            c_2 jsonMap2 = new c_2<>();
            // Missing extras read as -1. A negative level or status becomes null. A scale of zero
            // or below becomes null.
            Integer level = registerReceiver != null ? Integer.valueOf(registerReceiver.getIntExtra("level", -1)) : null;
            if (level != null && level.intValue() < 0) {
                level = null;
            }
            jsonMap2.put("battery_level", level);
            Integer scale = registerReceiver != null ? Integer.valueOf(registerReceiver.getIntExtra("scale", -1)) : null;
            if (scale != null && scale.intValue() <= 0) {
                scale = null;
            }
            jsonMap2.put("battery_scale", scale);
            Integer status = registerReceiver != null ? Integer.valueOf(registerReceiver.getIntExtra("status", -1)) : null;
            if (status != null && status.intValue() < 0) {
                status = null;
            }
            jsonMap2.put("battery_status", status);
            batteryResult = jsonMap2.b();
        } catch (Throwable th) {
            batteryResult = new p_2.a_2(th);
        }
        Map battery = (Map) (batteryResult instanceof p_2.a_2 ? null : batteryResult);
        if (battery == null) {
            battery = emptyMap;
        }
        z0_2.c(coroutineContext);
        try {
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            c_2 jsonMap3 = new c_2<>();
            // Thermal status needs API 29, headroom API 30 and thresholds API 35. On older
            // versions each is null.
            jsonMap3.put("thermal_status", Build.VERSION.SDK_INT >= 29 ? Integer.valueOf(powerManager.getCurrentThermalStatus()) : null);
            Float valueOf = Build.VERSION.SDK_INT >= 30 ? Float.valueOf(powerManager.getThermalHeadroom(10)) : null;
            if (valueOf != null) {
                // NaN fails this check because abs(NaN) <= MAX is false. Infinities fail it as
                // well. Both become null, since JSON numbers cannot hold them.
                valueOf = Math.abs(valueOf.floatValue()) <= Float.MAX_VALUE ? valueOf : null;
            }
            jsonMap3.put("thermal_headroom_10s", valueOf);
            Map<Integer, Float> thresholds = Build.VERSION.SDK_INT >= 35 ? powerManager.getThermalHeadroomThresholds() : null;
            Map thresholdMap = null;
            if (thresholds != null) {
                ArrayList arrayList = new ArrayList(thresholds.size());
                for (Map.Entry<Integer, Float> entry : thresholds.entrySet()) {
                    // Threshold keys become strings so they can be JSON object keys.
                    String key = String.valueOf(entry.getKey());
                    Float value = entry.getValue();
                    arrayList.add(new du.o_2(key, Math.abs(value.floatValue()) <= Float.MAX_VALUE ? value : null));
                }
                thresholdMap = j0_2.h(arrayList);
            }
            jsonMap3.put("thermal_headroom_thresholds", thresholdMap);
            thermalResult = jsonMap3.b();
        } catch (Throwable th2) {
            thermalResult = new p_2.a_2(th2);
        }
        Map thermal = (Map) (thermalResult instanceof p_2.a_2 ? null : thermalResult);
        if (thermal == null) {
            thermal = emptyMap;
        }
        z0_2.c(coroutineContext);
        try {
            cpuResult = k_2.i(new q_2<>(cpuFiles(), new CpuStateReader(1, this)));
        } catch (Throwable th3) {
            cpuResult = new p_2.a_2(th3);
        }
        // Any failure while listing or reading CPUs sends cpu as null, not as a list.
        List cpu = !(cpuResult instanceof p_2.a_2) ? (List)cpuResult : null;
        z0_2.c(coroutineContext);
        c_2 jsonMap4 = new c_2<>();
        jsonMap4.put("cpu", cpu);
        jsonMap4.put("battery", battery);
        jsonMap4.put("memory", memory);
        jsonMap4.put("thermal", thermal);
        c_2 state = jsonMap4.b();
        z0_2.c(coroutineContext);
        return new JSONObject(state);
    }

    /**
     * Lists entries under /sys/devices/system/cpu that pass CpuDirFilter. It returns the empty
     * sequence if the directory is unreadable, empty, or throws.
     */
    public static h_2 cpuFiles() {
        h_2 emptySequence = d_2.a;
        try {
            File[] listFiles = new File("/sys/devices/system/cpu").listFiles();
            return listFiles == null ? emptySequence : k_2.g(listFiles.length == 0 ? emptySequence : new n_2(listFiles), new CpuDirFilter(2));
        } catch (Throwable th) {
            return emptySequence;
        }
    }

    /**
     * Returns the cached copy from local prefs when it parses. An unparsable cache is rebuilt and
     * overwritten. Returns null only if building or saving the JSON throws.
     */
    public final JSONObject collectHardwareInfo(Context context) {
        Object cachedResult;
        SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
        String string = localPrefs.getString("device_performance_hardware", null);
        if (string != null) {
            try {
                cachedResult = new JSONObject(string);
            } catch (Throwable th) {
                cachedResult = new p_2.a_2(th);
            }
            JSONObject cached = !(cachedResult instanceof p_2.a_2) ? (JSONObject) cachedResult : null;
            if (cached != null) {
                addSdkInfo(cached);
                return cached;
            }
        }
        Object cpuInfoResult;
        try {
            // The whole /proc/cpuinfo text is sent as is, or null if unreadable.
            cpuInfoResult = ou.h_2.i(new File("/proc/cpuinfo"));
        } catch (Throwable th2) {
            cpuInfoResult = new p_2.a_2(th2);
        }
        String cpuInfo = cpuInfoResult instanceof p_2.a_2 ? null : (String)cpuInfoResult;
        Object cpuSpecsResult;
        try {
            cpuSpecsResult = k_2.i(new q_2<>(cpuFiles(), new CpuSpecReader(3, this)));
        } catch (Throwable th3) {
            cpuSpecsResult = new p_2.a_2(th3);
        }
        // On failure cpuSpecs falls back to a0_2.x, whereas the state's cpu field becomes null.
        List list = (cpuSpecsResult instanceof p_2.a_2) ? null : (List)cpuSpecsResult;
        if (list == null) {
            list = a0_2.x;
        }
        Object memoryResult;
        try {
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            c_2 jsonMap = new c_2<>();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
            // Total RAM in MB is truncated, e.g. 3,900,000,000 bytes / 1,048,576 = 3719.
            jsonMap.put("total_ram_mb", Long.valueOf(memoryInfo.totalMem / 1048576L));
            // Stays -1 if sysconf throws.
            long pageSize = -1L;
            try {
                pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
            } catch (Exception e2) {
            }
            jsonMap.put("page_size_bytes", Long.valueOf(pageSize));
            Object memoryClass;
            try {
                // Memory class and the low-RAM flag each become null on their own failure without
                // dropping the rest of the memory section.
                memoryClass = Integer.valueOf(activityManager.getMemoryClass());
            } catch (Throwable th4) {
                memoryClass = new p_2.a_2(th4);
            }
            jsonMap.put("memory_class_mb", memoryClass instanceof p_2.a_2 ? null : memoryClass);
            Object lowRamDevice;
            try {
                lowRamDevice = Boolean.valueOf(activityManager.isLowRamDevice());
            } catch (Throwable th5) {
                lowRamDevice = new p_2.a_2(th5);
            }
            jsonMap.put("low_ram_device", lowRamDevice instanceof p_2.a_2 ? null : lowRamDevice);
            memoryResult = jsonMap.b();
        } catch (Throwable th6) {
            memoryResult = new p_2.a_2(th6);
        }
        Map map = (Map) (memoryResult instanceof p_2.a_2 ? null : memoryResult);
          if (map == null) {
            map = b0_2.x;
        }
        c_2 hardwareMap = new c_2<>();
        hardwareMap.put("manufacturer", Build.MANUFACTURER);
        hardwareMap.put("model", Build.MODEL);
        hardwareMap.put("device", Build.DEVICE);
        hardwareMap.put("hardware", Build.HARDWARE);
        hardwareMap.put("board", Build.BOARD);
        int sdkInt = Build.VERSION.SDK_INT;
        hardwareMap.put("soc_manufacturer", sdkInt >= 31 ? Build.SOC_MANUFACTURER : null);
        hardwareMap.put("soc_model", sdkInt >= 31 ? Build.SOC_MODEL : null);
        hardwareMap.put("supported_abis", o_2.K(Build.SUPPORTED_ABIS));
        hardwareMap.put("supported_64_bit_abis", o_2.K(Build.SUPPORTED_64_BIT_ABIS));
        hardwareMap.put("process_is_64_bit", Boolean.valueOf(android.os.Process.is64Bit()));
        hardwareMap.put("available_processors", Integer.valueOf(Runtime.getRuntime().availableProcessors()));
        hardwareMap.put("cpu_capability", DeviceCpuCapabilities.INSTANCE.getCapability());
        hardwareMap.put("cpuinfo", cpuInfo);
        hardwareMap.put("memory", map);
        hardwareMap.put("cpuSpecs", list);
        c_2 hardware = hardwareMap.b();
        try {
            JSONObject hardwareInfo = new JSONObject(hardware);
            // The SDK fields are stored in the cache here. They are rewritten on every cached
            // load.
            addSdkInfo(hardwareInfo);

            SharedPreferences.Editor editor = localPrefs.edit();
            editor.putString("device_performance_hardware",hardwareInfo.toString());
            // apply() writes asynchronously; the returned object does not wait for it.
            editor.apply();
            return hardwareInfo;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns the file's full text, or null on any failure.
     */
    public static String readFileOrNull(String path) {
        Object result;
        String str;
        try {
            result = ou.h_2.i(new File(path));
        } catch (Throwable th) {
            result = new p_2.a_2(th);
        }
        if (result instanceof p_2.a_2) {
            str = null;
        } else {
            str = (String) result;
        }
        return str;
    }

    /**
     * Reads cpu<index>/cpufreq/<fileName>. It returns null when the file is unreadable,
     * unparsable, or not above zero.
     */
    public static Long readCpuFreq(int cpuIndex, String fileName) {
        String content = readFileOrNull("/sys/devices/system/cpu/cpu" + cpuIndex + "/cpufreq/" + fileName);
        if (content != null) {
            String trimmed = f0_2.P(content).toString();
            if (trimmed != null) {
                Long longOrNull = z_2.i(trimmed);

                if (longOrNull != null && 0 < longOrNull.longValue()) {
                    return longOrNull;
                }
            }
        }
        return null;
    }
}
