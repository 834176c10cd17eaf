/*
 * Converts a sample series into parallel x and y float arrays plus an optional timestamp array,
 * using the packed series' own conversion when it is one.
 */
package locale2;

import co.NullChecks;

import java.util.List;

import ot.Sample;
import ot.SampleSeries;

public final class SampleConverter {
    public static SampleSeries.SampleArrays toSampleArrays(SampleSeries series) {
        NullChecks.checkNotNull(series);
        if (series instanceof SampleSeries.Packed) {
            return ((SampleSeries.Packed) series).toArrays();
        }
        List<? extends Sample> samples = series.getSamples();
        float[] xs = new float[samples.size()];
        float[] ys = new float[samples.size()];
        // Timestamps are dropped entirely as soon as one sample lacks one.
        long[] timestamps = new long[samples.size()];
        for (int index = 0; index < samples.size(); index++) {
            xs[index] = samples.get(index).getX();
            ys[index] = samples.get(index).getY();
            // Once the array is null, later samples skip timestamp handling; with three samples
            // where the second lacks a timestamp, the result has no timestamps at all.
            if (timestamps != null) {
                if (samples.get(index).getTimestamp() == null) {
                    timestamps = null;
                } else {
                    Long timestamp = samples.get(index).getTimestamp();
                    NullChecks.checkNotNull(timestamp);
                    timestamps[index] = timestamp.longValue();
                }
            }
        }
        return new SampleSeries.SampleArrays(xs, ys, timestamps);
    }
}
