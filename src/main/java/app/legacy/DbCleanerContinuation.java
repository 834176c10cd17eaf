package app.legacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ImeService;

import continuations.Continuation;

import coroutinecore.CoroutineScope;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

import functions.Function2;

import langcore.ResultUtils;
import langcore.Unit;

import suspension.CoroutineSingletons;

/**
 * Coroutine body that deletes the legacy database at most once, tracked by the db_cleaner flag in
 * the Cleaners preferences.
 */
@DebugMetadata(
    c = "com.ixtebex.legacy.DbCleaner$cleanDbIfExists$1",
    f = "DbCleaner.kt",
    l = {},
    m = "invokeSuspend",
    v = 1)
public final class DbCleanerContinuation extends SuspendLambda implements Function2 {
  public final ImeService context;

  public DbCleanerContinuation(
      ImeService context, Continuation continuation) {
    super(2, continuation);
    this.context = context;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    return new DbCleanerContinuation(context, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Builds a fresh continuation for each call and runs it at once with Unit.
    return ((DbCleanerContinuation) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(obj);
    Context context = this.context;
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("Cleaners", 0);
    // The legacy database is deleted only once
    if (sharedPreferences.getBoolean("db_cleaner", false)) {
      return Unit.INSTANCE;
    }
    SharedPreferences sharedPreferences2 = context.getSharedPreferences("Cleaners", 0);
    // The flag is written before the delete, so a failed or interrupted deletion is never
    // attempted again.
    sharedPreferences2.edit().putBoolean("db_cleaner", true).apply();
    // deleteDatabase returns false when there is nothing to delete, and that result is ignored.
    context.deleteDatabase("manglish_db.db");
    return Unit.INSTANCE;
  }
}
