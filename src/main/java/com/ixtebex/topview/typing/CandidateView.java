/*
 * Shows a horizontal, scrolling strip of suggested words, with an optional action button as the
 * last item. The inner adapter reads the shared candidates list and the showFooter flag.
 * getItemViewType picks a layout id, onCreateViewHolder inflates it into an ItemHolder or a
 * ButtonHolder, and onBindViewHolder sets text, colour, style, padding and divider. Item widths
 * come from updateItemWidth, which runs on every full bind and again through a payload when the
 * view's width changes. widthPolicy is read without a null check during binding, and taps on
 * non-empty items go to viewModel.onSuggestionPicked.
 */
package com.ixtebex.topview.typing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topview.candidate.CandidateLayoutPolicy;
import app.topview.candidate.CandidateLongClickListener;
import app.topview.candidate.CandidateScrollListener;
import app.keyboard.core.DebouncedClickListener;
import app.ui.extensions.ViewExtensionsKt;
import app.dalnevia.SwitchClickListener;

import com.ixtebex.R;
import com.ixtebex.emoji.fontdownload.ui.CustomEmojiTextView;
import com.ixtebex.promoteditem.PromotedItemRunnable;
import com.ixtebex.topview.TopViewController;

import prediction.SuggestedWords;
import prediction.SuggestedWords.SuggestedWordInfo;

import java.util.Collections;
import java.util.List;

public class CandidateView extends RecyclerView {

    /**
     * In fixed-width mode each promoted item gets parentWidth / (promoted count × this); for
     * example, two promoted items in a 1080 px strip are 180 px each.
     */
    private static final int MAX_PROMOTED_TOTAL_WIDTH_MULTIPLIER = 3;

    /**
     * Base horizontal padding for item text, quartered in fixed-width mode.
     */
    public final int itemSpacing;
    public final LinearLayoutManager layoutManager;
    public final int textColor;
    public final int accentColor;

    /**
     * The adapter reads this list directly, so after replacing it or toggling showFooter the
     * adapter has to be notified before RecyclerView shows the change.
     */
    public List<SuggestedWords.SuggestedWordInfo> candidates = Collections.emptyList();
    public final CandidateAdapter adapter;
    /**
     * When true, one extra position after the candidates holds the action button; getItemCount,
     * getItemViewType and isPromoted all count it.
     */
    public boolean showFooter;
    public TopViewController viewModel;

    public boolean hasPendingUpdate = false;

    /**
     * Used only to measure and shorten shortcut text, so widths follow this paint's text size
     * rather than the TextView's.
     */
    public final Paint measurePaint;
    /**
     * Chooses between fixed-width and wrap-content items; the constructor does not set it, so it
     * must be assigned before the first bind.
     */
    public CandidateLayoutPolicy widthPolicy;

    public CandidateView(Context context) {
        this(context, null);
    }

    public CandidateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes 0 and 1 below follow the order of this array; a missing attribute gives 0, which
        // is a fully transparent colour.
        final TypedArray typedArray =
                context.obtainStyledAttributes(
                        new int[] {R.attr.candidateViewTextColor, R.attr.expressionHintAccentColor});

        textColor = typedArray.getColor(0, 0);
        accentColor = typedArray.getColor(1, 0);
        typedArray.recycle();

        itemSpacing = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        adapter = new CandidateAdapter();
        setAdapter(adapter);

        measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        measurePaint.setTextSize(21.0F);
        // Registers the candidate listener on this list.
        addOnScrollListener(new CandidateScrollListener(this));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Item widths are fractions of this view's width, so only width changes trigger a rebind.
        if (w != oldw) {
            // Payload 674 asks the holders for a width update only.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 674);
        }
    }

    public void setViewModel(TopViewController viewModel) {
        this.viewModel = viewModel;
    }

    public final class CandidateAdapter extends Adapter<ViewHolder> {
        public final CandidateView candidateView = CandidateView.this;

        @Override
        @SuppressLint("RecyclerView")
        public final void onBindViewHolder(ViewHolder holder, int position) {
            // Runs for every holder type, including the footer button, before the early return
            // below.
            updateItemWidth(holder);

            if (holder instanceof ButtonHolder) {
                // No further update is required.
                return;
            }

            ItemHolder itemHolder = (ItemHolder) holder;
            View indicatorView = itemHolder.indicatorView;
            View textView = itemHolder.textView;

            // The footer is the only position past candidates.size(), and it returned above, so
            // this index is within the list.
            SuggestedWordInfo suggestedWordInfo = candidates.get(position);
            // Kind 11 marks promoted items.
            boolean isPromoted = suggestedWordInfo.hasKind(11);
            String word = suggestedWordInfo.word;
            // Promoted and normal items both run a PromotedItemRunnable bound to this holder, but
            // they install it through different debounce entry points.
            if (isPromoted) {
                DebouncedClickListener.Installer.install(
                        textView, new PromotedItemRunnable(3, itemHolder), 300L, false, true);
            } else {
                DebouncedClickListener.setDebouncedClickListener(
                        textView, new PromotedItemRunnable(3, itemHolder));
            }

            // An empty word keeps its slot (INVISIBLE, not GONE). Its divider is hidden when the
            // next word is also empty, so for ["", "", "go"] position 0 has no divider and
            // position 1 has one. The early return skips padding and divider colour, which keep
            // their values from the layout or a previous bind.
            if (word.isEmpty()) {
                textView.setVisibility(View.INVISIBLE);

                int nextItemPosition = position + 1;
                boolean hasNextItem = nextItemPosition < candidates.size();
                indicatorView.setVisibility(
                        hasNextItem && candidates.get(nextItemPosition).word.isEmpty()
                                ? View.INVISIBLE
                                : View.VISIBLE);
                return;
            } else {
                textView.setVisibility(View.VISIBLE);
                // Newlines would break the single-line strip; when a sourceHint exists, it is
                // shown instead of the word.
                String wordToUse = word.replace("\n", " ");
                String sourceHint = suggestedWordInfo.sourceHint;
                if (sourceHint != null) {
                    wordToUse = sourceHint.replace("\n", " ");
                }

                // A leading space is drawn as a visible marker: " the" becomes " ⎵the ", while
                // "go" becomes " go ".
                if (!wordToUse.isEmpty() && wordToUse.charAt(0) == ' ') {
                    String s = " ⎵" + wordToUse.substring(1) + " ";
                    if (textView instanceof CustomEmojiTextView) {
                        ((CustomEmojiTextView) textView).setText(s);
                    } else {
                        ((TextView) textView).setText(s);
                    }
                } else {
                    String s = " " + wordToUse + " ";
                    if (textView instanceof CustomEmojiTextView) {
                        ((CustomEmojiTextView) textView).setText(s);
                    } else {
                        ((TextView) textView).setText(s);
                    }
                }
                // Only the middle branch below can set this, and it only decides the italic style.
                boolean shouldAutoCommit = false;
                // Three cases: promoted items (accent colour, normal); items that are not first,
                // transliterated, English next-word, or any item in fixed-width mode (text colour,
                // normal); otherwise the first item in variable-width mode (accent colour, bold).
                if (suggestedWordInfo.hasKind(11)) {
                    // promoted items
                    if (textView instanceof CustomEmojiTextView) {
                        ((CustomEmojiTextView) textView).setTextColor(accentColor);
                    } else {
                        ((TextView) textView).setTextColor(accentColor);
                    }
                    setTextStyle(textView, Typeface.NORMAL);
                } else if (position != 0
                        || suggestedWordInfo.isFromInplaceTransliteration
                        || suggestedWordInfo.isEnglishNextWord()
                        || widthPolicy.isFixedWidth()) {
                    // Shortcuts wider than 180 px keep a head and tail of equal width around
                    // "...". If "..." measures 20 px, each side may use (180 − 20) / 2 = 80 px,
                    // and breakText counts how many characters fit from the start and from the
                    // end. The text set here replaces the padded text set above, so shortcuts lose
                    // the surrounding spaces and the ⎵ marker.
                    if (suggestedWordInfo.isShortcut()) {
                        float wordWidth = measurePaint.measureText(wordToUse);
                        float maxAllowedWidth = 180.0F;
                        if (wordWidth > maxAllowedWidth) {
                            int maxMeasureItemWidth =
                                    (int)
                                            (maxAllowedWidth
                                                    - (int) measurePaint.measureText("..."))
                                            / 2;
                            String first =
                                    wordToUse.substring(
                                            0,
                                            measurePaint.breakText(
                                                    wordToUse, true, maxMeasureItemWidth, null));
                            String last =
                                    wordToUse.substring(
                                            wordToUse.length()
                                                    - (int)
                                                    measurePaint.breakText(
                                                            wordToUse, false, maxMeasureItemWidth, null));
                            wordToUse = first + "..." + last;
                        }

                        // Shortcuts.
                        if (textView instanceof CustomEmojiTextView) {
                            ((CustomEmojiTextView) textView).setText(wordToUse);
                        } else {
                            ((TextView) textView).setText(wordToUse);
                        }
                    }
                    if (textView instanceof CustomEmojiTextView) {
                        ((CustomEmojiTextView) textView).setTextColor(textColor);
                    } else {
                        ((TextView) textView).setTextColor(textColor);
                    }
                    setTextStyle(textView, Typeface.NORMAL);
                    // For example, position 0 in fixed-width mode stays false unless the word is
                    // an English next word.
                    shouldAutoCommit = position != 0 || suggestedWordInfo.isEnglishNextWord();
                } else {
                    // first suggestion in variable-width mode
                    if (textView instanceof CustomEmojiTextView) {
                        ((CustomEmojiTextView) textView).setTextColor(accentColor);
                    } else {
                        ((TextView) textView).setTextColor(accentColor);
                    }
                    setTextStyle(textView, Typeface.BOLD);
                }
                // Italic replaces the normal style set above, only for user picks that are also in
                // the auto-commit case.
                if (suggestedWordInfo.isUserPick && shouldAutoCommit) {
                    setTextStyle(textView, Typeface.ITALIC);
                }
            }

            int paddingTop = textView.getPaddingTop();
            int paddingBottom = textView.getPaddingBottom();
            int paddingHorizontal = itemSpacing;
            // With itemSpacing 16 px, fixed-width items get 4 px per side. The first item has no
            // left padding and the last has no right padding.
            if (widthPolicy.isFixedWidth()) {
                paddingHorizontal /= 4;
            }
            textView.setPadding(
                    position == 0 ? 0 : paddingHorizontal,
                    paddingTop,
                    position == getItemCount() - 1 ? 0 : paddingHorizontal,
                    paddingBottom);

            // The last position hides its divider. When the footer is shown, the footer is last,
            // so the final candidate still shows a divider before the button.
            indicatorView.setBackgroundColor(textColor);
            indicatorView.setVisibility(
                    position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public final void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            // An empty payload list means a full rebind. Otherwise only the width payload is acted
            // on, and any other payload leaves the view unchanged.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
                return;
            }

            for (Object payload : payloads) {
                // Width-only update requested from onSizeChanged.
                if (payload.equals(674)) {
                    updateItemWidth(holder);
                }
            }
        }

        @Override
        public final int getItemCount() {
            return candidates.size() + (showFooter ? 1 : 0);
        }

        /** Sets the typeface style of the given view; CustomEmojiTextView is left untouched. */
        public static void setTextStyle(View view, int style) {
            if (view instanceof CustomEmojiTextView) {
                return;
            }
            ((TextView) view).setTypeface(Typeface.DEFAULT, style);
        }

        @Override
        public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The layout resource id doubles as the view type, so it is inflated directly; only
            // the action layout gets a ButtonHolder.
            View view = LayoutInflater.from(getContext()).inflate(viewType, parent, false);

            if (viewType == R.layout.item_candidate_action) return new ButtonHolder(view);
            else return new ItemHolder(view);
        }

        @Override
        public final int getItemViewType(int position) {
            // The footer is checked first, and promotion is checked before the width policy, so
            // promoted items use their own layout in both width modes.
            if (showFooter && position == getItemCount() - 1) {
                return R.layout.item_candidate_action;
            } else if (isPromoted(position)) {
                return R.layout.item_candidate_promotion;
            } else if (widthPolicy.isFixedWidth()) {
                return R.layout.item_fixed_width_candidate;
            } else {
                return R.layout.item_candidate;
            }
        }

        /**
         * Variable-width mode wraps content. Fixed-width mode divides the parent width: one
         * non-promoted item fills 1080 px, otherwise items are 1080 / 3 = 360 px, except promoted
         * items when there are at least two promoted and at least two other candidates.
         * totalItemCount includes the footer.
         */
        public final void updateItemWidth(ViewHolder holder) {
            // A holder that is pending or removed has no position, and its width is left as is.
            int position = holder.getBindingAdapterPosition();
            if (position == NO_POSITION) {
                return;
            }

            View view = holder.itemView;
            if (!widthPolicy.isFixedWidth()) {
                ViewExtensionsKt.setWidth(view, ViewGroup.LayoutParams.WRAP_CONTENT);
                return;
            }

            int parentWidth = getWidth();
            // Before the first layout the width is 0. The width payload sent from onSizeChanged
            // applies the real width later.
            if (parentWidth <= 0) {
                return;
            }

            int totalItemCount = getItemCount();
            boolean isPromoted = isPromoted(position);
            int itemWidth;
            if (totalItemCount == 1 && !isPromoted) {
                // Give full width if there is only one item.
                itemWidth = parentWidth;
            } else {
                // Promoted items are recounted across the whole list for every holder whose width
                // is set.
                int promoted = 0;
                for (SuggestedWordInfo i : candidates) {
                    if (i.hasKind(11)) {
                        promoted++;
                    }
                }
                if (!isPromoted || promoted < 2 || candidates.size() - promoted < 2) {
                    itemWidth = parentWidth / 3;
                } else {
                    itemWidth = parentWidth / (promoted * MAX_PROMOTED_TOTAL_WIDTH_MULTIPLIER);
                }
            }
            ViewExtensionsKt.setWidth(view, itemWidth);
        }

        /**
         * Footer and out-of-range positions are never promoted, so getItemViewType and
         * updateItemWidth can call this for any position.
         */
        public final boolean isPromoted(int position) {
            return !(showFooter && position == getItemCount() - 1)
                    && position < candidates.size()
                    && candidates.get(position).hasKind(11);
        }

        /**
         * Holds the text and divider views of one candidate; clicks and long clicks are routed
         * back to it.
         */
        public final class ItemHolder extends ViewHolder {
            public final CandidateAdapter adapter = CandidateAdapter.this;
            public final View textView;
            public final View indicatorView;

            public ItemHolder(View candidateView) {
                super(candidateView);
                textView = candidateView.findViewById(R.id.item_candidate_textview);
                indicatorView = candidateView.findViewById(R.id.item_candidate_indicator);

                textView.setOnLongClickListener(new CandidateLongClickListener(this));
            }

            /**
             * The position is read again at tap time, so holders without a position, the footer
             * position and empty words never reach the view model.
             */
            public void handleClick(ItemHolder holder) {
                int pos = holder.getBindingAdapterPosition();
                if (pos == NO_POSITION) return;
                if (pos < candidates.size()) {
                    SuggestedWordInfo info = candidates.get(pos);
                    if (!info.word.isEmpty()) {
                        viewModel.onSuggestionPicked(info, pos);
                    }
                }
            }
        }

        /**
         * Holder for the footer; its action button gets a debounced SwitchClickListener that
         * refers to this holder.
         */
        public final class ButtonHolder extends ViewHolder {
            public final CandidateAdapter adapter = CandidateAdapter.this;
            public ButtonHolder(View view) {
                super(view);

                Button actionButton = view.findViewById(R.id.item_candidate_actionbutton);
                DebouncedClickListener.setDebouncedClickListener(
                        actionButton, new SwitchClickListener(2, this));
            }
        }
    }
}
