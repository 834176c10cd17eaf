/*
 * Shows and hides the input-layout chooser, a menu of the available input modes drawn over the
 * keyboard next to a highlight on the key found by findKey(-16). show() finds that key, logs the
 * opening, highlights the key, inflates the menu, fills its list through a LanguageAdapter, wires
 * the close and settings clicks, places the menu's header above the key (at once if already laid
 * out, else on the next layout pass) and marks the top view's autofill hidden. hide() hides the
 * menu and highlight overlay and clears that mark again. Both read menuView, which must be
 * assigned from outside before either is called.
 */
package syredor;

import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;

import app.keyboard.attrs.KeyboardKey;

import app.ui.binding.InputSyreDorBinding;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.inputlayout.chooser.InputSyreDorMenuView;
import com.ixtebex.keyboard.highlight.HighlightKeyboardOverlay;
import com.ixtebex.keyboard.highlight.HighlightTarget;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView2;
import com.ixtebex.topview.TopViewController2;

import app.core.ImeService;

import app.keyboard.hints.HintRegistry;

import app.obdelia.InputMode;

import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;

import suggest.Keyboard;

import kotlin.jvm.internal.Intrinsics;

import app.theme.KeyboardTheme;

import app.analytics4.AnalyticsLogger;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import fenlenor.FenlenorListener;

import java.util.ArrayList;

public final class InputSyreDor {
    /**
     * Assigned from outside; show() and hide() throw UninitializedPropertyAccessException while it
     * is still null.
     */
    public LazyView menuView;
    public final ImeService service;


    public InputSyreDor(ImeService imeService) {
        this.service = imeService;
    }

    /**
     * Hides both the menu and the service's highlight overlay with visibility 8 (View.GONE), then
     * clears autoFillHidden and notifies the top view, undoing what show() set.
     */
    public final void hide() {
        LazyView lazyView = this.menuView;
        if (lazyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        lazyView.setVisibility(8);
        View guideOverlay = this.service.keyHighlighter.lazyView;
        if (guideOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardGuideOverlay");
            throw null;
        }
        guideOverlay.setVisibility(8);
        TopViewController2 topViewController2 = this.service.topView;
        topViewController2.autoFillHidden = false;
        topViewController2.notifyStateChanged();
    }

    /**
     * Returns without any effect when there is no main keyboard view, no keyboard in it, or no key
     * from findKey(-16); analytics are logged and views changed only once all three exist.
     */
    public final void show() {
        KeyboardKey key;
        ImeService imeService = this.service;
        MainKeyboardView view = imeService.mKeyboardSwitcher.getMainKeyboardView();
        if (view == null) {
            return;
        }
        Keyboard keyboard = view.getKeyboard();
        if (keyboard == null) {
            key = null;
        } else {
            key = keyboard.findKey(-16);
        }

        // The anonymous layout listener below reads these copies of the view and key.
        MainKeyboardView mainKeyboardView2 = view;
        KeyboardKey key2 = key;
        if (key2 == null) {
            return;
        }

        AnalyticsEvent analyticsEvent = AnalyticsEvent.INPUT_LAYOUT_CHOOSER_OPENED;
        AnalyticsLogger.logEvent(analyticsEvent);
        SessionLogger.onSessionData(new KeyboardSessionLog.AnalyticsLogged(analyticsEvent));

        HighlightTarget highlightTarget = imeService.keyHighlighter;
        // The highlight targets the layout key inside the main keyboard view, drawn in the default
        // theme's overlay color.
        HighlightTarget.KeyTarget keyTarget = new HighlightTarget.KeyTarget(key2, view, KeyboardTheme.defaultColors.overlayColor.value);
        // getClass() here only forces a NullPointerException when highlightTarget is null.
        highlightTarget.getClass();
        LazyView guideOverlay = highlightTarget.lazyView;
        if (guideOverlay == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardGuideOverlay");
            throw null;
        }
        guideOverlay.inflate(HighlightKeyboardOverlay.class).applyHighlight(keyTarget, new FenlenorListener(1, highlightTarget));

        LazyView lazyView = this.menuView;
        if (lazyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        // inflate returns the menu view as InputSyreDorMenuView; its binding supplies the list,
        // root, list layout and header used below.
        InputSyreDorMenuView inputSyreDorMenuView = lazyView.inflate(InputSyreDorMenuView.class);
        InputSyreDorBinding inputLayoutBinding = inputSyreDorMenuView.binding;
        LazyView lazyView2 = this.menuView;
        if (lazyView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
        lazyView2.setVisibility(View.VISIBLE);


        // The same list backs the adapter and sizes the menu height below, so the computed height
        // matches the row count.
        ArrayList modes = InputMode.InputModeCompanion.getAvailableModes();
        LanguageAdapter languageAdapter = new LanguageAdapter(imeService, this, modes);

        RecyclerView recycler = inputLayoutBinding.recyclerView;
            recycler.setAdapter(languageAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
            // No item animator, so rebound rows change without animation.
            recycler.setItemAnimator(null);

        // A click on the root only hides the menu, without haptic feedback; a click on the list
        // layout goes through ActionClickListener kind 0, which logs a settings click and hides
        // the keyboard window.
        ViewListenerBinder.setNoHapticClickListener(inputLayoutBinding.root, new HideClickListener(this));
        ViewListenerBinder.setOptionalClickListener(inputLayoutBinding.listLayout, new ActionClickListener(0, this));

        // The menu is placed above the layout key and kept inside the keyboard's bounds
        if (!inputSyreDorMenuView.isLaidOut() || inputSyreDorMenuView.isLayoutRequested()) {
            // Placement needs measured sizes, so when the view is not laid out yet or has a layout
            // pending the work waits for the next layout change; the listener removes itself first
            // so it runs once.
            inputSyreDorMenuView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    // The point's x and y are added to the key's coordinates below to place the
                    // header.
                    Point pointRelativeLocation = DeviceUtils.getRelativeLocation(mainKeyboardView2, inputSyreDorMenuView);

                    int mainKeyboardViewWidth = mainKeyboardView2.getWidth();
                    int mainKeyboardViewWidthH = mainKeyboardViewWidth / 2;
                    float keyCenterX = key2.getCenterX();
                    int keyX = key2.keyX;
                    int menuWidthH = inputSyreDorMenuView.getChooserMenuWidth() / 2;
                    int menuWidthQ = inputSyreDorMenuView.getChooserMenuWidth() / 4;
                    // Largest x at which the whole menu still fits inside the keyboard width.
                    float mainKeyboardViewWidthSubMenuWidth = mainKeyboardViewWidth - inputSyreDorMenuView.getChooserMenuWidth();
                    int offsetX = pointRelativeLocation.x;
                    // Key's left edge shifted by the offset and clamped to [0, largest x].
                    float keyXCalc = keyX + offsetX;
                    if (keyXCalc < 0.0f) {
                        keyXCalc = 0.0f;
                    }
                    if (keyXCalc > mainKeyboardViewWidthSubMenuWidth) {
                        keyXCalc = mainKeyboardViewWidthSubMenuWidth;
                    }
                    // Candidate x that puts the key centre a quarter of the menu width in from the
                    // menu's left edge, clamped to [0, key left edge].
                    float a11keyXError = (keyCenterX - menuWidthQ) + offsetX;
                    if (a11keyXError < 0.0f) {
                        a11keyXError = 0.0f;
                    }
                    if (a11keyXError > keyXCalc) {
                        a11keyXError = keyXCalc;
                    }

                    // Starts centred on the keyboard; if that would begin right of the key's left
                    // edge, the key-anchored candidate is used instead. E.g. width 1000, menu 400,
                    // offset 0: largest x is 600; a key at keyX 50 with centre 100 gives left edge
                    // 50 and candidate 0, centred 300 exceeds 50, so x becomes 0; a key at keyX
                    // 700 with centre 750 gives left edge 600, and 300 stays.
                    float menuX = mainKeyboardViewWidthH - menuWidthH + offsetX;

                    if (menuX < 0.0f) {
                        menuX = 0.0f;
                    }
                    if (menuX > mainKeyboardViewWidthSubMenuWidth) {
                        menuX = mainKeyboardViewWidthSubMenuWidth;
                    }
                    if (menuX > keyXCalc) {
                        menuX = a11keyXError;
                    }
                    float keyY = key2.keyY;
                    int menuItemHeight = inputSyreDorMenuView.getChooserMenuItemHeight();
                    int menuItemHeightPad = inputSyreDorMenuView.getChooserMenuItemPadding() + menuItemHeight;
                    int menuHeight = modes.size() * menuItemHeightPad;
                    int menuPad = inputSyreDorMenuView.getChooserMenuPadding();

                    // Menu height is rows times (item height plus item padding) plus padding at
                    // both ends; the top sits that far plus the key offset above the key, then
                    // moves by the offset y, and only the top is clamped at 0. E.g. 4 rows of
                    // 40+8, padding 10, key offset 6, keyY 300, offset y 0: 300 - (20 + 192) - 6 =
                    // 82.
                    float menuY = keyY - ((menuPad * 2) + menuHeight) - inputSyreDorMenuView.getKeyOffsetPx();
                    float menuYP = pointRelativeLocation.y;
                    menuY += menuYP;

                    if (menuY < 0.0f) {
                        menuY = 0.0f;
                    }
                    InputSyreDorBinding menuBinding = inputSyreDorMenuView.binding;
                    menuBinding.headerLayout.setX(menuX);
                    menuBinding.headerLayout.setY(menuY);
                }
            });
        }
        else {
            // Same placement as in the listener, run at once because the sizes are already known.
            Point location = DeviceUtils.getRelativeLocation(mainKeyboardView2, inputSyreDorMenuView);

            int mainKeyboardViewWidth = mainKeyboardView2.getWidth();
            int mainKeyboardViewWidthH = mainKeyboardViewWidth / 2;
            float keyCenterX = key2.getCenterX();
            int keyX = key2.keyX;
            int menuWidthH = inputSyreDorMenuView.getChooserMenuWidth() / 2;
            int menuWidthQ = inputSyreDorMenuView.getChooserMenuWidth() / 4;
            float mainKeyboardViewWidthSubMenuWidth = mainKeyboardViewWidth - inputSyreDorMenuView.getChooserMenuWidth();
            int offsetX = location.x;
            float keyXCalc = keyX + offsetX;
            if (keyXCalc < 0.0f) {
                keyXCalc = 0.0f;
            }
            if (keyXCalc > mainKeyboardViewWidthSubMenuWidth) {
                keyXCalc = mainKeyboardViewWidthSubMenuWidth;
            }
            float a11keyXError = (keyCenterX - menuWidthQ) + offsetX;
            if (a11keyXError < 0.0f) {
                a11keyXError = 0.0f;
            }
            if (a11keyXError > keyXCalc) {
                a11keyXError = keyXCalc;
            }

            float menuX = mainKeyboardViewWidthH - menuWidthH + offsetX;

            if (menuX < 0.0f) {
                menuX = 0.0f;
            }
            if (menuX > mainKeyboardViewWidthSubMenuWidth) {
                menuX = mainKeyboardViewWidthSubMenuWidth;
            }
            if (menuX > keyXCalc) {
                menuX = a11keyXError;
            }
            float keyY = key2.keyY;
            int menuItemHeight = inputSyreDorMenuView.getChooserMenuItemHeight();
            int menuItemHeightPad = inputSyreDorMenuView.getChooserMenuItemPadding() + menuItemHeight;
            int menuHeight = modes.size() * menuItemHeightPad;
            int menuPad = inputSyreDorMenuView.getChooserMenuPadding();

            float menuY = keyY - ((menuPad * 2) + menuHeight) - inputSyreDorMenuView.getKeyOffsetPx();
            float menuYP = location.y;
            menuY += menuYP;

            if (menuY < 0.0f) {
                menuY = 0.0f;
            }
            inputLayoutBinding.headerLayout.setX(menuX);
            inputLayoutBinding.headerLayout.setY(menuY);
        }

        // Set only after the menu is placed; hide() clears it again.
        TopViewController2 topViewController2 = imeService.topView;
        topViewController2.autoFillHidden = true;
        topViewController2.notifyStateChanged();

        // Forces a redraw of the main keyboard view; nothing is done when there is none.
        MainKeyboardView2 mainKeyboardView2W = imeService.mKeyboardSwitcher.getMainKeyboardView();
        if (mainKeyboardView2W != null) {
            mainKeyboardView2W.invalidate();
        }
        HintRegistry hintRegistry = imeService.actionHandlers;
        HintRegistry.HintType hintType = HintRegistry.HintType.INPUT_LAYOUT_SELECTOR;
        // Resets the handler registered for INPUT_LAYOUT_SELECTOR; when none is registered this
        // step is skipped.
        HintRegistry.HintHandler hint = hintRegistry.handlers.get(hintType);
        if (hint != null) {
            hint.reset();
        }
    }
}
