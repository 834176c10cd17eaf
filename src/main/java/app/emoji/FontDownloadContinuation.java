/*
 * Holds the suspended state of EmojiFontDownload.downloadEmojiFontFile between resumptions: the
 * connection, streams, buffer and read counter it was using, plus label, the step to continue
 * from.
 */
package app.emoji;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;

import functions.CollectionsUtils;

import internal.ReadCounter;
import internal.Sink;

@DebugMetadata(c = "com.ixtebex.emoji.fontdownload.EmojiFontDownload",
        f = "EmojiFontDownload.kt",
        l = {123},
        m = "downloadEmojiFontFile",
        v = 1)
public final class FontDownloadContinuation extends ContinuationImpl {
    // The L$ fields hold object locals, and J$0, I$0, I$1 and F$0 hold the long, int and float
    // locals across a suspension.
    public CollectionsUtils L$0;
    public HttpURLConnection L$1;
    public Closeable L$2;
    public InputStream L$3;
    public byte[] L$4;
    public ReadCounter L$5;
    public Sink L$6;
    public Closeable L$7;
    public FileOutputStream L$8;
    public long J$0;
    public int I$0;
    public int I$1;
    public float F$0;
    public Object result;
    public int label;
    public final EmojiFontDownload downloader;


    public FontDownloadContinuation(EmojiFontDownload $receiver, ContinuationImpl $completion) {
        super($completion);
        this.downloader = $receiver;
    }

    /**
     * Resumes downloadEmojiFontFile with the result of its last suspension point.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks label as a resumption, so the call continues at the saved
        // step instead of starting anew; result carries the value the suspension produced.
        this.label |= Integer.MIN_VALUE;
        EmojiFontDownload instance = EmojiFontDownload.INSTANCE;
        return this.downloader.downloadEmojiFontFile(null, this);
    }
}
