package com.ixtebex.topview;

import a6.s_2;

import app.stickers.suggestions.ActionRunnable;

import analytics.Analytics;

import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.layout.r_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;

import app.autofill.AutoFillSuggestionsHostKt;

import av.f0_2;

import ui.widgets.x_2;

import app.topview.candidate.CandidateItemKt;
import candidates.CandidateLoadingKt;
import app.topview.candidate.CandidateStripKt;

import clicks.ConsumeClickListener;
import clicks.OutsideClickListener;

import app.clipboard.ClipboardController;
import clipboard.SelectionPasteCallback;

import app.clip.ClipboardModel;

import com.ixtebex.common.ui.SelectableTextView;
import com.ixtebex.settings.KeyboardPreferences;

import app.keyboard.ui2.u_2;

import databinding.InputViewBinding;
import databinding.QuickPasteExpandedDialogBinding;

import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.dialog2.OverlayView;

import du.e0_2;

import e0.u1_2;

import eventlog.EventLogger;
import eventlog.LogEntry;

import app.analytics.AnalyticsEvent;

import app.fonts2.CustomFont;
import app.fonts2.CustomFontViewModel;
import app.fonts2.FontLoadState;
import app.fonts2.FontStore;
import app.fonts2.SettingsLayoutKt;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;
import app.ui.callbacks.l1_2;

import handlers.CloseButtonListener;

import java.util.Objects;

import k0.x0_2;

import suggest.Keyboard;

import zendator.PillRenderer;
import zendator.PillState;

import syrelor.SyreLorComposablesKt;
import syrelor.SyreLorDialogHelper;
import syrelor.SyreLorState;
import syrelor.SelectionChangedListener;
import syrelor.SelectionCopyClickListener;

import s0.f2_2;
import s0.n2_2;
import s0.p_2;

import app.core.ImeService;

import switcher.KeyboardSwitcher;

import toasts.Toaster;

import topbar.ActionButtonRestartLambda;
import app.topview.compose.ButtonState;
import app.topview.compose.ClickHandlerKt;
import app.topview.compose.HighlightComposablesKt;
import topbar.NumpadBackAction;
import app.topview.compose.TopViewActionSwitch;
import app.topview.compose.TopViewAnimatedComposable;
import app.topview.compose.TopViewContentKt;
import app.topview.compose.TopViewHeightLambda;
import app.topview.compose.TopViewLayoutLambda;
import topbar.TopViewModeContentLambda;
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

import viewutils.ClickUtils;

public final class TopViewKt {
    // Content between the left button and the action button, chosen by the page's ordinal.
    public static final void ModeContent(TopViewState.TopViewPage page, TopViewState.SuggestionState suggestionState,
            TopViewState.RevertedSuggestionState revertedSuggestionState, PillState pillState,
            TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize,
            TopViewController controller, s0.l_2 composer, int changed) {
        // The switch below runs on page.ordinal() directly, so reordering the TopViewPage
        // constants changes which branch draws. Ordinals 4 and 6 draw nothing. Ordinal 3 draws
        // nothing when the suggestion state is neither loading nor empty.
        p_2 composerImpl = composer.s(554864224);
        int dirty;
        // Each parameter owns a three-bit slot starting at bit 1, in parameter order: page 0x6,
        // suggestionState 0x30, revertedSuggestionState 0x180, and so on. If the caller already
        // filled a slot, its comparison is skipped. Otherwise the slot gets 4 or 2, shifted into
        // place, for example 32 or 16 for the second slot.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(page.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.K(suggestionState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.K(revertedSuggestionState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Bit 0x1000, the third bit of the pill slot, picks which of the two comparison calls
            // runs for pillState. The controller slot does the same with bit 0x200000.
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.K(pillState) : composerImpl.l(pillState)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.K(featureIconsState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.K(keySize) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= ((0x200000 & changed) == 0 ? composerImpl.K(controller) : composerImpl.l(controller))
                    ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of all seven parameter slots. It equals 599186
        // (0x92492) only when bit 0 is clear and every slot holds 2, so the second argument is
        // false in just that case.
        if (composerImpl.C(dirty & 1, (0x92493 & dirty) != 599186)) {
            int pageOrdinal = page.ordinal();
            Object empty = s0.l_2.a_2.a;
            switch (pageOrdinal) {
                case 5:
                    {
                        composerImpl.L(-1368682785);
                        FillElement fillSize = f_2.c;
                        // dirty >> 9 moves the featureIconsState slot (bits 13-15) to 0x70 and the
                        // keySize slot (bits 16-18) to 0x380. dirty >> 18 & 0xe moves the
                        // controller slot (bits 19-21) into the first slot. 0xc00 is a fixed value
                        // for the fill modifier in the fourth slot.
                        int shifted = dirty >> 9;
                        TopViewIconBarKt.TopViewIconBar(controller, featureIconsState, keySize, fillSize, composerImpl,
                                dirty >> 18 & 0xe | 0xc00 | shifted & 0x70 | shifted & 0x380, 0);
                        composerImpl.T(false);
                        break;
                    }
                case 3:
                    composerImpl.L(-1368523724);
                    if (suggestionState instanceof TopViewState.SuggestionState.LoadingSuggestionState) {
                        composerImpl.L(648592809);
                        CandidateLoadingKt.CandidateLoading(f_2.c, composerImpl, 6);
                        composerImpl.T(false);
                    } else if (suggestionState instanceof TopViewState.SuggestionState.EmptySuggestionState) {
                        composerImpl.L(648595547);
                        h0.f_2.a(f_2.c, composerImpl, 6);
                        composerImpl.T(false);
                    } else {
                        composerImpl.L(648596772);
                        composerImpl.T(false);
                    }
                    composerImpl.T(false);
                    break;
                case 0:
                    composerImpl.L(648599403);
                    // dirty >> 6 & 0xe brings revertedSuggestionState (bits 7-9) into the first
                    // slot, and dirty >> 15 & 0x70 brings the controller into the second. 0x180 is
                    // a fixed value for the third argument.
                    CandidateItemKt.RevertedCandidate(revertedSuggestionState, controller, f_2.c, composerImpl,
                            dirty >> 15 & 0x70 | (dirty >> 6 & 0xe | 0x180));
                    composerImpl.T(false);
                    break;
                case 2:
                    {
                        composerImpl.L(-1368105410);
                        PillState.ExpandedPill expandedPill;
                        // Any pill state other than ExpandedPill leaves this branch empty.
                        if (pillState instanceof PillState.ExpandedPill) {
                            expandedPill = (PillState.ExpandedPill) pillState;
                        } else {
                            expandedPill = null;
                        }
                        if (expandedPill != null) {
                            composerImpl.L(648607014);
                            // Only the controller slot is forwarded; the first slot passes 0
                            // because the pill value is a narrowed cast of pillState.
                            PillRenderer.ExpandedPillContent(expandedPill, controller, f_2.c, composerImpl,
                                    dirty >> 15 & 0x70 | 0x180);
                        } else {
                            composerImpl.L(-1375840158);
                        }
                        composerImpl.T(false);
                        composerImpl.T(false);
                        break;
                    }
                case 1:
                    {
                        composerImpl.L(-1367906111);
                        ClipboardController clipboardController = controller.getClipboardController();
                        // Without a clipboard controller nothing is drawn. The scope lambda is set
                        // here because this path skips the shared exit at the end of the method.
                        if (clipboardController == null) {
                            composerImpl.T(false);
                            n2_2 scope = composerImpl.V();
                            if (scope != null) {
                                scope.d = new TopViewPanelLambda(page, suggestionState, revertedSuggestionState,
                                        pillState, featureIconsState, keySize, controller, changed);
                                return;
                            }
                            return;
                        }
                        SyreLorState syreLorState = (SyreLorState) clipboardController.syreLorState.getValue();
                        boolean pasteInvalid = composerImpl.l(clipboardController);
                        Object cachedPaste = composerImpl.g();
                        // A new callback is built only when the controller check reports a change
                        // or the stored value equals the empty marker; otherwise cachedPaste is
                        // passed on as it is. The three callbacks that follow use the same rule.
                        if (pasteInvalid || cachedPaste == empty) {
                            final class PasteSyreLorClip extends su.i_2 implements ru.l_2 {
                                @Override
                                public final Object b(Object o) {
                                    ClipboardModel clip = (ClipboardModel) o;
                                    ((ClipboardController) y).pasteSyreLorClip(clip);
                                    return e0_2.a;
                                }

                                public PasteSyreLorClip(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            PasteSyreLorClip pasteClip = new PasteSyreLorClip(1, clipboardController,
                                    ClipboardController.class, "pasteSyreLorClip",
                                    "pasteSyreLorClip(Lcom/ixtebex/clipboard/models/ClipboardModel;)V", 0);
                            composerImpl.E(pasteClip);
                            cachedPaste = pasteClip;
                        }
                        ru.l_2 onPaste = (ru.l_2) cachedPaste;
                        boolean closeInvalid = composerImpl.l(clipboardController);
                        Object cachedClose = composerImpl.g();
                        if (closeInvalid || cachedClose == empty) {
                            final class CloseClip extends su.i_2 implements ru.a_2 {
                                @Override
                                public final Object a() {
                                    ClipboardController clipboardController = (ClipboardController) y;
                                    // The quick paste is dismissed first and the top view is
                                    // refreshed after it, so the refresh runs against the
                                    // dismissed state.
                                    clipboardController.dismissSyreLor();
                                    clipboardController.ime.refreshTopView();
                                    return e0_2.a;
                                }

                                public CloseClip(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            CloseClip closeClip = new CloseClip(0, clipboardController, ClipboardController.class,
                                    "closeClip", "closeClip()V", 0);
                            composerImpl.E(closeClip);
                            cachedClose = closeClip;
                        }
                        ru.a_2 onClose = (ru.a_2) cachedClose;
                        boolean expandInvalid = composerImpl.l(clipboardController);
                        Object cachedExpand = composerImpl.g();
                        if (expandInvalid || cachedExpand == empty) {
                            final class ShowSyreLorExpandedDialog extends su.i_2 implements ru.l_2 {
                                @Override
                                public final Object b(Object o) {
                                    ClipboardModel clip = (ClipboardModel) o;
                                    ClipboardController clipboardController = (ClipboardController) y;
                                    Analytics.log(AnalyticsEvent.CLIPBOARD_QUICK_PASTE_EXPAND_CLICKED);
                                    ImeService ime = clipboardController.ime;
                                    // When this boolean resource is false, no dialog is built and
                                    // a toast is shown instead.
                                    if (ime.getResources().getBoolean(2131034129)) {
                                        // Popups are dismissed before the overlay is inflated and
                                        // shown.
                                        ime.dismissPopups();
                                        SyreLorDialogHelper dialogHelper = clipboardController.dialogHelper;
                                        SelectionPasteCallback onPasteSelection = new SelectionPasteCallback(0,
                                                clipboardController);
                                        ImeService dialogIme = dialogHelper.ime;
                                        LayoutInflater inflater = LayoutInflater.from(dialogIme.mKeyboardSwitcher
                                                .getKeyboardView().getContext());
                                        // The view is inflated with no parent. Its root is cast to
                                        // LinearLayout below, so any other root type throws
                                        // ClassCastException.
                                        View view = inflater.inflate(2131624050, null, false);
                                        // Bind the dialog's views; a missing required view is reported below.
                                        int missingId = 2131427671;
                                        // missingId is set before each lookup, so the error names
                                        // the first view that was not found. The two
                                        // ConstraintLayouts and the last TextView are only checked
                                        // for presence; none of them is kept in the binding.
                                        if ((ConstraintLayout) b9.b.a(view, 2131427671) != null) {
                                            missingId = 2131427741;
                                            CardView cardView = (CardView) b9.b.a(view, 2131427741);
                                            if (cardView != null) {
                                                missingId = 2131428355;
                                                if ((ConstraintLayout) b9.b.a(view, 2131428355) != null) {
                                                    // The same LinearLayout is passed to the binding
                                                    // twice, once as the root and once as rootLayout.
                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                    missingId = 2131428875;
                                                    ScrollView scrollView = (ScrollView) b9.b.a(view, 2131428875);
                                                    if (scrollView != null) {
                                                        missingId = 2131429085;
                                                        EmojiTextView emojiTextView = (EmojiTextView) b9.b.a(view,
                                                                2131429085);
                                                        if (emojiTextView != null) {
                                                            missingId = 2131429086;
                                                            SelectableTextView selectableTextView =
                                                                    (SelectableTextView) b9.b.a(view, 2131429086);
                                                            if (selectableTextView != null) {
                                                                missingId = 2131429087;
                                                                TextView textView = (TextView) b9.b.a(view,
                                                                        2131429087);
                                                                if (textView != null) {
                                                                    missingId = 2131429088;
                                                                    if ((TextView) b9.b.a(view, 2131429088) != null) {
                                                                        QuickPasteExpandedDialogBinding binding =
                                                                                new QuickPasteExpandedDialogBinding(
                                                                                        rootLayout, cardView,
                                                                                        rootLayout, scrollView,
                                                                                        emojiTextView,
                                                                                        selectableTextView, textView);
                                                                        // On API 24 and up the first entry is 0, whose alpha
                                                                        // is 0, so the loop skips it and the scrim is the
                                                                        // second entry alone. Below 24 the first entry,
                                                                        // -16777216 (0xFF000000, alpha 255), is taken first,
                                                                        // and the second entry is then combined with it
                                                                        // through s3.d_2.f.
                                                                        int[] scrimColors = {
                                                                                Build.VERSION.SDK_INT >= 24 ? 0
                                                                                        : -16777216,
                                                                                com.google.android.gms.internal.mlkit_vision_digital_ink.e_2.b(-16777216,
                                                                                        0.6F)};
                                                                        // Composite the visible colors into one scrim color.
                                                                        Integer blended = null;
                                                                        for (int index = 0; index < 2; index++) {
                                                                            int color = scrimColors[index];
                                                                            if (Color.alpha(color) != 0) {
                                                                                if (blended == null) {
                                                                                    blended = color;
                                                                                } else {
                                                                                    blended = s3.d_2.f(color, blended);
                                                                                }
                                                                            }
                                                                        }
                                                                        // If no entry has a nonzero alpha, the scrim color
                                                                        // is 0.
                                                                        int scrimColor = blended != null
                                                                                ? blended.intValue() : 0;
                                                                        OverlayView.Scrim scrim = new OverlayView.Scrim(
                                                                                scrimColor, 0);
                                                                        u_2 overlayCallback = new u_2(1);
                                                                        InputViewBinding inputViewBinding =
                                                                                dialogIme.mKeyboardSwitcher.inputViewBinding;
                                                                        FrameLayout container = inputViewBinding != null
                                                                                ? inputViewBinding.overlayContainer
                                                                                : null;
                                                                        // Objects.requireNonNull throws NullPointerException
                                                                        // when the switcher has no input view binding or its
                                                                        // overlay container is null. The dialog therefore
                                                                        // needs the keyboard's input view to exist.
                                                                        OverlayView overlay = new OverlayView<>(dialogIme,
                                                                                Objects.requireNonNull(container),
                                                                                rootLayout, scrim, overlayCallback);
                                                                        ConsumeClickListener consumeClick =
                                                                                new ConsumeClickListener(1);
                                                                        ClickUtils.setClickListener(binding.cardView,
                                                                                consumeClick);
                                                                        String clipText = clip.text;
                                                                        SelectableTextView clipTextView =
                                                                                binding.clipText;
                                                                        clipTextView.setText(clipText);
                                                                        SelectionCopyClickListener copyListener =
                                                                                new SelectionCopyClickListener(
                                                                                        dialogHelper, binding, clip,
                                                                                        onPasteSelection);
                                                                        TextView pasteButton =
                                                                                binding.pasteSelectionButton;
                                                                        ClickUtils.setThrottledClickListener(
                                                                                pasteButton, copyListener);
                                                                        CloseButtonListener closeListener =
                                                                                new CloseButtonListener(1,
                                                                                        dialogHelper);
                                                                        ClickUtils.setThrottledClickListener(
                                                                                binding.closeButton, closeListener);
                                                                        LinearLayout bindingRoot = binding.rootLayout;
                                                                        ClickUtils.setClickListener(bindingRoot,
                                                                                new OutsideClickListener(1,
                                                                                        dialogHelper));
                                                                        clipTextView.setOnSelectionChangedListener(
                                                                                new SelectionChangedListener(
                                                                                        dialogHelper, binding));
                                                                        // The paste-selection button is enabled only for a
                                                                        // non-empty range that ends after 0. Start 2 and end
                                                                        // 6 enable it at full alpha. Start 4 and end 4, or
                                                                        // an end of 0, leave it disabled at 0.5 alpha.
                                                                        int selectionStart =
                                                                                clipTextView.getSelectionStart();
                                                                        int selectionEnd =
                                                                                clipTextView.getSelectionEnd();
                                                                        boolean hasSelection;
                                                                        if (selectionEnd > 0
                                                                                && selectionStart != selectionEnd) {
                                                                            hasSelection = true;
                                                                        } else {
                                                                            hasSelection = false;
                                                                        }
                                                                        pasteButton.setEnabled(hasSelection);
                                                                        pasteButton.setAlpha(hasSelection ? 1.0F
                                                                                : 0.5F);
                                                                        // The text is set anew on every open, so the scroll
                                                                        // position is reset to the top.
                                                                        binding.scrollView.scrollTo(0, 0);
                                                                        DialogManager dialogManager =
                                                                                dialogIme.dialogManager;
                                                                        dialogManager.show(
                                                                                DialogType.SyreLorExpandedDialog,
                                                                                overlay, true);
                                                                        return e0_2.a;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // This line is reached only when one of the lookups came
                                        // back null. In that case the callback returns null rather
                                        // than e0_2.a.
                                        s_2.c("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(missingId)));
                                        return null;
                                    }
                                    Toaster.show(2132083201);
                                    return e0_2.a;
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
                            composerImpl.E(showDialog);
                            cachedExpand = showDialog;
                        }
                        ru.l_2 onExpand = (ru.l_2) cachedExpand;
                        boolean toggleInvalid = composerImpl.l(clipboardController);
                        Object cachedToggle = composerImpl.g();
                        if (toggleInvalid || cachedToggle == empty) {
                            final class ToggleSyreLorVisibility extends su.i_2 implements ru.a_2 {
                                @Override
                                public final Object a() {
                                    ClipboardController clipboardController = (ClipboardController) y;
                                    // The flag is flipped before updateSyreLor runs, so the
                                    // update sees the new value; two clicks restore the original
                                    // value.
                                    clipboardController.syreLorCollapsed ^= true;
                                    clipboardController.updateSyreLor();
                                    return e0_2.a;
                                }

                                public ToggleSyreLorVisibility(int arity, Object receiver, Class owner,
                                        String name, String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ToggleSyreLorVisibility toggle = new ToggleSyreLorVisibility(0, clipboardController,
                                    ClipboardController.class, "onSyreLorVisibilityToggleClicked",
                                    "onSyreLorVisibilityToggleClicked()V", 0);
                            composerImpl.E(toggle);
                            cachedToggle = toggle;
                        }
                        SyreLorComposablesKt.SyreLorBar(syreLorState, onPaste, onClose, onExpand,
                                (ru.a_2) cachedToggle, composerImpl, 0);
                        composerImpl.T(false);
                        break;
                    }
                case 4:
                    composerImpl.L(648622532);
                    composerImpl.T(false);
                    break;
                case 6:
                    composerImpl.L(648624036);
                    composerImpl.T(false);
                    break;
                case 7:
                    {
                        composerImpl.L(-1367449698);
                        CustomFontViewModel customFontViewModel = controller.getCustomFontViewModel();
                        // Without a custom-font view model nothing is drawn. The scope lambda is
                        // set here because this path skips the shared exit at the end of the
                        // method.
                        if (customFontViewModel == null) {
                            composerImpl.T(false);
                            n2_2 scope = composerImpl.V();
                            if (scope != null) {
                                scope.d = new TopViewOverlayComposable(page, suggestionState, revertedSuggestionState,
                                        pillState, featureIconsState, keySize, controller, changed);
                                return;
                            }
                            return;
                        }
                        FontLoadState fontLoadState = (FontLoadState) customFontViewModel.uiState.getValue();
                        boolean backInvalid = composerImpl.l(customFontViewModel);
                        Object cachedBack = composerImpl.g();
                        if (backInvalid || cachedBack == empty) {
                            final class ClickCustomFontBack extends su.i_2 implements ru.a_2 {
                                @Override
                                public final Object a() {
                                    CustomFontViewModel viewModel = (CustomFontViewModel) y;
                                    // close(true) and the event log both run before the keyboard
                                    // is restored and the top view is refreshed.
                                    viewModel.close(true);
                                    EventLogger.log(new LogEntry.Named("custom_font_back"));
                                    ImeService ime = viewModel.ime;
                                    ime.restoreKeyboard();
                                    ime.refreshTopView();
                                    return e0_2.a;
                                }

                                public ClickCustomFontBack(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ClickCustomFontBack clickBack = new ClickCustomFontBack(0, customFontViewModel,
                                    CustomFontViewModel.class, "onClickCustomFontBack", "onClickCustomFontBack()V", 0);
                            composerImpl.E(clickBack);
                            cachedBack = clickBack;
                        }
                        ru.a_2 onBack = (ru.a_2) cachedBack;
                        boolean fontInvalid = composerImpl.l(customFontViewModel);
                        Object cachedFont = composerImpl.g();
                        if (fontInvalid || cachedFont == empty) {
                            final class ClickFont extends su.i_2 implements ru.l_2 {
                                @Override
                                public final Object b(Object o) {
                                    // params holds a key and a value: "font" at index 0, and at
                                    // index 1 the font's display name after f0_2.P. That same name
                                    // is used as the analytics label.
                                    String[] params = new String[2];
                                    params[0] = "font";
                                    CustomFont font = (CustomFont) o;
                                    CustomFontViewModel viewModel = (CustomFontViewModel) y;
                                    // The choice is held in FontStore.selectedFont and also saved
                                    // under "selected_font_style"; apply() writes it
                                    // asynchronously.
                                    FontStore.selectedFont = font;
                                    KeyboardPreferences preferences = KeyboardPreferences.instance;
                                    String fontId = font.getId();
                                    preferences.prefs.edit().putString("selected_font_style", fontId).apply();
                                    String fontName = params[1] = f0_2.P(font.getDisplayName()).toString();
                                    AnalyticsEvent fontChanged = AnalyticsEvent.FONT_CHANGED;
                                    Analytics.logWithLabel(fontChanged, null, fontName);
                                    EventLogger.logEvent(fontChanged, params);
                                    viewModel.onFontSelected();
                                    KeyboardSwitcher mKeyboardSwitcher = viewModel.ime.mKeyboardSwitcher;
                                    Keyboard currentKeyboard = mKeyboardSwitcher.getCurrentKeyboard();
                                    // With no current keyboard there is nothing to reload, but the
                                    // font stays selected and saved.
                                    if (currentKeyboard != null) {
                                        mKeyboardSwitcher.reloadKeyboard(currentKeyboard.keyboardId.elementId);
                                    }
                                    return e0_2.a;
                                }

                                public ClickFont(int arity, Object receiver, Class owner, String name,
                                        String signature, int flags) {
                                    super(arity, receiver, owner, name, signature, flags);
                                }
                            }
                            ClickFont clickFont = new ClickFont(1, customFontViewModel, CustomFontViewModel.class,
                                    "onClickFont", "onClickFont(Lcom/ixtebex/customfont/CustomFont;)V", 0);
                            composerImpl.E(clickFont);
                            cachedFont = clickFont;
                        }
                        SettingsLayoutKt.CustomFontSettings(fontLoadState, onBack, (ru.l_2) cachedFont, composerImpl,
                                0);
                        composerImpl.T(false);
                        break;
                    }
                default:
                    composerImpl.L(648585765);
                    composerImpl.T(false);
                    d2.u_2.a();
                    return;
            }
        } else {
            composerImpl.w();
        }
        n2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new TopViewModeContentLambda(page, suggestionState, revertedSuggestionState, pillState,
                    featureIconsState, keySize, controller, changed);
        }
    }

    /**
     * This is the left button of the top bar, and it draws nothing on CUSTOM_FONT. The branch is
     * chosen by iconType.ordinal(), so the order of the LeftIconType constants matters.
     */
    public static final void TopViewButton(TopViewState.TopViewPage mode, TopViewState.LeftIconState button,
            float iconPadding, TopViewController controller, f1.i_2 modifier, s0.l_2 composer, int changed) {
        TopViewState.LeftIconState.LeftIconType iconType = button.iconType;
        p_2 composerImpl = composer.s(380119717);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(mode.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.K(button) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(iconPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? composerImpl.K(controller) : composerImpl.l(controller)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.K(modifier) ? 16384 : 8192;
        }
        // 0x2493 covers bit 0 and the low bits of the five parameter slots. 9362 is 0x2492, the
        // case where every slot holds 2 and bit 0 is clear.
        if (composerImpl.C(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (mode == TopViewState.TopViewPage.CUSTOM_FONT) {
                n2_2 scope = composerImpl.V();
                if (scope != null) {
                    scope.d = new TopViewHeightLambda(mode, button, iconPadding, controller, modifier, changed);
                    return;
                }
                return;
            }
            FillElement fillWidth = f_2.b;
            f1.d_2.b verticalAlignment = f1.c_2.a_2.k;
            e1_2 rowPolicy = c1_2.a(h0.b.a, verticalAlignment, composerImpl, 48);
            long groupKey = composerImpl.T;
            // This folds the 64-bit key into 32 bits by XORing the high and low halves. For
            // 0x0000000100000002 the result is 1 ^ 2 = 3. Because >>> binds tighter than ^, the
            // two operand orders used in this file give the same value.
            int compositeKey = (int) (groupKey >>> 32 ^ groupKey);
            f2_2 locals = composerImpl.O();
            f1.i_2 materialized = f1.g_2.b(fillWidth, composerImpl);
            f2.d0_2.a nodeConstructor = f2.g_2.a_2.b_4;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.y(nodeConstructor);
            } else {
                composerImpl.B();
            }
            ea.c_2.e(rowPolicy, f2.g_2.a_2.f, composerImpl);
            ea.c_2.e(locals, f2.g_2.a_2.e_4, composerImpl);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            if (composerImpl.S || !su.j.a(composerImpl.g(), compositeKey)) {
                a0.c_2.b(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            ea.c_2.e(materialized, f2.g_2.a_2.d_4, composerImpl);
            cv.b.a(f_2.e(f1.i_2.a_2.a, iconPadding), composerImpl);
            int iconOrdinal = iconType.ordinal();
            Object empty = s0.l_2.a_2.a;
            switch (iconOrdinal) {
                case 3:
                    {
                        composerImpl.L(-497319764);
                        String label = x_2.e(2132083209, composerImpl);
                        // invalid is 1 when the controller slot (bits 10-12) equals 2048, or when
                        // that slot's third bit 0x1000 is set and the comparison on controller
                        // returns true. Otherwise it is 0.
                        int invalid = (dirty & 0x1c00) != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                        Object onClick = composerImpl.g();
                        if (invalid != 0 || onClick == empty) {
                            onClick = new ActionRunnable(1, controller);
                            composerImpl.E(onClick);
                        }
                        // dirty >> 6 & 0x380 moves the modifier slot (bits 13-15) to the third
                        // slot, because modifier is PageButton's third argument.
                        PageButtonKt.PageButton(label, (ru.a_2) onClick, modifier, composerImpl, dirty >> 6 & 0x380,
                                0);
                        composerImpl.T(false);
                        break;
                    }
                case 1:
                    {
                        composerImpl.L(-497107135);
                        String label = x_2.e(2132083453, composerImpl);
                        ButtonState buttonState = button.buttonState;
                        int controllerBits = dirty & 0x1c00;
                        int clickInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                        Object cachedClick = composerImpl.g();
                        if (clickInvalid != 0 || cachedClick == empty) {
                            cachedClick = new NumpadBackAction(controller);
                            composerImpl.E(cachedClick);
                        }
                        ru.a_2 onClick = (ru.a_2) cachedClick;
                        // Each cached callback repeats the controller check for its own stored
                        // value.
                        int secondInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                        Object cachedSecond = composerImpl.g();
                        if (secondInvalid != 0 || cachedSecond == empty) {
                            cachedSecond = new eu.m_2(1, controller);
                            composerImpl.E(cachedSecond);
                        }
                        LabeledChipKt.LabeledChip(label, buttonState, onClick, (ru.a_2) cachedSecond, modifier,
                                composerImpl, dirty & 0xe000);
                        composerImpl.T(false);
                        break;
                    }
                case 2:
                case 0:
                    {
                        composerImpl.L(-496759811);
                        // In this shared branch only INCOGNITO gets the first icon resource; the
                        // other ordinal gets the second.
                        int iconRes = iconType == TopViewState.LeftIconState.LeftIconType.INCOGNITO ? 2131231181
                                : 2131231329;
                        String label = x_2.e(2132083453, composerImpl);
                        ButtonState buttonState = button.buttonState;
                        int controllerBits = dirty & 0x1c00;
                        int clickInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                        Object cachedClick = composerImpl.g();
                        if (clickInvalid != 0 || cachedClick == empty) {
                            cachedClick = new TopViewResetAction(controller);
                            composerImpl.E(cachedClick);
                        }
                        ru.a_2 onClick = (ru.a_2) cachedClick;
                        int secondInvalid = controllerBits != 2048
                                && ((dirty & 0x1000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                        Object cachedSecond = composerImpl.g();
                        if (secondInvalid != 0 || cachedSecond == empty) {
                            cachedSecond = new TopViewRefreshAction(controller);
                            composerImpl.E(cachedSecond);
                        }
                        // dirty << 6 & 0x380000 moves the modifier slot to the seventh slot, where
                        // IconButton takes modifier. 0x180 is a fixed value for the literal false
                        // in the third argument.
                        HighlightComposablesKt.IconButton(iconRes, label, false, buttonState, onClick,
                                (ru.a_2) cachedSecond, modifier, 0.0F, composerImpl, dirty << 6 & 0x380000 | 0x180,
                                128);
                        composerImpl.T(false);
                        break;
                    }
                default:
                    composerImpl.L(-985875206);
                    composerImpl.T(false);
                    d2.u_2.a();
                    return;
            }
            composerImpl.T(true);
        } else {
            composerImpl.w();
        }
        n2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new TopViewLayoutLambda(mode, button, iconPadding, controller, modifier, changed);
        }
    }

    /**
     * This is the right-hand button group, and it draws nothing on CUSTOM_FONT.
     */
    public static final void ActionButton(TopViewState.TopViewPage page, IconState.MicIconState micIconState,
            IconState.CyleRoState.NudgeType nudgeType, float actionButtonImageHeight, float topViewHeight,
            TopViewController controller, s0.l_2 composer, int changed) {
        ButtonState buttonState = micIconState.buttonState;
        p_2 composerImpl = composer.s(1155813439);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(page.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.K(micIconState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(nudgeType.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(actionButtonImageHeight) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(topViewHeight) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((changed & 0x40000) == 0 ? composerImpl.K(controller) : composerImpl.l(controller))
                    ? 131072 : 65536;
        }
        n2_2 scope;
        ru.p_2 restart;
        // 0x12493 covers bit 0 and the six parameter slots. 74898 is 0x12492, the case where every
        // slot holds 2 and bit 0 is clear.
        if (composerImpl.C(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (page == TopViewState.TopViewPage.CUSTOM_FONT) {
                scope = composerImpl.V();
                if (scope != null) {
                    restart = new TopViewAnimatedComposable(page, micIconState, nudgeType, actionButtonImageHeight,
                            topViewHeight, controller, changed);
                    scope.d = restart;
                    return;
                }
                return;
            }
            IconState.MicIconState.MicIconType micIconType = micIconState.micIconType;
            // An UNSUPPORTED state shows neither the mic nor the translation button and skips the
            // leading topViewHeight call. isTranslation and showMic are never both true.
            boolean supported = buttonState != ButtonState.UNSUPPORTED;
            boolean isTranslation = supported && micIconType == IconState.MicIconState.MicIconType.TRANSLATION;
            boolean showMic = supported && !isTranslation;
            FillElement fillWidth = f_2.b;
            f1.d_2.b verticalAlignment = f1.c_2.a_2.k;
            e1_2 rowPolicy = c1_2.a(h0.b.a, verticalAlignment, composerImpl, 48);
            long groupKey = composerImpl.T;
            int compositeKey = (int) (groupKey ^ groupKey >>> 32);
            f2_2 locals = composerImpl.O();
            f1.i_2 materialized = f1.g_2.b(fillWidth, composerImpl);
            f2.d0_2.a nodeConstructor = f2.g_2.a_2.b_4;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.y(nodeConstructor);
            } else {
                composerImpl.B();
            }
            ea.c_2.e(rowPolicy, f2.g_2.a_2.f, composerImpl);
            ea.c_2.e(locals, f2.g_2.a_2.e_4, composerImpl);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            if (composerImpl.S || !su.j.a(composerImpl.g(), compositeKey)) {
                a0.c_2.b(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            ea.c_2.e(materialized, f2.g_2.a_2.d_4, composerImpl);
            f1.i_2.a_2 modifierCompanion = f1.i_2.a_2.a;
            if (supported) {
                composerImpl.L(-1253201795);
                cv.b.a(f_2.e(modifierCompanion, topViewHeight), composerImpl);
            } else {
                composerImpl.L(-200397881);
            }
            composerImpl.T(false);
            IconState.CyleRoState.NudgeType typingIcon = IconState.CyleRoState.NudgeType.TYPING_ICON;
            Object empty = s0.l_2.a_2.a;
            // The TYPING_ICON nudge is drawn independently of the mic state, and always before the
            // mic or translation button.
            if (nudgeType == typingIcon) {
                composerImpl.L(-194435124);
                ButtonState normal = ButtonState.NORMAL;
                int invalid = (dirty & 0x70000) != 131072
                        && ((dirty & 0x40000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                Object onClick = composerImpl.g();
                if (invalid != 0 || onClick == empty) {
                    onClick = new TopViewShowAction(controller);
                    composerImpl.E(onClick);
                }
                HighlightComposablesKt.IconButton(2131231341, "English assistant", true, normal, (ru.a_2) onClick,
                        null, null, 0.0F, composerImpl, 200112, 192);
                cv.b.a(f_2.e(modifierCompanion, topViewHeight), composerImpl);
            } else {
                composerImpl.L(-200397881);
            }
            composerImpl.T(false);
            if (showMic) {
                composerImpl.L(-194075834);
                String contentDescription = micIconType.getContentDescription();
                ButtonState micButtonState = micIconState.buttonState;
                int controllerBits = dirty & 0x70000;
                int clickInvalid = controllerBits != 131072
                        && ((dirty & 0x40000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                Object cachedClick = composerImpl.g();
                if (clickInvalid != 0 || cachedClick == empty) {
                    cachedClick = new u1_2(3, controller);
                    composerImpl.E(cachedClick);
                }
                ru.a_2 onClick = (ru.a_2) cachedClick;
                int secondInvalid = controllerBits != 131072
                        && ((dirty & 0x40000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                Object cachedSecond = composerImpl.g();
                if (secondInvalid != 0 || cachedSecond == empty) {
                    cachedSecond = new x0_2(1, controller);
                    composerImpl.E(cachedSecond);
                }
                HighlightComposablesKt.IconButton(2131231206, contentDescription, true, micButtonState, onClick,
                        (ru.a_2) cachedSecond, null, 0.0F, composerImpl, 384, 192);
                composerImpl.T(false);
            } else {
                if (isTranslation) {
                    composerImpl.L(-193767632);
                    int invalid = (dirty & 0x70000) != 131072
                            && ((dirty & 0x40000) == 0 || !composerImpl.l(controller)) ? 0 : 1;
                    Object onClick = composerImpl.g();
                    if (invalid != 0 || onClick == empty) {
                        onClick = new TopViewActionSwitch(0, controller);
                        composerImpl.E(onClick);
                    }
                    TopViewContentKt.TranslationButton(
                            ClickHandlerKt.rememberClickHandler(buttonState, (ru.a_2) onClick, composerImpl, 0), null,
                            composerImpl, 0);
                } else {
                    composerImpl.L(-200397881);
                }
                composerImpl.T(false);
            }
            // This call with actionButtonImageHeight runs in every branch, after the buttons.
            cv.b.a(f_2.e(modifierCompanion, actionButtonImageHeight), composerImpl);
            composerImpl.T(true);
        } else {
            composerImpl.w();
        }
        scope = composerImpl.V();
        if (scope == null) {
            return;
        }
        restart = new ActionButtonRestartLambda(page, micIconState, nudgeType, actionButtonImageHeight, topViewHeight,
                controller, changed);
        scope.d = restart;
    }

    /**
     * This is a row holding the left button, then a weighted box with the candidate strip, the
     * autofill host and the mode content, then the action button.
     */
    public static final void TopView(TopViewState state, TopViewController controller, ru.l_2 onCandidateSelected,
            ru.l_2 onAutoFillSelected, f1.i_2 modifier, s0.l_2 composer, int changed) {
        TopViewState.TopViewPage page = state.page;
        TopViewState.KeySize keySize = state.keySize;
        p_2 composerImpl = composer.s(-201119219);
        // These slots are filled without looking at changed. The modifier slot is forced to
        // 0x6000, so bit 0x2000 is always set and its part of the 9362 test always matches. The
        // skip test therefore depends only on bit 0 and the first four slots.
        int dirty = changed | (composerImpl.l(state) ? 4 : 2) | (composerImpl.K(controller) ? 32 : 16)
                | (composerImpl.l(onCandidateSelected) ? 256 : 128)
                | (composerImpl.l(onAutoFillSelected) ? 2048 : 1024) | 0x6000;
        f1.i_2 usedModifier;
        if (composerImpl.C(dirty & 1, (dirty & 0x2493) != 9362)) {
            FillElement fillSize = f_2.c;
            f1.d_2.b verticalAlignment = f1.c_2.a_2.k;
            e1_2 rowPolicy = c1_2.a(h0.b.a, verticalAlignment, composerImpl, 48);
            long groupKey = composerImpl.T;
            int compositeKey = (int) (groupKey ^ groupKey >>> 32);
            f2_2 locals = composerImpl.O();
            f1.i_2 materialized = f1.g_2.b(fillSize, composerImpl);
            f2.d0_2.a nodeConstructor = f2.g_2.a_2.b_4;
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.y(nodeConstructor);
            } else {
                composerImpl.B();
            }
            f2.g_2.a_2.b setMeasurePolicy = f2.g_2.a_2.f;
            ea.c_2.e(rowPolicy, setMeasurePolicy, composerImpl);
            f2.g_2.a_2.d setLocals = f2.g_2.a_2.e_4;
            ea.c_2.e(locals, setLocals, composerImpl);
            f2.g_2.a_2.a setCompositeKey = f2.g_2.a_2.g;
            if (composerImpl.S || !su.j.a(composerImpl.g(), compositeKey)) {
                a0.c_2.b(compositeKey, composerImpl, compositeKey, setCompositeKey);
            }
            f2.g_2.a_2.c setModifier = f2.g_2.a_2.d_4;
            ea.c_2.e(materialized, setModifier, composerImpl);
            TopViewState.TopViewPage currentPage = state.page;
            TopViewState.LeftIconState leftIconState = state.leftIconState;
            float iconPadding = TopViewIconBarKt.edgeSpacing(keySize, true, composerImpl);
            // controllerBits is the controller slot (0x70), and invalid is 1 only when it equals
            // 32.
            int controllerBits = dirty & 0x70;
            int invalid = controllerBits != 32 ? 0 : 1;
            Object cachedCallback = composerImpl.g();
            if (invalid != 0 || cachedCallback == s0.l_2.a_2.a) {
                cachedCallback = new l1_2(3, controller);
                composerImpl.E(cachedCallback);
            }
            ru.l_2 layoutCallback = (ru.l_2) cachedCallback;
            f1.i_2.a_2 modifierCompanion = f1.i_2.a_2.a;
            // dirty << 6 & 0x1c00 moves the controller slot from 0x70 to 0x1c00, which is
            // TopViewButton's fourth slot. The modifier passed here is built from the companion
            // and layoutCallback, not from the modifier parameter.
            TopViewButton(currentPage, leftIconState, iconPadding, controller, r_2.a(modifierCompanion, layoutCallback),
                    composerImpl, dirty << 6 & 0x1c00);
            // A weight must be greater than zero; the constant 1.0F always passes this check.
            if (!(1.0F > 0.0)) {
                i0.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set to true gives the middle box whatever width is left
            // after the two buttons.
            f1.i_2 weighted = new LayoutWeightElement(1.0F, true).f(f_2.b);
            d2.y_2 boxPolicy = h0.f_2.d(f1.c_2.a_2.e, false);
            long boxGroupKey = composerImpl.T;
            int boxCompositeKey = (int) (boxGroupKey ^ boxGroupKey >>> 32);
            f2_2 boxLocals = composerImpl.O();
            f1.i_2 boxMaterialized = f1.g_2.b(weighted, composerImpl);
            composerImpl.u();
            if (composerImpl.S) {
                composerImpl.y(nodeConstructor);
            } else {
                composerImpl.B();
            }
            ea.c_2.e(boxPolicy, setMeasurePolicy, composerImpl);
            ea.c_2.e(boxLocals, setLocals, composerImpl);
            if (composerImpl.S || !su.j.a(composerImpl.g(), boxCompositeKey)) {
                a0.c_2.b(boxCompositeKey, composerImpl, boxCompositeKey, setCompositeKey);
            }
            ea.c_2.e(boxMaterialized, setModifier, composerImpl);
            boolean isTyping = page == TopViewState.TopViewPage.TYPING;
            TopViewState.SuggestionState suggestionState = state.suggestionState;
            int shifted = dirty << 3;
            // shifted & 0x380 places the controller slot third, and shifted & 0x1c00 places
            // onCandidateSelected (0x380 in dirty) fourth. 0x6000 is a fixed value for fillSize.
            CandidateStripKt.CandidateStrip(isTyping, suggestionState, controller, onCandidateSelected, fillSize,
                    composerImpl, shifted & 0x380 | 0x6000 | shifted & 0x1c00);
            // controllerBits stays in the second slot, and dirty >> 3 & 0x380 moves
            // onAutoFillSelected from 0x1c00 to the third slot. 0xc00 is a fixed value for
            // fillSize.
            AutoFillSuggestionsHostKt.AutoFillSuggestionsHost(page == TopViewState.TopViewPage.AUTO_FILL, controller,
                    onAutoFillSelected, fillSize, composerImpl, controllerBits | 0xc00 | dirty >> 3 & 0x380);
            // dirty << 15 & 0x380000 places the controller slot seventh, and the other six slots
            // pass 0. featureIconsState is read on every pass that reaches this line.
            ModeContent(state.page, state.suggestionState, state.revertedSuggestionState, state.pillState,
                    (TopViewState.FeatureIconsState) state.featureIconsState.getValue(), keySize, controller,
                    composerImpl, dirty << 15 & 0x380000);
            composerImpl.T(true);
            // The action button gets edgeSpacing with false, whereas the left button used true.
            // dirty << 12 & 0x70000 places the controller in the sixth slot.
            ActionButton(state.page, state.micIconState, state.cyleRoState.nudgeType,
                    TopViewIconBarKt.edgeSpacing(keySize, false, composerImpl), k2.d_2.a(2131166482, composerImpl),
                    controller, composerImpl, dirty << 12 & 0x70000);
            composerImpl.T(true);
            // On a full pass the scope lambda receives the bare companion instead of modifier; on
            // a skipped pass it receives modifier.
            usedModifier = modifierCompanion;
        } else {
            composerImpl.w();
            usedModifier = modifier;
        }
        n2_2 scope = composerImpl.V();
        if (scope != null) {
            scope.d = new TopViewOverlayLambda(state, controller, onCandidateSelected, onAutoFillSelected, usedModifier,
                    changed);
        }
    }

    /**
     * Entries that are not assigned stay 0, and assigned entries run from 1 upward. Catching
     * NoSuchFieldError lets the tables build even when a listed constant is absent at runtime.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$com$ixtebex$topview$TopViewState$LeftIconState$LeftIconType;
        public static final int[] $SwitchMap$com$ixtebex$topview$TopViewState$TopViewPage;

        static {
            int[] iconTypes = new int[TopViewState.LeftIconState.LeftIconType.values().length];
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
