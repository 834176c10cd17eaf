/*
 * Performs digital ink recognition on a dedicated handler thread that is created lazily. Each job
 * arrives as a message with what 0 and carries ink, pre-context text and a writing area.
 * handleMessage builds a recognition context, blocks on the shared model manager's recognizer,
 * collects the candidate texts in order, and posts their delivery through ThreadChecks; a job
 * flagged cancelled in the meantime gets nothing. cancel clears queued messages and flags the
 * current job, so a newer submission supersedes older ones.
 */
package handwriting;

import android.os.Handler;
import android.os.Message;

import app.appcontext.AppContextHolder;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer;

import app.logging.CrashLogger;

import com.google.mlkit.vision.digitalink.Ink;
import com.google.mlkit.vision.digitalink.RecognitionContext;
import com.google.mlkit.vision.digitalink.WritingArea;

import app.gboard.GboardDialogHandler;



import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.CancellationException;

import app.keyboard.core.ThreadChecks;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;


import com.google.mlkit.vision.digitalink.RecognitionResult;


import kotlin.Lazy;
import kotlin.LazyKt;



/**
 * Runs the {@link HandwritingJob}s posted to its handler and delivers the recognized texts.
 */
public final class RecognitionResultHandler implements Handler.Callback {
  /**
   * A class for a handwriting recognition job request. Includes the input ink, handwriting
   * recognition parameters, and onSuccess handler to be called back.
   */
  public static final class HandwritingJob {
    /**
     * Set by cancel and read when delivery runs, after recognition has finished.
     */
    public boolean cancelled;
    public final Ink ink;
    /**
     * Text before the cursor, passed to the recognizer as pre-context.
     */
    public final String committedText;
    public final WritingArea writingArea;
    public final GboardDialogHandler onSuccess;

    public HandwritingJob(
        Ink ink,
        String committedTextBeforeCursor,
        WritingArea writingArea,
        GboardDialogHandler onSuccess) {
      this.ink = ink;
      this.committedText = committedTextBeforeCursor;
      this.writingArea = writingArea;
      this.onSuccess = onSuccess;
    }

    @Override
    public final int hashCode() {
      // Combines ink, committed text, writing area and callback in a fixed order with multiplier
      // 31, using the same fields that equals compares.
      int result = ((this.ink.hashCode() * 31 + java.util.Objects.hashCode(this.committedText)) * 31);
      result = (this.writingArea.hashCode() + result) * 31;
      return this.onSuccess.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return ((Boolean) true).booleanValue();
      }
      if (!(other instanceof HandwritingJob)) {
        return ((Boolean) false).booleanValue();
      }
      HandwritingJob that = (HandwritingJob) other;
      if (!this.ink.equals(that.ink)) {
        return ((Boolean) false).booleanValue();
      }
      if (!this.committedText.equals(that.committedText)) {
        return ((Boolean) false).booleanValue();
      }
      if (!this.writingArea.equals(that.writingArea)) {
        return ((Boolean) false).booleanValue();
      }
      if (!this.onSuccess.equals(that.onSuccess)) {
        return ((Boolean) false).booleanValue();
      }
      return ((Boolean) true).booleanValue();
    }

    @Override
    public final String toString() {
      return "HandwritingJob(ink="
          + this.ink
          + ", committedTextBeforeCursor="
          + this.committedText
          + ", writingArea="
          + this.writingArea
          + ", onSuccess="
          + this.onSuccess
          + ")";
    }
  }

  /**
   * The last job submitted; the submitter assigns it right after calling cancel, so cancel always
   * flags the job before it.
   */
  public HandwritingJob currentJob;
  public final ModelManager controller;
  /**
   * On first getValue, a thread named "handwriting" starts, and a Handler on its looper routes
   * messages to handleMessage here.
   */
  public final Lazy handler;

  public RecognitionResultHandler(ModelManager controller) {
    controller.getClass();
    this.controller = controller;
    Function0 handlerFactory = () -> {
      HandlerThread thread = new HandlerThread("handwriting");
      thread.start();
      return new Handler(thread.getLooper(), this);
    };
    this.handler = LazyKt.lazy(handlerFactory);
  }

  /**
   * removeCallbacksAndMessages(null) drops every queued message and runnable. A job already inside
   * handleMessage cannot be removed, so only its flag stops delivery.
   */
  public final void cancel() {
    ((Handler) this.handler.getValue()).removeCallbacksAndMessages(null);
    HandwritingJob job = this.currentJob;
    if (job != null) {
      job.cancelled = true;
    }
  }

  @Override
  public final boolean handleMessage(Message msg) {
    msg.getClass();
    // Only what 0 carries a job; any other message is consumed without work.
    if (msg.what == 0) {
      Object data = msg.obj;
      data.getClass();
      HandwritingJob job = (HandwritingJob) data;
      DigitalInkRecognizer recognizer = this.controller.activeDownload;
      // With no recognizer, the job is logged as nonfatal and dropped without a callback.
      if (recognizer == null) {
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        crashLogger.getClass();
        crashLogger.logNonfatal(new Exception("Recognize called when recognizer was null"));
      } else {
        String committedText = job.committedText;
        WritingArea writingArea = job.writingArea;
        RecognitionContext params =
            RecognitionContext.builder().setPreContext(committedText).setWritingArea(writingArea).build();
        Ink ink = job.ink;
        // Fails when the recognizer's native reference has been cleared.
        // The native recognizer's count must be positive before a task is scheduled.
        // An already cancelled token yields a cancelled task
        Task recognitionTask = recognizer.recognize(ink, params);
        Iterable candidates;
        try {
          // Tasks.await blocks the handler thread until recognition finishes. A failure,
          // interruption or cancellation is logged, and the job gets no callback.
          candidates = ((RecognitionResult) Tasks.await(recognitionTask)).getCandidates();
        } catch (ExecutionException | InterruptedException | CancellationException e) {
          AppContextHolder.crashLogger.logNonfatal(e);
          return true;
        }
        candidates.getClass();
        // The capacity comes from the candidates' size when it is a collection, and defaults to 10
        // otherwise.
        ArrayList texts = new ArrayList(CollectionsKt.collectionSizeOrDefault(candidates, 10));
        for (RecognitionCandidate candidate : (Iterable<RecognitionCandidate>) candidates) {
          texts.add(candidate.getText());
        }

        // Deliver the recognized texts to the job
        Runnable delivery =
            () -> {
              // A job cancelled meanwhile gets no texts.
              if (!job.cancelled) {
                job.onSuccess.invoke(texts);
              }
            };
        // Cancellation is checked when the posted runnable runs, not when it is posted.
        ThreadChecks.post(delivery);
      }
    }
    return true;
  }
}
