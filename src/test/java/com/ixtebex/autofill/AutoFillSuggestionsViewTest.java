/*
 * Tests of AutoFillSuggestionsView on its own, with no keyboard. chip builds an InflatedSuggestion
 * from a fixed spec and a plain FrameLayout. setSuggestions lays the chips into the binding's
 * suggestions row, and AutoFillSuggestionsBinder applies a list together with a shown flag to the
 * view.
 */
package com.ixtebex.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InlineSuggestionInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.inline.InlinePresentationSpec;

import org.robolectric.RuntimeEnvironment;

import app.autofill.AutoFillSuggestionsBinder;
import app.autofill.InflatedSuggestion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The autofill chips shown in the strip above the keys. */
@RunWith(RobolectricTestRunner.class)
public class AutoFillSuggestionsViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private InflatedSuggestion chip(boolean pinned) {
        // Every chip uses this same spec; between calls only the pinned flag changes.
        InlinePresentationSpec spec = new InlinePresentationSpec.Builder(new Size(100, 40), new Size(400, 40)).build();
        InlineSuggestionInfo info = InlineSuggestionInfo.newInlineSuggestionInfo(spec,
                InlineSuggestionInfo.SOURCE_AUTOFILL, new String[] {"password"},
                InlineSuggestionInfo.TYPE_SUGGESTION, pinned);
        // The bare FrameLayout is the chip's view, so assertSame can check that the row holds this
        // very object.
        return new InflatedSuggestion(info, new FrameLayout(context));
    }

    @Test
    public void chipsKeepTheirOrderAndOnlyTheLastGetsAnEndMargin() {
        AutoFillSuggestionsView view = new AutoFillSuggestionsView(context);
        // Pinned first, then two unpinned; the row must keep exactly this order.
        List<InflatedSuggestion> chips = Arrays.asList(chip(true), chip(false), chip(false));
        view.setSuggestions(chips);

        LinearLayout row = view.binding.suggestionsContainer;
        assertEquals(3, row.getChildCount());
        int spacing = context.getResources().getDimensionPixelSize(com.ixtebex.R.dimen.inline_suggestion_item_spacing);
        for (int i = 0; i < 3; i++) {
            assertSame(chips.get(i).view, row.getChildAt(i));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getChildAt(i).getLayoutParams();
            assertEquals(spacing, params.getMarginStart());
            // Every chip gets spacing as its start margin, and only the last (i == 2) also gets it
            // as its end margin. With spacing s, the row reads s,chip,s,chip,s,chip,s.
            assertEquals(i == 2 ? spacing : 0, params.getMarginEnd());
        }
    }

    @Test
    public void binderHidesTheBarOrClearsItForAnEmptyList() {
        AutoFillSuggestionsView view = new AutoFillSuggestionsView(context);
        view.setSuggestions(Collections.singletonList(chip(false)));

        // The second argument is the shown flag. With false, the binder sets the view GONE.
        new AutoFillSuggestionsBinder(Collections.emptyList(), false).invoke(view);
        assertEquals(View.GONE, view.getVisibility());
        // Hidden: the chips stay until the bar is shown again.
        assertEquals(1, view.binding.suggestionsContainer.getChildCount());

        // With the flag true, the empty list is applied: the view becomes VISIBLE and its row is
        // cleared to 0 children.
        new AutoFillSuggestionsBinder(Collections.emptyList(), true).invoke(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0, view.binding.suggestionsContainer.getChildCount());
    }
}
