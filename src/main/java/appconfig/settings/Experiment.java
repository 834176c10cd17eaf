/*
 * Describes one experiment: the flavors it targets, a control and up to four variant maps from
 * config keys to values, a condition, a channel, halt settings and the analytics events it tracks.
 * The constructor keeps the raw maps for equality and printing and also builds normalized copies
 * in which integers become longs and floats become doubles. allEvents merges the fixed trigger
 * events with the experiment's own events. Control and variant1 are required, while variant2 to
 * variant4 may be null, and then their normalized maps are null too.
 */
package appconfig.settings;

import app.analytics.AnalyticsEvent;
import app.analytics.EventName;

import app.keyboard.core.Flavor;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * An experiment with its control and variant values, the languages it runs for, its condition,
 * channel and activation event. Variant values are unwrapped from {@link ValueSupplier}s when the
 * experiment is created.
 */
public final class Experiment {
  /**
   * Added to every experiment's allEvents whatever its own event set holds.
   */
  public static final Set<AnalyticsEvent> TRIGGER_EVENTS = ArraysKt.toSet(new AnalyticsEvent[]{
          AnalyticsEvent.KEYBOARD_SWITCH,
          AnalyticsEvent.KEYBOARD, AnalyticsEvent.CONFIG_LANDED,
          AnalyticsEvent.HOME_PAGE});

  public final String experimentId;
  public final Set<Flavor> languages;
  public final Map<String, Object> control;
  public final Map<String, Object> variant1;
  public final Map<String, Object> variant2;
  public final Map<String, Object> variant3;
  public final Map<String, Object> variant4;
  public final Function0<Boolean> condition;
  public final String channel;
  public final ActivationEvent activationEvent;
  public final boolean hasHalted;
  public final int perGroupHaltAlertUserCount;
  public final Set<EventName> expEvents;

  public final LinkedHashSet allEvents;
  public final LinkedHashMap controlValues;
  public final LinkedHashMap variant1Values;
  public final LinkedHashMap variant2Values;
  public final LinkedHashMap variant3Values;
  public final LinkedHashMap variant4Values;

  public Experiment(
      String experimentId,
      Set languages,
      Map control,
      Map variant1,
      Map variant2,
      Map variant3,
      Map variant4,
      Function0 condition,
      String channel,
      ActivationEvent activationEvent,
      boolean hasHalted,
      int perGroupHaltAlertUserCount,
      Set expEvents) {
    this.experimentId = experimentId;
    this.languages = languages;
    this.control = control;
    this.variant1 = variant1;
    this.variant2 = variant2;
    this.variant3 = variant3;
    this.variant4 = variant4;
    this.condition = condition;
    this.channel = channel;
    this.activationEvent = activationEvent;
    this.hasHalted = hasHalted;
    this.perGroupHaltAlertUserCount = perGroupHaltAlertUserCount;
    this.expEvents = expEvents;
    // SetsKt.plus keeps insertion order, with the trigger events first and then the experiment's
    // events not already present, so an event in both sets appears once.
    this.allEvents = (LinkedHashSet) kotlin.collections.SetsKt.plus(TRIGGER_EVENTS, (Iterable) expEvents);

    // Copies control with each value passed through unwrapValue, keeping key order; control must
    // not be null.
    LinkedHashMap controlMap = new LinkedHashMap(MapsKt.mapCapacity(control.size()));
    for (Map.Entry entry : (Set<Map.Entry>) control.entrySet()) {
      controlMap.put(entry.getKey(), unwrapValue(entry));
    }
    this.controlValues = controlMap;

    Map<String, Object> variantMap = this.variant1;
    LinkedHashMap variantMapResult = new LinkedHashMap(MapsKt.mapCapacity(variantMap.size()));
    for (Map.Entry<String, Object> entry : variantMap.entrySet()) {
      variantMapResult.put(entry.getKey(), unwrapValue(entry));
    }
    this.variant1Values = variantMapResult;

    // A null input map leaves the matching normalized map null rather than empty.
    variantMap = this.variant2;
    if (variantMap != null) {
      variantMapResult = new LinkedHashMap(MapsKt.mapCapacity(variantMap.size()));
      for (Map.Entry<String, Object> entry : variantMap.entrySet()) {
        variantMapResult.put(entry.getKey(), unwrapValue(entry));
      }
    } else {
      variantMapResult = null;
    }
    this.variant2Values = variantMapResult;

    variantMap = this.variant3;
    if (variantMap != null) {
      variantMapResult = new LinkedHashMap(MapsKt.mapCapacity(variantMap.size()));
      for (Map.Entry<String, Object> entry : variantMap.entrySet()) {
        variantMapResult.put(entry.getKey(), unwrapValue(entry));
      }
    } else {
      variantMapResult = null;
    }
    this.variant3Values = variantMapResult;

    variantMap = this.variant4;
    if (variantMap != null) {
      variantMapResult = new LinkedHashMap(MapsKt.mapCapacity(variantMap.size()));
      for (Map.Entry<String, Object> entry : variantMap.entrySet()) {
        variantMapResult.put(entry.getKey(), unwrapValue(entry));
      }
    } else {
      variantMapResult = null;
    }
    this.variant4Values = variantMapResult;
  }

  /**
   * Resolves a supplier to its value, throwing NullPointerException if it supplies null, then
   * widens numbers: Integer 3 becomes Long 3 and Float 1.5 becomes Double 1.5. Float 0.1 becomes
   * about 0.10000000149 as a double, not 0.1. Values of other types pass through unchanged.
   */
  public static Object unwrapValue(Map.Entry entry) {

    Object value = entry.getValue();
    if (value instanceof ValueSupplier) {
      value = ((ValueSupplier) value).getValue();
      value.getClass();
    }

    // Widen Int and Float values to Long and Double.
    if (value instanceof Integer) {
      return (long) ((Number) value).intValue();
    } else {
      return value instanceof Float ? ((Number) value).doubleValue() : value;
    }
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof Experiment) {
        Experiment otherExperiment = (Experiment) other;
        // Equality uses the raw maps rather than the normalized copies, and it compares condition
        // with the condition's own equals.
        if (Intrinsics.areEqual(this.experimentId, otherExperiment.experimentId)
            && Intrinsics.areEqual(this.languages, otherExperiment.languages)
            && Intrinsics.areEqual(this.control, otherExperiment.control)
            && Intrinsics.areEqual(this.variant1, otherExperiment.variant1)
            && Intrinsics.areEqual(this.variant2, otherExperiment.variant2)
            && Intrinsics.areEqual(this.variant3, otherExperiment.variant3)
            && Intrinsics.areEqual(this.variant4, otherExperiment.variant4)
            && Intrinsics.areEqual(this.condition, otherExperiment.condition)
            && Intrinsics.areEqual(this.channel, otherExperiment.channel)
            && this.activationEvent == otherExperiment.activationEvent
            && this.hasHalted == otherExperiment.hasHalted
            && this.perGroupHaltAlertUserCount == otherExperiment.perGroupHaltAlertUserCount
            && Intrinsics.areEqual(this.expEvents, otherExperiment.expEvents)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Only variant2 to variant4 are null-checked; every other field is dereferenced and must be
    // non-null.
    int result = this.experimentId.hashCode();
    result = 31 * result + this.languages.hashCode();
    result = 31 * result + this.control.hashCode();
    result = 31 * result + this.variant1.hashCode();
    Map map = this.variant2;
    result = 31 * result + (map == null ? 0 : map.hashCode());
    map = this.variant3;
    result = 31 * result + (map == null ? 0 : map.hashCode());
    map = this.variant4;
    result = 31 * result + (map == null ? 0 : map.hashCode());
    result = 31 * result + this.condition.hashCode();
    result = 31 * result + this.channel.hashCode();
    result = 31 * result + this.activationEvent.hashCode();
    result = 31 * result + (this.hasHalted ? 1231 : 1237);
    result = 31 * result + this.perGroupHaltAlertUserCount;
    result = 31 * result + this.expEvents.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Experiment(id="
        + this.experimentId
        + ", languages="
        + this.languages
        + ", _control="
        + this.control
        + ", _variant1="
        + this.variant1
        + ", _variant2="
        + this.variant2
        + ", _variant3="
        + this.variant3
        + ", _variant4="
        + this.variant4
        + ", condition="
        + this.condition
        + ", channel="
        + this.channel
        + ", activationEvent="
        + this.activationEvent
        + ", hasHalted="
        + this.hasHalted
        + ", perGroupHaltAlertUserCount="
        + this.perGroupHaltAlertUserCount
        + ", _expEvents="
        + this.expEvents
        + ")";
  }

  /**
   * Selects when the experiment becomes active; experiments added through ExperimentListBuilder
   * always use EXPERIMENT_LOADING_COMPLETE.
   */
  public enum ActivationEvent {
    EXPERIMENT_LOADING_COMPLETE,
    REMOTE_CONFIG_FETCH_COMPLETE;

    private static final EnumEntries<ActivationEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActivationEvent> getEntries() {
      return $ENTRIES;
    }
  }
}
