package app.media.video;

import android.net.Uri;

import app.fonts.DensityHelper;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Sends a video, given as a link or a content or file URI, as an MP4 file.
 */
public final class VideoSendTask extends MediaSendTask {
    public final String url;

    public VideoSendTask(String url, Params params) {
        super(params);
        this.url = url;
    }

    @Override
    public String getTempName() {
        return "temp_video";
    }

    @Override
    public String getExtension() {
        return ".mp4";
    }

    @Override
    public Object prepareFile(File file, SendMediaAsyncContinuation continuation) {
        return getProcessedFileToSend$suspendImpl(this, file, continuation);
    }

    /**
     * Copies the video into file and returns it as the file to send; a failed copy or a missing
     * file fails the send with FileError. The continuation keeps the file between calls.
     */
    public static Object getProcessedFileToSend$suspendImpl(VideoSendTask task, File file, ContinuationImpl completion) {
        ProcessedFileContinuation cont;
        if (completion instanceof ProcessedFileContinuation
                && (((ProcessedFileContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (ProcessedFileContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new ProcessedFileContinuation(task, completion);
        }
        if (cont.label == 0) {
            cont.L$0 = file;
            cont.label = 1;
            if (!DensityHelper.downloadToFile(task.ime, Uri.parse(task.url), file) || !file.exists()) {
                throw new PostErrorArgs.FileError(null);
            }
        } else {
            ResultKt.throwOnFailure(cont.result);
        }
        return new SendArgs(cont.L$0, false, MediaShareHelper.MediaType.VIDEO, null);
    }
}
