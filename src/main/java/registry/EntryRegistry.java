/*
 * Groups decoder entries under string keys and reports which resource classes can be decoded from
 * a data class. keys keeps the order in which keys were first requested, and that order drives the
 * lookup.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import load.ResourceDecoder;

public final class EntryRegistry {
    public final ArrayList keys = new ArrayList();
    public final HashMap entriesByKey = new HashMap();

    public static final class ConverterEntry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public ConverterEntry(Class<T> cls, Class<R> cls2, ResourceDecoder<T, R> resourceDecoder) {
            this.dataClass = cls;
            this.resourceClass = cls2;
            this.decoder = resourceDecoder;
        }
    }

    /** @noinspection unchecked*/
    public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(String str) {
        List<ConverterEntry<?, ?>> list;
        if (!this.keys.contains(str)) {
            this.keys.add(str);
        }
        list = (List) this.entriesByKey.get(str);
        if (list == null) {
            list = new ArrayList();
            this.entriesByKey.put(str, list);
        }
        return list;
    }

    /** @noinspection unchecked*/
    public final synchronized ArrayList getResourceClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        ArrayList arrayList2 = this.keys;
        int sizeAsInt = arrayList2.size();
        int i = 0;
        while (i < sizeAsInt) {
            Object obj = arrayList2.get(i);
            i++;
            List<ConverterEntry> list = (List) this.entriesByKey.get((String) obj);
            if (list != null) {
                for (ConverterEntry converterEntry : list) {
                    if (converterEntry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(converterEntry.resourceClass)
                            && !arrayList.contains(converterEntry.resourceClass)) {
                        arrayList.add(converterEntry.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }
}
