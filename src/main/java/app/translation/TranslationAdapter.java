/*
 * Lays out translation languages as one flat RecyclerView list. The order is: primary items; then,
 * only if secondary items exist, a header row followed by those items; then one divider row; then
 * tail items. The constructor precomputes the item count and the header and divider positions.
 * getItemViewType uses those positions to pick a row kind, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder maps each language row back to its item through getItem and
 * attaches listeners that report taps to selectionListener.
 */
package app.translation;

import errors.ErrorReporter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home.LanguageSettingHandler;
import app.keyboard.core.ViewListenerBinder;
import app.logging.ErrorLogger;
import app.sessions.ConfigSourcePair;
import app.text.MessageFormat;
import app.ui.binding.RadioOptionBinding2;
import app.ui.binding.TwoTextBinding;

import com.ixtebex.translation.TranslationLanguage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationAdapter extends RecyclerView.Adapter {
    public final int dividerPosition;
    public final int headerPosition;
    public final int itemCount;
    public final LanguageSettingHandler selectionListener;
    public final TranslationLanguage selected;
    public final List<TranslationLanguage> primaryItems;
    public final ArrayList secondaryItems;
    public final ArrayList tailItems;

    /**
     * Holds the binding for any of the three row kinds; onBindViewHolder casts it according to the
     * view type.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final androidx.viewbinding.ViewBinding binding;

        public ItemViewHolder(androidx.viewbinding.ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public TranslationAdapter(List list, ArrayList arrayList, ArrayList arrayList2, LanguageSettingHandler languageSettingHandler, TranslationLanguage translationLanguage) {
        // Calling getClass on a null selected language throws NullPointerException here, before
        // any field is set.
        translationLanguage.getClass();
        this.primaryItems = list;
        this.secondaryItems = arrayList;
        this.tailItems = arrayList2;
        this.selectionListener = languageSettingHandler;
        this.selected = translationLanguage;
        // Count is primary + (secondary + 1 header, if there are any) + 1 divider + tail. With 3
        // primary, 2 secondary and 4 tail: 3 + 3 + 1 + 4 = 11. The header is at 3, secondary items
        // at 4–5, the divider at 6 and tail items at 7–10. With no secondary items the count is 8
        // and the divider is at 3.
        int cnt = list.size() + (arrayList.isEmpty() ? 0 : arrayList.size() + 1) + 1 + arrayList2.size();
        this.itemCount = cnt;
        // -1 matches no position, so no header row appears.
        this.headerPosition = arrayList.isEmpty() ? -1 : list.size();
        this.dividerPosition = arrayList.isEmpty() ? list.size() : list.size() + 1 + arrayList.size();
    }

    /**
     * Reverses the layout computed in the constructor. In the 11-row example, position 5 gives
     * secondary index 1 and position 8 gives tail index 1.
     */
    public final TranslationLanguage getItem(int i) {
        List list = this.primaryItems;
        if (i < list.size()) {
            return (TranslationLanguage) list.get(i);
        }
        ArrayList arrayList = this.secondaryItems;
        ArrayList arrayList2 = this.tailItems;
        if (!arrayList.isEmpty()) {
            int start = list.size() + 1;
            if (start <= i && i < arrayList.size() + start) {
                return (TranslationLanguage) arrayList.get(i - start);
            }
            int tailStart = arrayList.size() + start + 1;
            if (i >= tailStart) {
                return (TranslationLanguage) arrayList2.get(i - tailStart);
            }
        } else {
            // Without secondary items, the tail starts right after the divider at list.size().
            int tailStart = list.size() + 1;
            if (i >= tailStart) {
                return (TranslationLanguage) arrayList2.get(i - tailStart);
            }
        }
        // Only the header and divider positions reach this point; they are reported and null is
        // returned. Positions past the tail throw from ArrayList.get instead.
        ErrorLogger.report(MessageFormat.format("Invalid position: ", i, " for adapter"));
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The header gets type 2, the divider 1 and language rows 0. The header always precedes
        // the divider, so the two checks never overlap.
        return i == this.headerPosition ? 2 : i == this.dividerPosition ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        androidx.viewbinding.ViewBinding viewBinding = itemViewHolder.binding;
        // Divider rows have nothing to bind.
        if (getItemViewType(i) == 1) {
            return;
        }
        if (getItemViewType(i) == 2) {
            ((TwoTextBinding) viewBinding).labelText.setText(2132083251);
            return;
        }
        TranslationLanguage item = getItem(i);
        RadioOptionBinding2 radioOptionBinding2 = (RadioOptionBinding2) viewBinding;
        CompoundButton compoundButton = radioOptionBinding2.radioButton;
        // A row is checked only if its language equals the selected one and it sits before the
        // divider, in the primary or secondary section. A matching tail entry stays unchecked.
        // Setting the state on every bind also resets recycled rows.
        compoundButton.setChecked(Intrinsics.areEqual(item, this.selected) && i < this.dividerPosition);
        radioOptionBinding2.labelText.setText(item.name);
        ConstraintLayout constraintLayout = radioOptionBinding2.contentLayout;
        constraintLayout.getClass();
        // The row and its radio button both report the same item, so tapping either one selects
        // the language.
        ViewListenerBinder.setOptionalClickListener(constraintLayout, new RowClickListener(this, i));
        ViewListenerBinder.setOptionalClickListener(compoundButton, new CheckClickListener(this, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        androidx.viewbinding.ViewBinding binding;
        // View type 1 inflates the divider, type 2 the header, and any other type a language row.
        if (i == 1) {
            View viewInflate = layoutInflaterFrom.inflate(2131624144, viewGroup, false);
            if (viewInflate != null) {
                // The divider binding wraps only the root view.
                binding = new ConfigSourcePair(viewInflate, viewInflate);
            } else {
                ErrorReporter.reportNull("rootView");
                return null;
            }
        } else {
            if (i != 2) {
                View viewInflate2 = layoutInflaterFrom.inflate(2131624143, viewGroup, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate2;
                int i2 = 2131428640;
                // The row layout must contain both a radio button and a text label. A missing
                // child is reported by its resource name, and null is returned without creating a
                // holder.
                RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, i2);
                if (radioButton == null) {
                    ErrorReporter.reportNull("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2)));
                    return null;
                }
                i2 = 2131429116;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(viewInflate2, i2);
                if (textView != null) {
                    binding = new RadioOptionBinding2(constraintLayout, constraintLayout, radioButton, textView);
                } else {
                    ErrorReporter.reportNull("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i2)));
                    return null;
                }
            } else {
                View viewInflate3 = layoutInflaterFrom.inflate(2131624145, viewGroup, false);
                if (viewInflate3 != null) {
                    TextView textView2 = (TextView) viewInflate3;
                    // The header's root view is itself the TextView, so it is passed both as the
                    // root and as the label.
                    binding = new TwoTextBinding(textView2, textView2);
                } else {
                    ErrorReporter.reportNull("rootView");
                    return null;
                }
            }
        }
        return new ItemViewHolder(binding);
    }
}
