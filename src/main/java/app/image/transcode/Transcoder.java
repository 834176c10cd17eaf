/*
 * Converts a resource of one type into a resource of another, given options.
 */
package app.image.transcode;

import pa.i_2;

import ra.w_2;

public interface Transcoder<Z, R> {
    w_2<R> transcode(w_2<Z> resource, i_2 options);
}
