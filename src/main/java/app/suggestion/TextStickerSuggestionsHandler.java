/*
 * Offers text-sticker suggestions built locally from the text in the current editor, with no
 * network request. fetchSuggestions checks eligibility and rejects blank, long, multi-line or
 * secure-field text. It maps each character group through the first custom font that has a
 * replacement, and sends a SuccessResult only when the mapped text differs from the last one sent.
 * lastText, expanded and variantIndex carry state between calls; resetSession clears the first
 * two, and onExpandClicked sets expanded for later models.
 */
package app.suggestion;

import android.util.LruCache;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.fonts2.CustomFont;
import app.fonts2.CustomFontViewModel;
import app.fonts2.FontStore;
import app.stickers.suggestions.StickerGroup;
import app.stickers.suggestions.StickerStateHandler;
import app.stickers.suggestions.TextStickerSuggestionsModel;
import app.textsticker.ThemePresets;

import kotlin.text.StringsKt;

import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import text.fit.TextStickerCacheHolder;

import kotlin.random.Random;

public final class TextStickerSuggestionsHandler extends SuggestionTrayHandler {
  public final ImeService ime;
  /**
   * Last formatted text sent as a success; an equal new result is dropped without any callback.
   */
  public String lastText;
  public final TextStickerCacheHolder cache;
  /**
   * Theme variant passed to each model; rerolled whenever text is rejected, never landing on the
   * previous index when there is more than one theme.
   */
  public int variantIndex;
  public boolean expanded;

  public TextStickerSuggestionsHandler(ImeService ime) {
    super(ime);
    this.ime = ime;
    this.lastText = "";
    // The LRU holds ten entries per theme preset; for 8 themes that is 80.
    this.cache =
        new TextStickerCacheHolder(
            new LruCache<>(ThemePresets.themes.size() * 10), new LinkedHashMap<>());
  }

  @Override
  public final ImeService getIme() {
    return ime;
  }

  @Override
  public final Map<String, Object> buildLogParams(int position, StickerGroup group) {
    group.getClass();

    Pair pair1 = new Pair<>("is_text_sticker_suggestions", Boolean.TRUE);
    Pair pair2 = new Pair<>("variant_index", Integer.valueOf(position));
    Pair pair3 = new Pair<>("text", group.getSearchQuery());

    Map<String, Object> destination = MapsKt.mapOf(pair1, pair2, pair3);
    return destination;
  }

  @Override
  public final void fetchSuggestions(
      LazyView view, String query, StickerStateHandler callback) {
    view.getClass();

    // An ineligible tray hides with a session reset, while unusable text below hides without one.
    if (!isEligible()) {
      callback.invoke(new SuggestionTrayHandler.SuggestionResult.HideResult(true));
      return;
    }

    String text = ime.inputLogic.connection.getText();
    // Text over 30 characters is rejected, counting UTF-16 units, so 16 emoji of two units each
    // (32 units) already exceed it.
    if ((StringsKt.isBlank(text))
        || text.length() > 30
        || StringsKt.contains(text, "\n", false)
        || ime.inputLogic.isEditingSecureField()) {
      int size = ThemePresets.themes.size();
      kotlin.random.Random.Default.getClass();
      int index = kotlin.random.Random.Default.nextInt(size);
      if (index == variantIndex) {
        // Rerolls to a different index: with 4 themes, drawing 2 while variantIndex is 2 gives 3,
        // and drawing 3 while it is 3 gives (3+1)%4 = 0.
        index = (index + 1) % size;
      }
      variantIndex = index;

      callback.invoke(new SuggestionTrayHandler.SuggestionResult.HideResult(false));
      return;
    }

    ime.keyboardState.getClass();
    FontStore.FontConfig fonts = FontStore.fontConfig;
    fonts.getClass();

    StringBuilder sb = new StringBuilder(text.length());
    int charCount;
    for (int i = 0; i < text.length(); i += charCount) {
      charCount = Character.charCount(text.codePointAt(i));
      // A following code point found in fonts.modifiers is merged into the current group, so a
      // base character plus one modifier is looked up as a single key; a second modifier starts
      // its own group.
      if (i + charCount < text.length()) {
        int codePoint = text.codePointAt(i + charCount);
        if (fonts.modifiers.contains(codePoint)) {
          charCount += Character.charCount(text.codePointAt(i + charCount));
        }
      }
      String emoji = text.substring(i, i + charCount);

      // Use the first font mapping that has a replacement for this grapheme.
      Object charToAppend = emoji;
      // Fonts are tried in list order and the first non-null mapping wins; a group no font maps is
      // appended unchanged.
      for (CustomFont customFont : fonts.fonts) {
        Character ret = (Character) ((Map) customFont.getLazyValue().getValue()).get(emoji);
        if (ret != null) {
          charToAppend = ret;
          break;
        }
      }
      sb.append(charToAppend);
    }

    String formattedText = sb.toString();
    // Unchanged formatted text returns without calling the callback, leaving the tray as it is.
    if (Intrinsics.areEqual(lastText, formattedText)) {
      return;
    }
    lastText = formattedText;

    // The tray view is preloaded before the result is delivered.
    view.getInflater().preload();

    String query2 = ime.getString(R.string.try_ligatures);

    TextStickerSuggestionsModel suggestions =
        new TextStickerSuggestionsModel(
            query2, Boolean.valueOf(expanded), formattedText, cache, variantIndex);

    callback.invoke(new SuggestionTrayHandler.SuggestionResult.SuccessResult(suggestions));
  }

  @Override
  public final void onShown(StickerGroup group) {
    group.getClass();
    AnalyticsLogger.logItemEvent(AnalyticsEvent.SUGGESTION_TEXT_STICKER_TRAY_SHOWN, null, null);
    AnalyticsLogger.logEvent(
        AnalyticsEvent.SUGGESTION_TEXT_STICKER_TRAY_SHOWN, "text", group.getSearchQuery());
  }

  @Override
  public final void onHidden(boolean closed) {
    AnalyticsLogger.logEvent(AnalyticsEvent.SUGGESTION_TEXT_STICKER_TRAY_CLOSED);
  }

  @Override
  public final void onExpandClicked(StickerGroup group) {
    group.getClass();

    AnalyticsLogger.logItemEvent(
        AnalyticsEvent.SUGGESTION_TEXT_STICKER_EXPAND_CLICKED, null, null);
    AnalyticsLogger.logEvent(
        AnalyticsEvent.SUGGESTION_TEXT_STICKER_EXPAND_CLICKED, "text", group.getSearchQuery());

    // expanded feeds the next TextStickerSuggestionsModel built in fetchSuggestions; resetSession
    // sets it back to false.
    expanded = true;
    CustomFontViewModel font = ime.keyboardState;
    font.dismissPanel(true);
    ime.refresh();
  }

  @Override
  public final void resetSession() {
    super.resetSession();
    lastText = "";
    expanded = false;
  }
}
