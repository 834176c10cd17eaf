/*
 * Holds touch points parsed from a flat array of strings taken in groups of three: x, y and a
 * weight. Each point's values are stored in parallel arrays at the same index. The enabled flag is
 * true only when at least one point parsed.
 */
package keyboard.touch;

public final class KeyCoordinates {
    public boolean enabled;
    public float[] xs;
    public float[] ys;
    public float[] weights;

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public final void parseCoordinates(String[] coords) {
        int coordsSize = coords.length;
        // An array whose length is not a multiple of three is ignored, and the earlier arrays and
        // flag are left as they were.
        if (coordsSize % 3 != 0) return;

        int xsSize = coordsSize / 3;
        xs = new float[xsSize];
        ys = new float[xsSize];
        weights = new float[xsSize];
        try {
            for (int i = 0; i < coordsSize; i++) {
                // Element i goes to point i / 3 as component i % 3. For
                // ["1","2","0.5","3","4","1"] this gives xs=[1,3], ys=[2,4] and weights=[0.5,1].
                int component = i % 3;
                int offset = i / 3;
                float c = Float.parseFloat(coords[i]);
                if (component == 0) {
                    xs[offset] = c;
                } else if (component == 1) {
                    ys[offset] = c;
                } else {
                    weights[offset] = c;
                }
            }
            // An empty array passes the length check but leaves enabled false, with zero-length
            // arrays.
            enabled = coordsSize > 0;
        } catch (NumberFormatException e) {
            // Any string that does not parse clears all three arrays, so a partly filled set of
            // points is never kept.
            enabled = false;
            xs = null;
            ys = null;
            weights = null;
        }
    }
}
