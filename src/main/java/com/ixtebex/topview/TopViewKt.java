/*
 * Draws a keyboard's top bar with Jetpack Compose. TopView lays out one full-size row: the left
 * control (TopViewButton), then a weighted centre box that stacks the candidate strip host, the
 * autofill host and page-specific content (ModeContent), then the right-hand controls
 * (ActionButton). Each composable follows the Compose restart-group protocol: it merges its
 * caller's change bits with its own comparisons into a dirty mask, skips its body when nothing
 * changed, and registers a restart lambda so it can recompose alone. Click handlers are built once
 * and kept in the slot table, and are rebuilt only when the controller or view model they capture
 * changes.
 */
package com.ixtebex.topview;

import app.analytics4.AnalyticsLogger;

import app.stickers.suggestions.ActionRunnable;

import app.keyboard.core.ViewListenerBinder;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import app.ui.binding.ScrollCardBinding;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import app.ui.binding.KeyboardViewBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

import app.autofill.AutoFillSuggestionsHostKt;

import kotlin.text.StringsKt;

import ixvolor.IxvoLor;

import app.topview.candidate.CandidateItemKt;
import candidates.CandidateLoadingKt;
import app.topview.candidate.CandidateStripKt;

import clicks.ConsumeClickListener;
import clicks.OutsideClickListener;

import app.clipboard.ClipboardController;
import clipboard.SelectionPasteCallback;

import app.clip.ClipboardModel;

import com.ixtebex.common.ui.SelectableTextView;
import com.ixtebex.settings.SettingsStore;

import syrelor.SyreLorHolder;


import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.dialog2.OverlayView;

import kotlin.Unit;


import logging.EventLogger;

import app.analytics.AnalyticsEvent;

import app.fonts2.CustomFont;
import app.fonts2.CustomFontViewModel;
import app.fonts2.FontLoadState;
import app.fonts2.FontStore;
import app.fonts2.SettingsLayoutKt;

import app.home.ClickDispatchLambda;

import handlers.CloseButtonListener;

import java.util.Objects;


import suggest.Keyboard;

import zendator.PillRenderer;
import zendator.PillState;

import syrelor.SyreLorComposablesKt;
import syrelor.SyreLorState;
import syrelor.ButtonEnabledLambda;
import syrelor.SelectionCopyClickListener;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import app.core.ImeService;

import app.keyboard.KeyboardHost;


import app.topview.compose.ButtonState;
import app.topview.compose.ClickHandlerKt;
import app.topview.compose.HighlightComposablesKt;
import app.topview.compose.TopViewActionSwitch;
import app.topview.compose.TopViewAnimatedComposable;
import app.topview.compose.TopViewContentKt;
import app.topview.compose.TopViewHeightLambda;
import app.topview.compose.TopViewLayoutLambda;
import app.topview.compose.TopViewOverlayComposable;
import app.topview.compose.TopViewOverlayLambda;
import app.topview.compose.TopViewPanelLambda;
import app.topview.compose.TopViewRefreshAction;
import app.topview.compose.TopViewResetAction;
import app.topview.compose.TopViewShowAction;

import app.ui.compose.IconState;
import app.ui.compose.LabeledChipKt;
import app.ui.compose.PageButtonKt;
import app.ui.compose.TopViewIconBarKt;


/**
 * Holds only static composables and the nested switch table, so it has no instance state; every
 * value arrives through TopViewState fields, the controller and the composer arguments.
 */
public final class TopViewKt {
    // Content between the left button and the action button, chosen by the page's ordinal.
    public static final void ModeContent(TopViewState.TopViewPage page, TopViewState.SuggestionState suggestionState,
            TopViewState.RevertedSuggestionState revertedSuggestionState, PillState pillState,
            TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize,
            TopViewController controller, androidx.compose.runtime.Composer composer, int changed) {
        // Every path out of this method must reach endRestartGroup for this group. The two
        // early-return branches below call it themselves before returning; without that, the
        // composer's group stack would be left unbalanced.
        Composer composerImpl = composer.startRestartGroup(554864224);
        int dirty;
        // Each parameter owns a three-bit slot in changed, starting at bit 1, while bit 0 forces
        // recomposition. A zero slot means the caller did not know the state, so the composer
        // compares the value itself and writes 2 (same) or 4 (different) into the slot; page
        // therefore lands in bits 1–3.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(page.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(suggestionState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(revertedSuggestionState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // For pillState the 0x1000 bit in its slot selects an identity comparison through
            // changedInstance instead of the equality-based changed. The result is written as 1024
            // (same) or 2048 (different), which is the fourth slot at bits 10–12.
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.changed(pillState) : composerImpl.changedInstance(pillState)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(featureIconsState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(keySize) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // Controller uses the seventh slot, bits 19–21: 524288 means same and 1048576 means
            // different. The 0x200000 flag chooses identity comparison, as for pillState above.
            dirty |= ((0x200000 & changed) == 0 ? composerImpl.changed(controller) : composerImpl.changedInstance(controller))
                    ? 1048576 : 524288;
        }
        // The mask 0x92493 keeps bit 0 plus the low bit of all seven slots, and 599186 (0x92492)
        // is that pattern without bit 0. The body is skipped only when every slot reads same or
        // static (low bit set) and no recompose is forced. A single argument marked different
        // (value 4 in its slot) clears its low bit and makes the body run.
        if (composerImpl.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            int pageOrdinal = page.ordinal();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The switch runs on the raw ordinal of page. Ordinals 4 and 6 emit only an empty
            // group. Any ordinal outside 0–7 closes its group and then throws
            // NoWhenBranchMatchedException.
            switch (pageOrdinal) {
                case 5:
                    {
                        // Every branch opens and closes a replace group with its own key. This
                        // lets Compose tell the branches apart when page changes and discard the
                        // slots of the branch that was left.
                        composerImpl.startReplaceGroup(-1368682785);
                        androidx.compose.ui.Modifier fillSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        // The child's changed mask is rebuilt from this one. Controller's slot
                        // (bits 19–21) shifted right by 18 becomes the child's slot 0.
                        // featureIconsState and keySize (bits 13–18) shifted right by 9 become
                        // slots 1 and 2. 0xc00 marks the freshly built fillSize modifier in slot 3
                        // as static.
                        int shifted = dirty >> 9;
                        TopViewIconBarKt.TopViewIconBar(controller, featureIconsState, keySize, fillSize, composerImpl,
                                dirty >> 18 & 0xe | 0xc00 | shifted & 0x70 | shifted & 0x380, 0);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 3:
                    composerImpl.startReplaceGroup(-1368523724);
                    // Only the loading and the empty suggestion states draw something in this
                    // branch. The passed 6 marks the modifier in slot 0 as static. Any other
                    // suggestion subtype closes an empty group and emits nothing here.
                    if (suggestionState instanceof TopViewState.SuggestionState.LoadingSuggestionState) {
                        composerImpl.startReplaceGroup(648592809);
                        CandidateLoadingKt.CandidateLoading(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), composerImpl, 6);
                        composerImpl.endReplaceGroup();
                    } else if (suggestionState instanceof TopViewState.SuggestionState.EmptySuggestionState) {
                        composerImpl.startReplaceGroup(648595547);
                        androidx.compose.foundation.layout.BoxKt.Box(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), composerImpl, 6);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(648596772);
                        composerImpl.endReplaceGroup();
                    }
                    composerImpl.endReplaceGroup();
                    break;
                case 0:
                    composerImpl.startReplaceGroup(648599403);
                    // The mask moves revertedSuggestionState from slot 2 to slot 0 (dirty >> 6 &
                    // 0xe) and controller from slot 6 to slot 1 (dirty >> 15 & 0x70). 0x180 marks
                    // the modifier in slot 2 as static.
                    CandidateItemKt.CandidateItem(revertedSuggestionState, controller, SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), composerImpl,
                            dirty >> 15 & 0x70 | (dirty >> 6 & 0xe | 0x180));
                    composerImpl.endReplaceGroup();
                    break;
                case 2:
                    {
                        composerImpl.startReplaceGroup(-1368105410);
                        PillState.ExpandedPill expandedPill;
                        // A pill state of any other subtype maps to null. The branch then opens an
                        // empty group under a second key, so its slot layout still differs from
                        // the expanded case. Both paths share the endReplaceGroup calls after the
                        // if.
                        if (pillState instanceof PillState.ExpandedPill) {
                            expandedPill = (PillState.ExpandedPill) pillState;
                        } else {
                            expandedPill = null;
                        }
                        if (expandedPill != null) {
                            composerImpl.startReplaceGroup(648607014);
                            PillRenderer.ExpandedPillContent(expandedPill, controller, SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), composerImpl,
                                    dirty >> 15 & 0x70 | 0x180);
                        } else {
                            composerImpl.startReplaceGroup(-1375840158);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 1:
                    {
                        composerImpl.startReplaceGroup(-1367906111);
                        ClipboardController clipboardController = controller.getClipboardStore();
                        // With no clipboard controller the method leaves early. It closes the open
                        // replace group and then the restart group, registers its restart lambda
                        // with the original changed bits, and returns without drawing this page.
                        // When the scope is null it returns all the same.
                        if (clipboardController == null) {
                            composerImpl.endReplaceGroup();
                            ScopeUpdateScope scope = composerImpl.endRestartGroup();
                            if (scope != null) {
                                scope.updateScope(new TopViewPanelLambda(page, suggestionState, revertedSuggestionState,
                                        pillState, featureIconsState, keySize, controller, changed));
                                return;
                            }
                            return;
                        }
                        // The state is read once from the flow's current value during composition
                        // and handed to SyreLorSection as a snapshot. This method does not itself
                        // collect later emissions.
                        SyreLorState syreLorState = (SyreLorState) clipboardController.syreLorFlow.getValue();
                        // Four callbacks follow, each kept in the next slot of the slot table.
                        // They are read with rememberedValue in a fixed order, so inserting or
                        // reordering one would hand the wrong cached object to the cast below it.
                        // Each is rebuilt when clipboardController is a different instance or its
                        // slot is still empty.
                        boolean pasteInvalid = composerImpl.changedInstance(clipboardController);
                        Object cachedPaste = composerImpl.rememberedValue();
                        if (pasteInvalid || cachedPaste == empty) {
                            // This is a function reference bound to the clipboard controller
                            // passed as receiver. invoke casts its single argument to
                            // ClipboardModel, forwards it to syreLorItem and returns Unit, because
                            // Kotlin function types always return a value.
                            final class PasteSyreLorClip extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    ClipboardModel clip = (ClipboardModel) o;
                                    ((ClipboardController) receiver).syreLorItem(clip);
                                    return Unit.INSTANCE;
                                }

                                public PasteSyreLorClip(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            // The owner class, name and signature strings are the metadata
                            // FunctionReferenceImpl keeps for equality and reflection. The invoke
                            // method shown above never reads them.
                            PasteSyreLorClip pasteClip = new PasteSyreLorClip(1, clipboardController,
                                    ClipboardController.class, "pasteSyreLorClip",
                                    "pasteSyreLorClip(Lcom/ixtebex/clipboard/models/ClipboardModel;)V", 0);
                            composerImpl.updateRememberedValue(pasteClip);
                            cachedPaste = pasteClip;
                        }
                        kotlin.jvm.functions.Function1 onPaste = (kotlin.jvm.functions.Function1) cachedPaste;
                        boolean closeInvalid = composerImpl.changedInstance(clipboardController);
                        Object cachedClose = composerImpl.rememberedValue();
                        if (closeInvalid || cachedClose == empty) {
                            final class CloseClip extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
                                @Override
                                public final Object invoke() {
                                    // The clipboard state is cleared before refreshTopView is
                                    // called, so the refresh already runs against the cleared
                                    // state.
                                    ClipboardController clipboardController = (ClipboardController) receiver;
                                    clipboardController.clearSyreLor();
                                    clipboardController.ime.refreshTopView();
                                    return Unit.INSTANCE;
                                }

                                public CloseClip(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            CloseClip closeClip = new CloseClip(0, clipboardController, ClipboardController.class,
                                    "closeClip", "closeClip()V", 0);
                            composerImpl.updateRememberedValue(closeClip);
                            cachedClose = closeClip;
                        }
                        kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) cachedClose;
                        boolean expandInvalid = composerImpl.changedInstance(clipboardController);
                        Object cachedExpand = composerImpl.rememberedValue();
                        if (expandInvalid || cachedExpand == empty) {
                            final class ShowSyreLorExpandedDialog extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    ClipboardModel clip = (ClipboardModel) o;
                                    ClipboardController clipboardController = (ClipboardController) receiver;
                                    // The expand click is logged first, so the event is recorded
                                    // on both paths below, including when the dialog is not shown.
                                    AnalyticsLogger.log(AnalyticsEvent.CLIPBOARD_QUICK_PASTE_EXPAND_CLICKED);
                                    ImeService ime = clipboardController.ime;
                                    // The dialog path runs only when this boolean resource is
                                    // true. Otherwise all view work is skipped, and the code calls
                                    // IxvoLor.show with a string resource and returns Unit.
                                    if (ime.getResources().getBoolean(2131034129)) {
                                        // Popups are dismissed before anything is inflated, so
                                        // they are gone before the overlay is built and shown.
                                        ime.dismissPopups();
                                        SyreLorHolder dialogHelper = clipboardController.mediaStore;
                                        // The paste callback is created up front and handed to
                                        // SelectionCopyClickListener further down. It captures the
                                        // clipboard controller, while the other listeners capture
                                        // the dialog helper.
                                        SelectionPasteCallback onPasteSelection = new SelectionPasteCallback(0,
                                                clipboardController);
                                        ImeService dialogIme = dialogHelper.viewModel;
                                        // The inflater takes its context from the current keyboard
                                        // view. The layout is inflated with no parent and
                                        // attachToRoot false, so the root stays detached until it
                                        // is passed to the OverlayView below.
                                        LayoutInflater inflater = LayoutInflater.from(dialogIme.mKeyboardSwitcher
                                                .getKeyboardView().getContext());
                                        View view = inflater.inflate(2131624050, null, false);
                                        // Bind the dialog's views; a missing required view is reported below.
                                        int missingId = 2131427671;
                                        // Each lookup first advances missingId to the ID it is
                                        // about to look up. When a lookup returns null, the throw
                                        // after the chain therefore names exactly that view. Two
                                        // constraint layouts and one text view are checked only
                                        // for presence and are not stored in the binding.
                                        if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427671) != null) {
                                            missingId = 2131427741;
                                            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131427741);
                                            if (cardView != null) {
                                                missingId = 2131428355;
                                                if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428355) != null) {
                                                    // The inflated root is cast to LinearLayout without
                                                    // a check. The same object fills two of the
                                                    // binding's constructor arguments.
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    missingId = 2131428875;
                                                    ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131428875);
                                                    if (scrollView != null) {
                                                        missingId = 2131429085;
                                                        EmojiTextView emojiTextView = (EmojiTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                2131429085);
                                                        if (emojiTextView != null) {
                                                            missingId = 2131429086;
                                                            SelectableTextView selectableTextView =
                                                                    (SelectableTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131429086);
                                                            if (selectableTextView != null) {
                                                                missingId = 2131429087;
                                                                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        2131429087);
                                                                if (textView != null) {
                                                                    missingId = 2131429088;
                                                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131429088) != null) {
                                                                        ScrollCardBinding binding =
                                                                                new ScrollCardBinding(
                                                                                        rootLayout, cardView,
                                                                                        rootLayout, scrollView,
                                                                                        emojiTextView,
                                                                                        selectableTextView, textView);
                                                                        // Two scrim layers are defined. The first is 0 on
                                                                        // API 24 and later, so its alpha is 0 and the loop
                                                                        // skips it; on older releases it has alpha 255. The
                                                                        // second is the same color value with its alpha set
                                                                        // to (int) (255 * 0.6F) = 153.
                                                                        int[] scrimColors = {
                                                                                Build.VERSION.SDK_INT >= 24 ? 0
                                                                                        : -16777216,
                                                                                androidx.core.graphics.ColorUtils.setAlphaComponent(-16777216, (int) (255 *
                                                                                        0.6F))};
                                                                        // Composite the visible colors into one scrim color.
                                                                        Integer blended = null;
                                                                        // Transparent entries are skipped, the first visible
                                                                        // entry seeds the result, and each later one is
                                                                        // composited over the result so far. On API 24 and
                                                                        // later only the 153-alpha layer is visible, so it
                                                                        // passes through unchanged. Below 24 that layer goes
                                                                        // over an opaque one, so the result is opaque.
                                                                        for (int index = 0; index < 2; index++) {
                                                                            int color = scrimColors[index];
                                                                            if (Color.alpha(color) != 0) {
                                                                                if (blended == null) {
                                                                                    blended = color;
                                                                                } else {
                                                                                    blended = androidx.core.graphics.ColorUtils.compositeColors(color, blended);
                                                                                }
                                                                            }
                                                                        }
                                                                        // If no layer were visible, blended would stay null
                                                                        // and the scrim color would fall back to 0.
                                                                        int scrimColor = blended != null
                                                                                ? blended.intValue() : 0;
                                                                        OverlayView.SystemBarStyle scrim = new OverlayView.SystemBarStyle(
                                                                                scrimColor, 0);
                                                                        // The overlay's removal callback ignores its
                                                                        // argument and only returns Unit.
                                                                        kotlin.jvm.functions.Function1 overlayCallback = removed -> Unit.INSTANCE;
                                                                        KeyboardViewBinding inputViewBinding =
                                                                                dialogIme.mKeyboardSwitcher.keyboardViews;
                                                                        // The keyboard views binding may be null. In that
                                                                        // case container is null and requireNonNull throws
                                                                        // NullPointerException before the overlay exists, so
                                                                        // the dialog can only be built while keyboard views
                                                                        // are present.
                                                                        FrameLayout container = inputViewBinding != null
                                                                                ? inputViewBinding.frameLayout
                                                                                : null;
                                                                        OverlayView overlay = new OverlayView<>(dialogIme,
                                                                                Objects.requireNonNull(container),
                                                                                rootLayout, scrim, overlayCallback);
                                                                        ConsumeClickListener consumeClick =
                                                                                new ConsumeClickListener(1);
                                                                        ViewListenerBinder.setNoHapticClickListener(binding.headerCard,
                                                                                consumeClick);
                                                                        // The whole clip text goes into the selectable view.
                                                                        // The caption text view works as the action button
                                                                        // driven by SelectionCopyClickListener, which
                                                                        // receives the helper, the binding, the clip and the
                                                                        // paste callback.
                                                                        String clipText = clip.text;
                                                                        SelectableTextView clipTextView =
                                                                                binding.selectableText;
                                                                        clipTextView.setText(clipText);
                                                                        SelectionCopyClickListener copyListener =
                                                                                new SelectionCopyClickListener(
                                                                                        dialogHelper, binding, clip,
                                                                                        onPasteSelection);
                                                                        TextView pasteButton =
                                                                                binding.captionText;
                                                                        ViewListenerBinder.setOptionalClickListener(
                                                                                pasteButton, copyListener);
                                                                        CloseButtonListener closeListener =
                                                                                new CloseButtonListener(1,
                                                                                        dialogHelper);
                                                                        ViewListenerBinder.setOptionalClickListener(
                                                                                binding.emojiText, closeListener);
                                                                        LinearLayout bindingRoot = binding.bodyLayout;
                                                                        ViewListenerBinder.setNoHapticClickListener(bindingRoot,
                                                                                new OutsideClickListener(1,
                                                                                        dialogHelper));
                                                                        // The selection listener is installed before the
                                                                        // initial button state is computed below. Later
                                                                        // selection changes then go through
                                                                        // ButtonEnabledLambda, while the first state is set
                                                                        // here directly.
                                                                        clipTextView.setOnSelectionChangedListener(
                                                                                new ButtonEnabledLambda(
                                                                                        dialogHelper, binding));
                                                                        int selectionStart =
                                                                                clipTextView.getSelectionStart();
                                                                        int selectionEnd =
                                                                                clipTextView.getSelectionEnd();
                                                                        boolean hasSelection;
                                                                        // A selection counts only when its end is past 0 and
                                                                        // start differs from end. For example, start 3 and
                                                                        // end 7 enable the button at alpha 1.0. Start 5 and
                                                                        // end 5, or an end of 0, leave it disabled at alpha
                                                                        // 0.5.
                                                                        if (selectionEnd > 0
                                                                                && selectionStart != selectionEnd) {
                                                                            hasSelection = true;
                                                                        } else {
                                                                            hasSelection = false;
                                                                        }
                                                                        pasteButton.setEnabled(hasSelection);
                                                                        pasteButton.setAlpha(hasSelection ? 1.0F
                                                                                : 0.5F);
                                                                        // The body scroll is moved to the top before the
                                                                        // dialog is shown.
                                                                        binding.bodyScroll.scrollTo(0, 0);
                                                                        DialogManager dialogManager =
                                                                                dialogIme.dialogManager;
                                                                        // The overlay is handed to the IME's dialog manager
                                                                        // under the SyreLorExpandedDialog type, with true as
                                                                        // the third argument. Unit is returned only after
                                                                        // show is called.
                                                                        dialogManager.show(
                                                                                DialogType.SyreLorExpandedDialog,
                                                                                overlay, true);
                                                                        return Unit.INSTANCE;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // This line is reached only when one of the lookups came
                                        // back null. In that case the binding throws for the missing view.
                                        throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(missingId)));
                                    }
                                    IxvoLor.show(2132083201);
                                    return Unit.INSTANCE;
                                }

                                public ShowSyreLorExpandedDialog(int arity, Object receiver, Class owner,
                                        String name, String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ShowSyreLorExpandedDialog showDialog = new ShowSyreLorExpandedDialog(1,
                                    clipboardController, ClipboardController.class, "showSyreLorExpandedDialog",
                                    "showSyreLorExpandedDialog(Lcom/ixtebex/clipboard/models/ClipboardModel;)V",
                                    0);
                            composerImpl.updateRememberedValue(showDialog);
                            cachedExpand = showDialog;
                        }
                        kotlin.jvm.functions.Function1 onExpand = (kotlin.jvm.functions.Function1) cachedExpand;
                        boolean toggleInvalid = composerImpl.changedInstance(clipboardController);
                        Object cachedToggle = composerImpl.rememberedValue();
                        if (toggleInvalid || cachedToggle == empty) {
                            final class ToggleSyreLorVisibility extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
                                @Override
                                public final Object invoke() {
                                    ClipboardController clipboardController = (ClipboardController) receiver;
                                    // The flag is flipped before updateSyreLor runs, so the
                                    // update sees the new value; two clicks restore the original
                                    // value.
                                    clipboardController.hasPendingShow ^= true;
                                    clipboardController.updateSyreLorVisibility();
                                    return Unit.INSTANCE;
                                }

                                public ToggleSyreLorVisibility(int arity, Object receiver, Class owner,
                                        String name, String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ToggleSyreLorVisibility toggle = new ToggleSyreLorVisibility(0, clipboardController,
                                    ClipboardController.class, "onSyreLorVisibilityToggleClicked",
                                    "onSyreLorVisibilityToggleClicked()V", 0);
                            composerImpl.updateRememberedValue(toggle);
                            cachedToggle = toggle;
                        }
                        // The section receives the state snapshot read above and the four cached
                        // callbacks. It gets changed 0, so it compares every argument itself.
                        SyreLorComposablesKt.SyreLorSection(syreLorState, onPaste, onClose, onExpand,
                                (kotlin.jvm.functions.Function0) cachedToggle, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 4:
                    composerImpl.startReplaceGroup(648622532);
                    composerImpl.endReplaceGroup();
                    break;
                case 6:
                    composerImpl.startReplaceGroup(648624036);
                    composerImpl.endReplaceGroup();
                    break;
                case 7:
                    {
                        composerImpl.startReplaceGroup(-1367449698);
                        CustomFontViewModel customFontViewModel = controller.getQuickMessageState();
                        // When the font view model from getQuickMessageState is null, the method
                        // returns early like the clipboard branch. Here, though, it registers
                        // TopViewOverlayComposable rather than TopViewPanelLambda as the restart
                        // lambda.
                        if (customFontViewModel == null) {
                            composerImpl.endReplaceGroup();
                            ScopeUpdateScope scope = composerImpl.endRestartGroup();
                            if (scope != null) {
                                scope.updateScope(new TopViewOverlayComposable(page, suggestionState, revertedSuggestionState,
                                        pillState, featureIconsState, keySize, controller, changed));
                                return;
                            }
                            return;
                        }
                        // The font UI state is read once from the view model's state value for
                        // this composition pass.
                        FontLoadState fontLoadState = (FontLoadState) customFontViewModel.getUiState().getValue();
                        // Two callbacks sit in consecutive slots, back first and then font. Each
                        // is rebuilt only when customFontViewModel is a different instance or its
                        // slot is empty.
                        boolean backInvalid = composerImpl.changedInstance(customFontViewModel);
                        Object cachedBack = composerImpl.rememberedValue();
                        if (backInvalid || cachedBack == empty) {
                            final class ClickCustomFontBack extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
                                @Override
                                public final Object invoke() {
                                    CustomFontViewModel viewModel = (CustomFontViewModel) receiver;
                                    // Back dismisses the panel with true, logs a custom event,
                                    // restores the keyboard and then refreshes the top view, in
                                    // that order.
                                    viewModel.dismissPanel(true);
                                    AnalyticsLogger.logCustomEvent("custom_font_back");
                                    ImeService ime = viewModel.ime;
                                    ime.restoreKeyboard();
                                    ime.refreshTopView();
                                    return Unit.INSTANCE;
                                }

                                public ClickCustomFontBack(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ClickCustomFontBack clickBack = new ClickCustomFontBack(0, customFontViewModel,
                                    CustomFontViewModel.class, "onClickCustomFontBack", "onClickCustomFontBack()V", 0);
                            composerImpl.updateRememberedValue(clickBack);
                            cachedBack = clickBack;
                        }
                        kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) cachedBack;
                        boolean fontInvalid = composerImpl.changedInstance(customFontViewModel);
                        Object cachedFont = composerImpl.rememberedValue();
                        if (fontInvalid || cachedFont == empty) {
                            final class ClickFont extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
                                @Override
                                public final Object invoke(Object o) {
                                    // params is a key/value pair for EventLogger. params[0] is the
                                    // literal key, and params[1] is filled in the same statement
                                    // that assigns fontName, so both loggers receive one trimmed
                                    // value. A display name of "  Serif " is sent as "Serif".
                                    String[] params = new String[2];
                                    params[0] = "font";
                                    CustomFont font = (CustomFont) o;
                                    CustomFontViewModel viewModel = (CustomFontViewModel) receiver;
                                    // The chosen font is stored in two places: in the static
                                    // FontStore.fontOverride, and by its id in shared preferences
                                    // under selected_font_style. apply commits the preference to
                                    // disk asynchronously.
                                    FontStore.fontOverride = font;
                                    SettingsStore preferences = SettingsStore.INSTANCE;
                                    String fontId = font.getId();
                                    preferences.prefs.edit().putString("selected_font_style", fontId).apply();
                                    String fontName = params[1] = StringsKt.trim((CharSequence) font.getDisplayName()).toString();
                                    AnalyticsEvent fontChanged = AnalyticsEvent.FONT_CHANGED;
                                    AnalyticsLogger.track(fontChanged, null, fontName);
                                    EventLogger.logEvent(fontChanged, params);
                                    viewModel.onFontSelected();
                                    KeyboardHost mKeyboardSwitcher = viewModel.ime.mKeyboardSwitcher;
                                    Keyboard currentKeyboard = mKeyboardSwitcher.getCurrentKeyboard();
                                    // After the view model is told about the selection, the
                                    // current keyboard is reloaded by its element id. With no
                                    // current keyboard, the reload is skipped.
                                    if (currentKeyboard != null) {
                                        mKeyboardSwitcher.loadKeyboard(currentKeyboard.keyboardId.elementId);
                                    }
                                    return Unit.INSTANCE;
                                }

                                public ClickFont(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ClickFont clickFont = new ClickFont(1, customFontViewModel, CustomFontViewModel.class,
                                    "onClickFont", "onClickFont(Lcom/ixtebex/customfont/CustomFont;)V", 0);
                            composerImpl.updateRememberedValue(clickFont);
                            cachedFont = clickFont;
                        }
                        // ContentSection receives the font state and the two cached callbacks,
                        // with changed 0 so that it compares them itself.
                        SettingsLayoutKt.ContentSection(fontLoadState, onBack, (kotlin.jvm.functions.Function1) cachedFont, composerImpl,
                                0);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                default:
                    composerImpl.startReplaceGroup(648585765);
                    composerImpl.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        } else {
            // Reached when the skip test holds. The composer jumps past this group's recorded
            // content and keeps what was emitted last time.
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda carries the caller's original changed bits, not dirty. A restart
        // therefore redoes the comparisons for every slot the caller left unknown.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewPanelLambda(page, suggestionState, revertedSuggestionState, pillState,
                    featureIconsState, keySize, controller, changed));
        }
    }

    /**
     * Draws the left control in a full-height row: a spacer of iconPadding width, then a page
     * button, a labeled chip or a highlight button chosen by the icon type's ordinal. For the
     * CUSTOM_FONT page it emits nothing. Slots: mode bits 1–3, button 4–6, iconPadding 7–9,
     * controller 10–12, modifier 13–15.
     */
    public static final void TopViewButton(TopViewState.TopViewPage mode, TopViewState.LeftIconState button,
            float iconPadding, TopViewController controller, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        TopViewState.LeftIconState.LeftIconType iconType = button.iconType;
        Composer composerImpl = composer.startRestartGroup(380119717);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(mode.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(button) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(iconPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.changed(controller) : composerImpl.changedInstance(controller)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        // This is the same skip test scaled to five slots. 0x2493 masks bit 0 and the low bit of
        // each slot, and 9362 (0x2492) is that mask without bit 0.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // The CUSTOM_FONT page returns before any node is started. It closes the restart group
            // itself and registers the same restart lambda as the normal exit does.
            if (mode == TopViewState.TopViewPage.CUSTOM_FONT) {
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new TopViewHeightLambda(mode, button, iconPadding, controller, modifier, changed));
                    return;
                }
                return;
            }
            // The row takes the parent's full height (fillMaxHeight) and is measured by a row
            // policy that starts children at the start and centers them vertically.
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            long groupKey = composerImpl.getCompositeKeyHashCode();
            // The 64-bit composite key hash is folded to 32 bits by XORing its high half into its
            // low half before the int cast. The operands are written in the other order in the
            // sibling composables, but the result is identical.
            int compositeKey = (int) (groupKey >>> 32 ^ groupKey);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillWidth);
            kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // startReusableNode, followed by createNode on first composition or useNode on
            // recomposition, opens the row's layout node. endNode further down closes it, so
            // everything emitted in between becomes the row's children.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            // Each node property is written only on insert or when the value kept in its slot
            // differs. The four checks read consecutive slots in a fixed order: measure policy,
            // composition locals, composite key, modifier.
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowPolicy)) { composerImpl.updateRememberedValue(rowPolicy); composerImpl.apply(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), locals)) { composerImpl.updateRememberedValue(locals); composerImpl.apply(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
                composerImpl.updateRememberedValue(compositeKey); composerImpl.apply(compositeKey, setCompositeKey);
            }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), materialized)) { composerImpl.updateRememberedValue(materialized); composerImpl.apply(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
            // The leading spacer's width is iconPadding, which TopView computes from the key size.
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.width(androidx.compose.ui.Modifier.Companion, iconPadding), composerImpl, 0);
            int iconOrdinal = iconType.ordinal();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The switch uses the icon type's raw ordinal. Ordinals 0 and 2 share one branch, and
            // any ordinal above 3 closes its group and then throws.
            switch (iconOrdinal) {
                case 3:
                    {
                        composerImpl.startReplaceGroup(-497319764);
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132083209, composerImpl, 0);
                        // The callback is rebuilt when controller's slot (mask 0x1c00) reads
                        // exactly 2048, meaning different. It is also rebuilt when the 0x1000 flag
                        // requests an identity check and changedInstance reports a new controller,
                        // or when the slot is empty. Otherwise the cached ActionRunnable is
                        // reused.
                        int invalid = (dirty & 0x1c00) != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                        Object onClick = composerImpl.rememberedValue();
                        if (invalid != 0 || onClick == empty) {
                            onClick = new ActionRunnable(1, controller);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        // dirty >> 6 & 0x380 moves the modifier's slot from bits 13–15 to bits
                        // 7–9, the third parameter of PageButton.
                        PageButtonKt.PageButton(label, (kotlin.jvm.functions.Function0) onClick, modifier, composerImpl, dirty >> 6 & 0x380,
                                0);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 1:
                    {
                        composerImpl.startReplaceGroup(-497107135);
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132083453, composerImpl, 0);
                        ButtonState buttonState = button.iconState;
                        int controllerBits = dirty & 0x1c00;
                        // Both callbacks use the same invalidation test on controller and occupy
                        // two consecutive slots, the click first and the refresh action second.
                        int clickInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                        Object cachedClick = composerImpl.rememberedValue();
                        if (clickInvalid != 0 || cachedClick == empty) {
                            cachedClick = new ActionRunnable(1, controller);
                            composerImpl.updateRememberedValue(cachedClick);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
                        int secondInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                        Object cachedSecond = composerImpl.rememberedValue();
                        if (secondInvalid != 0 || cachedSecond == empty) {
                            cachedSecond = new TopViewRefreshAction(controller);
                            composerImpl.updateRememberedValue(cachedSecond);
                        }
                        // dirty & 0xe000 passes the modifier slot through unchanged, because
                        // modifier is also the fifth argument of LabeledChip.
                        LabeledChipKt.LabeledChip(label, buttonState, onClick, (kotlin.jvm.functions.Function0) cachedSecond, modifier,
                                composerImpl, dirty & 0xe000);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                case 2:
                case 0:
                    {
                        composerImpl.startReplaceGroup(-496759811);
                        // INCOGNITO selects one drawable, and the other icon type sharing this
                        // branch selects a second one. The label resource is the one the chip
                        // branch uses.
                        int iconRes = iconType == TopViewState.LeftIconState.LeftIconType.INCOGNITO ? 2131231181
                                : 2131231329;
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132083453, composerImpl, 0);
                        ButtonState buttonState = button.iconState;
                        int controllerBits = dirty & 0x1c00;
                        int clickInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                        Object cachedClick = composerImpl.rememberedValue();
                        if (clickInvalid != 0 || cachedClick == empty) {
                            cachedClick = new TopViewResetAction(controller);
                            composerImpl.updateRememberedValue(cachedClick);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
                        int secondInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                        Object cachedSecond = composerImpl.rememberedValue();
                        if (secondInvalid != 0 || cachedSecond == empty) {
                            cachedSecond = new TopViewRefreshAction(controller);
                            composerImpl.updateRememberedValue(cachedSecond);
                        }
                        // The mask moves modifier from bits 13–15 to bits 19–21 (dirty << 6), its
                        // seventh position. 0x180 marks the literal false in slot 2 as static. The
                        // final 128 sets bit 7, marking the eighth argument as taking its default.
                        HighlightComposablesKt.highlightButton(iconRes, label, false, buttonState, onClick,
                                (kotlin.jvm.functions.Function0) cachedSecond, modifier, 0.0F, composerImpl, dirty << 6 & 0x380000 | 0x180,
                                128);
                        composerImpl.endReplaceGroup();
                        break;
                    }
                default:
                    composerImpl.startReplaceGroup(-985875206);
                    composerImpl.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // Closes the row node opened above. Every branch that did not throw reaches this line.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewHeightLambda(mode, button, iconPadding, controller, modifier, changed));
        }
    }

    /**
     * Draws the right-hand controls in a full-height row: an optional leading spacer, an optional
     * typing-nudge button, then either the mic button or the translation content, and finally a
     * trailing spacer. Slots: page 1–3, micIconState 4–6, nudgeType 7–9, actionButtonImageHeight
     * 10–12, topViewHeight 13–15, controller 16–18.
     */
    public static final void ActionButton(TopViewState.TopViewPage page, IconState.MicIconState micIconState,
            IconState.CyleRoState.NudgeType nudgeType, float actionButtonImageHeight, float topViewHeight,
            TopViewController controller, androidx.compose.runtime.Composer composer, int changed) {
        // buttonState is read before the restart group starts. The translation branch uses it, and
        // it also feeds the supported flag.
        ButtonState buttonState = micIconState.iconState;
        Composer composerImpl = composer.startRestartGroup(1155813439);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(page.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(micIconState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(nudgeType.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(actionButtonImageHeight) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(topViewHeight) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composerImpl.changed(controller) : composerImpl.changedInstance(controller))
                    ? 131072 : 65536;
        }
        ScopeUpdateScope scope;
        kotlin.jvm.functions.Function2 restart;
        // 0x12493 keeps bit 0 and the low bit of each of the six slots, and 74898 (0x12492) is
        // that pattern without bit 0. The body is skipped only when all six arguments read same or
        // static.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (page == TopViewState.TopViewPage.CUSTOM_FONT) {
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new TopViewAnimatedComposable(page, micIconState, nudgeType, actionButtonImageHeight,
                            topViewHeight, controller, changed);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            IconState.MicIconState.MicIconType micIconType = micIconState.iconType;
            // Three flags decide the layout. UNSUPPORTED turns all three off. A supported
            // TRANSLATION type sets isTranslation. Any other supported type sets showMic. For
            // example, NORMAL with TRANSLATION gives supported true, isTranslation true and
            // showMic false.
            boolean supported = buttonState != ButtonState.UNSUPPORTED;
            boolean isTranslation = supported && micIconType == IconState.MicIconState.MicIconType.TRANSLATION;
            boolean showMic = supported && !isTranslation;
            androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            long groupKey = composerImpl.getCompositeKeyHashCode();
            int compositeKey = (int) (groupKey ^ groupKey >>> 32);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillWidth);
            kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowPolicy)) { composerImpl.updateRememberedValue(rowPolicy); composerImpl.apply(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), locals)) { composerImpl.updateRememberedValue(locals); composerImpl.apply(locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
                composerImpl.updateRememberedValue(compositeKey); composerImpl.apply(compositeKey, setCompositeKey);
            }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), materialized)) { composerImpl.updateRememberedValue(materialized); composerImpl.apply(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // The leading spacer of width topViewHeight appears only for a supported button. The
            // empty group in the else branch keeps the slot structure consistent when support
            // toggles.
            if (supported) {
                composerImpl.startReplaceGroup(-1253201795);
                androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.width(modifierCompanion, topViewHeight), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-200397881);
            }
            composerImpl.endReplaceGroup();
            IconState.CyleRoState.NudgeType typingIcon = IconState.CyleRoState.NudgeType.TYPING_ICON;
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The typing nudge adds a highlight button with a fixed label and TopViewShowAction,
            // followed by another spacer of width topViewHeight. Its changed value 200112
            // (0x30DB0) marks the label, the true flag, NORMAL and the null argument as static.
            if (nudgeType == typingIcon) {
                composerImpl.startReplaceGroup(-194435124);
                ButtonState normal = ButtonState.NORMAL;
                // 0x70000 is controller's slot at bits 16–18. Exactly 131072 means different and
                // forces a new callback, while the 0x40000 bit asks for an identity check through
                // changedInstance.
                int invalid = (dirty & 0x70000) != 131072
                        && ((dirty & 0x40000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                Object onClick = composerImpl.rememberedValue();
                if (invalid != 0 || onClick == empty) {
                    onClick = new TopViewShowAction(controller);
                    composerImpl.updateRememberedValue(onClick);
                }
                HighlightComposablesKt.highlightButton(2131231341, "English assistant", true, normal, (kotlin.jvm.functions.Function0) onClick,
                        null, null, 0.0F, composerImpl, 200112, 192);
                androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.width(modifierCompanion, topViewHeight), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-200397881);
            }
            composerImpl.endReplaceGroup();
            if (showMic) {
                composerImpl.startReplaceGroup(-194075834);
                String contentDescription = micIconType.getContentDescription();
                ButtonState micButtonState = micIconState.iconState;
                // Two callbacks share one invalidation test: TopViewActionSwitch handles the tap,
                // and the second, cached right after it, forwards a long press to
                // onVoiceLongPressed.
                int controllerBits = dirty & 0x70000;
                int clickInvalid = controllerBits != 131072
                        && ((dirty & 0x40000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                Object cachedClick = composerImpl.rememberedValue();
                if (clickInvalid != 0 || cachedClick == empty) {
                    cachedClick = new TopViewActionSwitch(0, controller);
                    composerImpl.updateRememberedValue(cachedClick);
                }
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
                int secondInvalid = controllerBits != 131072
                        && ((dirty & 0x40000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                Object cachedSecond = composerImpl.rememberedValue();
                if (secondInvalid != 0 || cachedSecond == empty) {
                    // The lambda captures controller directly, so it is rebuilt whenever
                    // controller is reported different. Otherwise it would keep calling a replaced
                    // controller.
                    cachedSecond = (kotlin.jvm.functions.Function0) () -> { controller.onVoiceLongPressed(); return Unit.INSTANCE; };
                    composerImpl.updateRememberedValue(cachedSecond);
                }
                HighlightComposablesKt.highlightButton(2131231206, contentDescription, true, micButtonState, onClick,
                        (kotlin.jvm.functions.Function0) cachedSecond, null, 0.0F, composerImpl, 384, 192);
                composerImpl.endReplaceGroup();
            } else {
                // The translation branch wraps a cached TopViewActionSwitch together with
                // buttonState in rememberClickHandler and passes the result to TopViewContent.
                // When neither mic nor translation applies, only an empty group is emitted.
                if (isTranslation) {
                    composerImpl.startReplaceGroup(-193767632);
                    int invalid = (dirty & 0x70000) != 131072
                            && ((dirty & 0x40000) == 0 || !composerImpl.changedInstance(controller)) ? 0 : 1;
                    Object onClick = composerImpl.rememberedValue();
                    if (invalid != 0 || onClick == empty) {
                        onClick = new TopViewActionSwitch(0, controller);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    TopViewContentKt.TopViewContent(
                            ClickHandlerKt.rememberClickHandler(buttonState, (kotlin.jvm.functions.Function0) onClick, composerImpl, 0), null,
                            composerImpl, 0);
                } else {
                    composerImpl.startReplaceGroup(-200397881);
                }
                composerImpl.endReplaceGroup();
            }
            // The trailing spacer, of width actionButtonImageHeight, is emitted in every non-early
            // path, including when the button is unsupported.
            androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.width(modifierCompanion, actionButtonImageHeight), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // All paths other than the CUSTOM_FONT exit end here and register TopViewLayoutLambda. The
        // CUSTOM_FONT exit above registers TopViewAnimatedComposable instead.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new TopViewLayoutLambda(page, micIconState, nudgeType, actionButtonImageHeight, topViewHeight,
                controller, changed);
        scope.updateScope(restart);
    }

    /**
     * Entry composable for the whole bar. Its own slots are state bits 1–3, controller 4–6,
     * onCandidateSelected 7–9, onAutoFillSelected 10–12 and modifier 13–15. The children receive
     * masks derived from these slots.
     */
    public static final void TopView(TopViewState state, TopViewController controller, kotlin.jvm.functions.Function1 onCandidateSelected,
            kotlin.jvm.functions.Function1 onAutoFillSelected, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        TopViewState.TopViewPage page = state.page;
        TopViewState.KeySize keySize = state.keySize;
        Composer composerImpl = composer.startRestartGroup(-201119219);
        // The caller's bits are ORed with fresh comparisons for all four non-modifier arguments
        // rather than only for unknown slots. state and both callbacks are compared by identity,
        // and controller by equality. 0x6000 writes static (0b011) into the modifier slot, so
        // modifier never counts as changed.
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(controller) ? 32 : 16)
                | (composerImpl.changedInstance(onCandidateSelected) ? 256 : 128)
                | (composerImpl.changedInstance(onAutoFillSelected) ? 2048 : 1024) | 0x6000;
        androidx.compose.ui.Modifier usedModifier;
        // The skip test works as in the other composables, over five slots.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            androidx.compose.ui.Modifier fillSize = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerImpl, 48);
            long groupKey = composerImpl.getCompositeKeyHashCode();
            int compositeKey = (int) (groupKey ^ groupKey >>> 32);
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, fillSize);
            kotlin.jvm.functions.Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), rowPolicy)) { composerImpl.updateRememberedValue(rowPolicy); composerImpl.apply(rowPolicy, setMeasurePolicy); }
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), locals)) { composerImpl.updateRememberedValue(locals); composerImpl.apply(locals, setLocals); }
            kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKey)) {
                composerImpl.updateRememberedValue(compositeKey); composerImpl.apply(compositeKey, setCompositeKey);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), materialized)) { composerImpl.updateRememberedValue(materialized); composerImpl.apply(materialized, setModifier); }
            TopViewState.TopViewPage currentPage = state.page;
            TopViewState.LeftIconState leftIconState = state.leftIconState;
            // iconPadding comes from computeIconOffset with true for the left side. The
            // ActionButton call below uses the same helper with false.
            float iconPadding = TopViewIconBarKt.computeIconOffset(keySize, true, composerImpl);
            int controllerBits = dirty & 0x70;
            // controllerBits equal to 32 means controller compared different, so the
            // ClickDispatchLambda is rebuilt; otherwise the cached one is reused. It becomes the
            // left button's onGloballyPositioned callback, which Compose invokes with the button's
            // layout coordinates after layout.
            int invalid = controllerBits != 32 ? 0 : 1;
            Object cachedCallback = composerImpl.rememberedValue();
            if (invalid != 0 || cachedCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cachedCallback = new ClickDispatchLambda(3, controller);
                composerImpl.updateRememberedValue(cachedCallback);
            }
            kotlin.jvm.functions.Function1 layoutCallback = (kotlin.jvm.functions.Function1) cachedCallback;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // dirty << 6 & 0x1c00 moves controller from bits 4–6 to bits 10–12, TopViewButton's
            // fourth slot. The other slots stay 0, so the child compares those arguments itself.
            TopViewButton(currentPage, leftIconState, iconPadding, controller, androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifierCompanion, layoutCallback),
                    composerImpl, dirty << 6 & 0x1c00);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The centre box gets weight 1 with fill true and full width. In a row, weighted
            // children are measured after the others, so the box takes the horizontal space left
            // by the two side controls.
            androidx.compose.ui.Modifier weighted = new LayoutWeightElement(1.0F, true).then(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F));
            // The box policy centers its children and does not propagate minimum constraints to
            // them (false).
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long boxGroupKey = composerImpl.getCompositeKeyHashCode();
            int boxCompositeKey = (int) (boxGroupKey ^ boxGroupKey >>> 32);
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, weighted);
            // The box node reuses the node constructor and property setters fetched for the row.
            // Its four property checks follow the same slot order.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxPolicy)) { composerImpl.updateRememberedValue(boxPolicy); composerImpl.apply(boxPolicy, setMeasurePolicy); }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxLocals)) { composerImpl.updateRememberedValue(boxLocals); composerImpl.apply(boxLocals, setLocals); }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxCompositeKey)) {
                composerImpl.updateRememberedValue(boxCompositeKey); composerImpl.apply(boxCompositeKey, setCompositeKey);
            }
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), boxMaterialized)) { composerImpl.updateRememberedValue(boxMaterialized); composerImpl.apply(boxMaterialized, setModifier); }
            // Three children share the centre box. The candidate strip host gets a flag that is
            // true only on TYPING, the autofill host gets one true only on AUTO_FILL, and
            // ModeContent receives the page itself. All three are called on every composition of
            // this body.
            boolean isTyping = page == TopViewState.TopViewPage.TYPING;
            TopViewState.SuggestionState suggestionState = state.suggestionState;
            // shifted = dirty << 3 moves controller from 0x70 to 0x380, the third slot, and
            // onCandidateSelected from 0x380 to 0x1c00, the fourth. 0x6000 marks fillSize, in the
            // fifth slot, as static.
            int shifted = dirty << 3;
            CandidateStripKt.CandidateStripHost(isTyping, suggestionState, controller, onCandidateSelected, fillSize,
                    composerImpl, shifted & 0x380 | 0x6000 | shifted & 0x1c00);
            // For autofill, controller stays in slot 1 (controllerBits) and onAutoFillSelected
            // moves from 0x1c00 to 0x380 through dirty >> 3. 0xc00 marks fillSize, the fourth
            // argument, as static.
            AutoFillSuggestionsHostKt.AutoFillSuggestionsHost(page == TopViewState.TopViewPage.AUTO_FILL, controller,
                    onAutoFillSelected, fillSize, composerImpl, controllerBits | 0xc00 | dirty >> 3 & 0x380);
            // ModeContent receives state.quickMessageState as its pill state and the current value
            // of promotedFlow cast to FeatureIconsState. dirty << 15 & 0x380000 places controller
            // in its seventh slot.
            ModeContent(state.page, state.suggestionState, state.revertedSuggestionState, state.quickMessageState,
                    (TopViewState.FeatureIconsState) state.promotedFlow.getValue(), keySize, controller,
                    composerImpl, dirty << 15 & 0x380000);
            // Closes the centre box before ActionButton runs, so the action controls become the
            // row's third child instead of entering the box.
            composerImpl.endNode();
            // dirty << 12 & 0x70000 places controller in ActionButton's sixth slot. The value
            // passed as topViewHeight comes from a dimension resource, and the trailing width
            // comes from computeIconOffset with false.
            ActionButton(state.page, state.micIconState, state.cyleRoState.nudgeType,
                    TopViewIconBarKt.computeIconOffset(keySize, false, composerImpl), androidx.compose.ui.res.PrimitiveResources_androidKt.dimensionResource(2131166482, composerImpl, 0),
                    controller, composerImpl, dirty << 12 & 0x70000);
            // Closes the outer row node that was opened first.
            composerImpl.endNode();
            // usedModifier is the value the restart lambda receives: Modifier.Companion after the
            // body ran, and the caller's modifier when the body was skipped.
            usedModifier = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewOverlayLambda(state, controller, onCandidateSelected, onAutoFillSelected, usedModifier,
                    changed));
        }
    }

    /**
     * Lookup tables from enum ordinals to 1-based case numbers, filled once in the static
     * initializer. Each array is sized by its enum's values(), so every constant has a slot, and
     * any constant not listed keeps 0.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$ixtebex$topview$TopViewState$LeftIconState$LeftIconType;
        public static final int[] $SwitchMap$com$ixtebex$topview$TopViewState$TopViewPage;

        static {
            int[] iconTypes = new int[TopViewState.LeftIconState.LeftIconType.values().length];
            // Each store is wrapped so that a NoSuchFieldError for a constant absent at run time
            // is caught. That slot is left 0 instead of class initialization failing.
            try {
                iconTypes[TopViewState.LeftIconState.LeftIconType.NUMPAD_BACK.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                iconTypes[TopViewState.LeftIconState.LeftIconType.BRANDMARK.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                iconTypes[TopViewState.LeftIconState.LeftIconType.INCOGNITO.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                iconTypes[TopViewState.LeftIconState.LeftIconType.MENU.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$ixtebex$topview$TopViewState$LeftIconState$LeftIconType = iconTypes;
            // Pages are numbered 1 to 8 in the listed order, NORMAL through CUSTOM_FONT, whatever
            // their declared ordinals are.
            int[] pages = new int[TopViewState.TopViewPage.values().length];
            try {
                pages[TopViewState.TopViewPage.NORMAL.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.TYPING.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.REVERT_SUGGESTION.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.EXPANDED_QUICK_MESSAGE.ordinal()] = 4;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.QUICK_PASTE.ordinal()] = 5;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.AUTO_FILL.ordinal()] = 6;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.TRANSLATION_NORMAL_PAGE.ordinal()] = 7;
            } catch (NoSuchFieldError ignored) {}
            try {
                pages[TopViewState.TopViewPage.CUSTOM_FONT.ordinal()] = 8;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$com$ixtebex$topview$TopViewState$TopViewPage = pages;
        }
    }
}
