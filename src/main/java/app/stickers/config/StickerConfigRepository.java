package app.stickers.config;

import app.core.ImeService;
import app.remoteconfig.rules.SharedPrefConfigCache;
import app.stickers.suggestions.SuggestionKeywords;

import appconfig.settings.ValueSupplier;

import kotlin.enums.EnumEntriesKt;

import kotlin.collections.CollectionsKt;



import java.util.List;

import kotlin.enums.EnumEntries;

import mapping.ResponseMapper;

/**
 * Holds the sticker config fetched from the network and restored from the local cache.
 */
public final class StickerConfigRepository {

  /**
   * Used as the id of RECEIVED_TAB.
   */
  public static final String WHATSAPP_SOURCE = "whatsapp";


  /** Preloaded tab for received stickers. */
  public static final Tab.PreloadedTab RECEIVED_TAB =
      new Tab.PreloadedTab("Received", WHATSAPP_SOURCE, false);

  /** Preloaded tabs: create new, favourites and received. */
  public static final List DEFAULT_TABS;

  public final ImeService store;

  /** Indicates api request for network sticker config is in progress */
  public boolean isLoading;

  /** Network sticker config restored from the local cache */
  public StickerConfigNetworkModel config;

  /** Suggestion matchers restored from the local cache */
  public List<SuggestionKeywords.KeywordMatcher> tabs;

  /** Reads/writes content of Sticker Config in Shared preferences */
  public static final SharedPrefConfigCache<StickerConfig> cache =
      new SharedPrefConfigCache<>(
          new ResponseMapper(2),
          "dynamic_sticker_config_cache",
          "last_fetched_sticker_config_url",
          new TitleSupplier());

  public StickerConfigRepository(ImeService store) {
    this.store = store;
  }

  /** Indicate if the given source tag represents a source from search  */
  public static final class SearchSource {
    /** Tag for the search result source  */
    static final String SEARCH_RESULT_SOURCE = "search_result";

    /** Tag for the search preview source  */
    static final String SEARCH_PREVIEW_SOURCE = "search_preview";

    /** Tag for the trending search preview source */
    static final String TRENDING_SEARCH_PREVIEW_SOURCE = "trending_search_preview";

    /**
     * Exact, case-sensitive match against the three search tags. source must be non-null.
     */
    public static boolean isSearchSource(String source) {
      return source.equals(SEARCH_RESULT_SOURCE)
          || source.equals(SEARCH_PREVIEW_SOURCE)
          || source.equals(TRENDING_SEARCH_PREVIEW_SOURCE);
    }
  }

  static {
    // Favourites is the only preloaded live tab.
    Tab.PreloadedTab favouritesTab = new Tab.PreloadedTab("Favourites", "favourites", true);
    Tab.PreloadedTab createNewTab = new Tab.PreloadedTab("Create new", "custom", false);
    // Insertion order is the list order: create new, favourites, received.
    List builder = CollectionsKt.createListBuilder();
    builder.add(createNewTab);
    builder.add(favouritesTab);
    builder.add(RECEIVED_TAB);
    DEFAULT_TABS = CollectionsKt.build(builder);
  }
}
