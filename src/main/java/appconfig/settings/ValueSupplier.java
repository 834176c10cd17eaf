package appconfig.settings;

/**
 * Supplies a configuration value.
 */
public interface ValueSupplier<T> {

  /**
   * Returns the configuration value.
   */
  T getValue();
}
