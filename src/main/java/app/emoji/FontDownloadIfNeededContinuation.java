/*
 * Holds the suspended state of EmojiFontDownload.downloadEmojiFontFileIfNeeded: a callback, a
 * Transformer, and label, the step to continue from, which is one of the five suspension points
 * listed in the metadata.
 */
package app.emoji;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import emoji.download.FontDownloadCallbackB;

import functions.Transformer;

@DebugMetadata(c = "com.ixtebex.emoji.fontdownload.EmojiFontDownload",
        f = "EmojiFontDownload.kt",
        l = {65, 72, 80, 84, 91},
        m = "downloadEmojiFontFileIfNeeded",
        v = 1)
public final class FontDownloadIfNeededContinuation extends ContinuationImpl {
    public FontDownloadCallbackB L$0;
    public Transformer L$1;
    public Object result;
    public int label;
    public final EmojiFontDownload downloader;


    public FontDownloadIfNeededContinuation(EmojiFontDownload $receiver, ContinuationImpl $completion) {
        super($completion);
        this.downloader = $receiver;
    }

    /**
     * Resumes downloadEmojiFontFileIfNeeded with the result of its last suspension point.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption; the downloader then reads its state from this object
        // and continues where label points.
        this.label |= Integer.MIN_VALUE;
        return this.downloader.downloadEmojiFontFileIfNeeded(null, null, null, this);
    }
}
