package appconfig.settings;

import com.google.android.gms.internal.measurement.o2_2;

import eu.EmptyMap;

import ku.EnumEntries;

import su.e_2;
import su.y_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A snapshot of flag values taken at class load, so reads stay fixed until populateCache runs
 * again.
 */
public final class SessionCache {
   public static Object sessionValues;
   /**
    * Both caches start empty.
    */
   public static Object sessionObjects = sessionValues = EmptyMap.INSTANCE;

   static {
      populateCache();
   }

   /**
    * A missing key logs and returns false; a stored value that is not a Boolean throws.
    */
   public static final boolean getCachedBoolean(String key) {
      Object value = ((Map) sessionValues).get(key);
      if (value != null) {
         if (!(value instanceof Boolean)) {
            throw sneakyThrow(new Exception("Type mismatch"));
         }
         return (Boolean) value;
      }
      o2_2.e("Key " + key + " not in session cache; mark it with cacheForSession()");
      return false;
   }

   /**
    * A missing key logs and returns null; a stored value that is not a ValueSupplier throws.
    */
   public static final ValueSupplier getCachedObject(String key, EnumEntries entries) {
      Object value = ((Map) sessionObjects).get(key);
      if (value != null) {
         if (!(value instanceof ValueSupplier)) {
            throw sneakyThrow(new Exception("Type mismatch"));
         }
         return (ValueSupplier) value;
      }
      o2_2.e("Key " + key + " not in session cache; mark it with cacheForSession()");
      return null;
   }

   /**
    * The type of each flag comes from the runtime class of its default value. New maps are built
    * and then swapped in together.
    */
   public static final void populateCache() {
      HashMap flagOverrides = FeatureFlags.flagOverrides;
      HashMap values = new HashMap<>(flagOverrides.size());
      HashMap objects = new HashMap<>(flagOverrides.size());
      for (Map.Entry entry : (Set<Map.Entry>) flagOverrides.entrySet()) {
         String key = (String) entry.getKey();
         ConfigEntry config = (ConfigEntry) entry.getValue();
         e_2 valueType = y_2.a(config.value.getClass());
         Object value;
         if (valueType.equals(y_2.a(long.class))) {
            value = AppConfig.getLong(key);
         } else if (valueType.equals(y_2.a(String.class))) {
            value = AppConfig.getString(key);
         } else if (valueType.equals(y_2.a(boolean.class))) {
            value = AppConfig.getBoolean(key);
         } else {
            // An unsupported type stops caching and leaves the previous caches in place.
            if (!valueType.equals(y_2.a(double.class))) {
               o2_2.e("Unsupported type for key " + key);
               return;
            }
            value = AppConfig.getDouble(key);
         }
         values.put(key, value);
         List listeners = config.listeners;
         // Only entries with listeners get a cached object.
         if (listeners != null) {
            objects.put(key, AppConfig.findOption(config.key, y_2.a(config.value.getClass()), listeners));
         }
      }
      sessionValues = values;
      sessionObjects = objects;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
