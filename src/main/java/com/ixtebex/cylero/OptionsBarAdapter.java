/*
 * Shows the assistant options in a RecyclerView, each row an icon with an emoji-capable title.
 * onCreateViewHolder inflates the row layout, checks it and wraps it in a binding.
 * onBindViewHolder fills that binding from the option at its position and attaches a click
 * listener built from the holder and the option. The callback given to the constructor is carried
 * on every holder.
 */
package com.ixtebex.cylero;

import com.ixtebex.R;
import errors.ErrorReporter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import app.ui.binding.EmojiRowBinding;

import androidx.viewbinding.ViewBindings;


import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.keyboard.core.ViewListenerBinder;

import app.cylero.ui.OptionSelectClickListener;

public final class OptionsBarAdapter extends RecyclerView.Adapter<OptionsBarAdapter.OptionViewHolder> {

    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final EmojiRowBinding binding;

        public final Function1<AssistantOption, Unit> clickListener;

        public OptionViewHolder(@NonNull EmojiRowBinding binding, Function1<AssistantOption, Unit> clickListener) {
            super(binding.root);
            this.binding = binding;
            this.clickListener = clickListener;
        }
    }

    public final Function1<AssistantOption, Unit> onOptionClick;
    public final List<AssistantOption> options;

    public OptionsBarAdapter(Function1<AssistantOption, Unit> onOptionClick) {
        this.onOptionClick = onOptionClick;
        // The shared option list is used as is, so getItemCount and positions follow it.
        this.options = AssistantOption.OPTIONS_BAR_OPTIONS;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the root is cast to
        // LinearLayout, so the layout must have one at its top.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.writing_assistant_option_item, parent, false);
        // Tracks which child lookup failed: it starts as the icon's id and switches to the title's
        // id only when the icon was found, so the report names the first missing view.
        int missingId = 2131428152;
        AppCompatImageView rowIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428152);
        if (rowIcon != null) {
            LinearLayout root = (LinearLayout) view;
            EmojiTextView emojiText = (EmojiTextView) ViewBindings.findChildViewById(view, 2131429064);
            if (emojiText != null) {
                EmojiRowBinding binding = new EmojiRowBinding(root, rowIcon, emojiText);
                return new OptionViewHolder(binding, onOptionClick);
            }
            missingId = 2131429064;
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        final AssistantOption option = options.get(position);

        holder.binding.emojiText.setText(option.getBarTitle());
        holder.binding.rowIcon.setImageResource(option.getIcon());

        // A new listener is made on every bind, so a recycled holder responds for its current
        // option rather than an earlier one.
        ViewListenerBinder.setOptionalClickListener(holder.binding.root, new OptionSelectClickListener(holder, option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
