/*
 * Passes the resource through unchanged; TranscoderRegistry returns the shared untyped instance
 * when the source type already fits the target.
 */
package app.image.transcode;

import pa.i_2;

import ra.w_2;

public final class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<Object>();

    @Override
    public final w_2<Z> transcode(w_2<Z> toTranscode, i_2 options) {
        return toTranscode;
    }
}
