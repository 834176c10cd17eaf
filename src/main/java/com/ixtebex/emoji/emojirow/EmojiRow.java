/*
 * Hosts a horizontal, scrollable row of emojis in the keyboard's top view and keeps its look in
 * step with the keyboard keys. The constructor inflates the layout, checks the four child views
 * and sets up a horizontal list. The owner must then assign softKeyboard and rowAdapter before
 * calling refresh. refresh rebuilds the adapter's items from the nested builder, which takes
 * recent emojis and may top them up from a static cache of displayable face-and-people emojis. It
 * then updates the empty placeholder and the key-based sizing. updateKeySize either aligns each
 * cell to keyboard key widths and gaps or falls back to fixed paddings and a fixed fading edge.
 */
package com.ixtebex.emoji.emojirow;

import errors.ErrorReporter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.settings.AppConfig;
import app.core.ImeService;
import app.emoji2.FaceAndPeopleEmojis;
import emoji3.EmojiCodec;
import emoji3.EmojiGlyphCache;
import app.renvivo.EmojiData;
import app.ui.binding.EmojiRowLayoutBinding;
import app.ui.extensions.ViewExtensionsKt;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.topview.TopViewState;

import emoji.data.HiddenEmojiStore;
import emoji.data.RecentEmojiList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class EmojiRow extends ConstraintLayout {

    /**
     * Filled once, lazily, by buildEmojiList and shared by every row for the life of the process;
     * it holds only emojis whose glyph the cache reports as renderable, in source order.
     */
    public static final ArrayList<EmojiData> topEmojiCandidates = new ArrayList<>();

    public static boolean isUpdating;
    public final Context cxt;
    public final int fadingEdgeLength;
    public final int paddingStart;
    public final int paddingEnd;
    /**
     * Key width last applied by updateKeySize, or null when key alignment is off; compared on each
     * call to skip redundant restyling.
     */
    public Integer currentKeySize;
    /**
     * Both this and rowAdapter must be assigned by the owner before refresh or updateKeySize,
     * which dereference them without checks.
     */
    public ImeService softKeyboard;
    public EmojiRowAdapter rowAdapter;
    public final EmojiRowLayoutBinding binding;

    public EmojiRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        cxt = context;

        // The layout is inflated into this view itself, so the lookups below search its own
        // children.
        LayoutInflater.from(getContext()).inflate(2131624064, this);
        // Look up each required child view; a missing one is reported by its ID.
        int missingId = 2131427631;
        View paddingView = ViewBindings.findChildViewById(this, 2131427631);
        if (paddingView != null) {
            missingId = 2131427826;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(this, 2131427826);
            if (iconView != null) {
                missingId = 2131427831;
                LazyView lazyView = (LazyView) ViewBindings.findChildViewById(this, 2131427831);
                if (lazyView != null) {
                    missingId = 2131428675;
                    RecyclerView emojiList = (RecyclerView) ViewBindings.findChildViewById(this, 2131428675);
                    if (emojiList != null) {
                        binding = new EmojiRowLayoutBinding(this, paddingView, iconView, lazyView, emojiList);
                        // 36 dp converted to pixels, e.g. density 2.0 gives 72 px; reused as both
                        // the fading edge and the icon width when key alignment is off.
                        fadingEdgeLength = Math.round(36 * getContext().getResources().getDisplayMetrics().density);
                        paddingStart = getContext().getResources().getDimensionPixelSize(2131165411);
                        paddingEnd = getContext().getResources().getDimensionPixelSize(2131165410);
                        // Horizontal and not reversed, so position 0 sits at the start edge, which
                        // refresh scrolls back to.
                        emojiList.setLayoutManager(
                                new LinearLayoutManager(cxt.getApplicationContext(), RecyclerView.HORIZONTAL, false));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; after reporting, throw null raises a
        // NullPointerException, so construction fails.
        ErrorReporter.report("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        throw null;
    }

    public final Context getCxt() {
        return cxt;
    }

    public final void updateKeySize() {
        TopViewState.KeySize keySize = softKeyboard.topView.state.keySize;
        // A key size whose alignEmojisToKeys flag is false is handled exactly like having no key
        // size at all.
        if (!keySize.alignEmojisToKeys) {
            keySize = null;
        }
        // Only the key width is compared, so a key size with the same width but different gaps or
        // paddings returns here without restyling.
        if (Objects.equals(currentKeySize, keySize != null ? keySize.keyWidth : null)) {
            return;
        }
        currentKeySize = keySize != null ? keySize.keyWidth : null;
        rowAdapter.keyboardStyle = keySize;
        // The payload sends the adapter down its partial-bind path, which only reapplies each
        // cell's geometry instead of rebinding text and listeners.
        rowAdapter.notifyItemRangeChanged(0, rowAdapter.getItemCount(), "KEY_SIZE_CHANGED_PAYLOAD");
        EmojiRowLayoutBinding binding = this.binding;
        RecyclerView emojiList = binding.emojiList;
        AppCompatImageView iconView = binding.iconView;
        emojiList.setPadding(
                keySize != null ? 0 : paddingStart,
                emojiList.getPaddingTop(),
                keySize != null ? 0 : paddingEnd,
                emojiList.getPaddingBottom());
        // With alignment the edge is three quarters of a key, e.g. key width 40 gives 120 / 4 = 30
        // px by integer division.
        emojiList.setFadingEdgeLength(
                keySize != null ? keySize.keyWidth * 3 / 4 : fadingEdgeLength);
        ViewExtensionsKt.setWidth(
                iconView,
                keySize != null ? keySize.keyWidth : fadingEdgeLength);
        ViewExtensionsKt.setMarginEnd(
                iconView, keySize != null ? keySize.horizontalGapHalfed : 0);
        ViewExtensionsKt.setWidth(
                binding.dividerView,
                keySize != null ? keySize.horizontalGap : 0);
        // The root gets the keyboard's side paddings so the first cell lines up with the first
        // key; they are reset to 0 when alignment is off.
        View paddingView = binding.rootView;
        paddingView.setPadding(
                keySize != null ? keySize.keyboardLeftPadding : 0,
                paddingView.getPaddingTop(),
                keySize != null ? keySize.keyboardRightPadding : 0,
                paddingView.getPaddingBottom());
    }

    public final void updateEmptyState() {
        // The adapter counts a trailing clear cell only when it has emojis, so zero here means the
        // item list itself is empty.
        if (rowAdapter.getItemCount() == 0) {
            // The placeholder is inflated on first need and shown in place of the icon.
            binding.lazyView.inflate(View.class);
            binding.lazyView.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
        } else {
            binding.lazyView.setVisibility(View.GONE);
            binding.iconView.setVisibility(View.VISIBLE);
        }
    }

    public final void refresh() {
        Context context = getContext();
        // The whole list is replaced, so a full data-set change is signalled rather than item
        // ranges.
        rowAdapter.items = EmojiRowAdapter.wrapItems(DefaultEmojiList.buildEmojiList(context));
        rowAdapter.notifyDataSetChanged();

        binding.emojiList.scrollToPosition(0);
        // The empty state reads the new item count, so it must follow the list swap above.
        updateEmptyState();
        updateKeySize();
    }

    /**
     * Builds the emoji row's default content.
     *
     * <p>Recents are the primary source. When enabled, the list is topped up to 30 entries with
     * face-and-people emojis that can be displayed and are not hidden.
     */
    public static final class DefaultEmojiList {
        public static ArrayList buildEmojiList(Context context) {
            ArrayList emojiList = RecentEmojiList.recentEmojis(context, false);

            if (!AppConfig.getBoolean(
                    "add_top_emojis_in_emoji_row_by_default")) {
                return emojiList;
            }

            // If we have 30 or more recents return.
            if (emojiList.size() >= 30) {
                return emojiList;
            }

            // The cache is built only while empty; if no face-and-people emoji is renderable it
            // stays empty and this scan repeats on every call.
            if (topEmojiCandidates.isEmpty()) {
                for (EmojiData emoji : FaceAndPeopleEmojis.faceAndPeople) {
                    emoji.refreshVariant(false);
                    if (EmojiGlyphCache.getInstance().hasGlyph(
                            EmojiCodec.decode(emoji.head))) {
                        topEmojiCandidates.add(emoji);
                    }
                }
            }

            ArrayList<EmojiData> out = new ArrayList<>(emojiList);
            // Heads already present keep any recent from being repeated by a candidate; e.g. 25
            // recents leave room for up to 5 new, non-hidden candidates.
            HashSet<String> seen = new HashSet<>(30);
            for (EmojiData em : out) {
                seen.add(em.head);
            }

            for (EmojiData candidate : topEmojiCandidates) {
                String emoji = candidate.head;
                // The size check comes before the skips, so the loop stops as soon as 30 entries
                // are reached.
                if (out.size() >= 30) break;
                if (seen.contains(emoji)) continue;
                // Hidden emojis are read from the store on every call, so a newly hidden emoji
                // drops out at the next build while staying in the cache.
                if (HiddenEmojiStore.Holder.getInstance().hiddenEmojis.contains(emoji)) {
                    continue;
                }
                candidate.refreshVariant(false);
                out.add(candidate);
                seen.add(emoji);
            }

            return out;
        }
    }
}
