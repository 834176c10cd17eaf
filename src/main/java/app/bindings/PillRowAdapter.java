/*
 * Shows tile pills in a RecyclerView, one rounded, colored row per StyledRow. Lists are compared
 * off the main thread by an AsyncListDiffer with RowDiffCallback, which matches items by the
 * pill's key hash and compares contents by full equality. Binding picks each color from the pill
 * model, then its pill style, then the theme Style, and shows the close icon and wider end padding
 * only on a selected pill. Row clicks go through a TilePillDispatcher built for that row and this
 * adapter.
 */
package app.bindings;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.vellabex.TilePillModel;
import com.ixtebex.vellabex.TilePillStyle;

import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.IconRowBinding;
import app.ui.extensions.ViewExtensionsKt;
import theme.tiles.Style;

import kotlin.jvm.internal.Intrinsics;

import errors.ErrorReporter;

/**
 * Model adapter from {@link TilePillRow}
 * to selectable {@link IconRowBinding} rows.
 */
public final class PillRowAdapter extends RecyclerView.Adapter {

    /**
     * Click handler given at construction.
     */
    public final PillClickHandler listener;

    /**
     * Stored as given at construction; not read within this class.
     */
    public final PillRemovalFunction styleProvider;

    /**
     * Holds the current list; getItemCount and onBindViewHolder both read from it, so updates must
     * go through it.
     */
    public final AsyncListDiffer<StyledRow> differ;

    /**
     * Adapter item combining a {@link TilePillRow} with its style.
     */
    public static final class StyledRow {

        public final TilePillRow row;
        public final Style style;

        public StyledRow(TilePillRow row, Style style) {

            this.row = row;
            this.style = style;
        }

        @Override
        public final boolean equals(Object obj) {

            if (this == obj)
                return true;

            if (!(obj instanceof StyledRow))
                return false;

            StyledRow other = (StyledRow) obj;
            // Row and style both take part, so a theme change alone counts as changed content.
            return Intrinsics.areEqual(row, other.row) && Intrinsics.areEqual(style, other.style);
        }

        @Override
        public final int hashCode() {

            // Calls hashCode on both fields directly, so row and style must be non-null.
            return row.hashCode() * 31 + style.hashCode();
        }

        @Override
        public final String toString() {

            return "StyledRow(row=" + row + ", style=" + style + ")";
        }
    }

    /**
     * ViewHolder implementation for the {@link PillRowAdapter}.
     */
    public final class RowViewHolder extends RecyclerView.ViewHolder {

        public final IconRowBinding binding;

        public RowViewHolder(IconRowBinding iconRowBinding) {
            
            // The binding's root becomes the item view that the RecyclerView recycles.
            super(iconRowBinding.root);
            
            this.binding = iconRowBinding;
        }
    }

    public PillRowAdapter(PillClickHandler pillClickHandler, PillRemovalFunction pillRemovalFunction) {

        this.listener = pillClickHandler;
        this.styleProvider = pillRemovalFunction;
        // Bound to this adapter so that diff results are dispatched to it as item change events.
        this.differ = new AsyncListDiffer<>(this, new RowDiffCallback());
    }

    @Override
    public final int getItemCount() {

        return this.differ.getCurrentList().size();
    }

    /**
     * Binds a styled pill row: colors, label, close icon and click listener.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        RowViewHolder viewHolder = (RowViewHolder) holder;
        Object item = differ.getCurrentList().get(position);

        StyledRow styledRow = (StyledRow) item;
        TilePillRow pillRow = styledRow.row;
        // Stores the row on the item view under a resource id so code holding only the view can
        // recover it.
        viewHolder.itemView.setTag(2131428888, pillRow);
        IconRowBinding binding = viewHolder.binding;
        Style style = styledRow.style;
        // Made anew on each bind, so the click always acts on the row now bound to this holder.
        TilePillDispatcher dispatcher = new TilePillDispatcher(pillRow, 0, PillRowAdapter.this);

        int fillColor;
        String rowColor;

        TilePillModel tilePillModel = pillRow.pill;
        TilePillStyle tilePillStyle = pillRow.pillStyle;
        boolean isSelected = pillRow.isSelected;
        String closeColor = null;
        // Fill color falls back in order: model color, pill style color, Style container color.
        // For example, with no model selected color and a style selected color of "#FF0000" the
        // fill is red; a value such as "red1" makes parseColor throw and keeps the container
        // color.
        if (isSelected) {
            fillColor = style.getContainerColor();
            rowColor = tilePillModel.get_selectedColor();
            if (rowColor == null) {
                if (tilePillStyle != null) {
                    rowColor = tilePillStyle.selectedColor;
                } else {
                    rowColor = null;
                }
            }
            if (rowColor != null) {
                try {
                    fillColor = Color.parseColor(rowColor);
                } catch (Exception e) {
                    // an invalid color keeps the style's default
                }
            }
        } else {
            fillColor = style.getContainerColor();
            rowColor = tilePillModel.get_backgroundColor();
            if (rowColor == null) {
                if (tilePillStyle != null) {
                    rowColor = tilePillStyle.backgroundColor;
                } else {
                    rowColor = null;
                }
            }
            if (rowColor != null) {
                try {
                    fillColor = Color.parseColor(rowColor);
                } catch (Exception e) {
                    // an invalid color keeps the style's default
                }
            }
        }
        AppCompatTextView rowView = binding.rowText;
        rowView.setText(tilePillModel.label);
        String label = tilePillModel.label;
        // A null or empty label hides the text view, leaving only the close icon if the pill is
        // selected.
        rowView.setVisibility(label != null && label.length() != 0 ? View.VISIBLE : View.GONE);
        int textColor = style.getTextColor();
        // Text color follows the same order: model color, then pill style color, then Style text
        // color.
        String string = tilePillModel.get_color();
        if (string == null) {
            if (tilePillStyle != null) {
                string = tilePillStyle.color;
            } else {
                string = null;
            }
        }
        if (string != null) {
            try {
                textColor = Color.parseColor(string);
            } catch (Exception e) {
                // an invalid color keeps the style's default
            }
        }
        rowView.setTextColor(textColor);
        GradientDrawable rowShape = new GradientDrawable();
        // The corner radius below rounds the rectangle.
        rowShape.setShape(GradientDrawable.RECTANGLE);
        View view = binding.root;
        // The corner radius is read from resources on each bind.
        rowShape.setCornerRadius(view.getResources().getDimension(2131166465));
        rowShape.setColor(fillColor);
        int strokeWidth = view.getResources().getDimensionPixelSize(2131166470);
        int outlineColor2 = style.getDividerColor();
        String outlineColor = null;
        // A selected pill uses selectedOutlineColor; if that is missing, the normal outlineColor
        // follows, and with no pill style at all the Style divider color stays.
        if (isSelected) {
            if (tilePillStyle != null) {
                outlineColor = tilePillStyle.selectedOutlineColor;
            }
        } else {
            if (tilePillStyle != null) {
                outlineColor = tilePillStyle.outlineColor;
            }
        }
        if (outlineColor == null) {
            if (tilePillStyle != null) {
                outlineColor = tilePillStyle.outlineColor;
            }
        }
        if (outlineColor != null) {
            try {
                outlineColor2 = Color.parseColor(outlineColor);
            } catch (Exception e) {
                // an invalid color keeps the style's default
            }
        }
        rowShape.setStroke(strokeWidth, outlineColor2);
        ConstraintLayout weakRowView = binding.rowLayout;
        weakRowView.setBackground(rowShape);
        ViewExtensionsKt.setForegroundIfChanged(weakRowView, style.getRippleDrawableRes());
        // Clips the ripple foreground to the rounded background outline.
        weakRowView.setClipToOutline(true);
        AppCompatImageView closeView = binding.iconImage;
        closeView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        int paddingEnd;
        // Selected rows reserve end space for the close icon; others mirror the start padding, so
        // the label sits centered.
        if (isSelected) {
            paddingEnd = view.getResources().getDimensionPixelSize(2131166463);
        } else {
            paddingEnd = weakRowView.getPaddingStart();
        }
        // Only the end padding changes; start, top and bottom are kept.
        weakRowView.setPaddingRelative(weakRowView.getPaddingStart(), weakRowView.getPaddingTop(), paddingEnd, weakRowView.getPaddingBottom());
        // Close icon tint comes from the pill style's closeColor, else the Style text color.
        int closeTint = style.getTextColor();
        if (tilePillStyle != null) {
            closeColor = tilePillStyle.closeColor;
        }
        if (closeColor != null) {
            try {
                closeTint = Color.parseColor(closeColor);
            } catch (Exception e) {
                // an invalid color keeps the style's default
            }
        }
        ViewExtensionsKt.setImageTintIfChanged(closeView, closeTint);
        // The listener is replaced on every bind, so a recycled view does not keep an old row's
        // dispatcher.
        ViewListenerBinder.setOptionalClickListener(weakRowView, new StickerNavClickListener(0, dispatcher));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated without attaching; the RecyclerView adds the view itself.
        View view = ChooseKeyboardEvent.inflateLayout(viewGroup, 
                2131624163, viewGroup, false);
        // Tracks the id being looked up, so the report names the first child that was not found.
        int missingId = 2131428120;
        AppCompatImageView appCompatImageView = (AppCompatImageView) 
                ViewBindings.findChildViewById(view, 2131428120);
        if (appCompatImageView != null) {
            missingId = 2131428593;
            ConstraintLayout twRowLayout = (ConstraintLayout) 
                    ViewBindings.findChildViewById(view, 2131428593);
            if (twRowLayout != null) {
                missingId = 2131429043;
                AppCompatTextView tpTextView = (AppCompatTextView) 
                        ViewBindings.findChildViewById(view, 2131429043);
                if (tpTextView != null) {
                    return new RowViewHolder(new IconRowBinding((LinearLayout) view, 
                            appCompatImageView, twRowLayout, tpTextView));
                }
            }
        }
        // Runs only when one of the three children is absent.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        
        // Returned only after a missing child has been reported.
        return null;
    }

    /**
     * Differ for comparing lists of rows.
     */
    public static final class RowDiffCallback extends DiffUtil.ItemCallback {

        @Override
        public final boolean areContentsTheSame(Object obj1, Object obj2) {

            StyledRow oldItem = (StyledRow) obj1;
            StyledRow newItem = (StyledRow) obj2;

            // Same as StyledRow equality, so a change in selection, pill style or theme Style
            // triggers a rebind.
            return oldItem.equals(newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object obj1, Object obj2) {

            StyledRow oldItem = (StyledRow) obj1;
            StyledRow newItem = (StyledRow) obj2;

            // Rows count as the same item when their pills share a key hash; selecting a pill then
            // rebinds its row in place rather than removing and inserting it.
            return oldItem.row.pill.keyHash == newItem.row.pill.keyHash;
        }
    }
}
