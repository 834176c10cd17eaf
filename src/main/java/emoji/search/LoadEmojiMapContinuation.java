package emoji.search;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Clock;

import appconfig.settings.AppConfig;

import du.Unit;
import du.q_2;

import eu.b0_2;

import hu.Continuation;

import iu.CoroutineSingletons;

import java.io.InputStream;
import java.util.HashMap;

import ju.i_2;

import jv.CoroutineScope;

import ru.Function2;

import xw.a0_2;
import xw.r_2;

@ju.e_2(c = "com.ixtebex.emoji.search.LorneLio$loadIfNeeded$1", f = "LorneLio.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadEmojiMapContinuation extends i_2 implements Function2 {

  public final LorneLio search;

  public LoadEmojiMapContinuation(LorneLio lorneLio, hu.Continuation continuation) {
    super(2, (Continuation) continuation);
      search = lorneLio;
  }

  @Override
  public final Object m(Object obj, Object obj2) {
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    return ((LoadEmojiMapContinuation)
            o((Continuation) obj2, coroutineScope))
        .q(Unit.a);
  }

  @Override
  public final Continuation o(Continuation continuation, Object obj) {
    return new LoadEmojiMapContinuation(search, continuation);
  }

  @Override
  public final Object q(Object result) {
    try {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      q_2.b(result);
      hf.a_2 perf = ae.a_2.d;
      perf.getClass();
      ((fs.b) perf.a).getClass();
      // Times the asset read, the parse and the merges below under the name "emoji_search_load".
      Trace trace = new Trace("emoji_search_load", ps.e_2.T, new Clock(), gs.a_2.a(),
          GaugeManager.getInstance());
      trace.start();
      LorneLio lorneLio = this.search;
      InputStream inputStream = lorneLio.context.getAssets().open("emoji_search_map.json");
      inputStream.getClass();
      r_2 source = av.a_2.p(inputStream);
      a0_2 reader = new a0_2(source);
      HashMap map;
      // On a parse failure the reader is closed through ou.a_2.b with the original throwable,
      // which is then rethrown; the success path closes it directly below.
      try {
        map = LorneLio.extraJsonType.c(reader);
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          ou.a_2.b(reader, th);
        }
      }
      reader.close();
      // A null parse result becomes an empty map, so extraTags is never null once this method
      // returns normally.
      if (map == null) {
        map = new HashMap<>();
      }
      // extraTags is assigned before putAll, so the b0_2.x entries land in the stored map,
      // replacing asset entries that have the same keys.
      lorneLio.extraTags = map;
      map.putAll(b0_2.x);
      // Runs after the asset map is stored; the string read under "emoji_search_map_extra_json"
      // goes to extraJsonStore.
      lorneLio.extraJsonStore.a(AppConfig.getString("emoji_search_map_extra_json"));
      trace.stop();
      return Unit.a;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows checked I/O exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
