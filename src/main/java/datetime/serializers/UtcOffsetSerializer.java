/*
 * Converts UtcOffset to and from a plain string under the primitive string descriptor
 * "kotlinx.datetime.UtcOffset", built once in the static initializer. Encoding writes
 * value.toString(). Decoding picks a parser by identity: the standard, basic and extended formats
 * each map to a cached DateTimeFormatter from OffsetFormats, and any other format falls back to
 * its own parse method. Because the parser is read from the standard lazy, the first branch runs
 * whenever that lazy yields the same instance again.
 */
package datetime.serializers;

import androidx.datastore.preferences.protobuf.Encoder;

import core.Lazy;
import core.SerializableMarker;

import descriptors.DescriptorBuilders;
import descriptors.PrimitiveKinds;
import descriptors.SerialDescriptor;

import builtins.PrimitiveDescriptor;

import j$.time.format.DateTimeFormatter;

import encoding.Decoder;

import serialization.FullSerializer;

import datetime.OffsetFormats;
import datetime.UtcOffset;

import format.ParserFormat;
import format.StringFormat;
import format.UtcOffsetFormats;

@SerializableMarker
public final class UtcOffsetSerializer implements FullSerializer {
    public static final UtcOffsetSerializer instance = new UtcOffsetSerializer();
    public static final PrimitiveDescriptor descriptor;


    @Override
    public SerialDescriptor descriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object valueIn) {
        UtcOffset value = (UtcOffset) valueIn;
        value.getClass();
        encoder.encodeString(value.toString());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        UtcOffset.Companion companion = UtcOffset.Companion;
        String input = decoder.decodeString();
        Lazy standard = UtcOffsetFormats.standard;
        ParserFormat parser = (StringFormat) standard.getValue();
        // These getClass() calls throw NullPointerException early if the companion, the decoded
        // text or the format is null.
        companion.getClass();
        input.getClass();
        parser.getClass();
        if (parser == (StringFormat) standard.getValue()) {
            DateTimeFormatter formatter = (DateTimeFormatter)OffsetFormats.formatter1.getValue();
            formatter.getClass();
            return OffsetFormats.parse(input, formatter);
        } else if (parser == (StringFormat) UtcOffsetFormats.basic.getValue()) {
            DateTimeFormatter basicFormatter = (DateTimeFormatter)OffsetFormats.formatter2.getValue();
            basicFormatter.getClass();
            return OffsetFormats.parse(input, basicFormatter);
        } else if (parser == (StringFormat) UtcOffsetFormats.extended.getValue()) {
            DateTimeFormatter extendedFormatter = (DateTimeFormatter)OffsetFormats.formatter3.getValue();
            extendedFormatter.getClass();
            return OffsetFormats.parse(input, extendedFormatter);
        } else {
            // This is the path for a format other than the three known ones, and its result is
            // cast to UtcOffset.
            return (UtcOffset) parser.parse(input);
        }
    }

    static {
        PrimitiveKinds.StringKind stringKind = PrimitiveKinds.StringKind.instance;
        descriptor = DescriptorBuilders.createPrimitive("kotlinx.datetime.UtcOffset", stringKind);
    }


}
