/*
 * Holds the suspended state of ImportStickerActivity.downloadSingleSticker: the activity, a saved
 * File, the last result and a label. Resuming goes through invokeSuspend, which stores the result
 * and calls downloadSingleSticker again with this object as its continuation.
 */
package app.stickers.importing;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixtebex.stickers.types.importedstickers.ImportStickerActivity",
        f = "ImportStickerActivity.kt",
        l = {152, 168},
        m = "downloadSingleSticker",
        v = 1)
public final class DownloadSingleStickerContinuation extends ContinuationImpl {
    public final ImportStickerActivity this$0;
    public File L$0;
    public Object result;
    public int label;

    public DownloadSingleStickerContinuation(ImportStickerActivity activity, ContinuationImpl completion) {
        super(completion);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The OR sets only the top bit of label and keeps its lower bits as they were.
        label |= 0x80000000;
        return ImportStickerActivity.downloadSingleSticker(this.this$0, null, this);
    }
}
