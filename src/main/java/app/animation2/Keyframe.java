/*
 * Holds one animation keyframe: start and end values of type T, the frames where it starts and
 * ends, and the interpolators used between them. Progress within the composition is worked out
 * lazily from startFrame and endFrame against the composition's l and m fields. It is then cached
 * in startProgress and endProgress, where Float.MIN_VALUE means not yet computed. Keyframes built
 * without a composition always report a range of 0 to 1. isHold is true when no interpolator of
 * any kind was given.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import q9.i_2;

import z9.d_2;

public class Keyframe<T> {

    public final i_2 composition;
    public final T startValue;
    /**
     * Not final, so the end value can be replaced after construction.
     */
    public T endValue;

    public final Interpolator interpolator;

    public final Interpolator xInterpolator;

    public final Interpolator yInterpolator;

    public final float startFrame;

    /**
     * Null means the segment has no end frame, and getEndProgress then reports 1 whenever a
     * composition is set.
     */
    public Float endFrame;
    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;
    public int startValueInt = 784923401;
    public int endValueInt = 784923401;
    /**
     * Float.MIN_VALUE marks an empty cache, which the first call to the matching getter fills.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    /**
     * Both control points stay null unless a caller sets them after construction.
     */
    public PointF pathControlPoint1 = null;

    public PointF pathControlPoint2 = null;

    /**
     * A single interpolator serves both axes, and the per-axis interpolators stay null.
     */
    public Keyframe(i_2 composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(i_2 composition, T startValue, T endValue,
                    Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Only per-axis interpolators are set, and endFrame is left null, so the segment runs to
     * progress 1.
     */
    public Keyframe(i_2 composition, T startValue, T endValue,
                    Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        endFrame = null;
    }

    /**
     * A constant value with no composition, so progress is always 0 to 1 and isHold is true.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * The values are cast to T without a check, so a wrong T fails only where the values are read.
     */
    public Keyframe(d_2 startValue, d_2 endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isHold() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: l=0, m=60 and startFrame=15 give (15-0)/60 = 0.25.
            startProgress = (startFrame - composition.l) / (composition.m - composition.l);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Continuing the example, endFrame=30 adds (30-15)/60 = 0.25, so the end progress
                // is 0.25+0.25 = 0.5.
                double startToEndProgress = (double) (endFrame - startFrame) / (composition.m - composition.l);
                endProgress = (float) (getStartProgress() + startToEndProgress);
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        // Leaves out the composition, the control points and the per-axis interpolators.
        return "Keyframe{" +
                "startValue=" +
                startValue +
                ", endValue=" +
                endValue +
                ", startFrame=" +
                startFrame +
                ", endFrame=" +
                endFrame +
                ", interpolator=" +
                interpolator +
                '}';
    }
}
