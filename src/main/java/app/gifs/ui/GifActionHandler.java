/*
 * Hooks for GIF screens: GifClickListener calls onGifSelected for a tapped GIF that has loaded,
 * and buildRequest turns a GifRequest into a network Request.
 */
package app.gifs.ui;

import app.gifs.GifRequest;
import app.gifs.ImageObject;
import app.network.Request;
import gifload.SearchCallback;

public interface GifActionHandler {
    void onGifSelected(ImageObject imageObject);

    Request buildRequest(GifRequest gifRequest, SearchCallback searchCallback);
}
