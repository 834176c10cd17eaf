/*
 * Checks at construction that the header attributes contain locale, version and dictionary
 * entries. It throws FileHeaderException for the first one missing, in that order, and otherwise
 * keeps the attribute holder as given.
 */
package app.dictionary.entry;

import app.dictionary.attributes.AttributeHolder;

import com.android.inputmethod.latin.makedict.FormatSpec;

import java.util.HashMap;

public final class FileHeader {
    // --- PUBLIC CLASS MEMBERS ---
    public final AttributeHolder source;

    // --- CONSTRUCTOR ---
    public FileHeader(AttributeHolder source, FormatSpec.FormatOptions ignoredDictionaryType)
            throws FileHeaderException {
        this.source = source;
        // The cast assumes attributes is a HashMap of strings. A key that maps to null counts as
        // missing, because get returns null in both cases.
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
