/*
 * Holds the server's sticker configuration, read by Gson through the SerializedName keys, and
 * turns it into request URLs, tab lists, suggestion matchers and a filtered quick message. Each
 * URL builder parses a configured endpoint with OkHttp and returns null when that endpoint is
 * empty or unparsable. Otherwise it sets query parameters by removing before adding, so values
 * already in the configured URL are replaced. addCommonParams serves every builder except the info
 * URL and reads config, billing and settings at call time. validate only logs the first broken
 * requirement and never throws.
 */
package app.stickers.config;

import app.animation.KeyboardOverlayAnimation;
import app.stickers.suggestions.SuggestionKeywords;

import appconfig.settings.AppConfig;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.settings.SettingsStore;

import com.google.gson.annotations.SerializedName;

import kotlin.Result;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.HttpUrl;

import zendator.QuickMessage;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents the sticker configuration that will be fetched from server with "config" endpoint
 */
public final class StickerConfigNetworkModel {

  /**
   * analyticsApi, searchApi, suggestionsApi, categoriesApi, infoUrl, categories and
   * suggestionsConfig must be non-null, because hashCode and the URL builders dereference them.
   * Only defaultCategory, trendingApi and zendaTor may be null.
   */
  @SerializedName("analytics_api")
  private final String analyticsApi;

  /**
   * An empty value disables search: buildSearchUrl, and the search tabs in buildTabUrl, then
   * return null.
   */
  @SerializedName("search_api")
  private final String searchApi;

  @SerializedName("suggestions_api")
  private final String suggestionsApi;

  /**
   * Base of every regular category request in buildTabUrl, which adds the tab id as the id
   * parameter.
   */
  @SerializedName("categories_api")
  private final String categoriesApi;

  /**
   * Read only by buildInfoUrl, which adds just an id parameter and none of the common parameters.
   */
  @SerializedName("info_url")
  private final String infoUrl;

  /**
   * getTabs turns these into tabs in list order. validate requires each entry to have a non-empty
   * id and name and a positive rank.
   */
  @SerializedName("categories_config")
  private final List<StickerCategory> categories;
  /**
   * Contains suggestion keywords, each mapping a regex on the typed text to a sticker search query.
   */
  @SerializedName("suggestions_config")
  private final List<StickerSuggestionKeyword> suggestionsConfig;

  /** Id of the default category */
  @SerializedName("default_category")
  private final String defaultCategory;

  /**
   * buildTrendingUrl treats both null and a blank value as missing.
   */
  @SerializedName("trending_api")
  private final String trendingApi;

  /**
   * Apart from equals, hashCode and toString, only filterZendaTor and validate read it. copy
   * replaces it while keeping the other fields.
   */
  @SerializedName("quick_message")
  private final QuickMessage zendaTor;

  /**
   * Stores each argument as given, with no checks, and keeps the lists by reference. validate must
   * be called separately to report bad values.
   */
  public StickerConfigNetworkModel(
      String analyticsApi,
      String searchApi,
      String suggestionsApi,
      String categoriesApi,
      String infoUrl,
      List<StickerCategory> categories,
      List<StickerSuggestionKeyword> suggestionsConfig,
      String defaultCategory,
      String trendingApi,
      QuickMessage zendaTor) {
    this.analyticsApi = analyticsApi;
    this.searchApi = searchApi;
    this.suggestionsApi = suggestionsApi;
    this.categoriesApi = categoriesApi;
    this.infoUrl = infoUrl;
    this.categories = categories;
    this.suggestionsConfig = suggestionsConfig;
    this.defaultCategory = defaultCategory;
    this.trendingApi = trendingApi;
    this.zendaTor = zendaTor;
  }

  /** Returns analytics API endpoint provided by remote config endpoint */
  /** The trending stickers API, or null when the config has none. */
  public String getTrendingUrl() {
    return trendingApi;
  }

  public String getAnalyticsApi() {
    return analyticsApi;
  }

  /**
   * Prepares the url to be used to search for stickers
   *
   * @param query of the search result
   * @return Url to be used, or null if the search endpoint is missing or invalid
   */
  public HttpUrl buildSearchUrl(String query) {
    // An empty endpoint short-circuits to null before any parsing or reading of app state.
    if (searchApi.length() == 0) {
      return null;
    }
    HttpUrl parsed = null;
    try {
      // With a null base, only absolute http or https URLs parse. For anything else OkHttp throws
      // IllegalArgumentException; it is caught, parsed stays null and the method returns null.
      // Example: a value of stickers/search has no scheme and yields null.
      parsed = new HttpUrl.Builder().parse$okhttp(null, searchApi).build();
    } catch (IllegalArgumentException e) {
      // invalid url
    }
    if (parsed == null) return null;
    HttpUrl.Builder url = parsed.newBuilder();
    // Common parameters go in first, so q ends up after them. Any q already in the configured URL
    // is dropped rather than repeated. Example: a configured q=x with query cat ends as a single
    // q=cat after the common parameters.
    addCommonParams(url);
    url.removeAllQueryParameters("q");
    url.addQueryParameter("q", query);

    return url.build();
  }

  public HttpUrl buildTrendingUrl() {
    if (this.trendingApi == null) {
      return null;
    }
    // A whitespace-only value would pass the length checks used by the other builders, but it is
    // stopped here.
    if (StringsKt.isBlank(this.trendingApi)) {
      return null;
    }
    HttpUrl parsed = null;
    try {
      parsed = new HttpUrl.Builder().parse$okhttp(null, this.trendingApi).build();
    } catch (IllegalArgumentException e) {
      // invalid url
    }
    if (parsed == null) return null;
    HttpUrl.Builder url = parsed.newBuilder();
    // No parameter of its own is added: the result is the configured URL with the common
    // parameters set.
    addCommonParams(url);

    return url.build();
  }

  /**
   * Prepares a URL that will be used when a sticker is tapped and needs additional information.
   */
  public String buildInfoUrl(String tabId) {
    // Returns a String, not an HttpUrl, carrying only id=tabId on top of infoUrl, so no
    // experiment, user or version parameters are sent.
    if (infoUrl.length() == 0) {
      return null;
    }
    HttpUrl parsed = null;
    try {
      parsed = new HttpUrl.Builder().parse$okhttp(null, infoUrl).build();
    } catch (IllegalArgumentException e) {
      // invalid url
    }
    if (parsed == null) return null;
    HttpUrl.Builder url = parsed.newBuilder();
    // An id already in infoUrl is replaced, so the result carries exactly one id.
    url.removeAllQueryParameters("id");
    url.addQueryParameter("id", tabId);
    return url.toString();
  }

  /** Returns default category id */
  public String getDefaultCategory() {
    return defaultCategory;
  }

  /**
   * Prepares the url to be used to fetch tab contents from server
   *
   * @param tab whose stickers are needed
   * @return Url to be used
   */
  public HttpUrl buildTabUrl(Tab.NetworkTab tab) {
    // The three search source ids skip the categories endpoint. The two search sources use the
    // tab's name as the query, the trending source ignores the tab, and any other id falls through
    // to the category request. Example: a tab with id search_preview and name cat yields
    // buildSearchUrl("cat").
    switch (tab.getId()) {
      case StickerConfigRepository.SearchSource.SEARCH_RESULT_SOURCE:
      case StickerConfigRepository.SearchSource.SEARCH_PREVIEW_SOURCE:
        return buildSearchUrl(tab.getName());
      case StickerConfigRepository.SearchSource.TRENDING_SEARCH_PREVIEW_SOURCE:
        return buildTrendingUrl();
      default: {}
    }

    // Reached only for ids other than the three search sources.
    if (categoriesApi.length() == 0) {
      return null;
    }
    HttpUrl parsed = null;
    try {
      parsed = new HttpUrl.Builder().parse$okhttp(null, categoriesApi).build();
    } catch (IllegalArgumentException e) {
      // invalid url
    }
    if (parsed == null) return null;
    HttpUrl.Builder url = parsed.newBuilder();
    addCommonParams(url);
    url.removeAllQueryParameters("id");
    // The tab id selects the category, replacing any id in the configured endpoint.
    url.addQueryParameter("id", tab.getId());

    return url.build();
  }

  /** returns list of all tabs that should be present in the application */
  public ArrayList<Tab.NetworkTab> getTabs() {
    // Builds a new list on each call, in category order. A missing is_live_tab becomes false, and
    // sourceTag is left null. Example: a category with rank 3 and no is_live_tab gives a
    // NetworkTab with rank 3 and isLiveTab false.
    ArrayList<Tab.NetworkTab> tabs = new ArrayList<>(categories.size());
    for (StickerCategory category : categories) {
      Boolean isLiveTab = category.getIsLiveTab();
      Tab.NetworkTab tab =
          new Tab.NetworkTab(
                  category.getName(),
                  category.getId(),
                  category.getRank(),
                  isLiveTab != null ? isLiveTab : false,
                  null,
                  category.getKeyboardOverlayAnimation());
      tabs.add(tab);
    }
    return tabs;
  }

  /** Returns all auto-suggestion mappings */
  public List<StickerSuggestionKeyword> getSuggestionsConfig() {
    return suggestionsConfig;
  }

  /** Returns all auto-suggestion mapping matchers, skipping keywords with an invalid regex */
  public ArrayList<SuggestionKeywords.KeywordMatcher> getSuggestionMatchers() {
    ArrayList<SuggestionKeywords.KeywordMatcher> result = new ArrayList<>();
    // Each keyword regex is compiled case-insensitively. Anything thrown while compiling, such as
    // a PatternSyntaxException for an unbalanced pattern like "(", is wrapped as a Result.Failure,
    // turned into null, and that keyword is skipped. One bad entry therefore drops only itself,
    // and the remaining matchers keep their order.
    for (StickerSuggestionKeyword qp : suggestionsConfig) {
      Object compiled;
      try {
        compiled = new Regex(qp.getRegex(), RegexOption.IGNORE_CASE);
      } catch (Throwable e) {
        compiled = new Result.Failure(e);
      }

      if (compiled instanceof Result.Failure) {
        compiled = null;
      }

      Regex regex = (Regex) compiled;
      if (regex == null) {
        continue;
      }
      // Pairs the compiled regex with the keyword's query, unchanged.
      result.add(
          new SuggestionKeywords.KeywordMatcher(regex, qp.getQuery()));
    }
    return result;
  }

  /**
   * Returns the quick messages with their contents filtered, or null when none are set or all
   * configured contents were filtered out
   */
  public QuickMessage filterZendaTor() {
    final QuickMessage orgMessages = zendaTor;
    if (orgMessages != null) {
      Collection contents = orgMessages.getContents();
      String groupId = orgMessages.getGroupId();
      boolean shouldRandomizeContent = orgMessages.shouldRandomizeContent();
      // prepareMessages gets the contents, group id and randomize flag plus a fixed false.
      // withContents then builds a new QuickMessage holding its result.
      List filteredContents =
          QuickMessage.QuickMessageLauncher.prepareMessages(
              (List) contents, groupId, shouldRandomizeContent, false);
      // Returns null only when filtering emptied a non-empty list. Example: three contents that
      // are all filtered out give null. A message with null or no contents whose filtered list is
      // empty is still returned, with that empty list.
      if (filteredContents.isEmpty()) {
        Collection orgContents = orgMessages.getContents();
        if (orgContents != null && !orgContents.isEmpty()) {
          return null;
        }
      }
      return QuickMessage.withContents(orgMessages, filteredContents);
    }
    return null;
  }

  /** Returns url of suggestions endpoint of backend for the given query */
  public String getSuggestionsApi(String query) {
    // An empty endpoint, or a null or empty query, gives null before parsing.
    if (suggestionsApi.length() == 0 || query == null || query.length() == 0) {
      return null;
    }

    HttpUrl parsed = null;
    try {
      parsed = new HttpUrl.Builder().parse$okhttp(null, suggestionsApi).build();
    } catch (IllegalArgumentException e) {
      // invalid url
    }
    if (parsed == null) return null;
    HttpUrl.Builder url = parsed.newBuilder();
    addCommonParams(url);
    url.removeAllQueryParameters("q");
    url.addQueryParameter("q", query);
    // Sends four stored suggestion values as text. The closed-before flag defaults to false and
    // the three times default to -1 when never stored. Example: a user who never closed
    // suggestions sends atleast_closed_once=false and last_closed_time=-1.
    SettingsStore settings = SettingsStore.INSTANCE;
    String share = String.valueOf(settings.prefs.getBoolean("sticker_suggestions_closed_before", false));
    url.removeAllQueryParameters("atleast_closed_once");
    url.addQueryParameter("atleast_closed_once", share);
    share = String.valueOf(settings.prefs.getLong("sticker_suggestions_last_closed_time", -1L));
    url.removeAllQueryParameters("last_closed_time");
    url.addQueryParameter("last_closed_time", share);
    share = String.valueOf(settings.prefs.getLong("sticker_suggestions_last_sent_time", -1L));
    url.removeAllQueryParameters("last_sent_time");
    url.addQueryParameter("last_sent_time", share);
    share = String.valueOf(settings.prefs.getLong("sticker_suggestions_last_impression_time", -1L));
    url.removeAllQueryParameters("last_impression_time");
    url.addQueryParameter("last_impression_time", share);

    // Like buildInfoUrl, this returns a String; the search, trending and tab builders return an
    // HttpUrl.
    return url.toString();
  }

  /** Adds common params to the query params for each network call. */
  public static void addCommonParams(HttpUrl.Builder url) {
    // Each parameter is removed before it is added, so a builder that already has these names ends
    // with one value each. Values are read fresh on every call.
    url.removeAllQueryParameters("language");
    url.addQueryParameter("language", "marathi");

    // firebase_experiment_group and exp1_group are both read from the group key, so within one
    // call they carry the same value.
    String firebaseGroup = AppConfig.getString("group");
    url.removeAllQueryParameters("firebase_experiment_group");
    url.addQueryParameter("firebase_experiment_group", firebaseGroup);
    String exp1Group = AppConfig.getString("group");
    url.removeAllQueryParameters("exp1_group");
    url.addQueryParameter("exp1_group", exp1Group);

    String exp2Group = AppConfig.getString("exp2_group");
    url.removeAllQueryParameters("exp2_group");
    url.addQueryParameter("exp2_group", exp2Group);

    String exp3Group = AppConfig.getString("exp3_group");
    url.removeAllQueryParameters("exp3_group");
    url.addQueryParameter("exp3_group", exp3Group);

    String exp4Group = AppConfig.getString("exp4_group");
    url.removeAllQueryParameters("exp4_group");
    url.addQueryParameter("exp4_group", exp4Group);

    // Premium state is sent as 1 or 0, not true or false.
    String isUserPremium = SubscriptionManager.isPremium() ? "1" : "0";
    url.removeAllQueryParameters("is_premium");
    url.addQueryParameter("is_premium", isUserPremium);

    SettingsStore settings = SettingsStore.INSTANCE;
    String userUuid = settings.getUniqueId();
    url.removeAllQueryParameters("user_uuid");
    url.addQueryParameter("user_uuid", userUuid);
    String userInstallationId = settings.getInstallationId();
    url.removeAllQueryParameters("installation_id");
    url.addQueryParameter("installation_id", userInstallationId);

    // The version code and name are fixed strings here, not read from the package at run time.
    url.removeAllQueryParameters("app_version_code");
    url.addQueryParameter("app_version_code", "11763");
    url.removeAllQueryParameters("app_version");
    url.addQueryParameter("app_version", "17.6.3");
  }

  /**
   * Returns a new instance with the exact same properties as the receiver, but with updated {@link
   * #zendaTor}.
   */
  public static StickerConfigNetworkModel copy(
      StickerConfigNetworkModel source, QuickMessage zendaTor) {
    // Each field is copied by reference, so the new model shares the category and keyword lists
    // with the source.
    String analyticsApi = source.analyticsApi;
    String searchApi = source.searchApi;
    String suggestionsApi = source.suggestionsApi;
    String categoriesApi = source.categoriesApi;
    String infoUrl = source.infoUrl;
    List<StickerCategory> categories = source.categories;
    List<StickerSuggestionKeyword> suggestionsConfig = source.suggestionsConfig;
    String defaultCategory = source.defaultCategory;
    String trendingApi = source.trendingApi;
    return new StickerConfigNetworkModel(
        analyticsApi, searchApi, suggestionsApi, categoriesApi, infoUrl, categories,
        suggestionsConfig, defaultCategory, trendingApi, zendaTor);
  }

  /** Reports a failed requirement when a mandatory part of the config is missing or invalid */
  public void validate() {
    // Checks run in a fixed order and stop at the first failure, which is logged once, not thrown.
    // Example: an empty searchApi logs one message even if infoUrl is also empty.
    if (analyticsApi.length() <= 0) {
      ErrorLogger.log("Failed requirement.");
      return;
    }
    if (searchApi.length() <= 0) {
      ErrorLogger.log("Failed requirement.");
      return;
    }
    if (suggestionsApi.length() <= 0) {
      ErrorLogger.log("Failed requirement.");
      return;
    }
    if (categoriesApi.length() <= 0) {
      ErrorLogger.log("Failed requirement.");
      return;
    }
    if (infoUrl.length() <= 0) {
      ErrorLogger.log("Failed requirement.");
      return;
    }
    // Each keyword needs a non-empty regex and query. The regex is not compiled here, so an
    // invalid pattern passes and is dropped only by getSuggestionMatchers.
    for (StickerSuggestionKeyword keyword : suggestionsConfig) {
      if (keyword.getRegex().length() <= 0 || keyword.getQuery().length() <= 0) {
        ErrorLogger.log("Failed requirement.");
        return;
      }
    }
    // A rank of 0 or below fails. This includes a category whose rank key is absent, since the int
    // field then keeps its default of 0.
    for (StickerCategory category : categories) {
      if (category.getId().length() <= 0
          || category.getName().length() <= 0
          || category.getRank() <= 0) {
        ErrorLogger.log("Failed requirement.");
        return;
      }
    }
    // zendaTor is optional and is checked only after every earlier requirement has passed.
    if (zendaTor != null) {
      zendaTor.validate();
    }
  }

  /**
   * Compares all ten fields with null-safe equality, in declaration order.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StickerConfigNetworkModel)) return false;

    StickerConfigNetworkModel that = (StickerConfigNetworkModel) other;
    if ( !Intrinsics.areEqual(this.analyticsApi, that.analyticsApi)) {
      return false;
    }

    if ( !Intrinsics.areEqual(this.searchApi, that.searchApi)) {
      return false;
    }
    if ( !Intrinsics.areEqual(this.suggestionsApi, that.suggestionsApi)) {
      return false;
    }
    if ( !Intrinsics.areEqual(this.categoriesApi, that.categoriesApi)) {
      return false;
    }

    if ( !Intrinsics.areEqual(this.infoUrl, that.infoUrl)) {
      return false;
    }
    if ( !Intrinsics.areEqual(this.categories, that.categories)) {
      return false;
    }
    if ( !Intrinsics.areEqual(this.suggestionsConfig, that.suggestionsConfig)) {
      return false;
    }

    if ( !Intrinsics.areEqual(this.defaultCategory, that.defaultCategory)) {
      return false;
    }
    if ( !Intrinsics.areEqual(this.trendingApi, that.trendingApi)) {
      return false;
    }
    if( !Intrinsics.areEqual(this.zendaTor, that.zendaTor)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    // The five endpoints and both lists are dereferenced directly, so they must be non-null. The
    // three optional fields hash to 0 when null.
    int result = this.analyticsApi.hashCode();
    result = 31 * result + this.searchApi.hashCode();
    result = 31 * result + this.suggestionsApi.hashCode();
    result = 31 * result + this.categoriesApi.hashCode();
    result = 31 * result + this.infoUrl.hashCode();
    result = 31 * result + this.categories.hashCode();
    result = 31 * result + this.suggestionsConfig.hashCode();
    result = 31 * result + (this.defaultCategory == null ? 0 : this.defaultCategory.hashCode());
    result = 31 * result + (this.trendingApi == null ? 0 : this.trendingApi.hashCode());
    QuickMessage subquick = this.zendaTor;
    int quickMessageHash = 0;
    if (subquick != null) {
      quickMessageHash = subquick.hashCode();
    }
    result = 31 * result + quickMessageHash;
    return result;
  }

  /** Returns string representation of all fields and its values */
  @Override
  public final String toString() {
    return "StickerConfigNetworkModel(analyticsApiEndpoint=" +
            this.analyticsApi +
            ", searchApiEndpoint=" +
            this.searchApi +
            ", suggestionsApiEndpoint=" +
            this.suggestionsApi +
            ", categoriesApiEndpoint=" +
            this.categoriesApi +
            ", infoLink=" +
            this.infoUrl +
            ", categories=" +
            this.categories +
            ", suggestionsConfig=" +
            this.suggestionsConfig +
            ", defaultCategory=" +
            this.defaultCategory +
            ", trendingApiEndpoint=" +
            this.trendingApi +
            ", zendaTor=" +
            this.zendaTor +
            ')';
  }

  /** A sticker category as described by the config */
  public static final class StickerCategory {
    /**
     * Gson fills these fields by their keys. A missing is_live_tab stays null, and getTabs reads
     * it as false.
     */
    @SerializedName("id")
    private String id;

    public String getId() {
      return id;
    }

    public KeyboardOverlayAnimation getKeyboardOverlayAnimation() {
      return keyboardOverlayAnimation;
    }

    @SerializedName("name")
    private String name;

    @SerializedName("overlay_animation")
    private KeyboardOverlayAnimation keyboardOverlayAnimation;

    @SerializedName("rank")
    private int rank;

    @SerializedName("is_live_tab")
    private Boolean isLiveTab;

    public String getName() {
      return name;
    }

    public int getRank() {
      return rank;
    }

    public Boolean getIsLiveTab() {
      return isLiveTab;
    }

    @Override
    public String toString() {
      return "StickerCategory(id="
          + id
          + ", name="
          + name
          + ", rank="
          + rank
          + ", isLiveTab="
          + isLiveTab
          + ", keyboardOverlayAnimation="
          + keyboardOverlayAnimation
          + ')';
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof StickerCategory)) return false;

      StickerCategory category = (StickerCategory) o;
      if ( !Intrinsics.areEqual(this.id, category.id)) {
          return false;
      }
      if ( !Intrinsics.areEqual(this.name, category.name)) {
        return false;
      }
      if (this.rank != category.rank) {
        return false;
      }

      if( !Intrinsics.areEqual(this.isLiveTab, category.isLiveTab)) {
        return false;
      }

      if( !Intrinsics.areEqual(this.keyboardOverlayAnimation, category.keyboardOverlayAnimation) ) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // id and name are dereferenced here, so hashing needs both non-null, while equals tolerates
      // nulls.
      int result = id.hashCode();
      result = 31 * result + name.hashCode();
      result = 31 * result + rank;
      result = 31 * result + (isLiveTab == null ? 0 : isLiveTab.hashCode());
      result = 31 * result + (keyboardOverlayAnimation != null ? keyboardOverlayAnimation.hashCode() : 0);
      return result;
    }
  }

  public static final class StickerSuggestionKeyword {
    @SerializedName("regex")
    private String regex;

    @SerializedName("q")
    private String query;

    /** Sticker query used for fetching sticker results if content matches forementioned regex */
    public String getQuery() {
      return query;
    }

    /**
     * Regular expression used for deciding whether to use given query for fetching search results.
     * Essentially, mapping given keyboard input to a sticker query
     */
    public String getRegex() {
      return regex;
    }

    @Override
    public String toString() {
      return "StickerSuggestionKeyword(" +
              "regex=" +
              regex +
              ", " +
              "q=" +
              query +
              ')';
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof StickerSuggestionKeyword)) return false;

      StickerSuggestionKeyword keyword = (StickerSuggestionKeyword) o;
      if ( !Intrinsics.areEqual(this.regex, keyword.regex)) {
        return false;
      }
      if( !Intrinsics.areEqual(this.query, keyword.query)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Both fields are dereferenced, so hashing needs a non-null regex and query.
      int result = regex.hashCode();
      result = 31 * result + query.hashCode();
      return result;
    }
  }
}
