package app.dictionary.attributes;

import java.util.HashMap;

/**
 * The header attributes of a dictionary file (locale, version, dictionary id, ...), keyed by
 * attribute name.
 */
public final class AttributeHolder {
    public final HashMap<String, String> attributes;

    public AttributeHolder(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }
}
