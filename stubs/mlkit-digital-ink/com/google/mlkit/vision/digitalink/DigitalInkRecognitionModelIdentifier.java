// Stand-in for com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier (ML Kit
// digital ink, not served by the registries here): the model for a BCP-47 language tag.
package com.google.mlkit.vision.digitalink;

import java.util.Locale;

public class DigitalInkRecognitionModelIdentifier {
    private final String languageTag;

    private DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }

    /** The identifier for a well-formed language tag; null for a malformed one. */
    public static DigitalInkRecognitionModelIdentifier fromLanguageTag(String languageTag) {
        if (languageTag == null || Locale.forLanguageTag(languageTag).getLanguage().isEmpty()) {
            return null;
        }
        return new DigitalInkRecognitionModelIdentifier(languageTag);
    }

    public String getLanguageTag() {
        return languageTag;
    }
}
