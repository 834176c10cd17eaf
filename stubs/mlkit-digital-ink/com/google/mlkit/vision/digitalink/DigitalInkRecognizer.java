// Stand-in for com.google.mlkit.vision.digitalink.DigitalInkRecognizer (ML Kit digital ink, not
// served by the registries here): a recognizer that holds resources until closed.
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface DigitalInkRecognizer extends Closeable {
    Task<RecognitionResult> recognize(Ink ink);

    Task<RecognitionResult> recognize(Ink ink, RecognitionContext context);

    @Override
    void close();
}
