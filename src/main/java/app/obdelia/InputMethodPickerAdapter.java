/*
 * Builds the keyboard's own input picker as one RecyclerView list: a title row at position 0, one
 * radio row per input mode, then, only when other keyboards exist, an expandable header followed
 * by those keyboards while expanded. Mode rows and other-keyboard rows share one view type and
 * holder class; a mode tap reaches onModeSelected, another keyboard's tap reaches onItemSelected,
 * and a header tap flips expanded. Positions are derived from the two list sizes on every call, so
 * getItemCount, getItemViewType and onBindViewHolder must agree on the same layout.
 */
package app.obdelia;

import app.clipboard.MultiActionLambda;
import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.ui.binding.ExpandableHeaderBinding;
import errors.ErrorReporter;
import kotlin.jvm.functions.Function1;
import app.keyboard.core.ViewListenerBinder;
import kotlin.Unit;
import app.ui.binding.RadioOptionBinding;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import home.navigation.HomeActionHandler;

import java.util.ArrayList;

public final class InputMethodPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts false, so the list opens collapsed; ExpandToggleClickListener flips it and then
     * rebinds the list.
     */
    public boolean expanded;
    /**
     * Handed to every new mode-row holder as its onItemSelected callback, so picking another
     * keyboard goes through InputMethodSwitchHandler.
     */
    public final InputMethodSwitchHandler itemSelectCallback;
    public final HomeActionHandler listener;
    /**
     * Both lists are kept by reference and read on every count and bind call; changing them needs
     * a notify call before the list follows.
     */
    public final ArrayList<InputMode> modes;
    public final ArrayList<OtherInputMethodItem> otherItems;

    public final class ExpandableHeaderViewHolder extends RecyclerView.ViewHolder {
        public final ExpandableHeaderBinding binding;

        public ExpandableHeaderViewHolder(ExpandableHeaderBinding o40) {
            super(o40.root);
            this.binding = o40;
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Serves both mode rows and other-keyboard rows; which callback a tap reaches depends on the
     * kind of row it was last bound as.
     */
    public static final class ModeViewHolder extends RecyclerView.ViewHolder {
        public final RadioOptionBinding binding;
        public final Function1<OtherInputMethodItem, Unit> onItemSelected;
        public final MultiActionLambda onModeSelected;

        public ModeViewHolder(RadioOptionBinding radioOptionBinding, InputMethodSwitchHandler inputMethodSwitchHandler, MultiActionLambda multiActionLambda) {
            super(radioOptionBinding.root);
            this.binding = radioOptionBinding;
            this.onItemSelected = inputMethodSwitchHandler;
            this.onModeSelected = multiActionLambda;
        }
    }

    public InputMethodPickerAdapter(ArrayList<InputMode> arrayList, ArrayList<OtherInputMethodItem> arrayList2, InputMethodSwitchHandler inputMethodSwitchHandler, HomeActionHandler homeActionHandler) {
        this.modes = arrayList;
        this.otherItems = arrayList2;
        this.itemSelectCallback = inputMethodSwitchHandler;
        this.listener = homeActionHandler;
    }

    @Override
    public final int getItemCount() {
        // Title plus modes, plus the header and, when expanded, every other keyboard. For example,
        // 5 modes and 3 other keyboards give 7 rows collapsed and 10 expanded; with no other
        // keyboards the count is 6, so the header position is never asked for.
        int size = this.modes.size();
        int i11 = size + 1;
        if (!this.otherItems.isEmpty()) {
            size += 2;
            if (this.expanded) {
                return this.otherItems.size() + size;
            }
            return size;
        }
        return i11;
    }

    @Override
    public final int getItemViewType(int i11) {
        if (i11 == 0) {
            return 0;
        }
        // Position modes.size() + 1 is the header (type 2); every other nonzero position, mode or
        // other keyboard, is type 1. With 5 modes, positions 1–5 and 7 onward are type 1 and 6 is
        // type 2.
        if ((1 <= i11 && i11 <= this.modes.size()) || i11 != this.modes.size() + 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder c0Var, int i11) {
        if (c0Var instanceof ModeViewHolder) {
            if (1 <= i11 && i11 <= this.modes.size()) {
                ModeViewHolder modeViewHolder = (ModeViewHolder) c0Var;
                InputMode inputMode = this.modes.get(i11 - 1);
                InputMode inputMode2 = inputMode;
                TextView textView = modeViewHolder.binding.labelText;
                CompoundButton compoundButton = modeViewHolder.binding.radioButton;
                ConstraintLayout constraintLayout = modeViewHolder.binding.root;
                Context context = constraintLayout.getContext();
                textView.setText(inputMode2.getTitleForCustomInputMethodPicker(context));
                // Checked state is recomputed from the live active mode on each bind.
                compoundButton.setChecked(inputMode2.isSelected());
                // Row and radio button each get a listener, and both pass this mode to
                // onModeSelected.
                ViewListenerBinder.setHapticClickListener(constraintLayout, new ModeClickListener(modeViewHolder, inputMode2));
                ViewListenerBinder.setHapticClickListener(compoundButton, new ModeSecondaryClickListener(modeViewHolder, inputMode2));
            } else {
                ModeViewHolder modeViewHolder2 = (ModeViewHolder) c0Var;
                // Other keyboards start two past the last mode, after the header: with 5 modes,
                // position 7 reads otherItems.get(0).
                OtherInputMethodItem otherInputMethodItem = this.otherItems.get((i11 - this.modes.size()) - 2);
                OtherInputMethodItem otherInputMethodItem2 = otherInputMethodItem;
                TextView textView2 = modeViewHolder2.binding.labelText;
                CompoundButton compoundButton2 = modeViewHolder2.binding.radioButton;
                textView2.setText(otherInputMethodItem2.keyboardName);
                ConstraintLayout constraintLayout2 = modeViewHolder2.binding.root;
                ViewListenerBinder.setHapticClickListener(constraintLayout2, new ActionClickListener(modeViewHolder2, 0, otherInputMethodItem2));
                // Both row kinds reuse the same holders, so a holder recycled from the checked
                // mode row would still be checked; other-keyboard rows are always cleared here.
                compoundButton2.setChecked(false);
                ViewListenerBinder.setHapticClickListener(compoundButton2, new OtherInputMethodClickListener(modeViewHolder2, otherInputMethodItem2));
            }
        }
        if (c0Var instanceof ExpandableHeaderViewHolder) {
            ExpandableHeaderViewHolder expandableHeaderViewHolder = (ExpandableHeaderViewHolder) c0Var;
            boolean z11 = this.expanded;
            ExpandableHeaderBinding o40 = expandableHeaderViewHolder.binding;
            // The arrow is turned 180 degrees while expanded and back to 0 when collapsed, and the
            // header is rebound after every toggle.
            if (z11) {
                o40.arrowIcon.setRotation(180.0f);
            } else {
                o40.arrowIcon.setRotation(0.0f);
            }
            LinearLayout linearLayout = o40.container;
            ViewListenerBinder.setOptionalClickListener(linearLayout, new ExpandToggleClickListener(0, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i11) {
        if (i11 == 0) {
            // Type 0 is the title row; its layout root must itself be a TextView, and nothing is
            // bound to it later.
            View inflateLayout = ChooseKeyboardEvent.inflateLayout(viewGroup, 2131624120, viewGroup, false);
            if (inflateLayout != null) {
                return new EmptyViewHolder((TextView) inflateLayout);
            }
            ErrorReporter.raise("rootView");
            return null;
        } else if (i11 != 1) {
            if (i11 != 2) {
                ErrorReporter.throwError("Unknown view type: " + i11);
                return null;
            }
            View inflateLayout2 = ChooseKeyboardEvent.inflateLayout(viewGroup, 2131624260, viewGroup, false);
            // i12 holds the id being looked up, so the error names the first required child that
            // is missing; the text child is only checked for, not kept in the binding.
            int i12 = 2131427704;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflateLayout2, 2131427704);
            if (linearLayout != null) {
                i12 = 2131428112;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflateLayout2, 2131428112);
                if (appCompatImageView != null) {
                    i12 = 2131429116;
                    if (((TextView) ViewBindings.findChildViewById(inflateLayout2, 2131429116)) != null) {
                        LinearLayout linearLayout2 = (LinearLayout) inflateLayout2;
                        return new ExpandableHeaderViewHolder(new ExpandableHeaderBinding(linearLayout2, linearLayout, appCompatImageView));
                    }
                }
            }
            ErrorReporter.raise("Missing required view with ID: ".concat(inflateLayout2.getResources().getResourceName(i12)));
            return null;
        } else {
            View inflateLayout3 = ChooseKeyboardEvent.inflateLayout(viewGroup, 2131624119, viewGroup, false);
            int i13 = 2131428640;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflateLayout3, 2131428640);
            if (radioButton != null) {
                i13 = 2131429116;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflateLayout3, 2131429116);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflateLayout3;
                    RadioOptionBinding radioOptionBinding = new RadioOptionBinding(constraintLayout, radioButton, textView);
                    // Each new row holder gets the switch handler for other keyboards and a
                    // MultiActionLambda over this adapter for modes.
                    return new ModeViewHolder(radioOptionBinding, this.itemSelectCallback, new MultiActionLambda(1, this));
                }
            }
            ErrorReporter.raise("Missing required view with ID: ".concat(inflateLayout3.getResources().getResourceName(i13)));
            return null;
        }
    }
}
