/*
 * Binds the writing assistant screen. inflate creates the layout and bind finds every view by id,
 * building five nested bindings along the way for the message card, examples, loading state,
 * prompt card and onboarding. Use inflate for a fresh screen or bind for one already inflated;
 * both yield the same fields, and getRoot returns the screen's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixtebex.R;
import com.ixtebex.common.ui.FadingEdgeRecyclerView;

public final class ScrollableDetailBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    /**
     * Field names here do not match their types. emojiSheet holds the loading binding, inkCanvas
     * the message binding, drawingView the examples binding, pickerView the onboarding binding and
     * suggestionView the prompt card binding.
     */
    public final AssistantLoadingBinding emojiSheet;
    public final AssistantMessageBinding inkCanvas;
    public final LinearLayout toolbarLayout;
    public final TextView primaryText;
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final FrameLayout overlayFrame;
    public final AssistantExamplesBinding drawingView;
    public final AssistantOnboardingBinding pickerView;
    public final CardHolderBinding suggestionView;
    public final RecyclerView recyclerList;
    public final TextView secondaryText;
    public final NestedScrollView scrollContainer;

    public ScrollableDetailBinding(ConstraintLayout root, AppCompatImageView icon, AssistantMessageBinding inkCanvas,
            AssistantExamplesBinding drawingView, LinearLayout toolbarLayout, ConstraintLayout contentLayout, AssistantLoadingBinding emojiSheet,
            CardHolderBinding suggestionView, AssistantOnboardingBinding pickerView, RecyclerView recyclerList,
            FrameLayout overlayFrame, NestedScrollView scrollContainer, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.icon = icon;
        this.inkCanvas = inkCanvas;
        this.drawingView = drawingView;
        this.toolbarLayout = toolbarLayout;
        this.contentLayout = contentLayout;
        this.emojiSheet = emojiSheet;
        this.suggestionView = suggestionView;
        this.pickerView = pickerView;
        this.recyclerList = recyclerList;
        this.overlayFrame = overlayFrame;
        this.scrollContainer = scrollContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** Inflates the writing assistant's screen (writing_assistant_screen) into parent. */
    public static ScrollableDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false returns the layout's own root, which bind needs
        // so it can cast it to ConstraintLayout. Parent is still used to build the root's layout
        // parameters.
        View view = inflater.inflate(R.layout.writing_assistant_screen, parent, false);
        // The view is added to parent only on request, so passing false leaves attaching to the
        // caller.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Every view, including those inside the nested sub-layouts, is looked up under view by id and
     * placed in the constructor's argument order. A missing id yields null from findViewById, and
     * the cast of view to ConstraintLayout throws if view is another type.
     */
    public static ScrollableDetailBinding bind(View view) {
        // Traced mapping: the back id fills icon, the attempts id fills toolbarLayout,
        // suggestions_root fills contentLayout, suggestions_scroll becomes scrollContainer, the
        // attempts_text id fills primaryText and the pro id fills secondaryText.
        return new ScrollableDetailBinding((ConstraintLayout) view,
                view.findViewById(R.id.cylero_back),
                new AssistantMessageBinding(view.findViewById(R.id.cylero_message_card),
                        new ButtonLabelBinding(view.findViewById(R.id.cylero_message_content),
                                view.findViewById(R.id.cylero_message_button),
                                view.findViewById(R.id.cylero_message_label))),
                new AssistantExamplesBinding(view.findViewById(R.id.cylero_examples),
                        (FadingEdgeRecyclerView) view.findViewById(R.id.cylero_examples_list),
                        view.findViewById(R.id.cylero_try_button),
                        view.findViewById(R.id.cylero_next_arrow)),
                view.findViewById(R.id.cylero_attempts),
                view.findViewById(R.id.cylero_suggestions_root),
                new AssistantLoadingBinding(view.findViewById(R.id.cylero_loading),
                        view.findViewById(R.id.cylero_loading_glow),
                        view.findViewById(R.id.cylero_loading_animation),
                        view.findViewById(R.id.cylero_loading_label)),
                new CardHolderBinding(view.findViewById(R.id.cylero_prompt_card),
                        new CardButtonBinding(view.findViewById(R.id.cylero_prompt_content),
                                view.findViewById(R.id.cylero_prompt_button),
                                view.findViewById(R.id.cylero_prompt_icon),
                                view.findViewById(R.id.cylero_prompt_text))),
                new AssistantOnboardingBinding(view.findViewById(R.id.cylero_onboarding),
                        view.findViewById(R.id.cylero_see_examples)),
                view.findViewById(R.id.cylero_suggestions_list),
                view.findViewById(R.id.cylero_overlay),
                view.findViewById(R.id.cylero_suggestions_scroll),
                view.findViewById(R.id.cylero_attempts_text),
                view.findViewById(R.id.cylero_pro));
    }
}
