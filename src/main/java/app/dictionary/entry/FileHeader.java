package app.dictionary.entry;

import app.dictionary.attributes.AttributeHolder;

import com.google.android.gms.internal.mlkit_vision_digital_ink.gi_2;

import java.util.HashMap;

/**
 * Construction fails with FileHeaderException unless the source attributes hold non-null values
 * for "locale", "version" and "dictionary", checked in that order.
 */
public final class FileHeader {
    // --- PUBLIC CLASS MEMBERS ---
    public final AttributeHolder source;

    // --- CONSTRUCTOR ---
    public FileHeader(AttributeHolder source, gi_2 ignoredDictionaryType)
            throws FileHeaderException {
        this.source = source;
        @SuppressWarnings("unchecked")
        HashMap<String, String> sourceAttributes = (HashMap<String, String>) source.attributes;
        if (null == sourceAttributes.get("locale"))
            throw new FileHeaderException("Cannot create a FileHeader without a locale");
        if (null == sourceAttributes.get("version"))
            throw new FileHeaderException("Cannot create a FileHeader without a version");
        if (null == sourceAttributes.get("dictionary"))
            throw new FileHeaderException("Cannot create a FileHeader without an ID");
    }

}
