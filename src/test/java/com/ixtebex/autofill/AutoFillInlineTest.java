/*
 * Robolectric test of inline autofill. The keyboard is asked for its InlineSuggestionsRequest, and
 * the test builds two chips from the request's first presentation spec. It hands them to
 * onInlineSuggestionsResponse, then polls with await until the top view is on its autofill page
 * and the bar holds both chips. chip plays the password manager: its IInlineContentProvider
 * answers each content request with a SurfacePackage built by reflection.
 */
package com.ixtebex.autofill;

import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.text.InputType;
import android.view.SurfaceControl;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InlineSuggestion;
import android.view.inputmethod.InlineSuggestionInfo;
import android.view.inputmethod.InlineSuggestionsRequest;
import android.view.inputmethod.InlineSuggestionsResponse;
import android.widget.LinearLayout;
import android.widget.inline.InlineContentView;
import android.widget.inline.InlinePresentationSpec;

import com.android.internal.view.inline.IInlineContentCallback;
import com.android.internal.view.inline.IInlineContentProvider;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.topview.TopViewState;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The system asks the keyboard for its inline-suggestions request, a password manager
 * answers with chips, and the chips show in the top bar above the keys (pinned ones first).
 */
@RunWith(RobolectricTestRunner.class)
public class AutoFillInlineTest {

    /**
     * Polls up to 200 times at 50 ms, about 10 s of real time, running frames between checks.
     * Unlike MediaSendSetup.waitUntil, it then asserts, so a condition never reached fails the
     * test here.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ImeWindow.frames();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The password manager's side: each chip's content arrives as a surface of the asked size. */
    private static InlineSuggestion chip(InlinePresentationSpec spec, boolean pinned) {
        // Both chips share the keyboard's spec and the "password" hint; only the pinned flag
        // differs.
        InlineSuggestionInfo info = InlineSuggestionInfo.newInlineSuggestionInfo(spec,
                InlineSuggestionInfo.SOURCE_AUTOFILL, new String[] {"password"},
                InlineSuggestionInfo.TYPE_SUGGESTION, pinned);
        // provideContent receives the size the inline view asks for, and the callback is handed a
        // package along with that same width and height.
        IInlineContentProvider provider = new IInlineContentProvider.Stub() {
            @Override
            public void provideContent(int width, int height, IInlineContentCallback callback) {
                try {
                    // The four-argument constructor is reached by reflection and opened with
                    // setAccessible. The accessibility connection and input transfer token go in
                    // as null, and the host as a do-nothing Default.
                    Constructor<SurfaceControlViewHost.SurfacePackage> c = SurfaceControlViewHost.SurfacePackage.class
                            .getDeclaredConstructor(SurfaceControl.class,
                                    android.view.accessibility.IAccessibilityEmbeddedConnection.class,
                                    android.window.InputTransferToken.class, android.view.ISurfaceControlViewHost.class);
                    c.setAccessible(true);
                    callback.onContent(c.newInstance(new SurfaceControl.Builder().setName("chip").build(), null, null,
                            new android.view.ISurfaceControlViewHost.Default()),
                            width, height);
                } catch (Exception e) {
                    // Any reflection failure becomes an AssertionError, so a chip that cannot get
                    // content fails the test.
                    throw new AssertionError(e);
                }
            }

            // Only provideContent matters for the chip to be filled; these two callbacks do
            // nothing.
            @Override
            public void requestSurfacePackage() {
            }

            @Override
            public void onSurfacePackageReleased() {
            }
        };
        return new InlineSuggestion(info, provider);
    }

    @Test
    public void passwordManagerChipsShowInTheTopBar() throws Exception {
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);

        InlineSuggestionsRequest request = rig.ime.onCreateInlineSuggestionsRequest(new Bundle());
        InlinePresentationSpec spec = request.getInlinePresentationSpecs().get(0);
        int height = rig.root.getResources().getDimensionPixelSize(com.ixtebex.R.dimen.autofill_suggestion_height);
        // The chips are built with this spec, so its minimum height must equal the keyboard's
        // autofill_suggestion_height dimension in pixels.
        assertEquals(height, spec.getMinSize().getHeight());

        InlineSuggestion account = chip(spec, false);
        InlineSuggestion pinned = chip(spec, true);
        // The unpinned chip is listed first and the pinned one second. The checks below then show
        // the keyboard putting the pinned chip at the front.
        assertTrue(rig.ime.onInlineSuggestionsResponse(new InlineSuggestionsResponse(Arrays.asList(account, pinned))));

        // All three must hold together: the top view on its AUTO_FILL page, the bar present under
        // the root, and exactly two children in its row.
        await(() -> rig.ime.topView.getState().page == TopViewState.TopViewPage.AUTO_FILL
                && find(rig.root, AutoFillSuggestionsView.class) != null && find(rig.root, AutoFillSuggestionsView.class).binding.suggestionsContainer.getChildCount() == 2);
        AutoFillSuggestionsView bar = find(rig.root, AutoFillSuggestionsView.class);
        assertEquals(View.VISIBLE, bar.getVisibility());
        LinearLayout row = bar.binding.suggestionsContainer;
        // The pinned chip comes first; each chip holds the password manager's content view.
        assertEquals(rig.ime.autoFillController.suggestionsState.getValue().get(0).view, row.getChildAt(0));
        assertTrue(rig.ime.autoFillController.suggestionsState.getValue().get(0).info.isPinned());
        // Each row child is a container whose first child is the InlineContentView; this is
        // checked on the second, unpinned chip.
        assertTrue(((ViewGroup) row.getChildAt(1)).getChildAt(0) instanceof InlineContentView);
    }

}
