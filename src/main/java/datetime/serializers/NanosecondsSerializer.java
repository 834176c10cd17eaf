/*
 * Writes and reads DateTimePeriod.Nanoseconds as a structure with one long element at index 0. It
 * uses the "kotlinx.datetime.TimeBased" descriptor that LazyProvider kind 0 builds on first use.
 * Encoding opens the structure, writes the field and closes it. Decoding reads indices until -1,
 * accepts only 0, and throws MissingFieldException naming "nanoseconds" when that element never
 * appears.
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

public final class NanosecondsSerializer implements FullSerializer {
    public static final NanosecondsSerializer instance = new NanosecondsSerializer();
    public static final Object descriptor = Lazies.create(LazyMode.PUBLICATION, new LazyProvider(0));


    @Override
    public SerialDescriptor descriptor() {
       return (SerialDescriptor)((SynchronizedLazy)descriptor).getValue();
    }

    @Override
    public void serialize(Encoder encoder, Object valueIn) {
        // Casting and getClass() throw for a null or wrong-typed value before the structure is
        // opened.
        DateTimePeriod.Nanoseconds value =(DateTimePeriod.Nanoseconds)valueIn;
        value.getClass();
        SerialDescriptor descriptor = this.descriptor();
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SerialDescriptor elementDescriptor = this.descriptor();
        composite.encodeLongElement(elementDescriptor, 0, value.nanoseconds);
        composite.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        composite.decodeStart();
        // Starts at 0L but is only returned when found is set, so an empty structure never yields
        // zero nanoseconds.
        long nanoseconds = 0L;
        boolean found = false;
        while (true) {
            int index = composite.decodeElementIndex(this.descriptor());
            if (index == -1) {
                break;
            }
            if (index != 0) {
                SerializerErrors.throwUnknownIndex(index);
                throw null;
            }
            // A repeated index 0 overwrites the earlier value.
            nanoseconds = composite.decodeLongElement(this.descriptor(), 0);
            found = true;
        }
        Unit unit = Unit.instance;
        composite.endStructure(descriptor);
        if (!found) {
            throw new MissingFieldException("nanoseconds", this.descriptor().serialName());
        }
        return new DateTimePeriod.Nanoseconds(nanoseconds);
    }
}
