/*
 * Runs as a coroutine body that deletes one app database file at most once, using a boolean flag
 * in a private shared-preferences file as the marker. create builds a fresh instance bound to the
 * same service, invoke creates one and runs invokeSuspend at once, and invokeSuspend does all its
 * work without suspending.
 */
package app.legacy;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ImeService;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;


@DebugMetadata(
    c = "com.ixtebex.legacy.DbCleaner$cleanDbIfExists$1",
    f = "DbCleaner.kt",
    l = {},
    m = "invokeSuspend",
    v = 1)
public final class DbCleanerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  // Service used as the Context both for reading the flag and for deleting the database.
  public final ImeService context;

  public DbCleanerContinuation(
      ImeService context, Continuation continuation) {
    super(2, continuation);
    this.context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new DbCleanerContinuation(context, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((DbCleanerContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    // Rethrows when the coroutine was resumed with a failure, so no cleanup runs after an error.
    ResultKt.throwOnFailure(obj);
    Context context = this.context;
    SharedPreferences sharedPreferences =
        context.getSharedPreferences("Cleaners", 0);
    // The legacy database is deleted only once
    if (sharedPreferences.getBoolean("db_cleaner", false)) {
      return Unit.INSTANCE;
    }
    SharedPreferences sharedPreferences2 = context.getSharedPreferences("Cleaners", 0);
    // The flag is set before the delete, and the boolean result of deleteDatabase is ignored, so
    // later runs skip even when there was nothing to delete; mode 0 is Context.MODE_PRIVATE.
    sharedPreferences2.edit().putBoolean("db_cleaner", true).apply();
    context.deleteDatabase("manglish_db.db");
    return Unit.INSTANCE;
  }
}
