/*
 * Works out which remote experiments are active and publishes the results in static fields that
 * other code reads. applyRemoteExperiments parses the "remotely_set_experiments" string into
 * per-id flags. It then scans each entry of experimentGroups, sorted by
 * ExperimentLoadingComparator, and picks at most one override per group. An earlier enrollment
 * stored in local prefs wins; otherwise the first enabled and triggered override is chosen and its
 * enrollment is saved. recordOverride turns each chosen override into per-event channel-to-group
 * maps, and the four group keys are logged as setting changes at the end. experimentGroups must be
 * filled in before applyRemoteExperiments can activate anything, since it starts as an empty map.
 */
package appconfig.settings;

import app.analytics.EventName;
import app.analytics4.AnalyticsLogger;
import app.appcontext.AppContextHolder;
import app.logging.CrashLogger;
import kotlin.collections.CharIterator;
import kotlin.text.StringsKt;
import com.ixtebex.settings.SettingsStore;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExperimentOverrides {

  /**
   * Read as a map from group key to a List of ExperimentOverride; the whole map is iterated on
   * each apply.
   */
  public static Object experimentGroups;

  /**
   * Merged overrides maps of every chosen override; when two groups share a key, the group
   * iterated later wins through putAll.
   */
  public static Object activeExperiments;

  /**
   * Ids of the experiments chosen by the last successful apply.
   */
  public static Object startedExperiments;

  /**
   * Event name mapped to a channel-to-group map, built by recordOverride.
   */
  public static Object eventOverrides;

  /**
   * Config keys that are logged as setting changes after every apply.
   */
  public static final Set<String> experimentGroupKeys;

  /**
   * Reads the override's group name from its own overrides map under its channel key, then writes
   * channel to group into the map of each event in expEvents, creating event maps lazily. Example:
   * channel "exp2_group", overrides {exp2_group: "B"}, events {E} gives eventMaps[E] =
   * {exp2_group: "B"}.
   */
  public static final void recordOverride(
      HashMap<String, HashMap<String, String>> eventMaps, ExperimentOverride override) {
    Map<String, Object> overrides = override.overrides;
    String channel = override.channel;
    Object value = overrides.get(channel);
    String group;
    // A missing or non-String value leaves group null, so nothing is recorded for this override.
    if (value instanceof String) {
      group = (String) value;
    } else {
      group = null;
    }

    if (group != null) {
      for (EventName event : override.expEvents) {
        String eventName = event.getEventName();
        HashMap<String, String> eventMap = eventMaps.get(eventName);
        if (eventMap == null) {
          eventMap = new HashMap<>();
          eventMaps.put(eventName, eventMap);
        }

        eventMap.put(channel, group);
        // The "group" channel is also copied under "exp1_group" in the same event map.
        if (Intrinsics.areEqual(channel, "group")) {
          eventMap.put("exp1_group", group);
        }
      }
    }
  }

  /**
   * Skips when the "active_experiment_parse_error" marker is already set and sets it after
   * logging, so later calls can skip.
   */
  public static void reportParseError(String config) {
    SettingsStore settings = SettingsStore.INSTANCE;
    if (settings.isSettingMarked("active_experiment_parse_error")) {
      return;
    }

    CrashLogger crashLogger = AppContextHolder.crashLogger;
    crashLogger.logNonfatal(new Exception("Error parsing active experiments: ".concat(config)));
    settings.markPrompted("active_experiment_parse_error");
  }

  /**
   * isLoadingComplete decides whether overrides with EXPERIMENT_LOADING_COMPLETE activation may be
   * chosen in the second pass.
   */
  public static final void applyRemoteExperiments(boolean isLoadingComplete) {
    String config = AppConfig.getString("remotely_set_experiments");
    // remoteFlags changes only on a clean parse, so a blank or malformed config leaves it empty,
    // and then no experiment is listed or enabled.
    Map remoteFlags = MapsKt.emptyMap();
    if (!StringsKt.isBlank(config)) {
      // Parses "id:1,id:0" into experiment id -> enabled; any malformed input is reported and ignored.
      HashMap parsed = new HashMap<>();
      StringBuilder builder = new StringBuilder();
      CharIterator chars = StringsKt.iterator(config);
      while (true) {
        if (!chars.hasNext()) {
          // Text left without a colon is an error, for example "a:1,b", or "a:10", where the "0"
          // is left over.
          if (builder.length() > 0) {
            reportParseError(config);
            break;
          }
          // A non-blank config that yields no pair, such as ",,", is an error too.
          if (parsed.isEmpty() && config.length() > 0) {
            reportParseError(config);
            break;
          }
          // Example: "a:1,b:0" gives {a: true, b: false}.
          remoteFlags = parsed;
          break;
        }
        char current = chars.nextChar();
        if (current != ',') {
          if (current != ':') {
            builder.append(current);
            continue;
          }
          // A colon at the very end, as in "a:", has no flag and is an error.
          if (!chars.hasNext()) {
            reportParseError(config);
            break;
          }
          String experimentId = builder.toString();
          char flag = chars.nextChar();
          if (flag != '0') {
            // Only '0' and '1' are valid flags; "a:2" is an error.
            if (flag != '1') {
              reportParseError(config);
              break;
            }
            parsed.put(experimentId, Boolean.TRUE);
          } else {
            parsed.put(experimentId, Boolean.FALSE);
          }
          builder.setLength(0);
        } else {
          // A comma after text without a colon, as in "a,b:1", is an error.
          if (builder.length() > 0) {
            reportParseError(config);
            break;
          }
        }
      }
    }

    // Results are built in fresh collections and assigned to the static fields only after every
    // group is processed.
    HashMap overrideValues = new HashMap<>();
    HashSet started = new HashSet<>();
    HashMap<String, HashMap<String, String>> eventMaps = new HashMap<>();

    // The label lets the first pass skip the second pass once a group keeps an earlier enrollment.
    groups:
    for (Map.Entry entry : (Set<Map.Entry>) ((Map) experimentGroups).entrySet()) {
      List sorted = CollectionsKt.sortedWith((List) entry.getValue(), new ExperimentLoadingComparator<>());

      // A user already enrolled in an experiment that is still listed stays in it.
      for (ExperimentOverride override : (List<ExperimentOverride>) sorted) {
        SettingsStore settings = SettingsStore.INSTANCE;
        String experimentId = override.experimentId;
        // The enrollment flag is stored as "PART_OF_EXPERIMENT" plus the id and defaults to false.
        boolean wasEnrolled = settings.localPrefs.getBoolean("PART_OF_EXPERIMENT" + experimentId, false);
        // Being listed with either 0 or 1 is enough here; hasHalted and the activation event are
        // not checked in this pass.
        boolean isListed = remoteFlags.containsKey(experimentId);
        if (wasEnrolled && isListed) {
          overrideValues.putAll(override.overrides);
          started.add(experimentId);
          recordOverride(eventMaps, override);
          continue groups;
        }
      }

      // The second pass chooses the first override in sorted order that is both enabled and
      // triggered.
      for (ExperimentOverride override : (List<ExperimentOverride>) sorted) {
        boolean hasHalted = override.hasHalted;
        String experimentId = override.experimentId;
        boolean enabled;
        if (!hasHalted) {
          Boolean flag = (Boolean) remoteFlags.get(experimentId);
          // An id absent from the remote flags counts as disabled.
          enabled = flag != null ? flag.booleanValue() : false;
        } else {
          enabled = false;
        }

        Experiment.ActivationEvent activationEvent = override.activationEvent;
        boolean triggered;
        switch (activationEvent) {
          case EXPERIMENT_LOADING_COMPLETE:
            triggered = isLoadingComplete;
            break;
          case REMOTE_CONFIG_FETCH_COMPLETE:
            // Overrides waiting on the remote config fetch are always triggered when this method
            // runs.
            triggered = true;
            break;
          default:
            // An unknown activation event throws, so the results of the previous apply stay in place.
            throw new NoWhenBranchMatchedException();
        }

        if (enabled && triggered) {
          // Enrollment is saved, so later applies keep this user in the experiment through the
          // first pass while its id stays listed.
          SettingsStore.INSTANCE.localPrefs.edit().putBoolean("PART_OF_EXPERIMENT" + experimentId, true).apply();
          overrideValues.putAll(override.overrides);
          started.add(experimentId);
          recordOverride(eventMaps, override);
          // Only one override per group can be chosen.
          break;
        }
      }
    }

    activeExperiments = overrideValues;
    startedExperiments = started;
    eventOverrides = eventMaps;

    // Logs each key's current config value, with a blank value logged as "0".
    for (String key : experimentGroupKeys) {
      String value = AppConfig.getString(key);
      if (StringsKt.isBlank(value)) {
        value = "0";
      }

      AnalyticsLogger.logSettingChange(key, value);
    }
  }

  static {
    // Empty defaults let readers use these fields before the first apply.
    experimentGroups = MapsKt.emptyMap();
    activeExperiments = MapsKt.emptyMap();
    startedExperiments = SetsKt.emptySet();
    eventOverrides = MapsKt.emptyMap();
    experimentGroupKeys = ArraysKt.toSet(new String[]{"group", "exp2_group", "exp3_group", "exp4_group"});
  }

  /**
   * Value holder describing one override choice within an experiment group; equals and hashCode
   * cover all six fields.
   */
  public static final class ExperimentOverride {

    public final String experimentId;

    /**
     * Key looked up in overrides to find the group name, and the key written into each event map.
     */
    public final String channel;

    public final Experiment.ActivationEvent activationEvent;

    public final Map<String, Object> overrides;

    /**
     * A halted override is never chosen in the second pass but can still be kept through an
     * earlier enrollment.
     */
    public final boolean hasHalted;

    /**
     * Analytics events whose maps receive this override's channel and group.
     */
    public final Set<EventName> expEvents;

    public ExperimentOverride(String experimentId, String channel, Experiment.ActivationEvent activationEvent, Map<String, ? extends Object> overrides, boolean hasHalted, Set<? extends EventName> expEvents) {
      this.experimentId = experimentId;
      this.channel = channel;
      this.activationEvent = activationEvent;
      this.overrides = (Map<String, Object>) overrides;
      this.hasHalted = hasHalted;
      this.expEvents = (Set<EventName>) expEvents;
    }

    @Override
    public final boolean equals(Object other) {
      if (this != other) {
        if (other instanceof ExperimentOverride) {
          ExperimentOverride that = (ExperimentOverride) other;
          if (Intrinsics.areEqual(this.experimentId, that.experimentId) && Intrinsics.areEqual(this.channel, that.channel) && this.activationEvent == that.activationEvent && this.overrides.equals(that.overrides) && this.hasHalted == that.hasHalted && Intrinsics.areEqual(this.expEvents, that.expEvents)) {
            return true;
          }
        }
        return false;
      }

      return true;
    }

    @Override
    public final int hashCode() {
      // Combines the fields with a multiplier of 31, in the same order that equals compares them.
      int result = (this.experimentId.hashCode() * 31 + this.channel.hashCode()) * 31;
      result = (this.activationEvent.hashCode() + result) * 31;
      // 1231 and 1237 are the hash codes Boolean uses for true and false.
      result = ((this.overrides.hashCode() + result) * 31 + (this.hasHalted ? 1231 : 1237)) * 31;
      return this.expEvents.hashCode() + result;
    }

    @Override
    public final String toString() {
      return "ExperimentOverride(id=" + this.experimentId + ", channel=" + this.channel + ", activationEvent=" + this.activationEvent + ", overrides=" + this.overrides + ", hasHalted=" + this.hasHalted + ", expEvents=" + this.expEvents + ")";
    }
  }
}
