/*
 * Holds the home screen's state for choosing an input layout. The constructor turns the shared
 * static selectedLayoutLiveData and the voice typing listening state into flows and merges them
 * through SelectedInputLayoutFunction. The result is exposed as selectedLayout, so the voice
 * typing item replaces the chosen layout while listening is on and the capability is enabled. It
 * also builds the screen sections a single time: a page title, then rows of at most two layout
 * items, ordered by the default keyboard layout and the enabled capabilities.
 * CurrentLayoutSelector writes the chosen mode into the LiveData that every instance reads.
 */
package app.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.Locale;

import com.ixtebex.R;

import app.inputmode.KeyboardLayout;
import app.obdelia.InputMode;
import app.voice.capabilities.VoiceCapabilities;
import app.voice2.VoiceTypingController;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageViewModel extends AndroidViewModel {
  /**
   * Static, so one value is shared by every instance and by CurrentLayoutSelector; it starts
   * empty, so selectedLayout emits nothing until something sets it.
   */
  public static final MutableLiveData<InputLayoutItem> selectedLayoutLiveData = new MutableLiveData<>();

  public HomePageViewModel(Application application) {
    super(application);

    // The selected layout and the voice typing state are each observed as a conflated flow.
    // (R8 had inlined asFlow, combine and asLiveData here; the library calls stand in their place.)
    Flow selectedLayoutFlow = FlowLiveDataConversions.asFlow(HomePageViewModel.selectedLayoutLiveData);
    Flow voiceTypingFlow = FlowLiveDataConversions.asFlow(VoiceTypingController.listeningState);
    // With a null continuation this instance only acts as a factory, because each combine step
    // calls invoke, which builds a fresh instance bound to that step's continuation.
    SelectedInputLayoutFunction combineFunction = new SelectedInputLayoutFunction(3, null);
    // combine emits only once both sources have produced a value, then again whenever either one
    // changes, always pairing the latest value of each.
    Flow selectedInputLayout = FlowKt.combine(selectedLayoutFlow, voiceTypingFlow, combineFunction);

    // The combined flow is exposed as LiveData running on the immediate main dispatcher.
    LiveData data = FlowLiveDataConversions.asLiveData(selectedInputLayout);
    selectedLayout = data;

    layoutItems = StateFlowKt.MutableStateFlow(ExtensionsKt.persistentListOf());
    layoutItemsState = FlowKt.asStateFlow(layoutItems);

    // Sections are computed once, here, so later changes to capabilities or to the default layout
    // appear only if a new list is assigned to layoutSections.
    layoutSections = StateFlowKt.MutableStateFlow(buildLayoutSections());
    layoutSectionsState = FlowKt.asStateFlow(layoutSections);
  }

  /**
   * Gathers layout items in display order into a pending row, and addLayoutItem moves each full
   * pair into sectionsBuilder. Example: with the native default and all three capabilities
   * enabled, the order is NATIVE_LAYOUT, NATIVE_LAYOUT_ALT_1, TRANSLITERATION, ENGLISH,
   * HANDWRITING, voice typing, which gives the title plus three two-item rows. With a non-native
   * default and no capabilities, TRANSLITERATION and ENGLISH share a row and HANDWRITING sits
   * alone in the last row.
   */
  public static PersistentList buildLayoutSections() {
    PersistentList empty = ExtensionsKt.persistentListOf();
    PersistentList.Builder sectionsBuilder = empty.builder();

    // The pending row is kept in a reference cell because a persistent list returns a new instance
    // on add, and addLayoutItem must replace the row that this method sees.
    ObjectRef inputLayouts = new ObjectRef<>();
    inputLayouts.element = empty;

    // When this is true, the native layouts go ahead of the three fixed ones; otherwise they
    // follow them, so the same items pair up differently.
    boolean devanagariLayout =
        KeyboardLayout.Companion.defaultLayout() == KeyboardLayout.NATIVE_LAYOUT;

    sectionsBuilder.add(LayoutListItem.PageTitleItem.INSTANCE);

    if (devanagariLayout) {

      if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT)) {
        addLayoutItem(
            inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.NATIVE_LAYOUT));
      }

      if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT_ALT_1)) {
        addLayoutItem(
            inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.NATIVE_LAYOUT_ALT_1));
      }
    }

    addLayoutItem(
        inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.TRANSLITERATION));
    addLayoutItem(inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.ENGLISH));
    addLayoutItem(inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.HANDWRITING));

    if (!devanagariLayout) {

      if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT)) {
        addLayoutItem(
            inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.NATIVE_LAYOUT));
      }

      if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_LAYOUT_ALT_1)) {
        addLayoutItem(
            inputLayouts, sectionsBuilder, new InputLayoutItem.ActualLayoutItem(InputMode.NATIVE_LAYOUT_ALT_1));
      }
    }

    // Voice typing always comes last, so it either pairs with a single pending item or starts a
    // row alone.
    if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_VOICE_TYPING)) {

      addLayoutItem(
          inputLayouts, sectionsBuilder, InputLayoutItem.VoiceTypingLayoutItem.INSTANCE);
    }

    // A non-empty pending row here holds exactly one item, left over from an odd count, and
    // becomes a final single-item row; an empty one means every item was already paired.
    if (!((Collection) inputLayouts.element).isEmpty()) {
      LayoutListItem.LayoutList inputs =
          new LayoutListItem.LayoutList((ImmutableList) inputLayouts.element);
      sectionsBuilder.add(inputs);
    }

    return sectionsBuilder.build();
  }

  /**
   * Precondition: the pending row holds fewer than two items on entry, because only a size of
   * exactly two triggers a flush.
   */
  public static final void addLayoutItem(
      ObjectRef<PersistentList<InputLayoutItem>> inputLayouts,
      PersistentList.Builder<LayoutListItem> layouts,
      InputLayoutItem inputLayout) {
    // add leaves the existing list unchanged and returns a new one, so the result is written back
    // into the cell.
    PersistentList<InputLayoutItem> list = inputLayouts.element.add(inputLayout);
    inputLayouts.element = list;

    // Input layouts are grouped two per row.
    if (list.size() == 2) {

      layouts.add(new LayoutListItem.LayoutList(inputLayouts.element));
      // The flushed row keeps its two-item list unchanged, and the cell gets a fresh empty list
      // for the next pair.
      inputLayouts.element = ExtensionsKt.persistentListOf();
    }
  }

  public final MutableStateFlow layoutSections;

  public final StateFlow layoutSectionsState;

  public final MutableStateFlow layoutItems;

  public final StateFlow layoutItemsState;

  public final LiveData selectedLayout;

  public static HomeEvent event;

  public static final class CurrentLayoutSelector {
    /**
     * Takes the first available mode whose isSelected is true, in the order getAvailableModes
     * returns them, and falls back to TRANSLITERATION when none is selected. LiveData.setValue
     * must run on the main thread, so this must be called there.
     */
    public static void selectCurrent() {
      InputMode currentLayout = InputMode.Companion.getAvailableModes().stream()
              .filter(InputMode::isSelected)
              .findFirst()
              .orElse(InputMode.TRANSLITERATION);

      selectedLayoutLiveData.setValue(new InputLayoutItem.ActualLayoutItem(currentLayout));
    }
  }

  public enum HomeEvent {
    START_VOICE,
    HIGHLIGHT_LANGUAGE_KEY;

    /**
     * Caches the constants once, so getEntries returns the same list on each call instead of
     * copying values().
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<HomeEvent> getEntries() {
      return $ENTRIES;
    }
  }

    public interface LayoutListItem {
        /**
         * A stateless singleton: equals matches any PageTitleItem and hashCode is a fixed
         * constant, which keeps the two consistent.
         */
        final class PageTitleItem implements LayoutListItem {
            public static final PageTitleItem INSTANCE = new PageTitleItem();

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof PageTitleItem)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -202113427;
            }

            @Override
            public final String toString() {
                return "PageTitle";
            }
        }

        /**
         * One row of the layout grid; two rows are equal when their item lists match in order and
         * content, so a rebuilt identical list compares equal.
         */
        final class LayoutList implements LayoutListItem {
            public final ImmutableList<InputLayoutItem> items;

            public LayoutList(ImmutableList<? extends InputLayoutItem> items) {
                this.items = (ImmutableList<InputLayoutItem>) items;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof LayoutList)) {
                    return false;
                }
                LayoutList other = (LayoutList) o;
                if (!Intrinsics.areEqual(items, other.items)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return items.hashCode();
            }

            @Override
            public final String toString() {
                return "Layout(items=" + items + ")";
            }
        }
    }

    public interface InputLayoutItem {
        /**
         * Equality and hash depend only on the wrapped mode, so two items made for the same mode
         * are interchangeable.
         */
        final class ActualLayoutItem implements InputLayoutItem {
            public final InputMode layout;

            public ActualLayoutItem(InputMode layout) {
                this.layout = layout;
            }

            @Override
            public final String getTitle(Context context) {
                return layout.getTitle(context);
            }

            @Override
            public final int getIconRes() {
                return LayoutIconMapper.getLayoutIconRes(this);
            }

            @Override
            public final String getDescription(Context context) {

                switch (layout) {
                    case TRANSLITERATION -> {
                        String langName = context.getString(R.string.language);
                        // Locale.ENGLISH keeps the lowercasing independent of the device locale,
                        // so locale-specific case rules cannot change the inserted name.
                        String lowerCaseLang = langName.toLowerCase(Locale.ENGLISH);
                        String desc = context.getString(
                                R.string.transliteration_description, lowerCaseLang);
                        return desc;
                    }

                    case ENGLISH -> {
                        String englishDesc = context.getString(R.string.english_layout_description);
                        return englishDesc;
                    }

                    case HANDWRITING -> {
                        String term = context.getString(R.string.language_name);
                        String handwritingDesc = context.getString(R.string.handwriting_description, term);
                        return handwritingDesc;
                    }
                    case NATIVE_LAYOUT, NATIVE_LAYOUT_ALT_1 -> {
                        String term = context.getString(R.string.language_name);
                        return context.getString(R.string.native_layout_description, term);
                    }
                }
                // Reached only for a mode that none of the cases above handles.
                throw new NoWhenBranchMatchedException();
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ActualLayoutItem)) {
                    return false;
                }
                ActualLayoutItem other = (ActualLayoutItem) o;
                return layout == other.layout;
            }

            @Override
            public final int hashCode() {
                return layout.hashCode();
            }

            @Override
            public final String toString() {
                return "ActualInputLayout(mode=" + layout + ")";
            }
        }

        final class VoiceTypingLayoutItem implements InputLayoutItem {
            public static final VoiceTypingLayoutItem INSTANCE = new VoiceTypingLayoutItem();

            static {
                InputMode defaultMode = InputMode.TRANSLITERATION;
            }

            @Override
            public final String getTitle(Context context) {
                // A fixed string, not read from the context's resources, so the title is the same
                // in every locale.
                return "Voice typing";
            }

            @Override
            public final int getIconRes() {
                return LayoutIconMapper.getLayoutIconRes(this);
            }

            @Override
            public final String getDescription(Context context) {
                String str = context.getString(R.string.language_name);
                return context.getString(R.string.voice_type_description, str);
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof VoiceTypingLayoutItem)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -4522322;
            }

            @Override
            public final String toString() {
                return "VoiceTyping";
            }
        }

        String getTitle(Context context);

        String getDescription(Context context);
        /**
         * Gets the icon resource for the layout.
         * @return The icon resource.
         */
        int getIconRes();
    }
}
