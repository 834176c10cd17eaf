// Stand-in for com.google.mlkit.vision.digitalink.DigitalInkRecognition (ML Kit digital ink, not
// served by the registries here; its recognizer is a native model downloaded from Google). This
// recognizer matches the ink against a small local set of single-line shapes: all strokes are
// joined, resampled to a fixed number of points and scaled into a unit box, and each shape is
// scored by the mean distance between the points; candidates come best (lowest) first.
package com.google.mlkit.vision.digitalink;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DigitalInkRecognition {
    private static final int POINTS = 32;
    private static final int MAX_CANDIDATES = 5;
    private static final String[] NAMES = {"o", "l", "-", "7", "L", "v", "z", "c"};
    private static final float[][] SHAPES = {
        circle(0.25f, 2f * (float) Math.PI),
        {0f, 0f, 0f, 1f},
        {0f, 0f, 1f, 0f},
        {0f, 0f, 1f, 0f, 0.4f, 1f},
        {0f, 0f, 0f, 1f, 0.6f, 1f},
        {0f, 0f, 0.5f, 1f, 1f, 0f},
        {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f},
        circle(0.125f, 1.5f * (float) Math.PI),
    };

    private DigitalInkRecognition() {}

    public static DigitalInkRecognizer getClient(DigitalInkRecognizerOptions options) {
        return new DigitalInkRecognizer() {
            private boolean closed;

            @Override
            public Task<RecognitionResult> recognize(Ink ink) {
                return recognize(ink, null);
            }

            @Override
            public Task<RecognitionResult> recognize(Ink ink, RecognitionContext context) {
                if (closed) {
                    throw new IllegalStateException("Recognizer has been closed");
                }
                return Tasks.forResult(new RecognitionResult(match(ink)));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    /** A circle-like arc in the unit box, from the given start (turns of 2 pi) counterclockwise. */
    private static float[] circle(float startTurn, float sweep) {
        float[] xy = new float[2 * 17];
        for (int i = 0; i <= 16; i++) {
            double a = 2 * Math.PI * startTurn + sweep * i / 16.0;
            xy[2 * i] = 0.5f + 0.5f * (float) Math.cos(a);
            xy[2 * i + 1] = 0.5f - 0.5f * (float) Math.sin(a);
        }
        return xy;
    }

    static List<RecognitionCandidate> match(Ink ink) {
        List<Float> line = new ArrayList<>();
        for (Ink.Stroke stroke : ink.getStrokes()) {
            for (Ink.Point point : stroke.getPoints()) {
                line.add(point.getX());
                line.add(point.getY());
            }
        }
        List<RecognitionCandidate> candidates = new ArrayList<>();
        if (line.isEmpty()) {
            return candidates;
        }
        float[] xy = new float[line.size()];
        for (int i = 0; i < xy.length; i++) {
            xy[i] = line.get(i);
        }
        float[] drawn = normalize(resample(xy));
        for (int s = 0; s < SHAPES.length; s++) {
            float[] shape = normalize(resample(SHAPES[s]));
            float sum = 0f;
            for (int i = 0; i < POINTS; i++) {
                sum += (float) Math.hypot(drawn[2 * i] - shape[2 * i], drawn[2 * i + 1] - shape[2 * i + 1]);
            }
            candidates.add(new RecognitionCandidate(NAMES[s], sum / POINTS));
        }
        candidates.sort((a, b) -> Float.compare(a.getScore(), b.getScore()));
        return new ArrayList<>(candidates.subList(0, Math.min(MAX_CANDIDATES, candidates.size())));
    }

    /** POINTS points spaced evenly along the polyline (a single point is repeated). */
    private static float[] resample(float[] xy) {
        int n = xy.length / 2;
        float length = 0f;
        for (int i = 1; i < n; i++) {
            length += (float) Math.hypot(xy[2 * i] - xy[2 * i - 2], xy[2 * i + 1] - xy[2 * i - 1]);
        }
        float[] out = new float[2 * POINTS];
        int segment = 1;
        float walked = 0f;
        for (int k = 0; k < POINTS; k++) {
            float target = length * k / (POINTS - 1);
            while (segment < n - 1 && walked + segLength(xy, segment) < target) {
                walked += segLength(xy, segment);
                segment++;
            }
            if (n == 1) {
                out[2 * k] = xy[0];
                out[2 * k + 1] = xy[1];
                continue;
            }
            float seg = segLength(xy, segment);
            float t = seg == 0f ? 0f : Math.min(1f, (target - walked) / seg);
            out[2 * k] = xy[2 * segment - 2] + t * (xy[2 * segment] - xy[2 * segment - 2]);
            out[2 * k + 1] = xy[2 * segment - 1] + t * (xy[2 * segment + 1] - xy[2 * segment - 1]);
        }
        return out;
    }

    private static float segLength(float[] xy, int i) {
        return (float) Math.hypot(xy[2 * i] - xy[2 * i - 2], xy[2 * i + 1] - xy[2 * i - 1]);
    }

    /** Moves the centroid to 0 and scales the larger side of the bounding box to 1. */
    private static float[] normalize(float[] xy) {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float cx = 0f, cy = 0f;
        for (int i = 0; i < POINTS; i++) {
            minX = Math.min(minX, xy[2 * i]);
            maxX = Math.max(maxX, xy[2 * i]);
            minY = Math.min(minY, xy[2 * i + 1]);
            maxY = Math.max(maxY, xy[2 * i + 1]);
            cx += xy[2 * i] / POINTS;
            cy += xy[2 * i + 1] / POINTS;
        }
        float size = Math.max(maxX - minX, maxY - minY);
        if (size == 0f) {
            size = 1f;
        }
        float[] out = new float[xy.length];
        for (int i = 0; i < POINTS; i++) {
            out[2 * i] = (xy[2 * i] - cx) / size;
            out[2 * i + 1] = (xy[2 * i + 1] - cy) / size;
        }
        return out;
    }
}
