/*
 * Supplies one chooser row per input mode in the list it is given. Each row shows the mode's
 * title, is marked selected and drawn in the theme's selected color when the mode reports itself
 * selected, and on click runs ClickAction kind 0, which hides the chooser and switches to that
 * mode. The list is held, not copied, so changes to it reach the view only after a notify call.
 */
package syredor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.R;

import app.core.ImeService;

import app.evnefen.callbacks.ChooseKeyboardEvent;

import app.obdelia.InputMode;

import errors.ErrorReporter;

import rowbinding.ItemBinding;

import app.theme.KeyboardTheme;

import app.keyboard.core.ViewListenerBinder;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final ArrayList<InputMode> items;
    public final InputSyreDor menu;

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ItemBinding binding;

        public ItemHolder(ItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public LanguageAdapter(ImeService service, InputSyreDor inputSyreDor, ArrayList<InputMode> items) {
        this.menu = inputSyreDor;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        ItemHolder holder = (ItemHolder) viewHolder;
        InputMode item = this.items.get(i10);
        if (item.isSelected()) {
            holder.binding.root.setSelected(true);
            holder.binding.titleText.setTextColor(KeyboardTheme.defaultColors.itemSelectedColor.value);
        } else {
            holder.binding.root.setSelected(false);
            holder.binding.titleText.setTextColor(KeyboardTheme.defaultColors.onSurface.value);
        }
        holder.binding.titleText.setText(item.getTitle(holder.binding.root.getContext()));
        // A new listener is set on every bind, so a recycled row always acts on the mode it now
        // shows.
        ViewListenerBinder.setOptionalClickListener(holder.binding.root, new ClickAction(this, 0, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i10) {
        // When inflation yields null, the missing view is reported and null is returned instead of
        // a holder.
        View viewF = ChooseKeyboardEvent.inflateLayout(parent, R.layout.chooser_row_item, parent, false);
        if (viewF == null) {
            ErrorReporter.reportMissingView("rootView");
            return null;
        }
        // The row layout's root is a single TextView, passed as both the binding's root and its
        // title.
        ItemHolder holder = new ItemHolder(new ItemBinding((TextView) viewF, (TextView) viewF));
        return holder;
    }
}
