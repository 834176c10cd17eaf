/*
 * Loads the emoji search map inside a coroutine. It reads the emoji_search_map.json asset, decodes
 * it with kotlinx.serialization using LorneLio.extraJsonType, and stores the resulting HashMap in
 * the owning LorneLio's extraTags. A Firebase Performance trace named emoji_search_load wraps the
 * load. invoke builds a fresh instance through create and runs invokeSuspend with Unit. The body
 * has no suspending calls, so it finishes in one pass and returns Unit.INSTANCE. Any exception,
 * checked or not, reaches the caller unchanged through sneakyThrow.
 */
package emoji.search;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import appconfig.settings.AppConfig;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.InputStream;
import java.util.HashMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;
import app.appcontext.AppContextHolder;
import app.perf2.TraceFactory;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.transport.TransportManager;
import kotlinx.serialization.json.Json;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.ixtebex.emoji.search.LorneLio$loadIfNeeded$1", f = "LorneLio.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadEmojiMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

  public final LorneLio search;

  public LoadEmojiMapContinuation(LorneLio lorneLio, Continuation continuation) {
    super(2, (Continuation) continuation);
      search = lorneLio;
  }

  // Each invocation runs a new instance made by create, so one call's state never leaks into
  // another call.
  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    return ((LoadEmojiMapContinuation)
            create(coroutineScope, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new LoadEmojiMapContinuation(search, continuation);
  }

  // The whole body is wrapped in a catch that rethrows through sneakyThrow, so checked I/O
  // failures from the asset and Okio calls leave the method without being declared.
  @Override
  public final Object invokeSuspend(Object result) {
    try {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // If the value this continuation was resumed with holds a failure, that exception is thrown
      // here before any loading starts.
      ResultKt.throwOnFailure(result);
      TraceFactory perf = AppContextHolder.traceFactory;
      // Calling getClass() on a null reference throws NullPointerException, so these calls fail
      // fast if the trace factory or its provider is missing.
      perf.getClass();
      ((FirebasePerformance) perf.perfProvider).getClass();
      Trace trace = new Trace("emoji_search_load", TransportManager.getInstance(), new Clock(), AppStateMonitor.getInstance(),
          GaugeManager.getInstance());
      trace.start();
      LorneLio lorneLio = this.search;
      InputStream inputStream = lorneLio.context.getAssets().open("emoji_search_map.json");
      inputStream.getClass();
      Source source = Okio.source(inputStream);
      BufferedSource reader = Okio.buffer(source);
      HashMap map;
      try {
        // The whole asset is read into one UTF-8 string before decoding, so the full JSON text is
        // held in memory at once.
        map = (HashMap) Json.Default.decodeFromString(LorneLio.extraJsonType, reader.readUtf8());
      } catch (Throwable th) {
        // On a failure, closeFinally closes the reader while keeping th as the primary exception,
        // and th is then rethrown.
        try {
          throw th;
        } finally {
          kotlin.io.CloseableKt.closeFinally(reader, th);
        }
      }
      // On success the reader is closed here, after decoding and before the map is stored.
      reader.close();
      // A null decode result becomes an empty map, so extraTags is never left null after a
      // successful load.
      if (map == null) {
        map = new HashMap<>();
      }
      lorneLio.extraTags = map;
      map.putAll(MapsKt.emptyMap());
      lorneLio.extraJsonStore.get(AppConfig.getString("emoji_search_map_extra_json"));
      trace.stop();
      return Unit.INSTANCE;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows checked I/O exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as it is and the
    // compiler requires no throws clause for it.
    throw (T) thrown;
  }
}
