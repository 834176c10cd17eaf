/*
 * Serves two unrelated callers through one shared target object, which each method casts to the
 * type it needs. onResult expects a ScoreBannerConfigRepository and a Pair of a parsed Config and
 * its raw JSON. It stores the JSON in ScoreConfigHolder's shared preferences when the config is
 * usable and removes the stored entry otherwise. onEmojiSelected expects a LorneLioController: it
 * records the pick, logs an event and adds the emoji to the pending analytics impression for the
 * last search.
 */
package app.qualaria;

import app.analytics4.AnalyticsLogger;
import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import com.ixtebex.livecricketscore.ScoreBannerConfigRepository;
import com.ixtebex.livecricketscore.ScoreConfigHolder;
import kotlin.Lazy;
import emojianalytics.LorneLioAnalytics;
import lornelio.LorneLioController;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import timber.log.Timber;
import app.analytics.AnalyticsEvent;

public final class CricketConfigCallback implements EmojiRowAdapter.EmojiRowListener {

 public final Object target;

 public CricketConfigCallback(Object target) {
  this.target = target;
 }

 // R8 also merged a telemetry payload listener here (its (Payload.Builder, Object, long) constructor and onEvent(Payload)): library-internal, nothing in the app creates it.

 public void onResult(Object result) {
  ScoreBannerConfigRepository fetcher = (ScoreBannerConfigRepository)this.target;
  kotlin.Pair pair = (kotlin.Pair)result;
  // Loading is cleared before any check, so both rejection paths and the success path end the
  // fetch's loading state.
  fetcher.isLoading = false;
  Config config = (Config)pair.getFirst();
  String rawJson = (String)pair.getSecond();
  Timber.Forest logger = Timber.Forest;
  logger.d("Cricket config: %s", config);
  // A null config, or one whose lastUpdatedTime is 0, removes the saved entry, so a later read of
  // the key finds nothing rather than an older config.
  if(config == null){
   logger.e("Response is null");
   Lazy instanceLazy = ScoreConfigHolder.lazyInstance;
   SharedPreferences sharedPref = ((ScoreConfigHolder.Companion)null).getInstance().sharedPref;
   if(sharedPref == null){
    // Mirrors Kotlin lateinit: reaching sharedPref before it is set throws
    // UninitializedPropertyAccessException instead of continuing.
    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
    throw null;
   }
   sharedPref.edit().remove("pref_cricket_score_banner_config").apply();
   return;
  }
  if(config.lastUpdatedTime == 0L){
   logger.e("Last updated time is invalid");
   Lazy instanceLazy = ScoreConfigHolder.lazyInstance;
   SharedPreferences sharedPref = ((ScoreConfigHolder.Companion)null).getInstance().sharedPref;
   if(sharedPref == null){
    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
    throw null;
   }
   sharedPref.edit().remove("pref_cricket_score_banner_config").apply();
   return;
  }
  Lazy instanceLazy = ScoreConfigHolder.lazyInstance;
  SharedPreferences sharedPref = ((ScoreConfigHolder.Companion)null).getInstance().sharedPref;
  if(sharedPref == null){
   Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
   throw null;
  }
  // The raw JSON string is stored, not the parsed Config, and assets are preloaded only after it
  // is saved.
  sharedPref.edit().putString("pref_cricket_score_banner_config", rawJson).apply();
  fetcher.preloadAssets();
 }

 // R8 also merged a Firebase-components InstanceFactory here (create(Container) built the ML Kit TranslationService): library-internal.

 @Override
 public void onClearRequested() {
 }

 @Override
 public void onEmojiSelected(int position, String search, String emoji, String category, String extra) {
  LorneLioController controller = (LorneLioController)this.target;
  controller.host.recordEmojiUsage(search, emoji, category, true);
  // Position is logged 1-based, so the first emoji in the row, position 0, is sent as "1".
  AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_SEARCH, new String[]{"char", emoji, "position", "" + (position + 1)});
  if(controller.analytics != null && LorneLioAnalytics.lastSearchQuery != null){
   ArrayList impressions = LorneLioAnalytics.pendingImpressions;
   int size = impressions.size();
   int index = 0;
   Object found;
   // Linear search for the first pending impression whose query equals the last search query. The
   // bound check runs before each get, so an empty list leaves found null and nothing is added.
   do{
    if(index >= size){
     found = null;
     break;
    }
    found = impressions.get(index);
    index++;
   } while(!Intrinsics.areEqual(((LorneLioAnalytics.LorneLioAnalyticsEvent)found).query, LorneLioAnalytics.lastSearchQuery));
   LorneLioAnalytics.LorneLioAnalyticsEvent impression = (LorneLioAnalytics.LorneLioAnalyticsEvent)found;
   if(impression != null){
    List<String> emojis = impression.emojisUsed;
    if(emojis != null){
     emojis.add(emoji);
    }
   }
  }
 }
}
