/*
 * Lists a fixed palette of twenty fill-and-second-color pairs as round swatches and tracks one
 * selected index. Binding draws each swatch as three stacked ovals whose padding changes for the
 * selected item, and installs a click listener that calls select with the bound position. select
 * moves the highlight by refreshing the old and new rows, then pushes the chosen pair through the
 * listener into the text sticker dialog. pickRandomIndex draws an index different from the current
 * one and routes it through select, so the listener must be set before either path runs.
 */
package panels;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;

import app.keyboard.core.DebouncedClickListener;

import android.content.Context;

import app.textstyle.ColorCombo;

import app.analytics4.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Random;

public final class ColorAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    /**
     * Color pairs in display order, filled once in the constructor and never changed afterwards,
     * so each position keeps its pair.
     */
    public final ArrayList colors;
    /**
     * Unseeded, so each adapter produces its own sequence of random picks.
     */
    public final Random random = new Random();
    /**
     * Starts at 0, so the first swatch is drawn as selected before any click.
     */
    public int selectedIndex = 0;
    /**
     * Assigned from outside; select reads it directly, so it must be set before select or
     * pickRandomIndex runs.
     */
    public TextStickerDialog.ColorSelectionListener listener;

    public ColorAdapter(Context context) {
        // The two shared second colors: entries 0, 1, 18 and 19 pair with color2, every other
        // entry pairs with color.
        int color = context.getColor(2131099697);
        int color2 = context.getColor(2131100868);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new ColorCombo(context.getColor(2131099751), color2));
        arrayList.add(new ColorCombo(context.getColor(2131099763), color2));
        arrayList.add(new ColorCombo(context.getColor(2131099759), color));
        arrayList.add(new ColorCombo(context.getColor(2131099747), color));
        arrayList.add(new ColorCombo(context.getColor(2131099746), color));
        arrayList.add(new ColorCombo(context.getColor(2131099755), color));
        arrayList.add(new ColorCombo(context.getColor(2131099752), color));
        arrayList.add(new ColorCombo(context.getColor(2131099743), color));
        arrayList.add(new ColorCombo(context.getColor(2131099749), color));
        arrayList.add(new ColorCombo(context.getColor(2131099757), color));
        arrayList.add(new ColorCombo(context.getColor(2131099760), color));
        arrayList.add(new ColorCombo(context.getColor(2131099758), color));
        arrayList.add(new ColorCombo(context.getColor(2131099748), color));
        arrayList.add(new ColorCombo(context.getColor(2131099745), color));
        arrayList.add(new ColorCombo(context.getColor(2131099756), color));
        arrayList.add(new ColorCombo(context.getColor(2131099753), color));
        arrayList.add(new ColorCombo(context.getColor(2131099744), color));
        arrayList.add(new ColorCombo(context.getColor(2131099750), color));
        arrayList.add(new ColorCombo(context.getColor(2131099761), color2));
        arrayList.add(new ColorCombo(context.getColor(2131099762), color2));
        LayoutInflater from = LayoutInflater.from(context);
        this.inflater = from;
        this.colors = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean selected;
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // Selection is matched against the position passed in, the same position the click
        // listener below captures.
        if (this.selectedIndex == position) {
            selected = true;
        } else {
            selected = false;
        }
        View view = colorViewHolder.swatchView;
        ArrayList arrayList = this.colors;
        int fillColor = ((ColorCombo) arrayList.get(position)).primaryColor;
        int strokeColor = ((ColorCombo) arrayList.get(position)).secondaryColor;
        // 0 is View.VISIBLE.
        view.setVisibility(0);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicHeight(20);
        shapeDrawable.setIntrinsicWidth(20);
        shapeDrawable.setBounds(new Rect(20, 20, 20, 20));
        // Bottom layer is transparent (color 0); only its padding matters, setting how far the
        // white ring sits from the swatch edge.
        shapeDrawable.getPaint().setColor(0);
        int outerPadding = 15;
        // In LayerDrawable's default nested padding mode each layer is inset by the padding of the
        // layers below it: unselected, white starts 15 in and the fill 15 + 8 = 23 in; selected,
        // white reaches the edge and the fill sits 0 + 10 = 10 in, so the white ring is wider.
        if (selected) {
            outerPadding = 0;
        }
        shapeDrawable.setPadding(outerPadding, outerPadding, outerPadding, outerPadding);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(new OvalShape());
        shapeDrawable2.setIntrinsicHeight(20);
        shapeDrawable2.setIntrinsicWidth(20);
        shapeDrawable2.setBounds(new Rect(20, 20, 20, 20));
        // -1 is opaque white in ARGB.
        shapeDrawable2.getPaint().setColor(-1);
        int innerPadding = 8;
        if (selected) {
            innerPadding = 10;
        }
        shapeDrawable2.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
        ShapeDrawable shapeDrawable3 = new ShapeDrawable(new OvalShape());
        shapeDrawable3.setIntrinsicHeight(20);
        shapeDrawable3.setIntrinsicWidth(20);
        shapeDrawable3.setBounds(new Rect(20, 20, 20, 20));
        // Top layer carries the pair's primary color as the visible fill.
        shapeDrawable3.getPaint().setColor(fillColor);
        view.setBackgroundDrawable(new LayerDrawable(new Drawable[]{shapeDrawable, shapeDrawable2, shapeDrawable3}));
        // Reinstalled on each bind so the click listener carries the position of this bind.
        DebouncedClickListener.Installer.install(
                colorViewHolder.itemView, new ColorItemClickListener(this, position), 300L, true, false);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each item inflates the same layout without attaching it to the parent; the holder then
        // finds the swatch view inside it.
        View inflate = this.inflater.inflate(2131624013, viewGroup, false);
        return new ColorViewHolder(inflate);
    }

    /**
     * Redraws by recursion until the index differs from the current selection; with twenty entries
     * a draw repeats with chance 1/20. E.g. selected 4: a draw of 4 recurses, a draw of 9 selects
     * 9 and returns 9 for the caller to scroll to.
     */
    public final int pickRandomIndex() {
        int size = this.colors.size();
        int nextInt = this.random.nextInt(size);
        if (this.selectedIndex == nextInt) {
            return pickRandomIndex();
        }
        select(nextInt);
        return nextInt;
    }

    public final void select(int position) {
        // Both the old and new rows are refreshed so the ring moves, e.g. moving from 3 to 7
        // rebinds 3 as unselected and 7 as selected.
        int previousIndex = this.selectedIndex;
        this.selectedIndex = position;
        notifyItemChanged(previousIndex);
        notifyItemChanged(this.selectedIndex);
        ColorCombo colorCombo = (ColorCombo) this.colors.get(position);
        TextStickerDialog.ColorSelectionListener colorSelectionListener = this.listener;
        int fillColor = colorCombo.primaryColor;
        int strokeColor = colorCombo.secondaryColor;
        TextStickerDialog textStickerDialog = colorSelectionListener.dialog;
        // Before the dialog is initialized only the invalidate below runs; the colors are neither
        // applied, stored nor logged.
        if (textStickerDialog.initialized) {
            AnalyticsLogger.logEvent(AnalyticsEvent.TEXT_EFFECTS_TEXT_COLOR_SELECTED);
            // The sticker view gets a new pair and the dialog stores both colors, keeping its
            // fields in step with what is drawn.
            textStickerDialog.stickerView.setColorCombo(new ColorCombo(fillColor, strokeColor));
            textStickerDialog.fillColor = fillColor;
            textStickerDialog.strokeColor = strokeColor;
        }
        textStickerDialog.stickerView.invalidate();
    }

    /**
     * Holds the swatch view found by id inside the inflated item; binding sets its layered
     * background.
     */
    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final View swatchView;

        public ColorViewHolder(View view) {
            super(view);
            this.swatchView = view.findViewById(2131427693);
        }
    }
}
