/*
 * Drives a RecyclerView of mixed sticker-panel rows. getItemViewType maps each StickerListItem
 * subclass to a code from 1 to 8, onCreateViewHolder inflates that code's layout and checks every
 * child view it needs, and onBindViewHolder fills the holder from the item at the same position in
 * the public items list, which is empty until it is replaced. User actions and the selection
 * queries go out through the StickerActionListener given to the constructor, which is shared with
 * the holders that need it. selectionEnabled is the mode state all rows read: refreshSelection
 * copies it from the listener and, when it changes, rebinds every row with a "selection_changed"
 * payload, so the partial bind path changes only alpha, enabled state and selection controls. The
 * unlock row nests a second StickerAdapter in a grid, which is filled with the card's preview rows
 * on its first bind.
 */
package app.stickers.ui;

import com.ixtebex.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.keyboard.core.Flavor;
import app.keyboard.core.ViewListenerBinder;
import app.media.MediaItem;
import app.sticker.NetworkStickerItem;
import app.sticker.NetworkStickerModel;
import app.sticker.image.StickerImageLoader;
import app.ui.binding.ButtonFrameBinding;
import app.ui.binding.FramedListBinding;
import app.ui.binding.IconLabelLayoutBinding;
import app.ui.binding.LottieCardBinding3;
import app.ui.binding.NestedItemLayoutBinding;
import app.ui.binding.SingleButtonBinding;
import app.ui.extensions.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import com.airbnb.lottie.LottieAnimationView;
import errors.ErrorReporter;
import grid.ColumnCalculator;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Copy of callbacks.isSelectionEnabled() as of the last refreshSelection call that saw a
     * change. Title, empty, create-new and sticker rows read it while binding to dim themselves or
     * to show selection controls.
     */
    public boolean selectionEnabled;
    public final StickerActionListener callbacks;
    /**
     * Every bind path indexes this list with the position RecyclerView passes, so it must match
     * what the adapter last notified. The unlock branch below replaces a nested adapter's list
     * whole and calls notifyDataSetChanged.
     */
    public List<? extends StickerListItem> items;

    public StickerAdapter(StickerActionListener callbacks) {
        this.callbacks = callbacks;
        // With the shared empty list getItemCount returns 0, so no row is bound before a real list
        // is assigned.
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each item class gets a fixed code that onCreateViewHolder switches on. Codes 1 and 2
        // share one card layout and holder class, so the full bind tells sticker and create-new
        // rows apart again by their item. An item class not listed here ends in
        // NoWhenBranchMatchedException.
        StickerListItem item = this.items.get(position);
        if (item instanceof StickerListItem.CreateNewButtonItem) {
            return 2;
        }
        if (item instanceof StickerListItem.EmptyListItem) {
            return 6;
        }
        // Compared through equals against the shared instance. Because ExpandListItem.equals
        // accepts any ExpandListItem, a separately created one also gets code 5.
        if (Intrinsics.areEqual(item, StickerListItem.ExpandListItem.instance)) {
            return 5;
        }
        if (item instanceof StickerListItem.FeedbackButtonItem) {
            return 3;
        }
        if (item instanceof StickerListItem.SearchButtonItem) {
            return 7;
        }
        if (item instanceof StickerListItem.StickerItem) {
            return 1;
        }
        if (item instanceof StickerListItem.TitleItem) {
            return 4;
        }
        if (item instanceof StickerListItem.UnlockCardItem) {
            return 8;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, not the view type. Each branch casts the item at
        // position to the class that produced that holder, so items and view types must stay in
        // step or the cast throws ClassCastException.
        if (holder instanceof FeedbackViewHolder) {
            StickerListItem item = this.items.get(position);
            ((StickerListItem.FeedbackButtonItem) item).bind(((FeedbackViewHolder) holder).binding);
        } else if (holder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
            StickerListItem item2 = this.items.get(position);
            StickerListItem.SearchButtonItem searchButtonItem = (StickerListItem.SearchButtonItem) item2;
            SingleButtonBinding binding = searchViewHolder.binding;
            StickerActionListener callbacks = searchViewHolder.callbacks;
            TextView button = binding.actionButton;
            NetworkStickerModel.SearchButtonOptions searchButtonOptions = searchButtonItem.options;
            button.setText(searchButtonOptions.getSearchButtonText());
            // The button text comes from the item's options on every bind, so a reused holder
            // shows its current row. The tap is handed to PlanSelectListener together with the
            // holder's listener and this row's item.
            ViewListenerBinder.setOptionalClickListener(button, new PlanSelectListener(callbacks, searchButtonItem));
        } else if (holder instanceof TitleViewHolder) {
            TextView binding = ((TitleViewHolder) holder).binding;
            StickerListItem item3 = this.items.get(position);
            StickerListItem.TitleItem titleItem = (StickerListItem.TitleItem) item3;
            binding.setText(titleItem.text);
            // Titles fade to 0.2 alpha while selection mode is on and return to 1.0 when it is
            // off. The payload path applies the same rule without a full rebind.
            binding.setAlpha(this.selectionEnabled ? 0.2f : 1.0f);
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            StickerListItem item4 = this.items.get(position);
            StickerListItem.EmptyListItem emptyListItem = (StickerListItem.EmptyListItem) item4;
            // The empty row clears its label text and reads no field of the item.
            emptyViewHolder.binding.nestedItem.labelView.setText(null);
        } else if (holder instanceof ExpandViewHolder) {
            // The expand row has nothing to bind.
        } else if (holder instanceof UnlockViewHolder) {
            UnlockViewHolder unlockViewHolder = (UnlockViewHolder) holder;
            StickerListItem item5 = this.items.get(position);
            StickerListItem.UnlockCardItem unlockCardItem = (StickerListItem.UnlockCardItem) item5;
            int itemHeight = unlockCardItem.itemHeight;
            // Logged on each bind of this row, so a card that is bound again logs the event again.
            AnalyticsLogger.logEvent(AnalyticsEvent.WA_TAB_PROMPT_CARD_SHOWN);
            StickerAdapter stickerAdapter = unlockViewHolder.adapter;
            // The nested grid is filled only while its list is empty, so later binds of the same
            // holder keep the previews from the first bind. notifyDataSetChanged is needed because
            // the list is swapped whole rather than edited.
            if (stickerAdapter.items.size() == 0) {
                stickerAdapter.items = unlockCardItem.previewStickers;
                stickerAdapter.notifyDataSetChanged();
            }
            // The row height is taken from the item, not from the layout.
            ViewExtensionsKt.setHeight(unlockViewHolder.itemView, itemHeight);
            LinearLayout contentLayout = unlockViewHolder.binding.contentLayout;
            // TopMarginAdjuster is queued with post, so it runs later on the UI thread after this
            // bind returns. It gets the content layout, the height set just above and the holder.
            contentLayout.post(new TopMarginAdjuster(contentLayout, itemHeight, unlockViewHolder));
        } else if (!(holder instanceof StickerViewHolder)) {
            // Reached only for a holder class this adapter does not create, because every class
            // onCreateViewHolder returns is handled above.
            throw new IllegalStateException("Invalid sticker view holder type");
        } else {
            // Codes 1 and 2 both produce a StickerViewHolder, so the item decides which variant to
            // draw. Any other item type leaves the holder unchanged.
            StickerListItem item6 = this.items.get(position);
            if (item6 instanceof StickerListItem.CreateNewButtonItem) {
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                LottieCardBinding3 binding = stickerViewHolder.binding;
                AppCompatImageView badgeView = binding.check1;
                // Sets a fixed drawable and uses the create-new string as the content description.
                badgeView.setImageResource(2131231094);
                badgeView.setContentDescription(badgeView.getContext().getString(R.string.sticker_create_new));
                stickerViewHolder.updateSelectionState();
                // A tap goes to the adapter's listener. The long-click handler returns true, so
                // the press is consumed and triggers nothing else.
                ViewListenerBinder.setLongDebouncedClickListener(badgeView, v -> callbacks.onCreateNewClicked());
                badgeView.setOnLongClickListener(v -> true);
                // 8 is View.GONE and 0 is View.VISIBLE, the two values used throughout this class.
                binding.card.setVisibility(8);
                binding.btnEnter.setVisibility(8);
            } else if (item6 instanceof StickerListItem.StickerItem) {
                StickerViewHolder stickerViewHolder2 = (StickerViewHolder) holder;
                MediaItem sticker = ((StickerListItem.StickerItem) item6).sticker;
                LottieCardBinding3 binding2 = stickerViewHolder2.binding;
                CardView root = binding2.cardView;
                AppCompatImageView badgeView2 = binding2.check1;
                root.setVisibility(0);
                LottieAnimationView animationView = binding2.animSend;
                // The animation restarts on every full bind of a sticker row.
                animationView.playAnimation();
                binding2.topWall.setVisibility(8);
                binding2.btnEnter.setVisibility(8);
                // The click and long-press listeners capture the holder, the sticker and the
                // position at bind time. They are rebuilt on every bind, so a reused holder never
                // reports the sticker it showed before.
                ViewListenerBinder.setOptionalClickListener(badgeView2, new StickerSelectClickListener(stickerViewHolder2, sticker, position));
                ViewListenerBinder.setHapticLongClickListener(badgeView2, new StickerLongPressListener(stickerViewHolder2, sticker, position));
                stickerViewHolder2.bindSticker(sticker, position);
                // The preview view is disabled here, before the image load starts.
                badgeView2.setEnabled(false);
                // The boolean argument is true only for a predefined NetworkStickerItem while
                // Flavor.CURRENT_FLAVOR is MALAYALAM. Every other sticker or flavor passes false.
                StickerImageLoader.loadSticker(sticker, badgeView2, Flavor.CURRENT_FLAVOR == Flavor.MALAYALAM && (sticker instanceof NetworkStickerItem) && (((NetworkStickerItem) sticker).isPredefined), new PreviewLoadListener(stickerViewHolder2), null, null, 56);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // RecyclerView sends an empty payload list when it wants a full bind, so that case goes to
        // the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the "selection_changed" string that refreshSelection sends is acted on, and other
        // payload objects are skipped. A match touches only alpha, enabled state or selection
        // controls, and leaves the text, images and listeners from the last full bind in place.
        Iterator<Object> it = payloads.iterator();
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), "selection_changed")) {
                if (holder instanceof StickerViewHolder) {
                    StickerListItem item = this.items.get(position);
                    // Create-new rows refresh their dim and enabled state, and sticker rows rerun
                    // bindSticker for the selection controls. Any other item on a sticker holder
                    // is left as it is.
                    if (item instanceof StickerListItem.CreateNewButtonItem) {
                        ((StickerViewHolder) holder).updateSelectionState();
                    } else if (!(item instanceof StickerListItem.StickerItem)) {
                    } else {
                        MediaItem sticker = ((StickerListItem.StickerItem) item).sticker;
                        ((StickerViewHolder) holder).bindSticker(sticker, position);
                    }
                } else if (holder instanceof TitleViewHolder) {
                    ((TitleViewHolder) holder).binding.setAlpha(this.selectionEnabled ? 0.2f : 1.0f);
                    // A title row returns at its first match, so later payloads in the list are
                    // not examined.
                    return;
                } else if (!(holder instanceof EmptyViewHolder)) {
                } else {
                    ((EmptyViewHolder) holder).binding.nestedItem.labelView.setAlpha(this.selectionEnabled ? 0.2f : 1.0f);
                    ((EmptyViewHolder) holder).binding.nestedItem.iconView.setAlpha(this.selectionEnabled ? 0.2f : 1.0f);
                    // The empty row dims both its label and its icon, then leaves the loop.
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds the ID of the child view being looked up at that moment. When a lookup returns
        // null, the branch falls through to the report at the end, which names that ID.
        int i2;
        View inflateLayout;
        StickerActionListener stickerActionListener = this.callbacks;
        // Sticker and create-new rows inflate the same card layout. Each child the binding needs
        // is looked up in turn, and the first one that is missing ends in a report and a null
        // holder.
        if (viewType == 1 || viewType == 2) {
            i2 = R.id.card_layout;
            inflateLayout = ChooseKeyboardEvent.inflateLayout(parent, 2131624313, parent, false);
            View find = ViewBindings.findChildViewById(inflateLayout, R.id.card_layout);
            if (find != null) {
                i2 = R.id.card_view;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflateLayout, R.id.card_view);
                if (constraintLayout != null) {
                    i2 = R.id.card_view_top;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflateLayout, R.id.card_view_top);
                    if (cardView != null) {
                        i2 = R.id.icon_view;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflateLayout, R.id.icon_view);
                        if (appCompatImageView != null) {
                            i2 = R.id.image_view;
                            // This view is only checked for presence; it is not passed to the
                            // binding.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflateLayout, R.id.image_view)) != null) {
                                i2 = R.id.items_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateLayout, R.id.items_layout);
                                if (linearLayout != null) {
                                    i2 = R.id.loading_view;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflateLayout, R.id.loading_view);
                                    if (lottieAnimationView != null) {
                                        i2 = R.id.sticker_icon_view;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflateLayout, R.id.sticker_icon_view);
                                        if (appCompatImageView2 != null) {
                                            i2 = 2131428830;
                                            View find2 = ViewBindings.findChildViewById(inflateLayout, 2131428830);
                                            if (find2 != null) {
                                                i2 = R.id.top_divider_padding;
                                                View find3 = ViewBindings.findChildViewById(inflateLayout, R.id.top_divider_padding);
                                                if (find3 != null) {
                                                    i2 = R.id.top_divider_top;
                                                    View find4 = ViewBindings.findChildViewById(inflateLayout, R.id.top_divider_top);
                                                    if (find4 != null) {
                                                        i2 = R.id.top_divider_view;
                                                        View find5 = ViewBindings.findChildViewById(inflateLayout, R.id.top_divider_view);
                                                        if (find5 != null) {
                                                            return new StickerViewHolder(new LottieCardBinding3((ConstraintLayout) inflateLayout, find, constraintLayout, cardView, appCompatImageView, linearLayout, lottieAnimationView, appCompatImageView2, find2, find3, find4, find5));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (viewType == 3) {
            // Feedback and search rows leave the child lookup to their binding's bind method and
            // return directly, so they never reach the report at the end.
            ButtonFrameBinding bind = ButtonFrameBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131624312, parent, false));
            return new FeedbackViewHolder(bind);
        } else if (viewType == 4) {
            View inflateLayout2 = ChooseKeyboardEvent.inflateLayout(parent, 2131624153, parent, false);
            // The title layout's root is itself the TextView, so no child lookup is needed. A null
            // root is reported as "rootView" and yields a null holder.
            if (inflateLayout2 != null) {
                TextView titleView = (TextView) inflateLayout2;
                TextView titleBinding = titleView;
                return new TitleViewHolder(titleBinding);
            }
            ErrorReporter.report("rootView");
            return null;
        } else if (viewType == 5) {
            inflateLayout = ChooseKeyboardEvent.inflateLayout(parent, 2131624137, parent, false);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflateLayout;
            i2 = R.id.expand_button;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflateLayout, R.id.expand_button)) != null) {
                i2 = 2131429097;
                if (((TextView) ViewBindings.findChildViewById(inflateLayout, 2131429097)) != null) {
                    ExpandViewHolder expandViewHolder = new ExpandViewHolder(constraintLayout2);
                    // The click handler is attached once, when the holder is created, because the
                    // expand row carries no per-item data. It is given this adapter.
                    ViewListenerBinder.setLongDebouncedClickListener(constraintLayout2, new StickerClickHandler(0, this));
                    return expandViewHolder;
                }
            }
        } else if (viewType == 6) {
            inflateLayout = ChooseKeyboardEvent.inflateLayout(parent, 2131624136, parent, false);
            i2 = R.id.nested_item;
            View find6 = ViewBindings.findChildViewById(inflateLayout, R.id.nested_item);
            if (find6 != null) {
                // IconLabelLayoutBinding wraps the nested item, so binds can reach its labelView
                // and iconView.
                NestedItemLayoutBinding nestedItemLayoutBinding = new NestedItemLayoutBinding((ConstraintLayout) inflateLayout, IconLabelLayoutBinding.bind(find6));
                return new EmptyViewHolder(nestedItemLayoutBinding);
            }
        } else if (viewType == 7) {
            SingleButtonBinding bind2 = SingleButtonBinding.bind(LayoutInflater.from(parent.getContext()).inflate(2131624318, parent, false));
            return new SearchViewHolder(bind2, stickerActionListener);
        } else if (viewType == 8) {
            inflateLayout = ChooseKeyboardEvent.inflateLayout(parent, 2131624346, parent, false);
            i2 = R.id.action_button;
            Button button = (Button) ViewBindings.findChildViewById(inflateLayout, R.id.action_button);
            if (button != null) {
                i2 = R.id.content_layout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflateLayout, R.id.content_layout);
                if (linearLayout2 != null) {
                    i2 = R.id.item_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateLayout, R.id.item_list);
                    if (recyclerView != null) {
                        i2 = 2131429116;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout, 2131429116);
                        if (textView != null) {
                            i2 = 2131429181;
                            View find7 = ViewBindings.findChildViewById(inflateLayout, 2131429181);
                            if (find7 != null) {
                                // Built only when all five children are present. The root is cast
                                // to FrameLayout for the binding, and the holder gets the
                                // adapter's listener.
                                FrameLayout frameLayout = (FrameLayout) inflateLayout;
                                FramedListBinding framedListBinding = new FramedListBinding(frameLayout, button, linearLayout2, recyclerView, textView, find7);
                                return new UnlockViewHolder(framedListBinding, stickerActionListener);
                            }
                        }
                    }
                }
            }
        } else {
            // A code outside 1 to 8 means getItemViewType and this switch disagree.
            throw new IllegalStateException("Invalid sticker view type");
        }
        // Reached only after a failed child lookup in the card, expand, empty or unlock branches,
        // each of which has set inflateLayout. The resource name of the ID left in i2 goes into
        // the report, and the method returns null.
        String resourceName = inflateLayout.getResources().getResourceName(i2);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    public final void refreshSelection() {
        boolean isSelectionEnabled = this.callbacks.isSelectionEnabled();
        // No rebind happens when the mode is unchanged, so calling this repeatedly costs only the
        // listener query. For example, with 12 rows and the mode switching from off to on, all 12
        // rows get the payload once.
        if (this.selectionEnabled != isSelectionEnabled) {
            this.selectionEnabled = isSelectionEnabled;
            int size = this.items.size();
            // Rebind every row with a payload so only the selection visuals change.
            notifyItemRangeChanged(0, size, "selection_changed");
        }
    }

    /**
     * Each unlock holder owns a separate StickerAdapter that shares the outer listener. The
     * preview rows inside the card therefore use the same view types and callbacks as the outer
     * list.
     */
    public static final class UnlockViewHolder extends RecyclerView.ViewHolder {
        public final FramedListBinding binding;
        public final StickerActionListener callbacks;
        public final StickerAdapter adapter;

        public UnlockViewHolder(FramedListBinding framedListBinding, StickerActionListener stickerActionListener) {
            super(framedListBinding.root);
            this.binding = framedListBinding;
            this.callbacks = stickerActionListener;
            this.adapter = new StickerAdapter(stickerActionListener);

            Context context = framedListBinding.root.getContext();
            // The column count comes from ColumnCalculator, given a dimension resource and 3. The
            // nested grid uses that count for its preview rows.
            int calculate = ColumnCalculator.calculate(context, 2131166433, 3);
            RecyclerView recyclerView = framedListBinding.itemList;
            recyclerView.setLayoutManager(new GridLayoutManager(context, calculate));
            // The nested adapter starts empty; the outer onBindViewHolder fills it with the card's
            // previews.
            recyclerView.setAdapter(this.adapter);
            // The unlock button needs only the listener, not the item, so it is wired once here
            // and not on every bind.
            ViewListenerBinder.setOptionalClickListener(framedListBinding.actionButton, v -> stickerActionListener.onUnlockClicked());
        }
    }

    /**
     * Keeps the listener so that the bind step can pass it, with the row's item, to the click
     * handler.
     */
    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final SingleButtonBinding binding;
        public final StickerActionListener callbacks;

        public SearchViewHolder(SingleButtonBinding singleButtonBinding, StickerActionListener stickerActionListener) {
            super(singleButtonBinding.rootView);
            this.binding = singleButtonBinding;
            this.callbacks = stickerActionListener;
        }
    }

    public static final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public final ButtonFrameBinding binding;

        public FeedbackViewHolder(ButtonFrameBinding buttonFrameBinding) {
            super(buttonFrameBinding.rootView);
            this.binding = buttonFrameBinding;
        }
    }

    /**
     * The root view is the TextView on which binds set the text and alpha.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public final TextView binding;

        public TitleViewHolder(TextView titleBinding) {
            super(titleBinding);
            this.binding = titleBinding;
        }
    }

    /**
     * An inner class, so its methods read the enclosing adapter's selectionEnabled, callbacks and
     * items directly. It serves both sticker and create-new rows.
     */
    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final LottieCardBinding3 binding;
        /** The adapter this holder belongs to. */
        public final StickerAdapter adapter = StickerAdapter.this;
        public static final int VIEW_TYPE = 0;

        public StickerViewHolder(LottieCardBinding3 lottieCardBinding3) {
            super(lottieCardBinding3.rootView);
            this.binding = lottieCardBinding3;
        }

        /**
         * In selection mode the card is shown. A selected sticker shows containerButtons and
         * leftWall and hides rightWall; an unselected one does the reverse. baseline is visible
         * only on the last row: with 6 items, position 5 shows it and positions 0 to 4 hide it.
         * Outside selection mode card and baseline are both hidden.
         */
        public final void bindSticker(final MediaItem mediaItem, int position) {
            StickerAdapter adapter = StickerAdapter.this;
            boolean z = adapter.selectionEnabled;
            // Starts as View.GONE and becomes View.VISIBLE only for the last position.
            int i2 = 8;
            LottieCardBinding3 binding = this.binding;
            if (z) {
                ConstraintLayout cardView = binding.card;
                View topDividerPadding = binding.rightWall;
                View topDivider = binding.leftWall;
                LinearLayout itemsLayout = binding.containerButtons;
                cardView.setVisibility(0);
                if (adapter.callbacks.isStickerSelected(mediaItem)) {
                    itemsLayout.setVisibility(0);
                    topDivider.setVisibility(0);
                    topDividerPadding.setVisibility(8);
                } else {
                    topDividerPadding.setVisibility(0);
                    itemsLayout.setVisibility(8);
                    topDivider.setVisibility(8);
                }
                View cardLayout = binding.baseline;
                if (position == adapter.items.size() - 1) {
                    i2 = 0;
                }
                cardLayout.setVisibility(i2);
            } else {
                binding.card.setVisibility(8);
                binding.baseline.setVisibility(8);
            }
        }

        /**
         * While selection mode is on, check1 is dimmed to 0.2 alpha and disabled, so a tap on it
         * is ignored. Outside that mode it is fully opaque and enabled.
         */
        public final void updateSelectionState() {
            LottieCardBinding3 binding = this.binding;
            View iconView = binding.check1;
            StickerAdapter adapter = StickerAdapter.this;
            iconView.setAlpha(adapter.selectionEnabled ? 0.2f : 1.0f);
            binding.check1.setEnabled(!adapter.selectionEnabled);
        }
    }

    /**
     * Keeps the nested binding, so binds can clear the label and dim the label and icon.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public final NestedItemLayoutBinding binding;

        public EmptyViewHolder(NestedItemLayoutBinding nestedItemLayoutBinding) {
            super(nestedItemLayoutBinding.rootView);
            this.binding = nestedItemLayoutBinding;
        }
    }

    /**
     * Holds no binding; its click handler is attached in onCreateViewHolder.
     */
    public final class ExpandViewHolder extends RecyclerView.ViewHolder {
        public ExpandViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the user actions from the rows and answers the two selection queries the adapter
     * asks while binding.
     */
    public interface StickerActionListener {
        /**
         * Called when the create-new row is tapped.
         */
        void onCreateNewClicked();

        /**
         * Read by refreshSelection to decide whether the rows must be rebound.
         */
        boolean isSelectionEnabled();

        /**
         * Asked by bindSticker, only in selection mode, for each sticker row it binds.
         */
        boolean isStickerSelected(MediaItem mediaItem);

        void onSearchOptionSelected(NetworkStickerModel.SearchButtonOptions searchButtonOptions);

        void onStickerClicked(MediaItem mediaItem);

        void onStickerLongClicked(MediaItem mediaItem);

        void onExpandClicked();

        /**
         * Called by the unlock card's action button.
         */
        void onUnlockClicked();
    }

    /**
     * Row models with value equality. getItemViewType gives each of its eight subclasses its own
     * code.
     */
    public abstract static class StickerListItem {

        public static final class CreateNewButtonItem extends StickerListItem {
            /**
             * A shared instance. equals accepts any CreateNewButtonItem and hashCode is a
             * constant, so all instances compare and hash alike.
             */
            public static final CreateNewButtonItem instance = new StickerAdapter.StickerListItem.CreateNewButtonItem();

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof CreateNewButtonItem;
            }

            public int hashCode() {
                return -522251059;
            }

            public String toString() {
                return "CreateNewButtonItem";
            }
        }

        /**
         * Carries no fields and is equal to any other EmptyListItem; the empty-row bind only
         * clears the label.
         */
        public static final class EmptyListItem extends StickerListItem {

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof EmptyListItem;
            }

            public int hashCode() {
                throw null;
            }

            public String toString() {
                return "EmptyListItem(text=null)";
            }
        }

        public static final class ExpandListItem extends StickerListItem {
            /**
             * The shared instance that getItemViewType compares against.
             */
            public static final ExpandListItem instance = new StickerAdapter.StickerListItem.ExpandListItem();

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof ExpandListItem;
            }

            public int hashCode() {
                return -1454338617;
            }

            public String toString() {
                return "ExpandListItem";
            }
        }

        public static final class FeedbackButtonItem extends StickerListItem {
            public final String buttonText;
            public final String feedbackUrl;
            public final boolean showWhatsappIcon;

            public FeedbackButtonItem(String str, String str2, boolean z) {
                this.buttonText = str;
                this.feedbackUrl = str2;
                this.showWhatsappIcon = z;
            }

            /**
             * Sets the label, picks one of two left drawables by the boolean flag, and attaches a
             * click listener built from this item. The top-level
             * app.stickers.ui.StickerActionListener is named in full because the simple name here
             * resolves to the adapter's nested interface.
             */
            public final void bind(ButtonFrameBinding buttonFrameBinding) {
                Context context = buttonFrameBinding.rootView.getContext();
                TextView root = buttonFrameBinding.keyboardButton;
                root.setText(this.buttonText);
                root.setCompoundDrawablesWithIntrinsicBounds(this.showWhatsappIcon ? context.getDrawable(2131231615) : context.getDrawable(2131231288), null, null, null);
                ViewListenerBinder.setOptionalClickListener(root, new app.stickers.ui.StickerActionListener(this));
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof FeedbackButtonItem)) {
                    return false;
                }
                FeedbackButtonItem feedbackButtonItem = (FeedbackButtonItem) other;
                return Intrinsics.areEqual(this.buttonText, feedbackButtonItem.buttonText) && Intrinsics.areEqual(this.feedbackUrl, feedbackButtonItem.feedbackUrl) && this.showWhatsappIcon == feedbackButtonItem.showWhatsappIcon;
            }

            public int hashCode() {
                // Combines the fields with multiplier 31 and maps the boolean to 1231 or 1237, as
                // Boolean.hashCode does. For example, string hashes 2 and 3 with the flag false
                // give (2*31+3)*31+1237 = 3252.
                return (buttonText.hashCode() * 31 + feedbackUrl.hashCode()) * 31 + (showWhatsappIcon ? 1231 : 1237);
            }

            public String toString() {
                String str = this.buttonText;
                String str2 = this.feedbackUrl;
                return "FeedbackButtonItem(buttonText=" + str + ", feedbackUrl=" + str2 + ", showWhatsappIcon=" + this.showWhatsappIcon + ")";
            }
        }

        /**
         * Two search rows are equal when their options are equal, so this row relies on that
         * type's own equals and hashCode.
         */
        public static final class SearchButtonItem extends StickerListItem {
            public final NetworkStickerModel.SearchButtonOptions options;

            public SearchButtonItem(NetworkStickerModel.SearchButtonOptions searchButtonOptions) {
                this.options = searchButtonOptions;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SearchButtonItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.options, ((SearchButtonItem) other).options);
            }

            public int hashCode() {
                return options.hashCode();
            }

            public String toString() {
                return "SearchButton(options=" + this.options + ")";
            }
        }

        /**
         * Two sticker rows are equal exactly when their MediaItem values are equal.
         */
        public static final class StickerItem extends StickerListItem {
            public final MediaItem sticker;

            public StickerItem(MediaItem mediaItem) {
                this.sticker = mediaItem;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof StickerItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.sticker, ((StickerItem) other).sticker);
            }

            public int hashCode() {
                return sticker.hashCode();
            }

            public String toString() {
                return "StickerItem(sticker=" + this.sticker + ")";
            }
        }

        /**
         * Two title rows are equal when their text is equal; the text is shown as the row's label.
         */
        public static final class TitleItem extends StickerListItem {
            public final String text;

            public TitleItem(String str) {
                this.text = str;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TitleItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.text, ((TitleItem) other).text);
            }

            public int hashCode() {
                return text.hashCode();
            }

            public String toString() {
                return "TitleItem(text=" + this.text + ")";
            }
        }

        /**
         * Carries the preview rows shown in the card's nested grid and the height applied to the
         * whole row.
         */
        public static final class UnlockCardItem extends StickerListItem {
            public final ArrayList<StickerListItem> previewStickers;
            public final int itemHeight;

            public UnlockCardItem(int i2, ArrayList<StickerListItem> list) {
                this.previewStickers = list;
                this.itemHeight = i2;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return (other instanceof UnlockCardItem) && Intrinsics.areEqual(this.previewStickers, ((UnlockCardItem) other).previewStickers) && this.itemHeight == ((UnlockCardItem) other).itemHeight;
            }

            public int hashCode() {
                // For example, a preview list hashing to 7 with itemHeight 120 gives 7*31+120 =
                // 337.
                return (this.previewStickers.hashCode() * 31) + this.itemHeight;
            }

            public String toString() {
                return "UnlockCardItem(previewStickers=" + this.previewStickers + ", itemHeight=" + this.itemHeight + ")";
            }
        }
    }
}
