/*
 * Holds two untyped objects and reads them differently per interface: as a list source plus slot
 * reader, as two config-source providers, or with the first as a view. The interface a caller uses
 * decides what the two fields must hold; a mismatched pair fails with ClassCastException.
 */
package app.sessions;

import android.view.View;

import binding.ViewBinding;

import collections.CollectionsKt;

import ime.Factory;
import ime.Provider;

import java.util.List;

import lists.ListSource;

import slots.SlotReader;

import tooling.Entries;

public final class ConfigSourcePair
    implements Factory, ListSource, ViewBinding
{
    public final Object first;
    public final Object second;

    public ConfigSourcePair(Object obj, Object obj2)
    {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public List getConfigs(Integer num)
    {
        // The Integer argument is not forwarded; the first source is asked with null.
        List configs = ((ListSource) this.first).getConfigs(null);
        SlotReader reader = (SlotReader) this.second;
        int i = reader.index;
        // A negative index returns the first source's list unchanged; otherwise an entry built
        // from the reader's slot is combined with it.
        if (i < 0)
        {
            return configs;
        }
        return CollectionsKt.plus(Entries.create(reader, num, i, reader.lookup(reader.data, i)), configs);
    }

    @Override
    public Object get()
    {
        // Each call builds a new LayeredConfigSource; both providers must yield
        // SessionConfigSource.
        return new LayeredConfigSource((SessionConfigSource) ((Provider) this.first).get(), (SessionConfigSource) ((Provider) this.second).get());
    }

    @Override
    public View getRoot()
    {
        return (View) this.first;
    }
}
