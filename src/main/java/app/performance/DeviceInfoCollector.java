/*
 * Gathers device data as JSON for performance reporting: a hardware profile that is cached in
 * local preferences, and a fresh snapshot of memory, battery, thermal and per-core CPU state. Each
 * probe runs in its own try block and records a failure as Result.Failure. That failure is then
 * replaced by an empty map, an empty list or null, so one failing source does not abort the whole
 * report. cpuFiles supplies the core indices that both collectors walk, and readCpuFreq reads
 * single sysfs files through readFileOrNull.
 */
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
import kotlin.text.StringsKt;
import kotlinx.coroutines.JobKt;
import com.ixtebex.common.utils.DeviceCpuCapabilities;
import com.ixtebex.settings.SettingsStore;
import app.keyboard.core.RomDetector;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class DeviceInfoCollector {
    /**
     * Shared instance; StartSessionContinuation calls collectHardwareInfo through it, and the
     * class keeps no per-instance state.
     */
    public static final DeviceInfoCollector instance = new DeviceInfoCollector();

    /**
     * Writes the SDK level, media performance class and ROM name into the given object in place,
     * replacing any earlier values under those keys. Any exception is swallowed, so keys written
     * before a failing step stay and later ones are missing. It runs on both fresh and cached
     * hardware objects, so these fields follow the current OS even when the rest comes from the
     * cache.
     */
    public static void addSdkInfo(JSONObject jsonObject) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            jsonObject.put("sdk_int", sdkInt);
            // MEDIA_PERFORMANCE_CLASS exists only from API 31; older levels report 0.
            jsonObject.put("media_performance_class", sdkInt >= 31 ? Build.VERSION.MEDIA_PERFORMANCE_CLASS : 0);
            jsonObject.put("custom_rom_version", RomDetector.detectRomName());
        } catch (Throwable th) {
        }
    }

    /**
     * Builds four sections. Memory, battery and thermal fall back to an empty map on failure. cpu
     * becomes null instead.
     */
    public final Object collectDeviceState(Context context, Continuation coroutine) {
        // The continuation is used only for its context, which drives the cancellation checks
        // between sections. The method never suspends and returns the JSONObject directly.
        Object memoryResult;
        Object batteryResult;
        Object thermalResult;
        Object cpuResult;
        CoroutineContext coroutineContext = coroutine.getContext();
        try {
            // getMemoryInfo fills this object in place; availMem, threshold and lowMemory are read
            // from it afterwards.
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
            Runtime runtime = Runtime.getRuntime();
            MapBuilder jsonMap = new MapBuilder<>();
            jsonMap.put("available_ram_bytes", Long.valueOf(memoryInfo.availMem));
            jsonMap.put("low_memory_threshold_bytes", Long.valueOf(memoryInfo.threshold));
            jsonMap.put("low_memory", Boolean.valueOf(memoryInfo.lowMemory));
            // Heap in use is the allocated heap minus its free part; for example, 64 MB total and
            // 16 MB free gives 48 MB, stored in bytes.
            jsonMap.put("heap_used_bytes", Long.valueOf(runtime.totalMemory() - runtime.freeMemory()));
            jsonMap.put("heap_limit_bytes", Long.valueOf(runtime.maxMemory()));
            memoryResult = jsonMap.build();
        } catch (Throwable th) {
            memoryResult = new Result.Failure(th);
        }
        Map memory = (Map) (memoryResult instanceof Result.Failure ? null : memoryResult);
        Map emptyMap = MapsKt.emptyMap();
        if (memory == null) {
            memory = emptyMap;
        }
        // Throws CancellationException if the job was cancelled, so a cancelled caller gets no
        // partially built object.
        JobKt.ensureActive(coroutineContext);
        try {
            // Registering a null receiver for the sticky battery broadcast returns the last
            // broadcast intent without subscribing. The result can be null, which leaves all three
            // fields null.
            Intent registerReceiver = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            MapBuilder jsonMap2 = new MapBuilder<>();
            // A missing extra defaults to -1 and is turned into null, while a real level of 0 is
            // kept; scale must be positive. With level 57 and scale 100 both are stored, and a
            // consumer can derive 57%.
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
            batteryResult = jsonMap2.build();
        } catch (Throwable th) {
            batteryResult = new Result.Failure(th);
        }
        Map battery = (Map) (batteryResult instanceof Result.Failure ? null : batteryResult);
        if (battery == null) {
            battery = emptyMap;
        }
        JobKt.ensureActive(coroutineContext);
        try {
            PowerManager powerManager = context.getSystemService(PowerManager.class);
            MapBuilder jsonMap3 = new MapBuilder<>();
            // The thermal status needs API 29 and is null below it.
            jsonMap3.put("thermal_status", Build.VERSION.SDK_INT >= 29 ? Integer.valueOf(powerManager.getCurrentThermalStatus()) : null);
            // This asks for the forecast headroom 10 seconds ahead (API 30+). The abs <= MAX_VALUE
            // test is false for NaN and for infinities, so only finite readings reach the JSON,
            // where such numbers cannot be written.
            Float valueOf = Build.VERSION.SDK_INT >= 30 ? Float.valueOf(powerManager.getThermalHeadroom(10)) : null;
            if (valueOf != null) {
                valueOf = Math.abs(valueOf.floatValue()) <= Float.MAX_VALUE ? valueOf : null;
            }
            jsonMap3.put("thermal_headroom_10s", valueOf);
            // Thresholds need API 35. Their integer keys become strings because JSON object keys
            // must be strings, and their values get the same finite-number filter.
            Map<Integer, Float> thresholds = Build.VERSION.SDK_INT >= 35 ? powerManager.getThermalHeadroomThresholds() : null;
            Map thresholdMap = null;
            if (thresholds != null) {
                ArrayList arrayList = new ArrayList(thresholds.size());
                for (Map.Entry<Integer, Float> entry : thresholds.entrySet()) {
                    String key = String.valueOf(entry.getKey());
                    Float value = entry.getValue();
                    arrayList.add(new Pair(key, Math.abs(value.floatValue()) <= Float.MAX_VALUE ? value : null));
                }
                thresholdMap = MapsKt.toMap(arrayList);
            }
            jsonMap3.put("thermal_headroom_thresholds", thresholdMap);
            thermalResult = jsonMap3.build();
        } catch (Throwable th2) {
            thermalResult = new Result.Failure(th2);
        }
        Map thermal = (Map) (thermalResult instanceof Result.Failure ? null : thermalResult);
        if (thermal == null) {
            thermal = emptyMap;
        }
        JobKt.ensureActive(coroutineContext);
        try {
            // The sequence from cpuFiles is lazy; toList forces every directory listing and
            // frequency read inside this try. Each core gives an {id, cur_freq_khz} entry, and the
            // frequency is null when unreadable or not positive.
            cpuResult = SequencesKt.toList(SequencesKt.map(cpuFiles(), index -> MapsKt.mapOf(new Pair("id", index), new Pair("cur_freq_khz", readCpuFreq((Integer) index, "scaling_cur_freq")))));
        } catch (Throwable th3) {
            cpuResult = new Result.Failure(th3);
        }
        // When no cpuN directories are found the result is an empty list, not null.
        List cpu = !(cpuResult instanceof Result.Failure) ? (List)cpuResult : null;
        JobKt.ensureActive(coroutineContext);
        MapBuilder jsonMap4 = new MapBuilder<>();
        jsonMap4.put("cpu", cpu);
        jsonMap4.put("battery", battery);
        jsonMap4.put("memory", memory);
        jsonMap4.put("thermal", thermal);
        Map state = jsonMap4.build();
        JobKt.ensureActive(coroutineContext);
        // JSONObject wraps the nested maps and lists into JSONObject and JSONArray values.
        return new JSONObject(state);
    }

    /**
     * Lists the cpu sysfs directory and keeps entries named "cpu" followed only by digits,
     * yielding those digits as Integer: cpu0 gives 0, cpu12 gives 12, and cpufreq or cpuidle are
     * dropped. An unlistable or empty directory gives an empty sequence. The mapping is lazy, so
     * it runs while the caller iterates, inside the caller's try, and the order follows listFiles.
     */
    public static Sequence cpuFiles() {
        Sequence emptySequence = SequencesKt.emptySequence();
        try {
            File[] listFiles = new File("/sys/devices/system/cpu").listFiles();
            return listFiles == null ? emptySequence : SequencesKt.mapNotNull(listFiles.length == 0 ? emptySequence : ArraysKt.asSequence(listFiles), file -> ((File) file).getName().matches("cpu[0-9]+") ? Integer.valueOf(((File) file).getName().substring(3)) : null);
        } catch (Throwable th) {
            return emptySequence;
        }
    }

    /**
     * Cache first: a stored profile that parses as JSON is returned with refreshed SDK fields.
     * Otherwise the profile is rebuilt and stored, so a corrupt cached string is overwritten.
     * Returns null only if building or storing the final object throws, and flush then sends
     * nothing.
     */
    public final JSONObject collectHardwareInfo(Context context) {
        Object cachedResult;
        SharedPreferences localPrefs = SettingsStore.INSTANCE.localPrefs;
        String string = localPrefs.getString("device_performance_hardware", null);
        if (string != null) {
            try {
                cachedResult = new JSONObject(string);
            } catch (Throwable th) {
                cachedResult = new Result.Failure(th);
            }
            JSONObject cached = !(cachedResult instanceof Result.Failure) ? (JSONObject) cachedResult : null;
            if (cached != null) {
                // The SDK refresh changes only this in-memory copy; the stored string is not
                // rewritten.
                addSdkInfo(cached);
                return cached;
            }
        }
        Object cpuInfoResult;
        try {
            // The full /proc/cpuinfo text; null if it cannot be read.
            cpuInfoResult = FilesKt.readText(new File("/proc/cpuinfo"), Charsets.UTF_8);
        } catch (Throwable th2) {
            cpuInfoResult = new Result.Failure(th2);
        }
        String cpuInfo = cpuInfoResult instanceof Result.Failure ? null : (String)cpuInfoResult;
        Object cpuSpecsResult;
        try {
            // Maps each core index from cpuFiles through CpuSpec.
            cpuSpecsResult = SequencesKt.toList(SequencesKt.map(cpuFiles(), new CpuSpec()));
        } catch (Throwable th3) {
            cpuSpecsResult = new Result.Failure(th3);
        }
        // On failure cpuSpecs falls back to an empty list, whereas the state's cpu field becomes null.
        List list = (cpuSpecsResult instanceof Result.Failure) ? null : (List)cpuSpecsResult;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        Object memoryResult;
        try {
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            MapBuilder jsonMap = new MapBuilder<>();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService("activity")).getMemoryInfo(memoryInfo);
            // Integer division by 1048576 converts bytes to whole MB, truncating: 3,900,000,000
            // bytes gives 3719.
            jsonMap.put("total_ram_mb", Long.valueOf(memoryInfo.totalMem / 1048576L));
            // Stays -1 when sysconf throws.
            long pageSize = -1L;
            try {
                pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
            } catch (Exception e2) {
            }
            jsonMap.put("page_size_bytes", Long.valueOf(pageSize));
            Object memoryClass;
            // Memory class and low-RAM flag have their own try blocks, so a failure nulls only
            // that key and keeps the rest of the memory map.
            try {
                memoryClass = Integer.valueOf(activityManager.getMemoryClass());
            } catch (Throwable th4) {
                memoryClass = new Result.Failure(th4);
            }
            jsonMap.put("memory_class_mb", memoryClass instanceof Result.Failure ? null : memoryClass);
            Object lowRamDevice;
            try {
                lowRamDevice = Boolean.valueOf(activityManager.isLowRamDevice());
            } catch (Throwable th5) {
                lowRamDevice = new Result.Failure(th5);
            }
            jsonMap.put("low_ram_device", lowRamDevice instanceof Result.Failure ? null : lowRamDevice);
            memoryResult = jsonMap.build();
        } catch (Throwable th6) {
            memoryResult = new Result.Failure(th6);
        }
        Map map = (Map) (memoryResult instanceof Result.Failure ? null : memoryResult);
          if (map == null) {
            map = MapsKt.emptyMap();
        }
        MapBuilder hardwareMap = new MapBuilder<>();
        hardwareMap.put("manufacturer", Build.MANUFACTURER);
        hardwareMap.put("model", Build.MODEL);
        hardwareMap.put("device", Build.DEVICE);
        hardwareMap.put("hardware", Build.HARDWARE);
        hardwareMap.put("board", Build.BOARD);
        int sdkInt = Build.VERSION.SDK_INT;
        // SoC fields exist only from API 31; older levels store null.
        hardwareMap.put("soc_manufacturer", sdkInt >= 31 ? Build.SOC_MANUFACTURER : null);
        hardwareMap.put("soc_model", sdkInt >= 31 ? Build.SOC_MODEL : null);
        hardwareMap.put("supported_abis", ArraysKt.toList(Build.SUPPORTED_ABIS));
        hardwareMap.put("supported_64_bit_abis", ArraysKt.toList(Build.SUPPORTED_64_BIT_ABIS));
        hardwareMap.put("process_is_64_bit", Boolean.valueOf(android.os.Process.is64Bit()));
        hardwareMap.put("available_processors", Integer.valueOf(Runtime.getRuntime().availableProcessors()));
        hardwareMap.put("cpu_capability", DeviceCpuCapabilities.INSTANCE.getCapability());
        hardwareMap.put("cpuinfo", cpuInfo);
        hardwareMap.put("memory", map);
        hardwareMap.put("cpuSpecs", list);
        Map hardware = hardwareMap.build();
        // The stored string already includes the SDK fields; on a later cached read addSdkInfo
        // overwrites them with current values.
        try {
            JSONObject hardwareInfo = new JSONObject(hardware);
            addSdkInfo(hardwareInfo);

            SharedPreferences.Editor editor = localPrefs.edit();
            editor.putString("device_performance_hardware",hardwareInfo.toString());
            // apply persists asynchronously; the returned object does not wait for the write.
            editor.apply();
            return hardwareInfo;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Reads the whole file as UTF-8 and returns null on any error instead of throwing.
     */
    public static String readFileOrNull(String path) {
        Object result;
        String str;
        try {
            result = FilesKt.readText(new File(path), Charsets.UTF_8);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        if (result instanceof Result.Failure) {
            str = null;
        } else {
            str = (String) result;
        }
        return str;
    }

    /**
     * For core 2 and "scaling_cur_freq" the path is
     * /sys/devices/system/cpu/cpu2/cpufreq/scaling_cur_freq. Content such as "1804800\n" is
     * trimmed and parsed to 1804800. Unreadable, non-numeric, zero or negative content gives null.
     */
    public static Long readCpuFreq(int cpuIndex, String fileName) {
        String content = readFileOrNull("/sys/devices/system/cpu/cpu" + cpuIndex + "/cpufreq/" + fileName);
        if (content != null) {
            String trimmed = StringsKt.trim(content).toString();
            if (trimmed != null) {
                Long longOrNull = StringsKt.toLongOrNull(trimmed);

                if (longOrNull != null && 0 < longOrNull.longValue()) {
                    return longOrNull;
                }
            }
        }
        return null;
    }
}
