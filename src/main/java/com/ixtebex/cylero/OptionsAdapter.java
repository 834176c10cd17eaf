/*
 * Shows the six AssistantOption entries as RecyclerView rows, each an example card with a sample
 * input, its rewritten output and a caption. onCreateViewHolder inflates the text_icon_grid layout
 * and builds a TextIconGridBinding by hand, checking that each required child view exists.
 * onBindViewHolder then fills in the texts and icons for the option at the given position. The
 * list is AssistantOption.OPTIONS, so the row count and order follow that list and do not change
 * after construction.
 */
package com.ixtebex.cylero;

import errors.ErrorReporter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.evnefen.callbacks.ChooseKeyboardEvent;

import app.ui.binding.TextIconGridBinding;
import com.ixtebex.R;

public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

    /**
     * Refers to the same list object as AssistantOption.OPTIONS; with its six entries,
     * getItemCount returns 6.
     */
    public final List<AssistantOption> options;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextIconGridBinding binding;

        public ViewHolder(TextIconGridBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public OptionsAdapter() {
        // Reading Companion does not change options; it only makes sure AssistantOption is
        // initialized before OPTIONS is read.
        AssistantOption.Companion.getClass();
        this.options = AssistantOption.OPTIONS;
    }

    public final int getItemCount() {
        return this.options.size();
    }

    public final void onBindViewHolder(ViewHolder holder2, int i) {
        ViewHolder holder = holder2;
        AssistantOption option = this.options.get(i);
        TextIconGridBinding binding = holder.binding;
        // The title shows the sample input, the subtitle the sample output and the caption the
        // example heading. For example, position 0 (ProofRead) shows "The file was send yesterday
        // but no response." above its corrected form.
        binding.titleText.setText(this.options.get(i).getExampleFrom());
        binding.subtitleText.setText(this.options.get(i).getExampleTo());
        binding.captionText.setText(this.options.get(i).getExampleTitle());
        View secondIcon = binding.secondIcon;
        AssistantOption proofRead = AssistantOption.ProofRead;
        // 0 and 8 are View.VISIBLE and View.GONE, so both icons appear only on the ProofRead row.
        // Both branches set the visibility because holders are recycled: without that, a reused
        // ProofRead holder would keep its icons on another option's row.
        secondIcon.setVisibility(option == proofRead ? 0 : 8);
        binding.mainIcon.setVisibility(option == proofRead ? 0 : 8);
    }

    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ChooseKeyboardEvent.inflateLayout(viewGroup, R.layout.text_icon_grid, viewGroup, false);
        // i2 holds the id of the view being looked up, reported if it is missing.
        int i2 = R.id.contentContainer;
        // The check uses a child lookup, but the binding then uses the root view itself as
        // contentContainer.
        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.contentContainer)) != null) {
            ConstraintLayout contentContainer = (ConstraintLayout) view;
            i2 = R.id.leadingIconBarrier;
            // Barrier and leadingSpacer are only checked for presence; the binding does not keep
            // them.
            if (((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.leadingIconBarrier)) != null) {
                i2 = R.id.leadingSpacer;
                if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.leadingSpacer)) != null) {
                    i2 = R.id.mainIcon;
                    AppCompatImageView mainIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.mainIcon);
                    if (mainIcon != null) {
                        i2 = R.id.secondIcon;
                        AppCompatImageView secondIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.secondIcon);
                        if (secondIcon != null) {
                            i2 = R.id.titleText;
                            AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.titleText);
                            if (titleText != null) {
                                i2 = R.id.subtitleText;
                                AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitleText);
                                if (subtitleText != null) {
                                    i2 = R.id.captionText;
                                    AppCompatTextView captionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.captionText);
                                    if (captionText != null) {
                                        i2 = R.id.divider;
                                        View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.divider);
                                        if (divider != null) {
                                            i2 = R.id.bottomDivider;
                                            View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottomDivider);
                                            if (bottomDivider != null) {

                                                TextIconGridBinding binding = new TextIconGridBinding(
                                                        contentContainer,
                                                        mainIcon,
                                                        secondIcon,
                                                        titleText,
                                                        subtitleText,
                                                        captionText,
                                                        divider,
                                                        bottomDivider
                                                );

                                                return new ViewHolder(binding);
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
        // Reached when any lookup fails. i2 still holds the id of the first missing view, so the
        // message names that view.
        String missingId = view.getResources().getResourceName(i2);
        ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
        // Returns null after the report, so the caller gets no holder if ErrorReporter.fail
        // returns.
        return null;
    }
}
