// Stand-in for com.google.mlkit.vision.digitalink.RecognitionCandidate (ML Kit digital ink, not
// served by the registries here): one recognized text and its score (lower is better).
package com.google.mlkit.vision.digitalink;

public class RecognitionCandidate {
    private final String text;
    private final Float score;

    RecognitionCandidate(String text, Float score) {
        this.text = text;
        this.score = score;
    }

    public String getText() {
        return text;
    }

    public Float getScore() {
        return score;
    }
}
