/*
 * Stores the suspended state of VideoSendTask.getProcessedFileToSend$suspendImpl (the owning task,
 * a saved File, the last result and a label) and re-enters that function when resumed.
 */
package app.media.video;

import com.ixtebex.media.senders.MediaSendTask;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation for the suspending function getProcessedFileToSend$suspendImpl
@DebugMetadata(v = 1, l = {23}, m = "getProcessedFileToSend$suspendImpl", c = "com.ixtebex.media.senders.video.VideoSendTask", f = "VideoSendTask.kt")
public final class ProcessedFileContinuation extends ContinuationImpl {
    public File L$0;
    public Object result;
    public int label;
    public final VideoSendTask this$0;

    public ProcessedFileContinuation(VideoSendTask task, ContinuationImpl completion) {
      super(completion);
       this.this$0 = task;
   }

   @Override
   public final Object invokeSuspend(Object $result) throws MediaSendTask.PostErrorArgs {
      this.result = $result;
      // The label keeps its lower bits and gains the sign bit. The File argument passed next is
      // null, so this object carries the state into the call.
      this.label |= Integer.MIN_VALUE;
      return VideoSendTask.getProcessedFileToSend$suspendImpl(this.this$0, (File)null, (ContinuationImpl)this);
   }
}
