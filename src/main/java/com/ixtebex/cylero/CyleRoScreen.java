package com.ixtebex.cylero;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.cylero.ui.ShowTextViewRunnable;
import app.cylero.ui.TryExampleClickListener;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.ScrollableDetailBinding;

/**
 * The writing assistant's screen over the keys: onboarding card, examples, loading card,
 * suggestions and prompts. ActivityCallbackHandler sets the controller and the two adapters once
 * the lazy view inflates it; CyleRoStateRenderer shows one section per assistant state.
 */
public final class CyleRoScreen extends FrameLayout {
    public static final int DEFAULT_FLAGS = 0;

    public final ScrollableDetailBinding binding;
    public CyleRoController controller;
    public SuggestionAdapter suggestionsAdapter;
    public OptionsAdapter examplesAdapter;
    /** Posted 5 s into Loading: shows the label that the answer takes longer. */
    public final ShowTextViewRunnable tooltipListener;

    public CyleRoScreen(Context context) {
        this(context, null);
    }

    public CyleRoScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ScrollableDetailBinding.inflate(LayoutInflater.from(context), this, true);
        tooltipListener = new ShowTextViewRunnable(this);
    }

    /**
     * Points the examples' "Try" button at the example at the front of the list (none when the
     * position is outside it), and hides the scroll arrow once the last example is fully in view.
     */
    public final void showExample(int position, boolean isLastItemVisible) {
        OptionsAdapter adapter = examplesAdapter;
        AssistantOption option = adapter != null && position >= 0 && position < adapter.options.size()
                ? adapter.options.get(position)
                : null;
        ViewListenerBinder.setOptionalClickListener(binding.drawingView.tryButton, new TryExampleClickListener(this, option));
        binding.drawingView.nextArrow.setVisibility(isLastItemVisible ? View.GONE : View.VISIBLE);
    }
}
