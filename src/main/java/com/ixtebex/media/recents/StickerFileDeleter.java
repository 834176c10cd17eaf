/*
 * Runs as a coroutine body that deletes, one at a time, the files whose paths are the keys of the
 * given frecency entries, in the form that recordAndEvict returns. invoke builds a fresh instance
 * through create and runs invokeSuspend on it, which does all the work without suspending.
 */
package com.ixtebex.media.recents;

import app.appcontext.AppContextHolder;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.logging.CrashLogger;

@DebugMetadata(
  c = "com.ixtebex.media.recents.StickerRecentManager$logTextStickerUsage$1",
  f = "StickerRecentManager.kt",
  l = {},
  m = "invokeSuspend",
  v = 1
)
public final class StickerFileDeleter extends SuspendLambda implements Function2<Object, Object, Object> {

  public final List<Map.Entry<String, FrecencyEntry>> entries;

  public StickerFileDeleter(List<Map.Entry<String, FrecencyEntry>> $entries, Continuation<? super StickerFileDeleter> completion) {
    super(2, (Continuation) completion);
    this.entries = $entries;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    CoroutineScope scope = (CoroutineScope) p1;
    return ((StickerFileDeleter) this.create(scope, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new StickerFileDeleter(entries, completion);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

    ResultKt.throwOnFailure($result);
    // Each key is used as a file path; a failure on one file is logged as non-fatal and the loop
    // goes on to the next.
    for (Map.Entry<String, FrecencyEntry> entry : this.entries) {
      try {
        File file =

          new File(entry.getKey());

        file.delete();
      } catch (Exception e) {
        CrashLogger crashLogger = AppContextHolder.crashLogger;
        crashLogger.logNonfatal(e);
      }
    }

    // Returns Unit once every entry has been tried.
    return Unit.INSTANCE;
  }
}
