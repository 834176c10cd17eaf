/*
 * Immutable snapshot of everything the keyboard's top bar draws: visibility, promoted item,
 * suggestion and reverted-suggestion state, sticker and quick-message state, per-button states,
 * key sizing and the active page. Every field is final, so each change needs a new instance, and
 * DEFAULT is the starting value. equals compares every field, so two snapshots built from the same
 * inputs compare equal. featureIcons turns the button states into the ordered icon row, and three
 * lazy fields cache derived values per instance. Nested types model the parts: suggestion states
 * (empty, loading, and loaded with a fixed-width reordering), revert offers that carry a creation
 * time, key sizes, sticker flags, the left icon and the page enum.
 */
package com.ixtebex.topview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.StringsKt;

import app.topview.compose.ButtonState;

import app.topview.compose.TopViewStateSupplier;

import app.topview.candidate.CandidateLayoutPolicy;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.collections.immutable.ExtensionsKt;

import app.ui.compose.IconState;
import app.ui.compose.IconState.MicIconState;
import app.ui.compose.IconState.NormalIconState;
import app.ui.compose.IconState.PromotedItemState;
import app.ui.compose.IconState.CyleRoState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import home.navigation.MultiAction;

import prediction.SuggestedWords.SuggestedWordInfo;

import zendator.PillState;

public final class TopViewState {

  /**
   * Starting snapshot built in the static block below: the top view is shown, every per-button
   * slot is NORMAL, the promoted item and suggestions are empty, the left icon is MENU, and the
   * key size and page are at their defaults.
   */
  public static final TopViewState DEFAULT;

  public final boolean shouldShowTopView;

  public final PromotedItemState promotedItemState;
  public final SuggestionState suggestionState;
  /**
   * Which revert offer, if any, is showing. Only the word and gesture variants carry a real
   * creation time.
   */
  public final RevertedSuggestionState revertedSuggestionState;
  /**
   * Must be non-null because equals calls its equals directly. The same holds for leftIconState,
   * cyleRoState, micIconState and keySize.
   */
  @NonNull public final StickerSuggestionState stickerSuggestionState;
  public final PillState quickMessageState;
  public final LeftIconState leftIconState;
  public final ButtonState stickerState;
  public final ButtonState customFontIconState;
  public final ButtonState translationIconState;

  public final CyleRoState cyleRoState;
  public final IconState dynamicIconInTopView;
  public final MicIconState micIconState;

  public final ButtonState emojiButtonState;
  public final ButtonState gifButtonState;
  public final ButtonState textStickerButtonState;
  public final ButtonState customFontButtonState;

  /** Key and padding sizes of the keyboard. */
  public final KeySize keySize;

  public final TopViewPage page;

  static {
    // One shared NORMAL value fills every plain button slot, including inside the composite icon
    // states.
    ButtonState normal = ButtonState.NORMAL;
    DEFAULT =
        new TopViewState(
            true,
            PromotedItemState.EMPTY,
            SuggestionState.EmptySuggestionState.EMPTY,
            RevertedSuggestionState.EmptyRevertedSuggestion.EMPTY,
            new StickerSuggestionState(false, false, false),
            PillState.Off.INSTANCE,
            new LeftIconState(normal, LeftIconState.LeftIconType.MENU),
            normal,
            normal,
            normal,
            new CyleRoState(normal, false, CyleRoState.NudgeType.NONE),
            NormalIconState.settingsState,
            new MicIconState(MicIconState.MicIconType.NORMAL, normal),
            normal,
            normal,
            normal,
            normal,
            KeySize.DEFAULT,
            TopViewPage.NORMAL);
  }

  /**
   * Stores each argument as given, with no null checks or copying, and then sets up the three lazy
   * caches. hashCode dereferences every reference field, so a snapshot that will be hashed needs
   * all of them non-null.
   */
  public TopViewState(
          boolean shouldShowTopView,
          PromotedItemState promotedItemState,
          SuggestionState suggestionState,
          RevertedSuggestionState revertedSuggestionState,
          @NonNull StickerSuggestionState stickerSuggestionState,
          PillState quickMessageState,
          LeftIconState leftIconState,
          ButtonState stickerState,
          ButtonState customFontIconState,
          ButtonState translationIconState,
          CyleRoState cyleRoState,
          IconState dynamicIconInTopView,
          MicIconState micIconState,
          ButtonState emojiButtonState,
          ButtonState gifButtonState,
          ButtonState textStickerButtonState,
          ButtonState customFontButtonState,
          KeySize keySize,
          TopViewPage page) {
    this.shouldShowTopView = shouldShowTopView;
    this.promotedItemState = promotedItemState;
    this.suggestionState = suggestionState;
    this.revertedSuggestionState = revertedSuggestionState;
    this.stickerSuggestionState = stickerSuggestionState;
    this.quickMessageState = quickMessageState;
    this.leftIconState = leftIconState;
    this.stickerState = stickerState;
    this.customFontIconState = customFontIconState;
    this.translationIconState = translationIconState;
    this.cyleRoState = cyleRoState;
    this.dynamicIconInTopView = dynamicIconInTopView;
    this.micIconState = micIconState;
    this.emojiButtonState = emojiButtonState;
    this.gifButtonState = gifButtonState;
    this.textStickerButtonState = textStickerButtonState;
    this.customFontButtonState = customFontButtonState;
    this.keySize = keySize;
    this.page = page;
    // The lazies are created after every field is assigned, and each one receives this snapshot. A
    // kotlin lazy runs its initializer only on the first value access and at most once per
    // instance.
    featureIconsFlow = LazyKt.lazy(new MultiAction(2, this));
    // Caches the icon row with the settings icon on the left and shortcutOnly set, so a supported
    // mic becomes lastIcon.
    iconsFlow = LazyKt.lazy(() -> featureIcons(NormalIconState.settingsState, true));
    promotedFlow = LazyKt.lazy(new TopViewStateSupplier(this));
  }

  public final Lazy featureIconsFlow;

  /**
   * Lazy of featureIcons(settingsState, true) for this snapshot.
   */
  public final Lazy iconsFlow;

  public final Lazy promotedFlow;

  /**
   * Builds the icon row in a fixed order: sticker, clipboard, custom font when supported, then
   * either cyleRoState or the translation icon when supported, then leftIcon, then the mic when
   * shortcutOnly is true and the mic is supported. With shortcutOnly set, the final entry is
   * removed from the row and returned as lastIcon. Example: custom font UNSUPPORTED, AI option
   * off, translation and mic NORMAL, shortcutOnly true gives the row [sticker, clipboard,
   * translation, leftIcon] with lastIcon mic.
   */
  public final FeatureIconsState featureIcons(IconState leftIcon, boolean shortcutOnly) {
    kotlinx.collections.immutable.PersistentList.Builder icons = ExtensionsKt.persistentListOf().builder();

    // The sticker entry is added whatever stickerState holds, even UNSUPPORTED.
    icons.add(new NormalIconState(NormalIconState.NormalIconType.STICKER, stickerState, 12));

    icons.add(NormalIconState.clipboardState);

    if (customFontIconState != ButtonState.UNSUPPORTED) {
      icons.add(
          new NormalIconState(
              NormalIconState.NormalIconType.CUSTOM_FONT, this.customFontIconState, 12));
    }

    // Either the AI option or the translation icon is added, never both.
    if (cyleRoState.showAiOptionInsteadOfTranslationIcon) {
      // The cyleRoState object itself goes into the row as an IconState.
      icons.add(cyleRoState);
    } else if (translationIconState != ButtonState.UNSUPPORTED) {
      icons.add(
          new NormalIconState(
              NormalIconState.NormalIconType.TRANSLATION, this.translationIconState, 12));
    }

    // Add the given icon.
    icons.add(leftIcon);
    // The mic icon is only added when requested and supported.
    if (shortcutOnly && micIconState.iconState != ButtonState.UNSUPPORTED) {
      // If shortcutOnly is true but the mic is UNSUPPORTED, nothing is added here. The removal
      // below then takes leftIcon off the row and returns it as lastIcon.
      icons.add(micIconState);
    }

    // The last icon is only tracked when requested.
    // Tracking takes it out of the row (the mic in the example above), and the bar draws it
    // apart as the trailing icon.
    IconState lastIcon = shortcutOnly ? (IconState) kotlin.collections.CollectionsKt.removeLast(icons) : null;
    // Before the removal the builder already holds the sticker, clipboard and leftIcon entries, so
    // removeLast never meets an empty list. The returned row has two to five entries.
    return new FeatureIconsState(icons.build(), lastIcon);
  }

  @Override
  public String toString() {
    return "TopViewState("
        + "shouldShowTopView="
        + shouldShowTopView
        + ", promotedItemState="
        + promotedItemState
        + ", suggestionState="
        + suggestionState
        + ", revertedSuggestionState="
        + revertedSuggestionState
        + ", stickerSuggestionState="
        + stickerSuggestionState
        + ", quickMessageState="
        + quickMessageState
        + ", leftIconState="
        + leftIconState
        + ", stickerState="
        + stickerState
        + ", customFontIconState="
        + customFontIconState
        + ", translationIconState="
        + translationIconState
        + ", cyleRoState="
        + cyleRoState
        + ", dynamicIconInTopView="
        + dynamicIconInTopView
        + ", micIconState="
        + micIconState
        + ", emojiButtonState="
        + emojiButtonState
        + ", gifButtonState="
        + gifButtonState
        + ", textStickerButtonState="
        + textStickerButtonState
        + ", customFontButtonState="
        + customFontButtonState
        + ", keySize="
        + keySize
        + ", page="
        + page
        + ')';
  }

  /**
   * Null-tolerant Objects.equals is used for some reference fields. The seven ButtonState slots
   * and page are compared by reference with ==. Revert offers that differ only in timestamp still
   * compare equal, because the variants' equals ignore the timestamp.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (obj instanceof TopViewState) {
      TopViewState other = (TopViewState) obj;
      return shouldShowTopView == other.shouldShowTopView
          && Objects.equals(promotedItemState, other.promotedItemState)
          && Objects.equals(suggestionState, other.suggestionState)
          && Objects.equals(revertedSuggestionState, other.revertedSuggestionState)
          && stickerSuggestionState.equals(other.stickerSuggestionState)
          && Objects.equals(quickMessageState, other.quickMessageState)
          && leftIconState.equals(other.leftIconState)
          && stickerState == other.stickerState
          && customFontIconState == other.customFontIconState
          && translationIconState == other.translationIconState
          && cyleRoState.equals(other.cyleRoState)
          && Objects.equals(dynamicIconInTopView, other.dynamicIconInTopView)
          && micIconState.equals(other.micIconState)
          && emojiButtonState == other.emojiButtonState
          && gifButtonState == other.gifButtonState
          && textStickerButtonState == other.textStickerButtonState
          && customFontButtonState == other.customFontButtonState
          && keySize.equals(other.keySize)
          && page == other.page;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from Boolean.hashCode's values (1231 for true, 1237 for false) and folds in each
    // field with the usual 31 multiplier, calling hashCode on every reference field.
    int result = shouldShowTopView ? 1231 : 1237;
    result = 31 * result + promotedItemState.hashCode();
    result = 31 * result + suggestionState.hashCode();
    result = 31 * result + revertedSuggestionState.hashCode();
    result = 31 * result + stickerSuggestionState.hashCode();
    result = 31 * result + quickMessageState.hashCode();
    result = 31 * result + leftIconState.hashCode();
    result = 31 * result + stickerState.hashCode();
    result = 31 * result + customFontIconState.hashCode();
    result = 31 * result + translationIconState.hashCode();
    result = 31 * result + cyleRoState.hashCode();
    result = 31 * result + dynamicIconInTopView.hashCode();
    result = 31 * result + micIconState.hashCode();
    result = 31 * result + emojiButtonState.hashCode();
    result = 31 * result + gifButtonState.hashCode();
    result = 31 * result + textStickerButtonState.hashCode();
    result = 31 * result + customFontButtonState.hashCode();
    result = 31 * result + keySize.hashCode();
    result = 31 * result + page.hashCode();
    return result;
  }

  /**
   * Result of featureIcons: the ordered icon row plus the optional trailing icon taken off its
   * end.
   */
  public static final class FeatureIconsState {

    /**
     * An empty row with no trailing icon.
     */
    public static final FeatureIconsState EMPTY = new FeatureIconsState(ExtensionsKt.persistentListOf(), null);

    @NonNull public final kotlinx.collections.immutable.ImmutableList<IconState> icons;

    /** Null when no last icon is tracked; otherwise the last entry of {@code icons}. */
    @Nullable public final IconState lastIcon;

    public FeatureIconsState(@NonNull kotlinx.collections.immutable.ImmutableList<? extends IconState> icons, IconState lastIcon) {
      // The unchecked cast lets a list of any IconState subtype be stored as
      // ImmutableList<IconState>, which reads the same way.
      this.icons = (kotlinx.collections.immutable.ImmutableList<IconState>) icons;
      this.lastIcon = lastIcon;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof FeatureIconsState)) return false;

      FeatureIconsState that = (FeatureIconsState) o;

      // Both parts must match; a null lastIcon equals only another null.
      if (!Objects.equals(icons, that.icons)) return false;
      return Objects.equals(lastIcon, that.lastIcon);
    }

    @Override
    public int hashCode() {
      int result = icons.hashCode();
      // A null lastIcon contributes 0, so that equal states hash alike.
      result = 31 * result + (lastIcon == null ? 0 : lastIcon.hashCode());
      return result;
    }

    @Override
    public String toString() {
      return "FeatureIconsState(" +
          "icons=" + icons +
          ", lastIcon=" + lastIcon +
          ')';
    }
  }

  /**
   * Value holder for key width, side paddings and gaps. All six fields take part in equals and
   * hashCode.
   */
  public static final class KeySize {

    /**
     * All sizes are zero and emoji alignment is off.
     */
    public static final KeySize DEFAULT = new KeySize(false, 0, 0, 0, 0, 0);
    public final boolean alignEmojisToKeys;
    public final int keyWidth;
    public final int keyboardLeftPadding;
    public final int keyboardRightPadding;
    public final int horizontalGap;
    public final int horizontalGapHalfed;

    public KeySize(
        boolean alignEmojisToKeys,
        int keyWidth,
        int keyboardLeftPadding,
        int keyboardRightPadding,
        int horizontalGap,
        int horizontalGapHalfed) {
      this.alignEmojisToKeys = alignEmojisToKeys;
      this.keyWidth = keyWidth;
      this.keyboardLeftPadding = keyboardLeftPadding;
      this.keyboardRightPadding = keyboardRightPadding;
      this.horizontalGap = horizontalGap;
      this.horizontalGapHalfed = horizontalGapHalfed;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof KeySize)) return false;

      KeySize keySize = (KeySize) o;

      if (alignEmojisToKeys != keySize.alignEmojisToKeys) return false;
      if (keyWidth != keySize.keyWidth) return false;
      if (keyboardLeftPadding != keySize.keyboardLeftPadding) return false;
      if (keyboardRightPadding != keySize.keyboardRightPadding) return false;
      if (horizontalGap != keySize.horizontalGap) return false;
      return horizontalGapHalfed == keySize.horizontalGapHalfed;
    }

    @Override
    public int hashCode() {
      int result = alignEmojisToKeys ? 1231 : 1237;
      result = 31 * result + keyWidth;
      result = 31 * result + keyboardLeftPadding;
      result = 31 * result + keyboardRightPadding;
      result = 31 * result + horizontalGap;
      result = 31 * result + horizontalGapHalfed;
      return result;
    }

    @Override
    public String toString() {
      return "KeySize("
          + "alignEmojisToKeys="
          + alignEmojisToKeys
          + ", keyWidth="
          + keyWidth
          + ", keyboardLeftPadding="
          + keyboardLeftPadding
          + ", keyboardRightPadding="
          + keyboardRightPadding
          + ", horizontalGap="
          + horizontalGap
          + ", horizontalGapHalfed="
          + horizontalGapHalfed
          + ')';
    }
  }

  /**
   * Three sticker-suggestion flags. The constructor stores them without relating
   * isShowingAnyStickerSuggestion to the other two.
   */
  public static final class StickerSuggestionState {
    public final boolean isShowingAnyStickerSuggestion;
    public final boolean isShowingTextStickerSuggestion;
    public final boolean isShowingCustomStickerSuggestion;

    public StickerSuggestionState(
        boolean isShowingAnyStickerSuggestion,
        boolean isShowingTextStickerSuggestion,
        boolean isShowingCustomStickerSuggestion) {
      this.isShowingAnyStickerSuggestion = isShowingAnyStickerSuggestion;
      this.isShowingTextStickerSuggestion = isShowingTextStickerSuggestion;
      this.isShowingCustomStickerSuggestion = isShowingCustomStickerSuggestion;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (o instanceof StickerSuggestionState) {
        StickerSuggestionState other = (StickerSuggestionState) o;
        return this.isShowingAnyStickerSuggestion == other.isShowingAnyStickerSuggestion
            && this.isShowingTextStickerSuggestion == other.isShowingTextStickerSuggestion
            && this.isShowingCustomStickerSuggestion == other.isShowingCustomStickerSuggestion;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each flag maps to Boolean.hashCode's value before being folded in with 31.
      int result = this.isShowingAnyStickerSuggestion ? 1231 : 1237;
      result = 31 * result + (this.isShowingTextStickerSuggestion ? 1231 : 1237);
      result = 31 * result + (this.isShowingCustomStickerSuggestion ? 1231 : 1237);
      return result;
    }

    @Override
    public String toString() {
      return "StickerSuggestionState("
          + "isShowingAnyStickerSuggestion="
          + isShowingAnyStickerSuggestion
          + ", isShowingTextStickerSuggestion="
          + isShowingTextStickerSuggestion
          + ", isShowingCustomStickerSuggestion="
          + isShowingCustomStickerSuggestion
          + ")";
    }
  }

  /**
   * Base for the revert offers. hasContent is fixed at construction, and getTimestamp gives the
   * creation time in milliseconds for the word variants and 0 for the empty one.
   */
  public abstract static class RevertedSuggestionState {
    public final boolean hasContent;

    public RevertedSuggestionState(boolean hasContent) {
      this.hasContent = hasContent;
    }

    public abstract long getTimestamp();

    public static final class EmptyRevertedSuggestion extends RevertedSuggestionState {

      /**
       * Shared empty offer with hasContent false.
       */
      public static final EmptyRevertedSuggestion EMPTY = new EmptyRevertedSuggestion(false);

      public EmptyRevertedSuggestion(boolean hasContent) {
        super(hasContent);
      }

      @Override
      public long getTimestamp() {
        return 0;
      }

      /**
       * Every EmptyRevertedSuggestion equals every other, whatever hasContent holds, so hashCode
       * returns a single constant to match.
       */
      @Override
      public boolean equals(@Nullable Object obj) {
        if (obj == this) return true;
        return obj instanceof EmptyRevertedSuggestion;
      }

      @Override
      public int hashCode() {
        return 394618922;
      }

      @NonNull
      @Override
      public String toString() {
        return "EMPTY";
      }
    }

    /**
     * Revert offer holding two words and its creation time.
     */
    public static final class RevertWordSuggestion extends RevertedSuggestionState {
      public final String wordEn;
      public final String wordMl;
      public final long timestamp;

      public RevertWordSuggestion(String wordEn, String wordMl) {
        // hasContent is true only when both words are non-blank. For example, ("hello", " ") gives
        // false, because a whitespace-only string counts as blank.
        super(!StringsKt.isBlank(wordEn) && !StringsKt.isBlank(wordMl));
        this.wordEn = wordEn;
        this.wordMl = wordMl;
        // Creation time taken from the wall clock. equals and hashCode leave it out, so two offers
        // for the same words made at different times are equal.
        this.timestamp = System.currentTimeMillis();
      }

      @Override
      public long getTimestamp() {
        return timestamp;
      }

      @Override
      public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof RevertWordSuggestion)) return false;

        RevertWordSuggestion that = (RevertWordSuggestion) o;

        if (!Objects.equals(wordEn, that.wordEn)) return false;
        return Objects.equals(wordMl, that.wordMl);
      }

      @Override
      public int hashCode() {
        // Both words are dereferenced here, so hashing needs them non-null.
        int result = wordEn.hashCode();
        result = 31 * result + wordMl.hashCode();
        return result;
      }

      @Override
      public String toString() {
        return "RevertWordSuggestion(" + "wordEn=" + wordEn + ", wordMl=" + wordMl + ")";
      }
    }

    /**
     * Revert offer for a single word. hasContent is true only when the word is non-blank, and
     * equality depends on the word alone, not the timestamp.
     */
    public static final class GestureBackspaceSuggestion extends RevertedSuggestionState {
      public final String wordToRevert;
      public final long timestamp;

      public GestureBackspaceSuggestion(String wordToRevert) {
        super(!StringsKt.isBlank(wordToRevert));
        this.wordToRevert = wordToRevert;
        this.timestamp = System.currentTimeMillis();
      }

      @Override
      public long getTimestamp() {
        return timestamp;
      }

      @Override
      public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof GestureBackspaceSuggestion)) return false;

        GestureBackspaceSuggestion that = (GestureBackspaceSuggestion) o;

        if (!Objects.equals(wordToRevert, that.wordToRevert)) return false;
        return true;
      }

      @Override
      public int hashCode() {
        return wordToRevert.hashCode();
      }

      @Override
      public String toString() {
        return "GestureBackspace(" + "wordToRevert=" + wordToRevert + ")";
      }
    }
  }

  /**
   * Read-only view of the suggestion strip, implemented by the EMPTY and LOADING singletons and by
   * LoadedSuggestionState.
   */
  public interface SuggestionState {
    /**
     * Stateless: it reports not loading, the PROD layout policy, no add-word button and an empty
     * list. All instances are equal, hence the constant hashCode.
     */
    final class EmptySuggestionState implements SuggestionState {
      public static final EmptySuggestionState EMPTY = new EmptySuggestionState();
      public static final kotlin.collections.EmptyList suggestionList = kotlin.collections.EmptyList.INSTANCE;

      public static final CandidateLayoutPolicy suggestionType = CandidateLayoutPolicy.PROD;

      @Override
      public boolean isLoading() {
        return false;
      }

      @Override
      public CandidateLayoutPolicy getSuggestionType() {
        return suggestionType;
      }

      @Override
      public boolean showAddNewWordButton() {
        return false;
      }

      @Override
      public List<SuggestedWordInfo> getSuggestionsList() {
        return suggestionList;
      }

      @Override
      public boolean equals(@Nullable Object obj) {
        if (obj == this) return true;
        return obj instanceof EmptySuggestionState;
      }

      @Override
      public int hashCode() {
        return -961997075;
      }

      @NonNull
      @Override
      public String toString() {
        return "EMPTY";
      }
    }

    /**
     * Same as the empty state except that isLoading returns true. loading and suggestionType are
     * set in the static block.
     */
    final class LoadingSuggestionState implements SuggestionState {
      public static final LoadingSuggestionState LOADING = new LoadingSuggestionState();
      public static final kotlin.collections.EmptyList suggestionList = kotlin.collections.EmptyList.INSTANCE;
      public static final boolean loading;

      public static final CandidateLayoutPolicy suggestionType;

      static {
        loading = true;
        suggestionType = CandidateLayoutPolicy.PROD;
      }

      @Override
      public boolean isLoading() {
        return loading;
      }

      @Override
      public CandidateLayoutPolicy getSuggestionType() {
        return suggestionType;
      }

      @Override
      public boolean showAddNewWordButton() {
        return false;
      }

      @Override
      public List<SuggestedWordInfo> getSuggestionsList() {
        return suggestionList;
      }

      @Override
      public boolean equals(@Nullable Object obj) {
        if (obj == this) return true;
        return obj instanceof LoadingSuggestionState;
      }

      @Override
      public int hashCode() {
        return 899253980;
      }

      @NonNull
      @Override
      public String toString() {
        return "LOADING";
      }
    }

    /**
     * Keeps the raw list and, for fixed-width layouts, a trimmed and reordered copy that
     * getSuggestionsList returns instead of the raw list.
     */
    final class LoadedSuggestionState implements SuggestionState {
      public final List<SuggestedWordInfo> suggestionsList;
      public final boolean showAddNewWordButton;
      public final CandidateLayoutPolicy suggestionType;

      /**
       * The suggestions as shown. For fixed-width layouts this holds up to three non-shortcut
       * suggestions out of the first four; when any of those four has kind 11, two non-shortcut
       * entries (padded with placeholders) come first, followed by the kind 11 entries.
       */
      public final List<SuggestedWordInfo> displayedSuggestions;

      /**
       * Example with a fixed-width layout: input [a, b, c, d, e], where b has kind 11 and a is an
       * English next word. The first four split into kind 11 [b] and others [a, c, d]. The first
       * three others, [a, c, d], are swapped to [c, a, d]. Because a kind 11 entry exists, only
       * the first two slots are kept, giving [c, a, b]; d and e are not shown.
       */
      public LoadedSuggestionState(
          List<? extends SuggestedWordInfo> suggestionsList,
          boolean showAddNewWordButton,
          CandidateLayoutPolicy suggestionType) {
        // The list is stored as passed, not copied, and the cast is unchecked.
        this.suggestionsList = (List<SuggestedWordInfo>) suggestionsList;
        this.showAddNewWordButton = showAddNewWordButton;
        this.suggestionType = suggestionType;

        if (suggestionType.isFixedWidthNoScroll()) {
          // Only the first four suggestions are considered, so later ones never reach the
          // fixed-width display.
          List<SuggestedWordInfo> first4Suggestions = kotlin.collections.CollectionsKt.take(suggestionsList, 4);
          List<SuggestedWordInfo> shortcuts = new ArrayList<>();
          List<SuggestedWordInfo> nonShortcuts = new ArrayList<>();
          for (SuggestedWordInfo s : first4Suggestions) {
            if (s.hasKind(11)) {
              shortcuts.add(s);
            } else {
              nonShortcuts.add(s);
            }
          }

          // Limit the choices to the first 3 suggestions that are not shortcuts.
          List<SuggestedWordInfo> firstNonShortcut = kotlin.collections.CollectionsKt.take(nonShortcuts, 3);
          // getOrNull returns null for an empty list, which skips the swap below.
          SuggestedWordInfo firstSuggestion = (SuggestedWordInfo) kotlin.collections.CollectionsKt.getOrNull(firstNonShortcut, 0);
          // If the first suggestion is an English next word, the second suggestion is moved to
          // the first place.
          if (firstSuggestion != null && firstSuggestion.isEnglishNextWord()) {
            // filterNotNull drops missing slots, so one entry stays alone and two entries become
            // [second, first].
            firstNonShortcut =
                kotlin.collections.ArraysKt.filterNotNull(
                    new SuggestedWordInfo[] {
                      (SuggestedWordInfo) kotlin.collections.CollectionsKt.getOrNull(firstNonShortcut, 1),
                      (SuggestedWordInfo) kotlin.collections.CollectionsKt.getOrNull(firstNonShortcut, 0),
                      (SuggestedWordInfo) kotlin.collections.CollectionsKt.getOrNull(firstNonShortcut, 2)
                    });
          }
          // When any kind 11 entry is present, exactly two leading slots are filled before those
          // entries. The result then holds 2 plus the number of kind 11 entries, from 3 to 6
          // items.
          if (!shortcuts.isEmpty()) {
            List<SuggestedWordInfo> suggestions = new ArrayList<>(2);
            for (int i = 0; i < 2; i++) {
              SuggestedWordInfo suggestion;
              // An empty slot gets a new placeholder SuggestedWordInfo. For example, if the first
              // four are all kind 11 [s1, s2, s3, s4], the result is [placeholder, placeholder,
              // s4, s3, s2, s1].
              if ((suggestion = (SuggestedWordInfo) kotlin.collections.CollectionsKt.getOrNull(firstNonShortcut, i)) == null) {
                suggestion =
                    new SuggestedWordInfo(
                        "",
                        "",
                        Integer.MAX_VALUE,
                        12,
                        "placeholder",
                        SuggestedWordInfo.kindFromName("placeholder", "", "", false),
                        null,
                        false,
                        false,
                        false,
                        false);
              }
              suggestions.add(suggestion);
            }
            // The kind 11 entries go after the two slots, in reverse of their input order.
            firstNonShortcut = kotlin.collections.CollectionsKt.plus(suggestions, (Iterable) kotlin.collections.CollectionsKt.reversed(shortcuts));
          }
          displayedSuggestions = firstNonShortcut;

        } else {
          // Other layouts show the raw list unchanged.
          displayedSuggestions = this.suggestionsList;
        }
      }

      @Override
      public boolean isLoading() {
        return false;
      }

      @Override
      public CandidateLayoutPolicy getSuggestionType() {
        return suggestionType;
      }

      @Override
      public boolean showAddNewWordButton() {
        return showAddNewWordButton;
      }

      @Override
      public List<SuggestedWordInfo> getSuggestionsList() {
        return displayedSuggestions;
      }

      /**
       * displayedSuggestions is left out because it is computed from suggestionsList and
       * suggestionType.
       */
      @Override
      public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadedSuggestionState)) return false;

        LoadedSuggestionState that = (LoadedSuggestionState) o;

        if (!Objects.equals(suggestionsList, that.suggestionsList)) return false;
        if (showAddNewWordButton != that.showAddNewWordButton) return false;
        return suggestionType == that.suggestionType;
      }

      @Override
      public int hashCode() {
        int result = suggestionsList.hashCode();
        result = 31 * result + (showAddNewWordButton ? 1231 : 1237);
        result = 31 * result + suggestionType.hashCode();
        return result;
      }

      @Override
      public String toString() {
        return "LOADED(suggestionsList="
            + suggestionsList
            + ", showAddNewWordButton="
            + showAddNewWordButton
            + ", suggestionType="
            + suggestionType
            + ")";
      }
    }

    boolean isLoading();

    CandidateLayoutPolicy getSuggestionType();

    boolean showAddNewWordButton();

    List<SuggestedWordInfo> getSuggestionsList();
  }

  public enum TopViewPage {
    REVERT_SUGGESTION,
    QUICK_PASTE,
    EXPANDED_QUICK_MESSAGE,
    TYPING,
    AUTO_FILL,
    NORMAL,
    TRANSLATION_NORMAL_PAGE,
    CUSTOM_FONT;

    /**
     * Built once from values(). getEntries returns this cached list instead of a fresh array on
     * each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<TopViewPage> getEntries() {
      return $ENTRIES;
    }
  }

  /**
   * The left icon's button state and type; equals compares both with ==.
   */
  public static final class LeftIconState {

    public final ButtonState iconState;

    public final LeftIconType iconType;

    public LeftIconState(ButtonState iconState, LeftIconType iconType) {
      this.iconState = iconState;
      this.iconType = iconType;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      if (this == o) return true;
      if (!(o instanceof LeftIconState)) return false;

      LeftIconState that = (LeftIconState) o;

      if (iconState != that.iconState) return false;
      return iconType == that.iconType;
    }

    @Override
    public int hashCode() {
      int result = iconState.hashCode();
      result = 31 * result + iconType.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "LeftIconState(" + "iconState=" + iconState + ", iconType=" + iconType + ')';
    }

    public enum LeftIconType {
      MENU,
      BRANDMARK,
      INCOGNITO,
      NUMPAD_BACK;

      private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

      public static kotlin.enums.EnumEntries<LeftIconType> getEntries() {
        return $ENTRIES;
      }

      /**
       * MENU, INCOGNITO and BRANDMARK count as menu icons and NUMPAD_BACK does not. A constant
       * added to the enum without a case here makes this call throw.
       */
      public final boolean isMenuIcon() {
        switch (this) {
          case MENU:
          case INCOGNITO:
          case BRANDMARK:
            return true;
          case NUMPAD_BACK:
            return false;
          default:
            throw new kotlin.NoWhenBranchMatchedException();
        }
      }
    }
  }
}
