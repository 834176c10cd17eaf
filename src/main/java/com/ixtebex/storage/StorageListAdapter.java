/*
 * Shows storage settings as a list of section headers and clearable items, with a size, a loading
 * animation and a clear button for each item. Rows sit in an AsyncListDiffer, which diffs each
 * submitted list off the main thread using StorageItemDiffCallback. getItemViewType turns each
 * row's class into a layout resource id. onCreateViewHolder uses that id to pick, inflate and bind
 * a HeaderViewHolder or an ItemViewHolder. onBindViewHolder then casts the row at the same
 * position to the type that holder expects. Every item holder gets the listener given to the
 * constructor and calls it from its clear button.
 */
package com.ixtebex.storage;

import errors.ErrorReporter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;

import storage.StorageClearable;
import storage.StorageItemDiffCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;



import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.settings.MultiActionClickListener;

import logging.ErrorLogger;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.keyboard.core.ViewListenerBinder;

import androidx.viewbinding.ViewBindings;

import databinding.StorageSettingsCategoryHeaderRowBinding;
import databinding.StorageSettingsItemRowBinding;

public final class StorageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Given to each ItemViewHolder as its click callback, so every item row reports to this one
     * listener.
     */
    public final ShowClearDialog listener;
    /**
     * Holds the adapter's only copy of the rows. Count, type and bind all read getCurrentList, so
     * positions match what the differ last sent to this adapter.
     */
    public final AsyncListDiffer<StorageRow> differ;

    public StorageListAdapter(ShowClearDialog listener) {
        this.listener = listener;
        StorageItemDiffCallback diffCallback = new StorageItemDiffCallback();
        // The differ is given this adapter so that, when a new list is submitted, it can send
        // insert, remove and change notifications here.
        differ = new AsyncListDiffer<>(this, diffCallback);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id also serves as the view type, so onCreateViewHolder can compare
        // viewType against the same two layout constants.
        StorageRow row = differ.getCurrentList().get(position);
        if (row instanceof StorageRow.CategoryTitle) {
            return R.layout.storage_settings_category_header_row;
        } else if (row instanceof StorageRow.ClearableItem) {
            return R.layout.storage_settings_item_row_v2;
        }
        // A StorageRow of any other subtype throws instead of returning a type.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below work only because the view type for this position chose the holder
        // class. A header holder always gets a CategoryTitle and an item holder a ClearableItem.
        StorageRow row = differ.getCurrentList().get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bindClearableItem((StorageRow.ClearableItem) row);
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader((StorageRow.CategoryTitle) row);

        } else {
            // A holder of any other class is only logged and stays unbound.
            ErrorLogger.log("Unknown ViewHolder type: " + holder.getClass());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.storage_settings_category_header_row) {

            // The root of the inflated header layout is cast straight to TextView, so that layout
            // must have a TextView as its root or the cast throws.
            View view = ChooseKeyboardEvent.inflate(parent, R.layout.storage_settings_category_header_row, parent, false);
            if (view != null) {
                StorageSettingsCategoryHeaderRowBinding binding = new StorageSettingsCategoryHeaderRowBinding((TextView) view);
                return new HeaderViewHolder(binding);
            }
            // If inflation gives null, the problem is reported and null is returned in place of a
            // holder.
            ErrorReporter.report("rootView");
            return null;

        } else if (viewType == R.layout.storage_settings_item_row_v2) {
            View view = ChooseKeyboardEvent.inflate(parent, R.layout.storage_settings_item_row_v2, parent, false);

            // Looks up each child view in turn; missingId holds the id that is checked last.
            int missingId = 2131427543;
            // The eight lookups are nested, so the binding is built only when every child is
            // found. missingId is changed just before each lookup. If the first three lookups
            // succeed and the fourth fails, missingId is 2131429007 when the report is made. The
            // Space is only checked for presence and is not passed to the binding.
            if ((Space) ViewBindings.findChildViewById(view, 2131427543) != null) {
                missingId = 2131427568;
                TextView clearText = (TextView) ViewBindings.findChildViewById(view, 2131427568);
                if (clearText != null) {
                    missingId = 2131427785;
                    View bottomDivider = ViewBindings.findChildViewById(view, 2131427785);
                    if (bottomDivider != null) {
                        missingId = 2131429007;
                        TextView description = (TextView) ViewBindings.findChildViewById(view, 2131429007);
                        if (description != null) {
                            missingId = 2131429055;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, 2131429055);
                            if (title != null) {
                                missingId = 2131429098;
                                TextView sizeTextView = (TextView) ViewBindings.findChildViewById(view, 2131429098);
                                if (sizeTextView != null) {
                                    missingId = 2131429099;
                                    LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131429099);
                                    if (animationView != null) {
                                        missingId = 2131429179;
                                        View clearButton = ViewBindings.findChildViewById(view, 2131429179);
                                        if (clearButton != null) {
                                            StorageSettingsItemRowBinding binding = new StorageSettingsItemRowBinding(
                                                    (ConstraintLayout) view, clearText, bottomDivider, description, title,
                                                    sizeTextView, animationView, clearButton);
                                            return new ItemViewHolder(binding, listener);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the saved id into its resource name for the error report.
            ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        } else {
            // Any other view type is logged, and null is returned.
            ErrorLogger.log("Unknown view type: " + viewType);
            return null;
        }
    }

    /**
     * Holds one item row's views and the adapter's listener. Its only job is to fill those views
     * from a ClearableItem.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final StorageSettingsItemRowBinding binding;
        /**
         * The ShowClearDialog passed to the constructor is kept here as a function that takes the
         * row's StorageClearable.
         */
        public final Function1<StorageClearable, Unit> callback;

        public ItemViewHolder(StorageSettingsItemRowBinding binding, ShowClearDialog callback) {
            super(binding.rootView);
            this.binding = binding;
            this.callback = callback;
        }

        void bindClearableItem(StorageRow.ClearableItem row) {
            StorageClearable item = row.clearable;
            Long size = row.size;

            // The size field encodes three states. A null size means loading: both the size text
            // and the animation are gone, and the clear text is invisible. A size of -1 means
            // calculating: the size text is invisible, so it still takes space, and the animation
            // shows. Any other value shows the size text.
            boolean isLoading = Intrinsics.areEqual(size, null);
            boolean isCalculating = size != null && size == -1;
            // Any size below 1024 is raised to 1024, and null counts as 0. So 300 shows as 1024,
            // -1 as 1024 and 5000 as 5000.
            long displaySize = Math.max(size != null ? size : 0, 1024);
            boolean isEnabled = row.isEnabled;

            View root = binding.rootView;
            TextView title = binding.title;
            TextView description = binding.description;
            TextView sizeTextView = binding.sizeTextView;
            LottieAnimationView animationView = binding.animationView;
            TextView clearText = binding.clearText;
            View clearButton = binding.clearButton;
            View bottomDivider = binding.bottomDivider;

            title.setText(item.getTitle(root.getContext()));
            description.setText(item.getDescription(root.getContext()));

            if (isLoading) {
                sizeTextView.setVisibility(View.GONE);
                animationView.setVisibility(View.GONE);
            } else if (isCalculating) {
                sizeTextView.setVisibility(View.INVISIBLE);
                animationView.setVisibility(View.VISIBLE);
            } else {
                sizeTextView.setVisibility(View.VISIBLE);
                animationView.setVisibility(View.GONE);
            }

            // A disabled row always shows formatSize(0), whatever size it carries.
            sizeTextView.setText(isEnabled
                    ? StorageSettingsActivity.SizeFormatter.formatSize(displaySize)
                    : StorageSettingsActivity.SizeFormatter.formatSize(0));

            // The click listener is rebuilt on each bind, so a reused holder acts on the row it
            // now shows.
            ViewListenerBinder.setHapticClickListener(clearButton, new MultiActionClickListener(this, 1, row));
            // A disabled button does not respond to taps.
            clearButton.setEnabled(isEnabled);
            clearText.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
            clearText.setText(isEnabled ? "Clear" : "Empty");
            clearText.setTextColor(Color.BLACK);
            // The divider is hidden under the last row of a section.
            bottomDivider.setVisibility(row.isLast ? View.GONE : View.VISIBLE);

            int bg;
            // The background follows the row's place in its section. A row that is both first and
            // last gets the fully rounded shape, and a middle row gets the center shape.
            if (row.isFirst && row.isLast) {
                bg = R.drawable.background_section_rounded;
            } else if (row.isFirst) {
                bg = R.drawable.background_section_top;
            } else if (row.isLast) {
                bg = R.drawable.background_section_bottom;
            } else {
                bg = R.drawable.background_section_center;
            }

            clearButton.setBackgroundResource(bg);
        }
    }

    /**
     * The binding's root view is the header TextView itself, and bindHeader writes the row's title
     * into it.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final StorageSettingsCategoryHeaderRowBinding binding;

        public HeaderViewHolder(StorageSettingsCategoryHeaderRowBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        void bindHeader(StorageRow.CategoryTitle header) {
            binding.rootView.setText(header.title);
        }
    }
}
