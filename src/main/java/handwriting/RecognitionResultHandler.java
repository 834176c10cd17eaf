package handwriting;

import android.os.Handler;
import android.os.Message;

import app.appcontext.AppContextHolder;

import collections.CollectionsUtils;

import com.google.android.gms.internal.measurement.yp_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.xo0;
import com.google.mlkit.vision.digitalink.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import app.logging.CrashLogger;

import digitalink.Ink;
import digitalink.RecognitionContext;
import digitalink.WritingArea;

import app.gboard.GboardDialogHandler;



import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.keyboard.core.ThreadChecks;

import lambdas.HandwritingController2;

import mlkit.RecognitionExecutor;
import mlkit.RecognizeTask;

import recognition.InkRecognizer;
import recognition.RecognizeCall;

import results.RecognitionResult;

import runnables.DispatchRunnable;

import runtime.LazyValue;

import tasks.ResultTask;
import tasks.TaskUtils;
import tasks.TaskWrapper;

import validation.Preconditions;

/**
 * Runs the {@link HandwritingJob}s posted to its handler and delivers the recognized texts.
 */
public final class RecognitionResultHandler implements Handler.Callback {
  /**
   * A class for a handwriting recognition job request. Includes the input ink, handwriting
   * recognition parameters, and onSuccess handler to be called back.
   */
  public static final class HandwritingJob {
    public boolean cancelled;
    public final Ink ink;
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
      // All four fields are hashed, matching equals. cancelled is left out of both, so cancelling
      // a job never changes its equality.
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

  public HandwritingJob currentJob;
  public final ModelManager controller;
  public final LazyValue handler;

  public RecognitionResultHandler(ModelManager controller) {
    controller.getClass();
    this.controller = controller;
    // The Handler is created lazily on first access.
    HandwritingController2 handlerFactory = new HandwritingController2(2, this);
    this.handler = new LazyValue<>(handlerFactory);
  }

  /**
   * Drops all pending messages and flags the running job as cancelled. A recognition already in
   * progress is not interrupted here.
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
    // Only message code 0 is processed. Other codes are still reported as handled.
    if (msg.what == 0) {
      Object data = msg.obj;
      data.getClass();
      HandwritingJob job = (HandwritingJob) data;
      InkRecognizer recognizer = this.controller.activeDownload;
      // Without a recognizer, the job is dropped after a nonfatal log, and no delivery happens.
      if (recognizer == null) {
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        crashLogger.getClass();
        crashLogger.logNonfatal(new Exception("Recognize called when recognizer was null"));
      } else {
        String committedText = job.committedText;
        WritingArea writingArea = job.writingArea;
        RecognitionContext params = new RecognitionContext(committedText, writingArea);
        Ink ink = job.ink;
        DigitalInkRecognizerJni digitalInkRecognizerJni =
            (DigitalInkRecognizerJni) recognizer.jniReference.get();
        // Fails when the recognizer's native reference has been cleared.
        Preconditions.checkStateWithMessage(
            "Recognizer has been closed", digitalInkRecognizerJni != null);
        RecognizeCall recognizeTask =
            new RecognizeCall(recognizer, digitalInkRecognizerJni, ink, params);
        Executor executor = recognizer.executor;
        yp_2 cancellationTokenSource = (yp_2) recognizer.cancellationSource.x;
        // The native recognizer's count must be positive before a task is scheduled.
        Preconditions.checkState(digitalInkRecognizerJni.b_4.get() > 0);
        ResultTask recognitionTask;
        // An already cancelled token yields a cancelled task
        if (((ResultTask) cancellationTokenSource.x).isComplete()) {
          recognitionTask = new ResultTask();
          recognitionTask.markCanceled();
        } else {
          xo0 delegate = new xo0();
          TaskWrapper task = new TaskWrapper((yp_2) delegate.x);
          RecognitionExecutor executorWrapper =
              new RecognitionExecutor(executor, cancellationTokenSource, delegate, task);
          digitalInkRecognizerJni.a.a(
              new RecognizeTask(
                  digitalInkRecognizerJni, cancellationTokenSource, delegate, recognizeTask, task),
              executorWrapper);
          recognitionTask = task.task;
        }
        // Waits on this handler's thread until the task finishes. The texts are then posted to the
        // main thread.
        Iterable candidates = ((RecognitionResult) TaskUtils.await(recognitionTask)).candidates;
        candidates.getClass();
        // Sized to the candidate count, or 10 when that size is not known.
        ArrayList texts = new ArrayList(CollectionsUtils.collectionSizeOrDefault(candidates, 10));
        for (RecognitionCandidate candidate : (Iterable<RecognitionCandidate>) candidates) {
          texts.add(candidate.a);
        }

        // Deliver the recognized texts to the job
        DispatchRunnable delivery = new DispatchRunnable(job, 4, texts);
        ThreadChecks.postToMain(delivery);
      }
    }
    return true;
  }
}
