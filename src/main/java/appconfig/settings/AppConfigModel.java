/*
 * Snapshot of one configuration entry as the settings list shows it: its key, description, current
 * and default values as strings, the option maps, whether it differs from its default, and its
 * value type. Every field is set once in the constructor, and equals, hashCode and toString cover
 * the ten constructor values, so two models built from the same inputs compare equal.
 */
package appconfig.settings;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

/** Model containing all configuration data needed to display in [ConfigAdapter]. */
public final class AppConfigModel {

  public final String key;

  public final String description;

  public final String currentValue;

  public final String defaultValue;

  /**
   * Option label to value pairs offered for choosing; the adapter matches an entry here against
   * currentValue by comparing the value's toString.
   */
  public final Map<String, Object> options;

  /**
   * Label to full option string, built by the adapter from stored options; when choices are
   * offered these entries come after those in options.
   */
  public final LinkedHashMap previouslySetOptions;

  public final boolean changed;

  public final boolean showRandomize;

  public final KClass type;

  public final boolean remoteConfig;

  // Tracks if any options (current or previous) are available.
  public final boolean hasOverrides;

  public AppConfigModel(
      String key,
      String description,
      String currentValue,
      String defaultValue,
      Map options,
      LinkedHashMap previouslySetOptions,
      boolean changed,
      boolean isRandomize,
      KClass type,
      boolean remoteConfig) {
    this.key = key;
    this.description = description;
    this.currentValue = currentValue;
    this.defaultValue = defaultValue;
    this.options = options;
    this.previouslySetOptions = previouslySetOptions;
    this.changed = changed;
    this.showRandomize = isRandomize;
    this.type = type;
    this.remoteConfig = remoteConfig;
    // Derived from the two maps, so it is left out of equals and hashCode, since equal maps
    // already give an equal flag. With both maps empty it is false, and the adapter then clears
    // the card's click listener.
    this.hasOverrides = !options.isEmpty() || !previouslySetOptions.isEmpty();
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof AppConfigModel) {
        AppConfigModel other = (AppConfigModel) obj;
        // The string fields and options are compared null-safely, but previouslySetOptions and
        // type are dereferenced directly, so they must be non-null on this model.
        if (Intrinsics.areEqual(key, other.key)
            && Intrinsics.areEqual(
                description, other.description)
            && Intrinsics.areEqual(
                currentValue, other.currentValue)
            && Intrinsics.areEqual(
                defaultValue, other.defaultValue)
            && Intrinsics.areEqual(options, other.options)
            && previouslySetOptions.equals(other.previouslySetOptions)
            && changed == other.changed
            && showRandomize == other.showRandomize
            && type.equals(other.type)
            && remoteConfig == other.remoteConfig) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Every field used here is dereferenced directly, so a null key, description or value string
    // throws NullPointerException here although equals would accept it.
    int result = key.hashCode();
    result = 31 * result + description.hashCode();
    result = 31 * result + currentValue.hashCode();
    result = 31 * result + defaultValue.hashCode();
    result = 31 * result + options.hashCode();
    result = 31 * result + previouslySetOptions.hashCode();
    // 1231 and 1237 are what Boolean.hashCode gives for true and false, so the result matches
    // hashing the boxed flags.
    result = 31 * result + (changed ? 1231 : 1237);
    result = 31 * result + (showRandomize ? 1231 : 1237);
    result = 31 * result + type.hashCode();
    result = 31 * result + (remoteConfig ? 1231 : 1237);
    return result;
  }

  @Override
  public String toString() {
    return "AppConfigModel(key="
        + key
        + ", description="
        + description
        + ", currentValue="
        + currentValue
        + ", defaultValue="
        + defaultValue
        + ", options="
        + options
        + ", previouslySetOptions="
        + previouslySetOptions
        + ", isChanged="
        + changed
        + ", showRandomize="
        + showRandomize
        + ", type="
        + type
        + ", isRemoteConfig="
        + remoteConfig
        + ")";
  }
}
