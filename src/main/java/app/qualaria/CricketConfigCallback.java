package app.qualaria;

import app.analytics4.AnalyticsLogger;
import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;
import clientconfig.ClientSettings;
import com.ixtebex.emoji.emojirow.EmojiRowAdapter;
import com.ixtebex.livecricketscore.CricketConfigFetcher;
import com.ixtebex.livecricketscore.ScoreConfigHolder;
import components.Container;
import components.InstanceFactory;
import components.Qualifier;
import kotlin.Lazy;
import core.ValuePair;
import emojianalytics.LorneLioAnalytics;
import lornelio.LorneLioController;
import events.Listeners;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import loader.Loader;
import timber.log.Timber;
import payload.Payload;
import telemetry.Telemetry;
import app.analytics.AnalyticsEvent;
import translation.TranslationOptions;
import translation.TranslationService;

/**
 * One class serves several callback roles, and target is cast to a different type in each, so an
 * instance is only good for the role it was built for.
 */
public final class CricketConfigCallback implements Loader.Callback, EmojiRowAdapter.EmojiRowListener, Listeners.Listener, InstanceFactory {

 public final Object target;

 public CricketConfigCallback(Object target) {
  this.target = target;
 }

 public CricketConfigCallback(Payload.Builder builder, Object target, long time) {
  this.target = target;
 }

 @Override
 public void onEvent(Object event) {
  ((Payload)event).getClass();
 }

 @Override
 public void onResult(Object result) {
  CricketConfigFetcher fetcher = (CricketConfigFetcher)this.target;
  ValuePair pair = (ValuePair)result;
  // Cleared before any check, so a rejected response still lets a later fetch start.
  fetcher.isLoading = false;
  Config config = (Config)pair.first;
  String rawJson = (String)pair.second;
  Timber.Tree logger = Timber.tree;
  logger.debug("Cricket config: %s", config);
  // A missing config removes the stored one, so an outdated banner config is not reused.
  if(config == null){
   logger.error("Response is null");
   Lazy instanceLazy = ScoreConfigHolder.lazyInstance;
   SharedPreferences sharedPref = ((ScoreConfigHolder.Companion)null).getInstance().sharedPref;
   if(sharedPref == null){
    // The preferences must be set up before a result arrives; otherwise this throws.
    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
    throw null;
   }
   sharedPref.edit().remove("pref_cricket_score_banner_config").apply();
   return;
  }
  // A last-updated time of 0 is treated as invalid and clears the stored config the same way.
  if(config.lastUpdatedTime == 0L){
   logger.error("Last updated time is invalid");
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
  // The raw JSON is what gets stored, not a re-serialized config. It is saved before onConfigSaved
  // runs, so the fetcher sees the new value.
  sharedPref.edit().putString("pref_cricket_score_banner_config", rawJson).apply();
  fetcher.onConfigSaved();
 }

 @Override
 public Object create(Container container) {
  // In this role target is the qualifier that selects the executor handed to the translation
  // service.
  Qualifier qualifier = (Qualifier)this.target;
  return new TranslationService(container.get(Context.class), container.get(ClientSettings.class).getIdentifier(), container.getProvider(TranslationOptions.class), container.getDeferred(Telemetry.class), (Executor)container.getQualified(qualifier));
 }

 @Override
 public void onDismiss() {
 }

 @Override
 public void onEmojiClicked(int position, String search, String emoji, String category, String extra) {
  LorneLioController controller = (LorneLioController)this.target;
  controller.host.insertEmoji(search, emoji, category, true);
  // The logged position is 1-based: a click on index 0 is logged as "1".
  AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_SEARCH, new String[]{"char", emoji, "position", "" + (position + 1)});
  if(controller.analytics != null && LorneLioAnalytics.lastSearchQuery != null){
   ArrayList impressions = LorneLioAnalytics.pendingImpressions;
   int size = impressions.size();
   int index = 0;
   Object found;
   // Finds the first pending impression whose query equals the last search; with no match, the
   // emoji is not recorded.
   do{
    if(index >= size){
     found = null;
     break;
    }
    found = impressions.get(index);
    index++;
   } while(!Intrinsics.areEqual(((LorneLioAnalytics.Impression)found).query, LorneLioAnalytics.lastSearchQuery));
   LorneLioAnalytics.Impression impression = (LorneLioAnalytics.Impression)found;
   if(impression != null){
    List<String> emojis = impression.emojis;
    if(emojis != null){
     emojis.add(emoji);
    }
   }
  }
 }
}
