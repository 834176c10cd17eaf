/*
 * Holds a snapshot of feature-flag values for the session, filled by populateCache when the class
 * initializes. populateCache walks FeatureFlags.flagOverrides and reads each key from AppConfig
 * using the type of the entry's default value. Entries with listeners also get an option object
 * from AppConfig.findOption. The getters read only from the snapshot, and calling populateCache
 * again replaces both maps.
 */
package appconfig.settings;


import kotlin.collections.MapsKt;

import kotlin.enums.EnumEntries;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SessionCache {
   public static Object sessionValues;
   /**
    * Both fields start as the same empty map, because this initializer runs before the static
    * block that fills them.
    */
   public static Object sessionObjects = sessionValues = MapsKt.emptyMap();

   static {
      populateCache();
   }

   /**
    * A missing key throws IllegalStateException, and a non-Boolean value throws a checked
    * Exception through sneakyThrow.
    */
   public static final boolean getCachedBoolean(String key) {
      Object value = ((Map) sessionValues).get(key);
      if (value != null) {
         if (!(value instanceof Boolean)) {
            throw sneakyThrow(new Exception("Type mismatch"));
         }
         return (Boolean) value;
      }
      throw new IllegalStateException("Key " + key + " not in session cache; mark it with cacheForSession()");
   }

   /**
    * Reads from sessionObjects, which holds only entries that had listeners.
    */
   public static final ValueSupplier getCachedObject(String key, EnumEntries entries) {
      Object value = ((Map) sessionObjects).get(key);
      if (value != null) {
         if (!(value instanceof ValueSupplier)) {
            throw sneakyThrow(new Exception("Type mismatch"));
         }
         return (ValueSupplier) value;
      }
      throw new IllegalStateException("Key " + key + " not in session cache; mark it with cacheForSession()");
   }

   public static final void populateCache() {
      HashMap flagOverrides = FeatureFlags.flagOverrides;
      HashMap values = new HashMap<>(flagOverrides.size());
      HashMap objects = new HashMap<>(flagOverrides.size());
      for (Map.Entry entry : (Set<Map.Entry>) flagOverrides.entrySet()) {
         String key = (String) entry.getKey();
         ConfigEntry config = (ConfigEntry) entry.getValue();
         // A boxed default such as Long matches the long.class reference below, since Kotlin class
         // references compare by their object type.
         KClass valueType = Reflection.getOrCreateKotlinClass(config.value.getClass());
         Object value;
         if (valueType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            value = AppConfig.getLong(key);
         } else if (valueType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
            value = AppConfig.getString(key);
         } else if (valueType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            value = AppConfig.getBoolean(key);
         } else {
            // An unsupported type stops caching and leaves the previous caches in place.
            if (!valueType.equals(Reflection.getOrCreateKotlinClass(double.class))) {
               throw new IllegalStateException("Unsupported type for key " + key);
            }
            value = AppConfig.getDouble(key);
         }
         values.put(key, value);
         List listeners = config.listeners;
         // Entries without listeners get no session object, so getCachedObject throws for them.
         if (listeners != null) {
            objects.put(key, AppConfig.findOption(config.key, Reflection.getOrCreateKotlinClass(config.value.getClass()), listeners));
         }
      }
      // Both caches are replaced only after every entry is read.
      sessionValues = values;
      sessionObjects = objects;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the checked exception passes through without a throws
      // clause; the RuntimeException return type lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
