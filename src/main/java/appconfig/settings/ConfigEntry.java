/*
 * Defines one typed configuration entry and the ways it is built. Factory.create constructs and
 * registers entries: it requires a non-null default, swaps an empty options map for an empty map,
 * and records the entry in FeatureFlags.flags and, when refreshable, also in
 * FeatureFlags.flagOverrides. EnumBuilder and Builder hold a key, description, options and
 * default, let setValueIfCurrent replace the default only for the current flavor, and then call
 * build, which passes everything to Factory.create.
 */
package appconfig.settings;

import app.keyboard.core.Flavor;

import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * A configuration entry with its key, description, options and default value. Entries created
 * through {@link Factory} are registered in {@link FeatureFlags}.
 */
public final class ConfigEntry<T> {
  public static final int DEFAULT_FLAGS;
  public final String key;
  public final boolean isRemote;
  public final boolean isPersistent;
  public final String description;
  public final Map<String, T> options;
  /**
   * Default value of the entry; the adapter compares stored values with it to decide whether the
   * entry has changed.
   */
  public final T value;
  public final List<ValueSupplier<T>> listeners;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ConfigEntry(
      String key,
      boolean isRemote,
      boolean isPersistent,
      boolean isRefreshable,
      String description,
      Map options,
      Object defaultValue,
      List listeners) {
    this.key = key;
    this.isRemote = isRemote;
    this.isPersistent = isPersistent;
    this.description = description;
    this.options = options;
    this.value = (T) defaultValue;
    this.listeners = listeners;
  }

  public static final class Factory {

    public static final ConfigEntry create(
        String key,
        Boolean isRemote,
        String description,
        Map options,
        Object value,
        boolean isPersistable,
        boolean isRefreshable,
        List listeners) {
      int flags = DEFAULT_FLAGS;
      // Unboxing throws NullPointerException when isRemote is null, so callers must pass a
      // definite flag.
      boolean remote = isRemote;
      Map resolvedOptions;
      if (options.isEmpty()) {
        value.getClass();
        Reflection.getOrCreateKotlinClass(value.getClass()).equals(Reflection.getOrCreateKotlinClass(boolean.class));
        resolvedOptions = MapsKt.emptyMap();
      } else {
        resolvedOptions = options;
      }
      // A null default is rejected with IllegalStateException after the options are resolved, so
      // no entry is registered.
      if (value != null) {
        ConfigEntry entry =
            new ConfigEntry(
                key,
                remote,
                isPersistable,
                isRefreshable,
                description,
                resolvedOptions,
                value,
                listeners);
        FeatureFlags.flags.put(key, entry);
        // Refreshable entries are recorded in both maps under the same key.
        if (isRefreshable) {
          FeatureFlags.flagOverrides.put(key, entry);
        }
        return entry;
      }
      throw new IllegalStateException("Default value not set");
    }
  }

  public static final class EnumBuilder<T> {

    public final String key;
    public final Boolean remote;
    public final String description;
    public final Map options;
    public T value;
    public final List<ValueSupplier<T>> listeners;

    public EnumBuilder(
        String key,
        Boolean remote,
        String description,
        Map options,
        Object defaultValue,
        List listeners) {
      // A null default or a null listener list throws NullPointerException here, before any field
      // is set.
      defaultValue.getClass();
      listeners.getClass();
      this.key = key;
      this.remote = remote;
      this.description = description;
      this.options = options;
      this.value = (T) defaultValue;
      this.listeners = listeners;
    }

    public final void setValueIfCurrent(
        ValueSupplier argument, Flavor prod) {
      argument.getClass();
      prod.getClass();
      Flavor.Companion.getClass();
      // Only Flavor.CURRENT_FLAVOR changes the default. A supplier given for another flavor is
      // never asked for its value, and one that returns null throws.
      if (prod == Flavor.CURRENT_FLAVOR) {
        Object configValue = argument.getValue();
        configValue.getClass();
        this.value = (T) configValue;
      }
    }

    public final void build() {
      int flags = DEFAULT_FLAGS;
      // Entries built here are never persistable or refreshable.
      Factory.create(key, remote, description, options, value, false, false, listeners);
    }
  }

  // Builder whose value and persistable flag can still be changed before it is built.
  public static final class Builder<T> {

    public boolean sensitive;
    public final String key;
    public final Boolean remote;
    public final String description;
    public final Map<String, T> options;
    public T value;

    public Builder(
        String str,
        Boolean bool,
        String str2,
        Map<String, ? extends T> map,
        T t) {
      this.key = str;
      this.remote = bool;
      this.description = str2;
      this.options = (Map<String, T>) map;
      this.value = t;
    }

    public final void setValueIfCurrent(Object obj, Flavor flavor) {
      flavor.getClass();
      Flavor.Companion.getClass();
      if (flavor == Flavor.CURRENT_FLAVOR) {
        // Unlike EnumBuilder, the value is stored as given, so a null passes here and only fails
        // once build reaches Factory.create.
        this.value = (T) obj;
      }
    }

    public final void build() {
      int flags = DEFAULT_FLAGS;
      // Uses sensitive as set at build time, and passes null listeners.
      Factory.create(key, remote, description, options, value, sensitive, false, null);
    }
  }
}
