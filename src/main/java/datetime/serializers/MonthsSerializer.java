/*
 * Writes and reads DateTimePeriod.Months as a structure holding one int element at index 0. The
 * descriptor is created on first use through a publication-mode lazy and fetched through
 * descriptor() on every call. Decoding loops over element indices until the decoder reports -1,
 * rejects any index but 0, and fails if the months element never arrived.
 */
package datetime.serializers;

import androidx.datastore.preferences.protobuf.Encoder;

import descriptors.SerialDescriptor;

import core.Lazies;
import core.LazyMode;
import core.SynchronizedLazy;
import core.Unit;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;

import serialization.FullSerializer;
import serialization.MissingFieldException;

import datetime.DateTimePeriod;

public final class MonthsSerializer implements FullSerializer {
    public static final MonthsSerializer instance = new MonthsSerializer();
    public static final Object descriptor = Lazies.create(LazyMode.PUBLICATION, new LazyInitializer(0));


    @Override
    public SerialDescriptor descriptor() {
        return (SerialDescriptor)((SynchronizedLazy)descriptor).getValue();
    }

    @Override
    public void serialize(Encoder encoder, Object valueIn) {
        // The cast and the getClass() call throw before anything is written if the value is null
        // or of another type.
        DateTimePeriod.Months value = (DateTimePeriod.Months) valueIn;
        value.getClass();
        SerialDescriptor descriptor = this.descriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SerialDescriptor elementDescriptor = this.descriptor();
        composite.encodeIntElement(0, value.months, elementDescriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeStart();
        boolean found = false;
        int months = 0;
        while (true) {
            int index = composite.decodeElementIndex(this.descriptor());
            if (index == -1) {
                break;
            }
            if (index != 0) {
                // If the helper returns, throw null still ends the branch, so an unknown index
                // never falls through to decoding.
                SerializerErrors.throwUnknownIndex(index);
                throw null;
            }
            // If index 0 appears more than once, the last value read wins.
            months = composite.decodeIntElement(this.descriptor(), 0);
            found = true;
        }
        Unit unit = Unit.instance;
        composite.endStructure(descriptor);
        if (!found) {
            throw new MissingFieldException("months", this.descriptor().serialName());
        }
        return new DateTimePeriod.Months(months);
    }
}
