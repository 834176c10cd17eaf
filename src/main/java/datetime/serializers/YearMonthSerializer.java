/*
 * Converts a year-month value to and from a string under the primitive string descriptor
 * "kotlinx.datetime.YearMonth". Encoding writes toString(). Decoding compares the lazily held
 * parser with itself by identity. On a match it pads the text with Text.pad(3, ...) and parses it
 * through the YearMonth class; otherwise it delegates to the parser.
 */
package datetime.serializers;

import androidx.datastore.preferences.protobuf.Encoder;

import core.Lazy;

import descriptors.DescriptorBuilders;
import descriptors.PrimitiveKinds;
import descriptors.SerialDescriptor;

import encoding.Decoder;

import strings.Text;

import builtins.PrimitiveDescriptor;

import j$.time.YearMonth;
import j$.time.format.DateTimeParseException;

import serialization.FullSerializer;

import datetime.InvalidDateTimeException;
import datetime.YearMonthValue;

import format.YearMonthFormats;
import format.YearMonthParser;

public final class YearMonthSerializer implements FullSerializer {
    public static final YearMonthSerializer instance = new YearMonthSerializer();
    public static final PrimitiveDescriptor descriptor;


    @Override
    public SerialDescriptor descriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object valueIn) {
        YearMonthValue value = (YearMonthValue) valueIn;
        value.getClass();
        encoder.encodeString(value.toString());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        YearMonthValue.Companion companion = YearMonthValue.Companion;
        String input = decoder.decodeString();
        Lazy parserLazy = YearMonthFormats.parser;
        YearMonthParser parser = (YearMonthParser)parserLazy.getValue();
        companion.getClass();
        input.getClass();
        parser.getClass();
        // The parser comes from the same lazy it is compared with, so this branch is taken
        // whenever the lazy returns the same instance.
        if (parser == (YearMonthParser)parserLazy.getValue()) {
            try {
                String text = input.toString();
                text.getClass();
                YearMonth month = YearMonth.parse(Text.pad(3, text.toString()));
                return new YearMonthValue(month);
            } catch (DateTimeParseException e) {
                throw new InvalidDateTimeException(e);
            }
        }
        else {
            return (YearMonthValue) parser.parse(input);
        }
    }

    static {
        PrimitiveKinds.StringKind stringKind = PrimitiveKinds.StringKind.instance;
        descriptor = DescriptorBuilders.createPrimitive("kotlinx.datetime.YearMonth", stringKind);
    }


}
