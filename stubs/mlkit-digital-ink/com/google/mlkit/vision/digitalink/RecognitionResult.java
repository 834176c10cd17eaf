// Stand-in for com.google.mlkit.vision.digitalink.RecognitionResult (ML Kit digital ink, not
// served by the registries here): the candidates of one recognition, best first.
package com.google.mlkit.vision.digitalink;

import java.util.List;

public class RecognitionResult {
    private final List<RecognitionCandidate> candidates;

    RecognitionResult(List<RecognitionCandidate> candidates) {
        this.candidates = candidates;
    }

    public List<RecognitionCandidate> getCandidates() {
        return candidates;
    }
}
