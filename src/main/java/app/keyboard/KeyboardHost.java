package app.keyboard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import av.StringUtils;

import app.views.AttachStateListener;

import app.clipboard.ClipboardRepository;

import app.stickers.suggestions.StickerSuggestionsBinder;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.common.ui.FadingEdgeRecyclerView;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.emoji.emojirow.EmojiRow;
import com.ixtebex.emoji.page.EmojiScreen;
import com.ixtebex.fenviren.FenviRenView;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.solnonor.SolnoNorPageView;
import com.ixtebex.solnonor.SolnoNorTooltipView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.keyboard.layout.preview.KeyPreviewView;
import com.ixtebex.keyboard.view.InputView;
import com.ixtebex.keyboard.view.PhotoKeyboardTopColorBackgroundView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;
import com.ixtebex.livecricketscore.CricketScoreBannerStackView;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.stickers.common.StickersScreen;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.themes.k_2;
import com.ixtebex.topview.TopView;
import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;
import com.ixtebex.translation.TranslationView;
import com.ixtebex.voice.view.VoiceInputInlineView;
import com.ixtebex.cylero.CyleRoFieldTooltipView;
import com.ixtebex.cylero.CyleRoScreen;
import com.github.pellafen.amplify.prompt.CustomLayoutPromptView;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.w0_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.x_2;

import app.tasks.a1_2;

import d6.z_2;

import du.e0_2;
import du.s_2;

import g2.CoroutineUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jv.u0_2;
import jv.u1_2;

import l6.KeyEventSender;

import app.sticker.whatsapp.WhatsAppStickerUtils;

import app.media.page.l_2;

import app.cylero.ui.m_2;

import q9.o0_2;

import app.topview.compose.c0_2;
import app.topview.compose.d0_2;

import r5.j0_2;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.r_2;
import app.keyboard.core.v_2;
import app.keyboard.core.w_2;

import app.network.q_2;

import analytics4.k0_2;

import app.ui.binding.a3_2;
import app.ui.binding.c3_2;
import app.ui.binding.c4_2;
import app.ui.binding.d1_2;
import app.ui.binding.g1_2;
import app.ui.binding.q0_2;

/**
 * Hosts the input method's keyboard views. It binds them in createInputView, loads layouts, and
 * switches between the main keyboard and the other panels.
 */
public final class KeyboardHost implements a_2 {

    public static final pg.b defaultConfig = new pg.b();

        public eg.f_2 ime;
        public ph.j mediaPanelHolder;
        public yk.g_2 speechController;
        public pg.f_2 keyboardOptions;
        public com.ixtebex.promoteditem.d_2 promotedItemView;
        public boolean isRecreating;
        public Rect clipBounds;
        public xg.a_2 currentKeyboard;
        public g1_2 keyboardViews;
        public eh.e_2 keyboardOutline;
        public jf.a_2 mediaPager;
        public int handwritingSetting;
        public bh.d_2 inputStateManager;
        public com.ixtebex.promoteditem.e_2 currentPromotedItem;




        public final void hidePromotedApp() {
            keyboardViews.T.setVisibility(View.GONE);
        }
    
        public final void hideClipboard() {
            keyboardViews.E.setVisibility(View.GONE);
        }

        /**
         * When the menu view exists and d() is false, y is set to TRUE after hiding.
         */
        public final void hideUnifiedMenu() {
            keyboardViews.Y.setVisibility(View.GONE);
            UnifiedMenuView view3 = keyboardViews.Y.b(UnifiedMenuView.class);
            if(view3 != null) {
                sk.i_2 viewModel = view3.J;
                if (viewModel == null) {
                    su.j.e("viewModel");
                    throw null;
                }
                if (!viewModel.d()) {
                    viewModel.y.setValue(Boolean.TRUE);
                }
            }
        }
    
        public final boolean isVoiceInputActive() {
            return speechController.U.d();
        }
    
        /**
         * b() is called only while voice input is active, so this does nothing otherwise.
         */
        public final void stopVoiceInput() {
            if(isVoiceInputActive()) {
                speechController.b();
            }
        }

    /**
     * True once createInputView has bound views.
     */
    public final boolean isInitialized() {
        return keyboardViews != null;
    }

    /**
     * Rebuilds keyboard options for the new editor and resets the input state. A saved keyboard,
     * if any, is then restored once.
     */
    public final void onStartInput(EditorInfo editorInfo, int initialSelStart, int initialSelEnd) {
        Object builderDefaults = pg.f_2.a_2.d;
        pd.c_2.b themeKey = ime.B0.e;
        if (themeKey == null) {
            su.j.e("mThemeKey");
            throw null;
        }
        Context themeContext = themeKey.a;
        pg.f_2.a_2 optionsBuilder = new pg.f_2.a_2(themeContext, editorInfo);
        Resources resources = ime.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenSize = DeviceUtils.n(ime);
        pg.f_2.d_2 d2Options = optionsBuilder.c;
        d2Options.d = screenSize;
        d2Options.n = displayMetrics.density;
        com.ixtebex.settings.f_2 settings = com.ixtebex.settings.f_2.n;
        d2Options.e = settings.D(resources);
        d2Options.f = settings.e.o;
        d2Options.r = rg.a_2.getDefaultCurrencyToShow().getValue();
        d2Options.z = defaultConfig;
        // Every options object built here shares the same defaultConfig instance.
        keyboardOptions = optionsBuilder.a();

        bh.d_2 stateManager = this.inputStateManager;
        // All state is reset first, so nothing from the previous field remains when no saved state
        // exists.
        stateManager.c.c(false);
        stateManager.i = false;
        stateManager.j_2 = false;
        stateManager.a_6.a = 0;
        stateManager.b_4.a = 0;
        bh.d_2.c_2 savedState = stateManager.d;
        // Saved state is used once: a is cleared at the end, so the next start takes the plain
        // selection path.
        if (savedState.a) {
            stateManager.i = savedState.b_4;
            bh.b savedKeyboard = savedState.d;
            if (savedKeyboard == bh.b.NUMPAD) {
                stateManager.c();
            } else if (savedKeyboard == bh.b.SYMBOLS_SHIFTED) {
                stateManager.h();
            } else if (savedKeyboard == bh.b.SYMBOLS) {
                stateManager.g();
            } else {
                // Only the alphabet path applies the initial selection; the numpad and symbols
                // paths do not.
                stateManager.a(initialSelStart, initialSelEnd);
                stateManager.e(!stateManager.h.isSymbols() && savedState.b_4);
                if (stateManager.h.isSymbols()) {
                    stateManager.f(2, true);
                } else if (!savedState.b_4) {
                    stateManager.f(savedState.c, true);
                }
            }
            savedState.a = false;
        } else {
            stateManager.a(initialSelStart, initialSelEnd);
        }
    }

    /**
     * Refreshes the custom layout, stops voice input unless asked to keep it, and relaunches the
     * recorder job when recorder.b() holds.
     */
    public final void restartPredictions(boolean keepVoiceInput) {
        refreshCustomKeyboard(false);

        // Stop the recording if it is currently active
        if (!keepVoiceInput) {
            stopVoiceInput();
        }

        tc.b recorder = speechController.E;
        if (!recorder.b()) {
            return;
        }
        u1_2 previousJob = recorder.h;
        if (previousJob != null || previousJob != null && previousJob.h()) {
            // Any earlier job is cancelled and dropped before a new one is launched, so recorder.h
            // holds at most one job.
            u1_2 runningJob = recorder.h;
            if (runningJob != null) {
                runningJob.n(null);
            }
            recorder.h = null;
        }
        qv.c_2 dispatchers = u0_2.a;
        (recorder.h = CoroutineUtils.c(jv.e0_2.a(qv.b.D), null, null, new tc.c_2(recorder, null), 3))
                .X(new tc.a_2(0));
    }


    /**
     * Returns -1 with no keyboard, ah.a_2.b() for layout 2001 when ek.e_2.h is set, and 11 in
     * every other case.
     */
    public final int getKeyboardMode() {
        xg.a_2 currentKeyboardView = getCurrentKeyboard();
        int mode = -1;
        if (currentKeyboardView == null) {
            return mode;
        }
        pg.d_2 keyboardOptions = currentKeyboardView.a;
        if (keyboardOptions.e == 2001) {
            if (ek.e_2.h) {
                return ah.a_2.b();
            }
        }
        return 11;
    }


    /**
     * Returns 0 when no keyboard is loaded.
     */
    public final int getKeyboardFlags() {
        xg.a_2 currentKeyboardView = getCurrentKeyboard();
        int keyboardFlags;
        if (currentKeyboardView == null) {
            keyboardFlags = 0;
        } else {
            keyboardFlags = currentKeyboardView.a.j;
        }
        return keyboardFlags;
    }

    public final InputView getInputView() {
        g1_2 views = this.keyboardViews;
        if (views == null) {
            return null;
        }
        return views.x;
    }



    public final xg.a_2 getCurrentKeyboard() {
        g1_2 keyboardViews = this.keyboardViews;
        if (keyboardViews != null) {
            return keyboardViews.S.E.getKeyboard();
        }
        return null;
    }

    public final MainKeyboardView getMainKeyboardView() {
        g1_2 views = this.keyboardViews;
        if (views == null) {
            return null;
        }
        return views.S.E;
    }

    /**
     * Returns false when views are not bound, the main keyboard view is not shown, or no keyboard
     * is loaded. An empty argument list also gives false.
     */
    public final boolean isKeyboardOneOf(int... possibleKeyboardModes) {
        g1_2 views = this.keyboardViews;
        if (views == null || !views.S.E.isShown()) {
            return false;
        }
        xg.a_2 keyboard = this.keyboardViews.S.E.getKeyboard();
        if (keyboard == null) {
            return false;
        }
        int keyboardMode = keyboard.a.e;
        for (int requestedLayoutTypes : possibleKeyboardModes) {
            if (keyboardMode == requestedLayoutTypes) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads layout requestedLayoutTypes into the main keyboard view. It first recomputes the
     * shared item sizes in k0_2 and shows the keyboard views, which hides every other panel. The
     * handwriting area is shown only for a built layout of 2000.
     */
    public final void loadKeyboard(int requestedLayoutTypes) {
        // The ah.b state is kept only for layout 2001; every other layout clears it.
        if (requestedLayoutTypes != 2001) {
            ah.b.b(null);
        }

        pd.c_2.b mThemeKey = ime.B0.e;
        if (mThemeKey == null) {
            su.j.e("mThemeKey");
            throw null;
        }
        Context context1 = mThemeKey.a;
        Resources res = context1.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();

        // Item sizes in pixels, never smaller than one pixel
        float paddingPx = TypedValue.applyDimension(1, 6, displayMetrics);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. At density 2.75, 6dp is 16.5px and is stored as
        // 16.
        k0_2.H = (int) (paddingPx < 1.0F ? 1.0F : paddingPx);
        float marginPx = TypedValue.applyDimension(1, 24, displayMetrics);
        k0_2.E = (int) (marginPx < 1.0F ? 1.0F : marginPx);
        float smallSizePx = TypedValue.applyDimension(1, 40, displayMetrics);
        // At density 2.75, 40dp is 110px; adding the padding of 16 gives 126.
        int smallSize = (int) (smallSizePx < 1.0F ? 1.0F : smallSizePx) + k0_2.H;
        float largeSizePx = TypedValue.applyDimension(1, 50, displayMetrics);
        // At density 2.75, 50dp is 137.5px, truncated to 137; adding 16 gives 153.
        int largeSize = (int) (!(largeSizePx < 1.0F) ? largeSizePx : 1.0F) + k0_2.H;
        int horizontalThreshold = DeviceUtils.n(context1) / 10;
        int spacing = (int) res.getDimension(2131165319);
        int fallbackLargeSize = (int) res.getDimension(2131165311) - spacing / 2;
        // When a tenth of DeviceUtils.n falls below the small size, both sizes are replaced. The
        // small size becomes that tenth, and the large size becomes the resource dimension minus
        // half the spacing.
        if (horizontalThreshold < smallSize) {
            smallSize = horizontalThreshold;
            largeSize = fallbackLargeSize;
        }
        int padding = k0_2.H;
        // D and y add the padding again on top of sizes that already include it. With the numbers
        // above, D = 126 + 16 = 142 and y = 153 + 16 = 169.
        k0_2.D = smallSize + padding;
        k0_2.y = padding + largeSize;
        k0_2.G = smallSize;
        k0_2.F = largeSize;

        com.ixtebex.settings.f_2 settings = com.ixtebex.settings.f_2.n;
        com.ixtebex.settings.g_2 prefs = settings.e;

        showKeyboardViews();
        MainKeyboardView view2 = keyboardViews.S.E;
        xg.a_2 oldKeyboard = view2.getKeyboard();

        xg.a_2 newmKeyboard = keyboardOptions.a(requestedLayoutTypes);
        keyboardViews.S.y.setVisibility(prefs.r ? 0 : 8);

        // The branch tests the layout actually built, not the requested number.
        if (newmKeyboard.a.e == 2000) {
            g1_2 requestedKeyboard = ime.mKeyboardSwitcher.keyboardViews;
            (requestedKeyboard == null ? null : requestedKeyboard.S.D).setVisibility(0);
            requestedKeyboard = ime.mKeyboardSwitcher.keyboardViews;
            (requestedKeyboard == null ? null : requestedKeyboard.S.D).a(View.class);

            wf.a_2 handwritingKeyboardView = ime.p0;
            Resources resources = ime.getResources();
            float nearestHeightDp = resources.getDimension(2131165311);
            // getDimension returns pixels, scaled here by settings.D. For example, 50px at a
            // factor of 1.2 gives 60, and three times that gives an extra height of 180.
            int complete1 = (int) (settings.D(resources) * nearestHeightDp);
            int handwritingKeyboardHeight = complete1 * 3;
            d1_2 binding = handwritingKeyboardView.f;
            if (binding == null) {
                su.j.e("binding");
                throw null;
            }
            ld.d_2.g(binding.y, complete1);
            View extraHeightView = handwritingKeyboardView.g;
            if (extraHeightView == null) {
                su.j.e("vHandwritingExtraHeight");
                throw null;
            }
            ld.d_2.g(extraHeightView, handwritingKeyboardHeight);
            binding = handwritingKeyboardView.f;
            if (binding == null) {
                su.j.e("binding");
                throw null;
            }
            binding.x.setVisibility(0);
            extraHeightView = handwritingKeyboardView.g;
            if (extraHeightView == null) {
                su.j.e("vHandwritingExtraHeight");
                throw null;
            }
            extraHeightView.setVisibility(0);
            View overlayView = handwritingKeyboardView.h;
            if (overlayView == null) {
                su.j.e("vHandwritingOverlay");
                throw null;
            }
            overlayView.setVisibility(0);
            handwritingKeyboardView.b();

            // The recognizer is a single shared instance built on the application context. The
            // wrapper i is made only on first use and then kept.
            if (handwritingKeyboardView.i == null) {
                Context appContext = ae.a_2.a();
                if (wf.f_2.g == null) {
                    Context applicationContext = appContext.getApplicationContext();
                    wf.f_2.g = new wf.f_2(Objects.requireNonNull(applicationContext));
                }
                wf.f_2 recognizer = wf.f_2.g;
                handwritingKeyboardView.i = new wf.c_2(Objects.requireNonNull(recognizer));
            }
            handwritingKeyboardView.d();
            handwritingKeyboardView.e = true;
            wf.c_2 replyManager = handwritingKeyboardView.i;
            if (replyManager != null) {
                replyManager.a();
            }
            binding = handwritingKeyboardView.f;
            if (binding == null) {
                su.j.e("binding");
                throw null;
            }
            w_2.c(binding.D, new hj.d_2(2, handwritingKeyboardView));
        } else {
            g1_2 switcherViews = ime.mKeyboardSwitcher.keyboardViews;
            (switcherViews == null ? null : switcherViews.S.D).setVisibility(8);
            switcherViews = ime.mKeyboardSwitcher.keyboardViews;
            // Handwriting teardown runs only when the handwriting LazyView returns a view from b.
            if ((switcherViews == null ? null : switcherViews.S.D).b(View.class) != null) {
                wf.a_2 handwriting = ime.p0;
                handwriting.a();
                View extraHeightView = handwriting.g;
                if (extraHeightView == null) {
                    su.j.e("vHandwritingExtraHeight");
                    throw null;
                }
                extraHeightView.setVisibility(8);
                View overlayView = handwriting.h;
                if (overlayView == null) {
                    su.j.e("vHandwritingOverlay");
                    throw null;
                }
                overlayView.setVisibility(8);
            }
        }

        view2.setKeyboard(newmKeyboard);
        ime.g0();
        ime.c0();
        keyboardViews.x.setKeyboardTopPadding(newmKeyboard.d);
        view2.setKeyPreviewPopupEnabled(prefs.g);

        // KeyPreviewView.K is cleared only on the first load into this view, when there was no
        // previous keyboard.
        if (oldKeyboard == null) {
              KeyPreviewView.K.clear();
        }
        // currentKeyboard follows only layouts for which d() is true. Other layouts leave the last
        // such one recorded.
        if (newmKeyboard.d()) {
            currentKeyboard = newmKeyboard;
        }
    }


    public final void showKeyboardViews() {
        keyboardViews.S.E.setVisibility(View.VISIBLE);
        keyboardViews.S.x.setVisibility(View.VISIBLE);
        hideUnifiedMenu();
        mediaPanelHolder.a();
        hidePromotedApp();
        hideClipboard();
        hideCyleRo();
        keyboardViews.L.setVisibility(View.GONE);

    }

    public final void hideMainKeyboard() {
        keyboardViews.S.E.setVisibility(View.INVISIBLE);
        keyboardViews.S.x.setVisibility(View.INVISIBLE);
        keyboardViews.I.b();
        dh.j layoutSelector = keyboardViews.S.E.e0;
        hg.a_2 selectorState = layoutSelector.h;
        jh.e_2.b selectorType = selectorState == null ? null : selectorState.a;
        if(selectorType == jh.e_2.b.HOME_INPUT_LAYOUT_SELECTOR) {
            layoutSelector.b();
        } else {
            layoutSelector.c();
        }
        pb.g_2 affiliateSuggestions = ime.U;
        affiliateSuggestions.d = true;
        View view = affiliateSuggestions.b;
        if (view == null) {
            su.j.e("lazyView");
            throw null;
        } else {
            view.setVisibility(8);
        }
    }
    /**
     * ime.O() runs first for every value, including unmatched ones. Each panel then hides the
     * others before showing itself.
     */
    public final void showPanel(j panel) {
        ime.O();
        switch (panel) {
            case EMOJI :
                showMediaPanel(l_2.a_2.c);
                break;
            case MORE_EMOJI:
                showMediaPanel(l_2.a_2.d);
                break;
            case STICKER:
                showStickers(l_2.c_2.e);
                break;
            case GIF:
                showMediaPanel(l_2.b.b);
                break;
            case CLIPBOARD:
                hideMainKeyboard();
                hideUnifiedMenu();
                mediaPanelHolder.a();
                hidePromotedApp();
                stopVoiceInput();
                keyboardViews.E.setVisibility(View.VISIBLE);

                ClipboardView clipboardView = keyboardViews.E.a(ClipboardView.class);
                // The list is scrolled back to the top on each open.
                clipboardView.f();
                clipboardView.x.L.scrollTo(0, 0);

                bd.j clipboardManager = clipboardView.F;
                if(clipboardManager != null) {
                    ClipboardRepository repository = clipboardManager.f();
                    if (repository.h(repository.f)) {
                        ClipboardView attachedView = clipboardManager.e;
                        if (attachedView != null) {
                            attachedView.g();
                        }
                    }
                }
                break;
            case PROMOTED_APP:
                hideUnifiedMenu();
                hideMainKeyboard();
                mediaPanelHolder.a();
                stopVoiceInput();
                hideClipboard();
                hideCyleRo();

                keyboardViews.T.setVisibility(View.VISIBLE);

                com.ixtebex.promoteditem.d_2 promotedItemView = this.promotedItemView;
                com.ixtebex.promoteditem.e_2 item = currentPromotedItem;

                promotedItemView.e.a(View.class);

                promotedItemView.d.setVisibility(View.GONE);
                promotedItemView.b_4.setVisibility(View.GONE);
                promotedItemView.a.setVisibility(View.GONE);

                promotedItemView.g.c();
                v_2.a(promotedItemView.o, new com.ixtebex.promoteditem.a_2(0, promotedItemView));
                    // Items with z() use their own layout; the others fill the text, color and
                    // icon fields below.
                    if (item.z()) {
                        promotedItemView.a(item);
                    } else {
                        promotedItemView.g.d();
                        promotedItemView.g.setVisibility(View.GONE);
                        promotedItemView.d.setVisibility(View.GONE);
                        promotedItemView.b_4.setVisibility(View.GONE);

                        promotedItemView.a.setVisibility(View.VISIBLE);
                        promotedItemView.p.setText(item.p());
                        if (item.B()) {
                            // Text alignment 4 is View.TEXT_ALIGNMENT_CENTER.
                            promotedItemView.p.setTextAlignment(4);
                        }
                        promotedItemView.i.setText(item.f());
                        if (item.g() != null) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse. A value such as "#FF5722" is accepted.
                            promotedItemView.i.setTextColor(Color.parseColor(item.g()));
                        }

                        promotedItemView.h.setText(item.i());
                        if (item.j() != null) {
                            promotedItemView.h.setTextColor(Color.parseColor(item.j()));
                        }

                        String iconUrl = item.c();
                        promotedItemView.e.a(View.class);
                         com.bumptech.glide.b.e(promotedItemView.f.d).r(iconUrl).C(promotedItemView.q);
                    }

                    // One listener is shared by all seven views, so a tap on any of them is
                    // handled the same way.
                    com.ixtebex.promoteditem.b clickListener = new com.ixtebex.promoteditem.b(promotedItemView, item);
                v_2.a(promotedItemView.j, clickListener);
                v_2.a(promotedItemView.k, clickListener);
                v_2.a(promotedItemView.h, clickListener);
                v_2.a(promotedItemView.i, clickListener);
                v_2.a(promotedItemView.l, clickListener);
                v_2.a(promotedItemView.o, clickListener);
                v_2.a(promotedItemView.m, clickListener);

                break;
            case UNIFIED_MENU:
                hideMainKeyboard();
                stopVoiceInput();
                hidePromotedApp();
                hideClipboard();
                hideCyleRo();

                UnifiedMenuView unifiedMenuView = keyboardViews.Y.a(UnifiedMenuView.class);
                LazyView lazyView = keyboardViews.Y;

                sk.i_2 viewModel = unifiedMenuView.J;
                if (viewModel == null) {
                    su.j.e("viewModel");
                    throw null;
                }
                ld.d_2.g(lazyView, ((sk.e_2) viewModel.J.getValue()).a()
                        && com.ixtebex.settings.f_2.n.e.e == 1 ? -2 : 0);
                keyboardViews.Y.setVisibility(View.VISIBLE);
                sk.i_2 viewModel1 = unifiedMenuView.J;
                if (viewModel1 == null) {
                    su.j.e("viewModel");
                    throw null;
                }
                viewModel1.c(viewModel1.x.d());
                boolean isIncognitoMode =  com.ixtebex.settings.f_2.n.e.i.h;
                viewModel1.G.setValue(isIncognitoMode);
                ArrayList list = new ArrayList<>();

                // Tab order depends on the flavor and on NATIVE_LAYOUT_ALT_1. TRANSLITERATION and
                // HANDWRITING are always added; the rest go through viewModel1.b.
                if (td.j.CURRENT_FLAVOR ==
                        td.j.RUSSIAN) {
                    viewModel1.b(list, gg.j.NATIVE_LAYOUT);
                    viewModel1.b(list, gg.j.NATIVE_LAYOUT_ALT_1);
                    viewModel1.b(list, gg.j.ENGLISH);
                    list.add(gg.j.TRANSLITERATION);
                    list.add(gg.j.HANDWRITING);
                } else if (bf.a_2.a(bf.a_2.a_3.NATIVE_LAYOUT_ALT_1)) {
                    list.add(gg.j.TRANSLITERATION);
                    viewModel1.b(list, gg.j.ENGLISH);
                    list.add(gg.j.HANDWRITING);
                    viewModel1.b(list, gg.j.NATIVE_LAYOUT);
                    viewModel1.b(list, gg.j.NATIVE_LAYOUT_ALT_1);
                } else {
                    list.add(gg.j.TRANSLITERATION);
                    viewModel1.b(list, gg.j.ENGLISH);
                    viewModel1.b(list, gg.j.NATIVE_LAYOUT);
                    list.add(gg.j.HANDWRITING);
                }

                dv.b languageTabs = dv.a_2.a(list);
                viewModel1.H.setValue(languageTabs);

                gg.j currentInputLang = gg.j.a_2.b();
                viewModel1.I.setValue(currentInputLang);

                // This is the counterpart of hideUnifiedMenu, which sets y to TRUE under the
                // opposite d() result.
                if (viewModel1.d()) {
                    viewModel1.y.setValue(Boolean.FALSE);
                }
                break;
            case WRITING_ASSISTANT:
                hideMainKeyboard();
                hideUnifiedMenu();
                mediaPanelHolder.a();
                hidePromotedApp();
                stopVoiceInput();
                hideClipboard();
                keyboardViews.b0.setVisibility(View.VISIBLE);
                CyleRoScreen cyleRoScreen = keyboardViews.b0.a(CyleRoScreen.class);
                a3_2 cyleRoBinding = cyleRoScreen.x;
                com.ixtebex.cylero.c_2 cyleRoController = cyleRoScreen.y;
                if (cyleRoController == null) {
                    su.j.e("controller");
                    throw null;
                }
                (cyleRoController.b_4 = new m_2(cyleRoScreen)).b(cyleRoController.c);

                FadingEdgeRecyclerView suggestionsList = (FadingEdgeRecyclerView) cyleRoBinding.E.E;
                suggestionsList.d0(0);
                cyleRoBinding.M.scrollTo(0, 0);
                break;
            case GUIDE_VIDEO:
                hideMainKeyboard();
                hideUnifiedMenu();
                mediaPanelHolder.a();
                hidePromotedApp();
                stopVoiceInput();
                hideClipboard();
                hideCyleRo();
                keyboardViews.L.setVisibility(View.VISIBLE);

                SolnoNorPageView   solnoNorPageView = keyboardViews.L.a(SolnoNorPageView.class);
                vf.b adapter = solnoNorPageView.D;
                ev.j items = w0_2.b();
                // The adapter's list is cleared and refilled in place, so it keeps the same list
                // instance.
                ArrayList videosList = adapter.d;
                videosList.clear();
                videosList.addAll(items);
                adapter.g();

                RecyclerView recyclerView = (RecyclerView) solnoNorPageView.x.D;
                recyclerView.d0(0);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the new caps value and reloads the current layout so its keys pick it up. Without
     * caps support or a loaded keyboard, the value is not stored either.
     */
    public final void applyCapsMode(int update) {
        if (inputStateManager.h.getSupportsCaps()) {
            bh.h_2.x = update;
            xg.a_2 kb = getCurrentKeyboard();
            pg.d_2 d2Options = null;
            if (kb != null) {
                d2Options = kb.a;
            }
            if (d2Options != null) {
                loadKeyboard(d2Options.e);
            }
        }
    }

    /**
     * Reuses or inflates the input view and binds every controller of the service to its child
     * views. Returns null when no view host exists or a required child is missing. The cache
     * outcome is logged exactly once per call.
     */
    public final InputView createInputView(hf.c_2 hfcTracer, boolean isHardWareEnabled) {
        zb.a_2.c(bc.a_2.CREATE_INPUT_VIEW, null, null);

        int buildConfig = r_2.a;
        pd.c_2 seenThemeOnce = ime.B0;

        // Remember whether an input view was created before
        boolean recreating = seenThemeOnce.b_4;
        // b_4 is read before it is set, so recreating is false only on the first call for this
        // theme holder.
        seenThemeOnce.b_4 = true;
        seenThemeOnce.c(seenThemeOnce.a);

        pd.c_2.b mThemeKey = seenThemeOnce.e;
        if (mThemeKey == null) {
            su.j.e("mThemeKey");
            throw null;
        }
        pd.c_2.a_2 configKey = seenThemeOnce.a(mThemeKey.a);
        // A new view host is made only when the config key differs from the stored one. An
        // unchanged key keeps the previous host and its inflated views.
        boolean hasConfigChanged = !configKey.equals(seenThemeOnce.c);
        if (hasConfigChanged) {
            seenThemeOnce.c = configKey;
            pd.c_2.b currentThemeKey = seenThemeOnce.e;
            if (currentThemeKey == null) {
                su.j.e("mThemeKey");
                throw null;
            }
            seenThemeOnce.d = new pd.e_2(currentThemeKey.a, 2131624121);
        }
        bc.a_2 cacheEventType;
        String cacheEventData;

        pd.e_2 cachedViewHost = seenThemeOnce.d;

        // A hit means a finished InputView can be taken with the second argument false. A partial
        // hit means the host holds c or e but no InputView. A miss is split by whether the config
        // key just changed.
        boolean cacheHit =
                cachedViewHost != null
                        && (InputView) cachedViewHost.a(InputView.class, false) != null;

        if (cacheHit) {
            cacheEventType = bc.a_2.ON_CREATE_INPUT_VIEW_CACHE_HIT;
            cacheEventData = "hit";

            // This is logged in addition to the hit event when an input view was created before.
            if (recreating) {
                zb.a_2.a(bc.a_2.ON_CREATE_INPUT_VIEW_CACHE_HIT_REPEAT);
            }
        } else {
            boolean cachePartialHit =
                    cachedViewHost != null
                            && (cachedViewHost.c != null || cachedViewHost.e != null);

            if (cachePartialHit) {
                cacheEventType = bc.a_2.ON_CREATE_INPUT_VIEW_CACHE_PARTIAL_HIT;
                cacheEventData = "partial_hit";
            } else {
                cacheEventData = "miss";

                cacheEventType =
                        hasConfigChanged
                                ? bc.a_2.ON_CREATE_INPUT_VIEW_CACHE_MISS_DIFF
                                : bc.a_2.ON_CREATE_INPUT_VIEW_CACHE_MISS_SAME;
            }
        }

        if(hfcTracer != null) {
            hfcTracer.a("cache_status", cacheEventData);
        }
        zb.a_2.a(cacheEventType);

        // Without a view host there is nothing to bind, and the method returns null at the end.
        if(cachedViewHost != null) {
            View inputViewView = cachedViewHost.a(InputView.class, true);
            InputView inputView = (InputView) inputViewView;

            // missingId is set before each lookup so that the error message below names the first
            // view that was not found. Keep each assignment directly before its lookup.
            int missingId = 2131427349;
            missingView: {
                FrameLayout containerFrame = (FrameLayout) b9.b.a(inputView, 2131427349);
                if (containerFrame == null) break missingView;
                missingId = 2131427448;
                LazyView affiliateSuggestionsLv = (LazyView) b9.b.a(inputView, 2131427448);
                if (affiliateSuggestionsLv == null) break missingView;
                missingId = 2131427686;
                LazyView clipboardLv = (LazyView) b9.b.a(inputView, 2131427686);
                if (clipboardLv == null) break missingView;
                missingId = 2131427715;
                LazyView cricketScoreLv = (LazyView) b9.b.a(inputView, 2131427715);
                if (cricketScoreLv == null) break missingView;
                missingId = 2131427771;
                FrameLayout contentFrame = (FrameLayout) b9.b.a(inputView, 2131427771);
                if (contentFrame == null) break missingView;
                missingId = 2131427795;
                LazyView extraPanelLv = (LazyView) b9.b.a(inputView, 2131427795);
                if (extraPanelLv == null) break missingView;
                missingId = 2131427818;
                if ((FrameLayout) b9.b.a(inputView, 2131427818) == null) break missingView;
                missingId = 2131427819;
                EffectRenderView effectRenderView = (EffectRenderView) b9.b.a(inputView, 2131427819);
                if (effectRenderView == null) break missingView;
                missingId = 2131427929;
                LazyView fenviRenLv = (LazyView) b9.b.a(inputView, 2131427929);
                if (fenviRenLv == null) break missingView;
                missingId = 2131427994;
                View gradientTopView = b9.b.a(inputView, 2131427994);
                if (gradientTopView == null) break missingView;
                missingId = 2131428001;
                LazyView solnoNorPageLv = (LazyView) b9.b.a(inputView, 2131428001);
                if (solnoNorPageLv == null) break missingView;
                missingId = 2131428002;
                LazyView solnoNorTooltipLv = (LazyView) b9.b.a(inputView, 2131428002);
                if (solnoNorTooltipLv == null) break missingView;
                missingId = 2131428094;
                LazyView hintLv = (LazyView) b9.b.a(inputView, 2131428094);
                if (hintLv == null) break missingView;
                missingId = 2131428172;
                AppCompatImageView keyboardBgImage = (AppCompatImageView) b9.b.a(inputView, 2131428172);
                if (keyboardBgImage == null) break missingView;
                missingId = 2131428242;
                View dividerView = b9.b.a(inputView, 2131428242);
                if (dividerView == null) break missingView;
                missingId = 2131428243;
                View highlightOverlay = b9.b.a(inputView, 2131428243);
                if (highlightOverlay == null) break missingView;
                missingId = 2131428244;
                LazyView inputPanelLv = (LazyView) b9.b.a(inputView, 2131428244);
                if (inputPanelLv == null) break missingView;
                missingId = 2131428246;
                if ((Barrier) b9.b.a(inputView, 2131428246) == null) break missingView;
                missingId = 2131428247;
                if ((Barrier) b9.b.a(inputView, 2131428247) == null) break missingView;
                missingId = 2131428348;
                LazyView keyboardOverlayLv = (LazyView) b9.b.a(inputView, 2131428348);
                if (keyboardOverlayLv == null) break missingView;
                missingId = 2131428397;
                LazyView layoutSelectorLv = (LazyView) b9.b.a(inputView, 2131428397);
                if (layoutSelectorLv == null) break missingView;
                missingId = 2131428398;
                LazyView layoutSelectorExtraLv = (LazyView) b9.b.a(inputView, 2131428398);
                if (layoutSelectorExtraLv == null) break missingView;
                missingId = 2131428403;
                View keyboardContainer = b9.b.a(inputView, 2131428403);
                if (keyboardContainer == null) break missingView;

                // Children of the keyboard container are looked up in their own block. A missing
                // child is reported with missingChildId and the container's resources.
                int missingChildId = 2131427825;
                missingChild: {
                    EmojiRow emojiRow = (EmojiRow) b9.b.a(keyboardContainer, 2131427825);
                    if (emojiRow == null) break missingChild;
                    missingChildId = 2131428032;
                    LazyView handwritingLv = (LazyView) b9.b.a(keyboardContainer, 2131428032);
                    if (handwritingLv == null) break missingChild;
                    missingChildId = 2131428248;
                    MainKeyboardView mainKeyboardView = (MainKeyboardView) b9.b.a(keyboardContainer, 2131428248);
                    if (mainKeyboardView == null) break missingChild;
                    missingChildId = 2131428341;
                    if ((LinearLayout) b9.b.a(keyboardContainer, 2131428341) == null) break missingChild;
                    missingChildId = 2131428955;
                    TopView topView = (TopView) b9.b.a(keyboardContainer, 2131428955);
                    if (topView == null) break missingChild;
                    missingChildId = 2131429176;
                    View spacerView = b9.b.a(keyboardContainer, 2131429176);
                    if (spacerView == null) break missingChild;
                    missingChildId = 2131429177;
                    View spacerViewTall = b9.b.a(keyboardContainer, 2131429177);
                    if (spacerViewTall == null) break missingChild;
                    missingChildId = 2131429178;
                    View spacerViewExtra = b9.b.a(keyboardContainer, 2131429178);
                    if (spacerViewExtra == null) break missingChild;
                    missingChildId = 2131429193;
                    Space handwritingExtraHeight = (Space) b9.b.a(keyboardContainer, 2131429193);
                    if (handwritingExtraHeight == null) break missingChild;
                    missingChildId = 2131429194;
                    View handwritingOverlay = b9.b.a(keyboardContainer, 2131429194);
                    if (handwritingOverlay == null) break missingChild;
                    missingChildId = 2131429235;
                    LazyView voiceInputInlineLv = (LazyView) b9.b.a(keyboardContainer, 2131429235);
                    if (voiceInputInlineLv == null) break missingChild;
                    missingChildId = 2131429254;
                    LazyView keyboardFooterLv = (LazyView) b9.b.a(keyboardContainer, 2131429254);
                    if (keyboardFooterLv == null) break missingChild;
                    ConstraintLayout keyboardRoot = (ConstraintLayout) keyboardContainer;
                    c3_2 keyboardBinding = new c3_2(keyboardRoot, emojiRow, handwritingLv, mainKeyboardView, topView,
                            spacerView, spacerViewTall, spacerViewExtra, handwritingExtraHeight, handwritingOverlay,
                            voiceInputInlineLv, keyboardFooterLv);

                    // From here on, failures break out of the outer block. They are reported
                    // through missingId, even though the code sits inside the inner block.
                    missingId = 2131428433;
                    LazyView mediaPanelLv = (LazyView) b9.b.a(inputView, 2131428433);
                    if (mediaPanelLv == null) break missingView;
                    missingId = 2131428590;
                    if ((FrameLayout) b9.b.a(inputView, 2131428590) == null) break missingView;
                    missingId = 2131428627;
                    LazyView promotedItemLv = (LazyView) b9.b.a(inputView, 2131428627);
                    if (promotedItemLv == null) break missingView;
                    missingId = 2131428628;
                    LazyView vellaBexLv = (LazyView) b9.b.a(inputView, 2131428628);
                    if (vellaBexLv == null) break missingView;
                    missingId = 2131428656;
                    LazyView ratingPromptLv = (LazyView) b9.b.a(inputView, 2131428656);
                    if (ratingPromptLv == null) break missingView;
                    missingId = 2131428839;
                    LazyView stickerSuggestionsLv = (LazyView) b9.b.a(inputView, 2131428839);
                    if (stickerSuggestionsLv == null) break missingView;
                    missingId = 2131428914;
                    LazyView textStickerCanvasLv = (LazyView) b9.b.a(inputView, 2131428914);
                    if (textStickerCanvasLv == null) break missingView;
                    missingId = 2131428944;
                    LazyView tooltipLv = (LazyView) b9.b.a(inputView, 2131428944);
                    if (tooltipLv == null) break missingView;
                    missingId = 2131428956;
                    View touchOutsideView = b9.b.a(inputView, 2131428956);
                    if (touchOutsideView == null) break missingView;
                    missingId = 2131428968;
                    LazyView translationLv = (LazyView) b9.b.a(inputView, 2131428968);
                    if (translationLv == null) break missingView;
                    missingId = 2131429168;
                    LazyView unifiedMenuLv = (LazyView) b9.b.a(inputView, 2131429168);
                    if (unifiedMenuLv == null) break missingView;
                    missingId = 2131429199;
                    View backdropView = b9.b.a(inputView, 2131429199);
                    if (backdropView == null) break missingView;
                    missingId = 2131429202;
                    View themeDimView = b9.b.a(inputView, 2131429202);
                    if (themeDimView == null) break missingView;
                    missingId = 2131429203;
                    PhotoKeyboardTopColorBackgroundView topColorBackground =
                            (PhotoKeyboardTopColorBackgroundView) b9.b.a(inputView, 2131429203);
                    if (topColorBackground == null) break missingView;
                    missingId = 2131429236;
                    LazyView voiceOverlayLv = (LazyView) b9.b.a(inputView, 2131429236);
                    if (voiceOverlayLv == null) break missingView;
                    missingId = 2131429237;
                    LazyView voicePanelLv = (LazyView) b9.b.a(inputView, 2131429237);
                    if (voicePanelLv == null) break missingView;
                    missingId = 2131429252;
                    LazyView cyleRoTooltipLv = (LazyView) b9.b.a(inputView, 2131429252);
                    if (cyleRoTooltipLv == null) break missingView;
                    missingId = 2131429255;
                    LazyView cyleRoLv = (LazyView) b9.b.a(inputView, 2131429255);
                    if (cyleRoLv == null) break missingView;

                    g1_2 views = new g1_2(inputView, containerFrame, affiliateSuggestionsLv, clipboardLv,
                            cricketScoreLv, contentFrame, extraPanelLv, effectRenderView, fenviRenLv,
                            gradientTopView, solnoNorPageLv, solnoNorTooltipLv, hintLv, keyboardBgImage,
                            dividerView, highlightOverlay, inputPanelLv, keyboardOverlayLv, layoutSelectorLv,
                            layoutSelectorExtraLv, keyboardBinding, mediaPanelLv, promotedItemLv, vellaBexLv,
                            ratingPromptLv, stickerSuggestionsLv, textStickerCanvasLv, tooltipLv, touchOutsideView,
                            translationLv, unifiedMenuLv, backdropView, themeDimView, topColorBackground,
                            voiceOverlayLv, voicePanelLv, cyleRoTooltipLv, cyleRoLv);

                    // A view that still has a parent is detached and gets the window style again,
                    // then returned early. keyboardViews is not replaced and none of the bindings
                    // below run, so the views bound on an earlier call stay in use.
                    if (inputView.getParent() != null) {
                        ld.d_2.a(inputView);
                        pd.c_2.b themeKey = ime.B0.e;
                        if (themeKey == null) {
                            su.j.e("mThemeKey");
                            throw null;
                        }
                        boolean isFullScreenKeyboardLight = themeKey.c.h();
                        // From API 24 on, the navigation bar color is 0, fully transparent. Below
                        // that it is opaque black: -16777216 is 0xFF000000.
                        int navbarBackgroundColor = Build.VERSION.SDK_INT >= 24 ? 0 : -16777216;
                        View switcher = keyboardViews.x;
                        ApplyWindowStyle applyWindowStyle = new ApplyWindowStyle(this, isFullScreenKeyboardLight, null, navbarBackgroundColor, 0);
                        // The style needs an attached view. If the view is not attached yet, the
                        // listener applies the style once it attaches.
                        if (switcher.isAttachedToWindow()) {
                            applyWindowStyle.b(switcher);
                            return inputView;
                        }
                        switcher.addOnAttachStateChangeListener(new AttachStateListener(switcher, applyWindowStyle));
                        return inputView;
                    }

                    // The previous main keyboard view is released and its s0 cleared before the
                    // new views replace keyboardViews.
                    g1_2 oldViews = keyboardViews;
                    if (oldViews != null) {
                        MainKeyboardView oldView = oldViews.S.E;
                        oldView.r();
                        oldView.s0.clear();
                    }
                    keyboardViews = views;

                    vg.d_2.b drawParams = mainKeyboardView.y0;
                    tg.g_2 keyDrawParams = mainKeyboardView.z0;
                    tg.e_2 keyVisualAttributes = mainKeyboardView.A0;
                    Resources keyboardResources = mainKeyboardView.B0;
                    vg.f_2 previewChoreographer = mainKeyboardView.x0;
                    // These are static fields, so they always describe the most recently bound
                    // main keyboard view.
                    vg.d_2.I = drawParams;
                    vg.d_2.J = keyDrawParams;
                    vg.d_2.K = keyVisualAttributes;
                    vg.d_2.Q = new vg.i_2(keyDrawParams.a, drawParams.d);
                    int screenLayout = keyboardResources.getInteger(2131492904);
                    boolean isLayoutTwo = screenLayout == 2;
                    boolean isLayoutThree = screenLayout == 3;
                    boolean isLowDensity = keyboardResources.getDisplayMetrics().densityDpi < 240;
                    // This reads as isLayoutTwo || (isLayoutThree && isLowDensity). Value 2 sets
                    // the flag at any density; value 3 sets it only below 240 dpi (hdpi).
                    tg.b.f = isLayoutTwo || isLayoutThree && isLowDensity;
                    vg.d_2.L = mainKeyboardView;
                    vg.d_2.M = previewChoreographer;

                    com.ixtebex.promoteditem.d_2 promotedItemView = this.promotedItemView;
                    promotedItemView.e = promotedItemLv;
                    promotedItemLv.c(View.class, new com.ixtebex.promoteditem.c_2(promotedItemView));

                    k_2 theme = com.ixtebex.settings.f_2.n.r();
                    // Only image themes get a background image and dim layer. Every other theme
                    // hides both and drops the drawable, so no image from an earlier theme remains
                    // shown.
                    if (theme instanceof com.ixtebex.themes.i_2) {
                        com.ixtebex.themes.i_2 imageTheme = (com.ixtebex.themes.i_2) theme;
                        themeDimView.setBackgroundColor(-16777216);
                        themeDimView.setAlpha(imageTheme.j());
                        if (imageTheme instanceof com.ixtebex.themes.j) {
                            themeDimView.setVisibility(0);
                            com.bumptech.glide.b.e(ime)
                                    .q(((com.ixtebex.themes.j) imageTheme).H)
                                    .C(keyboardBgImage);
                        } else if (imageTheme instanceof com.ixtebex.themes.e_2) {
                            themeDimView.setVisibility(0);
                            com.ixtebex.themes.e_2 downloadedTheme = (com.ixtebex.themes.e_2) imageTheme;
                            List<com.ixtebex.themes.h_2> bundledThemes = ok.b.a;
                            File themeDir = ok.b.a(ime);
                            themeDir.mkdirs();
                            String fileName = downloadedTheme.E;
                            File imageFile = new File(themeDir, fileName);
                            com.bumptech.glide.b.b(ime).c(ime).p(imageFile).C(keyboardBgImage);
                        } else if (imageTheme instanceof com.ixtebex.themes.d_2) {
                            // The dim layer is shown only when L is -1.
                            themeDimView.setVisibility(((com.ixtebex.themes.d_2) imageTheme).L == -1 ? 0 : 8);
                            File imageFile = com.ixtebex.themes.m_2.c(ime, imageTheme.b());
                            ((com.bumptech.glide.k_2) com.bumptech.glide.b.b(ime).c(ime).p(imageFile)
                                    .q(new kb.d_2("" + imageFile.lastModified())))
                                    .C(keyboardBgImage);
                        }
                        keyboardBgImage.setVisibility(0);
                        int topColor = imageTheme.k(ime);
                        // A value of -1 means no top color, and both the solid band and the
                        // gradient are skipped. -1 is also the int of opaque white, so a white top
                        // color takes this path too.
                        if (topColor != -1) {
                            topColorBackground.setBackgroundColor(topColor);
                            topColorBackground.setVisibility(0);
                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            // The gradient runs top to bottom from the top color to 0, fully
                            // transparent. For example, 0xFF2196F3 fades out downwards.
                            int[] colors = {topColor, 0};
                            gradientTopView.setBackground(new GradientDrawable(orientation, colors));
                        } else {
                            topColorBackground.setVisibility(8);
                        }
                    } else {
                        themeDimView.setVisibility(8);
                        keyboardBgImage.setVisibility(8);
                        topColorBackground.setVisibility(8);
                        keyboardBgImage.setImageDrawable(null);
                    }
                    topColorBackground.setGradientTopView(gradientTopView);
                    clipboardLv.c(ClipboardView.class, new ai.i_2(1, this));
                    cyleRoLv.c(CyleRoScreen.class, new c_2(this));

                    eg.f_2 service = ime;
                    jf.a_2 mediaPager = this.mediaPager;
                    dh.j layoutSelector = mainKeyboardView.e0;
                    dh.b selectorCallback = new dh.b(layoutSelector, service);
                    (layoutSelector.c = layoutSelectorLv).c(View.class, new dh.c_2(layoutSelector, selectorCallback));
                    (layoutSelector.d = layoutSelectorExtraLv).c(View.class, new dh.d_2(layoutSelector, selectorCallback));
                    touchOutsideView.setOnTouchListener(new dh.e_2(layoutSelector, service));
                    // Layer type 2 is View.LAYER_TYPE_HARDWARE. It is set only when hardware
                    // drawing is on, while k0 is given the flag either way.
                    if (isHardWareEnabled) {
                        mainKeyboardView.setLayerType(2, null);
                    }
                    mainKeyboardView.k0.setHardwareAcceleratedDrawingEnabled(isHardWareEnabled);
                    vg.d_2.O = mediaPager;
                    mainKeyboardView.C0 = service;
                    vg.d_2.N = service;
                    mainKeyboardView.t0 = effectRenderView;
                    effectRenderView.setKeyboardView(mainKeyboardView);

                    yk.g_2 voiceController = speechController;
                    voiceController.P = voiceInputInlineLv;
                    voiceController.Q = voicePanelLv;
                    voiceController.R = voiceOverlayLv;
                    voiceInputInlineLv.c(VoiceInputInlineView.class, new yk.d_2(voiceController));
                    voicePanelLv.c(View.class, new pn.m_2(voiceController));
                    voiceOverlayLv.c(View.class, new yk.e_2(voiceController));

                    pd.c_2.b themeKey = ime.B0.e;
                    if (themeKey == null) {
                        su.j.e("mThemeKey");
                        throw null;
                    }
                    boolean isFullScreenKeyboardLight = themeKey.c.h();
                    int navbarBackgroundColor = Build.VERSION.SDK_INT >= 24 ? 0 : -16777216;
                    View switcher = keyboardViews.x;
                    ApplyWindowStyle applyWindowStyle = new ApplyWindowStyle(this, isFullScreenKeyboardLight, null, navbarBackgroundColor, 0);
                    if (switcher.isAttachedToWindow()) {
                        applyWindowStyle.b(switcher);
                    } else {
                        switcher.addOnAttachStateChangeListener(new AttachStateListener(switcher, applyWindowStyle));
                    }

                    ph.j mediaPanelHolder = this.mediaPanelHolder;
                    (mediaPanelHolder.c = mediaPanelLv).setVisibility(8);
                    mediaPanelHolder.c.c(View.class, new ph.f_2(mediaPanelHolder));

                    wf.a_2 handwriting = ime.p0;
                    handwriting.g = keyboardBinding.J;
                    handwriting.h = keyboardBinding.K;
                    d_2 handwritingInflateCallback = new d_2(this);
                    keyboardBinding.D.c(View.class, handwritingInflateCallback);
                    // Spacer visibility follows the current setting, so it is recomputed each time
                    // views are bound.
                    updateBottomPadding(views);

                    // ime.M must exist before ime.Y is built from it and before the top view is
                    // bound to it below.
                    ime.M = new com.ixtebex.topview.e_2(ime, ime.b0, ime.f0, ime.d0, ime.L0, ime.e0_3,
                            ime.I0, ime.Z);
                    ime.Y = new sk.i_2(ime.M);
                    unifiedMenuLv.c(UnifiedMenuView.class, new aj.b(this));

                    vf.d_2 solnoNorController = ime.I0;
                    (solnoNorController.y = views.M).c(SolnoNorTooltipView.class, new j0_2(solnoNorController));
                    (solnoNorController.D = views.L).c(SolnoNorPageView.class, new g6.e_2(solnoNorController));

                    com.ixtebex.topview.e_2 topViewController = ime.M;
                    keyboardBinding.F.g(topViewController, keyboardBinding.L);
                    ime.L0.b_4 = null;
                    highlightOverlay.setOnClickListener(new e_2());
                    highlightOverlay.setVisibility(8);

                    eh.e_2 outlineProvider = new eh.e_2(inputView);
                    inputView.setOutlineProvider(outlineProvider);
                    keyboardOutline = outlineProvider;
                    ime.t0();

                    com.ixtebex.livecricketscore.b cricketScoreController = ime.H0;
                    (cricketScoreController.b_4 = views.F).c(CricketScoreBannerStackView.class,
                            new cs.q_2(cricketScoreController));

                    com.ixtebex.stickers.suggestions.a_2 stickerSuggestions = ime.s0;
                    (stickerSuggestions.d = stickerSuggestionsLv).c(StickerSuggestionsView.class,
                            new StickerSuggestionsBinder(stickerSuggestions));
                    if (keyboardViews != null) {
                        ru.l_2<? super dc.a_2, e0_2> debugListener = dc.d_2.x;
                    }

                    com.ixtebex.keyboard.highlight.a_2 highlightController = ime.E0;
                    highlightController.a = views.Q;

                    com.ixtebex.stickers.types.textsticker.a_2 textStickerController = ime.X;
                    textStickerController.c = textStickerCanvasLv;
                    textStickerCanvasLv.c(TextStickerCanvas.class, new pj.e_2(textStickerController));
                    textStickerController.b = textStickerCanvasLv.getResources().getDimensionPixelSize(2131166451);

                    cf.c_2 fenviRenController = ime.T;
                    (fenviRenController.b_4 = views.J).c(FenviRenView.class, new cf.b(fenviRenController));

                    eg.f_2 emojiService = ime;
                    we.i_2 emojiHandler = emojiService.V;
                    f_2 emojiClickHandler = new f_2(this);
                    g_2 emojiInflateHandler = new g_2(this);
                    EmojiRow boundEmojiRow = keyboardBinding.y;
                    boundEmojiRow.U = emojiService;
                    boolean emojiRowFlag = EmojiRow.c0;
                    Context rowContext = boundEmojiRow.getContext();
                    ArrayList emojis = EmojiRow.a_2.a(rowContext);
                    com.ixtebex.emoji.emojirow.a_2 emojiAdapter = boundEmojiRow.T =
                            new com.ixtebex.emoji.emojirow.a_2(emojis, emojiService, emojiHandler, true);
                    q0_2 rowBinding = boundEmojiRow.S;
                    rowBinding.F.setAdapter(emojiAdapter);
                    w_2.c(rowBinding.D, new lk.g_2(1, emojiClickHandler));
                    rowBinding.E.c(View.class, new cr.c_2(emojiInflateHandler));
                    boundEmojiRow.s();

                    pb.g_2 affiliateController = ime.U;
                    LazyView affiliateLv = views.D;
                    affiliateController.b = affiliateLv;
                    w_2.e(affiliateLv, new cg.g_2(1));
                    affiliateLv.c(AffiliateSuggestionsView.class, new ai.h_2(affiliateController));

                    com.ixtebex.translation.a_2 translationController = ime.K0;
                    (translationController.b_4 = translationLv).c(TranslationView.class,
                            new n1.p_2(translationController));

                    ime.o0 = new qh.e_2(ime, views.R);

                    ni.b ratingController = ime.k0;
                    LazyView ratingLv = views.V;
                    ratingController.b_4 = ratingLv;
                    ratingLv.c(CustomLayoutPromptView.class, new z_2(ratingController, ratingLv));

                    com.ixtebex.vellabex.c_2 vellaBexController = ime.n0;
                    (vellaBexController.m = views.U).c(VellaBexView.class,
                            new bi.v_2(vellaBexController));

                    dg.c_2 barController = ime.r0;
                    barController.b_4 = views.N;

                    jl.c_2 panelController = ime.O0;
                    (panelController.b_4 = views.H).c(View.class, new jl.a_2(panelController));

                    com.ixtebex.cylero.c_2 cyleRoViewModel = ime.e0_3;
                    cyleRoViewModel.o = cyleRoTooltipLv.getContext().getResources()
                            .getDimensionPixelSize(2131166501);
                    pl.w_2 wawFieldTooltip = cyleRoViewModel.m;
                    (wawFieldTooltip.b_4 = cyleRoTooltipLv).c(CyleRoFieldTooltipView.class,
                            new a1_2(wawFieldTooltip));

                    // Weak referenced is being passed to avoid memory leak
                    ih.a_2 tipHolder = ih.a_2.a;
                    ih.a_2.b = new WeakReference<>(views.W);
                    return views.x;
                }
                a6.s_2.c("Missing required view with ID: "
                        .concat(keyboardContainer.getResources().getResourceName(missingChildId)));
                return null;
            }
            a6.s_2.c("Missing required view with ID: ".concat(inputView.getResources().getResourceName(missingId)));
            return null;
        }
        o2_2.e("LazyView not set");
        return null;
    }


    public final void hideCyleRo() {
        // Visibility is read before hiding, so the teardown below runs only when the screen was
        // visible. A second call in a row skips it.
        boolean isVisible = keyboardViews.b0.getVisibility() == 0;
        keyboardViews.b0.setVisibility(8);
        CyleRoScreen cyleRoScreen = keyboardViews.b0.b(CyleRoScreen.class);
        if(cyleRoScreen != null && isVisible) {
            com.ixtebex.cylero.c_2 controller = cyleRoScreen.y;
            if(controller == null) {
                su.j.e("controller");
                throw null;
            }
            controller.b_4 = null;
            controller.m.a();
            s_2 fetchScope = com.ixtebex.cylero.g_2.a;
            q_2.a().b("writing_assistant_suggestion_fetch");
            eg.f_2 service = controller.a;

            g1_2 switcherViews = service.mKeyboardSwitcher.keyboardViews;
            if (switcherViews != null && switcherViews.b0.isShown()) {
                KeyEventSender.b(service, -25, -1, -1, false);
            }
        }
    }

    /**
     * Hides every other panel, then shows the sticker, GIF or emoji page for the resolved page
     * type.
     */
    public final void showMediaPanel(l_2 page) {
        hideUnifiedMenu();
        hideMainKeyboard();
        stopVoiceInput();
        hidePromotedApp();
        hideClipboard();
        hideCyleRo();
        View panelView = this.mediaPanelHolder.c;
        panelView.setVisibility(0);
        ph.j holder = this.mediaPanelHolder;
        eg.f_2 service = holder.b_4;
        if (holder.c == null) {
            return;
        }
        holder.f();
        l_2 resolvedPage;
        // GIFs fall back to the emoji page when Tenor is disabled
        if (!wc.a_2.a("tenor_enable")) {
            resolvedPage = page;
            if (page instanceof l_2.b) {
                resolvedPage = l_2.a_2.c;
            }
        } else {
            resolvedPage = page;
        }
        boolean isSticker = resolvedPage instanceof l_2.c_2;
        int hiddenVisibility = 8;
        if (isSticker) {
            l_2.c_2 stickerPage = (l_2.c_2) resolvedPage;
            service.O();
            holder.c.setVisibility(0);
            holder.c.a(View.class);
            holder.d.F.setVisibility(8);
            holder.d.E.setVisibility(8);
            holder.d.H.D.setVisibility(4);
            holder.d.G.D.setVisibility(4);
            holder.d.I.y.setVisibility(0);
            holder.d.I.D.setSelected(true);
            holder.d.H.y.setSelected(false);
            holder.d.G.y.setSelected(false);
            holder.d.J.setVisibility(0);
            StickersScreen screen = holder.d.J.a(StickersScreen.class);
            c4_2 screenBinding = screen.x;
            com.ixtebex.stickers.common.b viewModel = screen.E;
            if (viewModel == null) {
                su.j.e("stickerScreenViewModel");
                throw null;
            }
            viewModel.j_2 = viewModel.b_4.b;
            viewModel.g = com.ixtebex.stickers.common.a_2.b.a;
            viewModel.j();
            View testBadge = screenBinding.J;
            ViewPager pager = screenBinding.N;
            viewModel = screen.E;
            if (viewModel == null) {
                su.j.e("stickerScreenViewModel");
                throw null;
            }
            yi.f_2 selectedPack = viewModel.j_2;
            // The test badge is shown only when the selected pack has a "test" entry.
            testBadge.setVisibility(selectedPack != null && selectedPack.i("test") != null ? 0 : hiddenVisibility);
            zb.a_2.a(bc.a_2.STICKER_SCREEN_OPENED);
            int currentItem = pager.getCurrentItem();
            xi.m_2 categoryAdapter = screen.G;
            viewModel = screen.E;
            if (viewModel == null) {
                su.j.e("stickerScreenViewModel");
                throw null;
            }
            categoryAdapter.e = viewModel.c();
            categoryAdapter.g();
            xi.j0_2 pagerAdapter = screen.y;
            if (pagerAdapter == null) {
                su.j.e("stickerCategoryPagerAdapter");
                throw null;
            }
            viewModel = screen.E;
            if (viewModel == null) {
                su.j.e("stickerScreenViewModel");
                throw null;
            }
            boolean categoriesChanged = pagerAdapter.l(viewModel.c());
            viewModel = screen.E;
            if (viewModel == null) {
                su.j.e("stickerScreenViewModel");
                throw null;
            }
            eg.f_2 imeContext = viewModel.a;
            String searchQuery = stickerPage.a;
            String categoryId = stickerPage.b;
            // The sticker category to open is the first rule that finds a position. The order is:
            // the requested category id; then the category of the selected pack (these two only
            // when an id was requested); then "custom" if new imported stickers were flagged; then
            // the first category whose b() is true, for a user with no recents, no WhatsApp
            // stickers and no custom sticker use; then the same b() search when
            // WhatsAppStickerUtils.a is set; then the remembered last category if it is in set l;
            // and last the default category.
            selectCategory: {
                if (categoryId.length() != 0) {
                    ArrayList categories = viewModel.c();
                    int size = categories.size();
                    int found = -1;
                    for (int position = 0; position < size; position++) {
                        yi.a_2 category = (yi.a_2) categories.get(position);
                        if (su.j.a(category.getId(), categoryId)) {
                            found = position;
                            break;
                        }
                    }
                    Integer target = found == -1 ? null : found;
                    if (target != null) {
                        // An explicitly found category is scrolled to and the block is left. The
                        // search query below is never applied on this path.
                        viewModel.e(target, com.ixtebex.stickers.common.b.a_2.ScrollToPosition);
                        break selectCategory;
                    }
                    categories = viewModel.c();
                    size = categories.size();
                    found = -1;
                    for (int position = 0; position < size; position++) {
                        yi.a_2 category = (yi.a_2) categories.get(position);
                        String id = category.getId();
                        yi.f_2 currentPack = viewModel.j_2;
                        if (su.j.a(id, currentPack != null ? currentPack.g() : null)) {
                            found = position;
                            break;
                        }
                    }
                    target = found == -1 ? null : found;
                    if (target != null) {
                        viewModel.e(target, com.ixtebex.stickers.common.b.a_2.ScrollToPosition);
                        break selectCategory;
                    }
                }
                com.ixtebex.settings.f_2 settings = com.ixtebex.settings.f_2.n;
                Integer target;
                // The flag is cleared as soon as it is read. The jump to "custom" happens once per
                // flag, even when no "custom" category exists.
                if (settings.d.getBoolean("new_imported_stickers_available", false)) {
                    settings.d.edit().putBoolean("new_imported_stickers_available", false).apply();
                    ArrayList categories = viewModel.c();
                    int size = categories.size();
                    int found = -1;
                    for (int position = 0; position < size; position++) {
                        yi.a_2 category = (yi.a_2) categories.get(position);
                        if (su.j.a(category.getId(), "custom")) {
                            found = position;
                            break;
                        }
                    }
                    target = found != -1 ? found : null;
                } else {
                    target = null;
                }
                int intValue;
                if (target == null) {
                    if (com.ixtebex.media.recents.e_2.m(imeContext).e.isEmpty()
                            && !WhatsAppStickerUtils.f(imeContext)
                            && !com.ixtebex.settings.f_2.n.c.getBoolean("custom_sticker_usage", false)) {
                        ArrayList categories = viewModel.c();
                        int size = categories.size();
                        int found = -1;
                        for (int position = 0; position < size; position++) {
                            yi.a_2 category = (yi.a_2) categories.get(position);
                            if (category.b()) {
                                found = position;
                                break;
                            }
                        }
                        target = found != -1 ? found : null;
                    } else {
                        target = null;
                    }
                    if (target == null) {
                        if (WhatsAppStickerUtils.a && !WhatsAppStickerUtils.f(imeContext)) {
                            ArrayList categories = viewModel.c();
                            int size = categories.size();
                            int found = -1;
                            for (int position = 0; position < size; position++) {
                                yi.a_2 category = (yi.a_2) categories.get(position);
                                if (category.b()) {
                                    found = position;
                                    break;
                                }
                            }
                            target = found != -1 ? found : null;
                        } else {
                            target = null;
                        }
                    }
                    if (target == null) {
                        String lastOpenedId = com.ixtebex.settings.f_2.n.c.getString("last_open_sticker_category_id",
                                null);
                        Integer lastOpened;
                        // A remembered id is used only if it is in set l. Any other stored value,
                        // null included, falls through to the default category.
                        if (com.ixtebex.stickers.common.b.l.contains(lastOpenedId)) {
                            ArrayList categories = viewModel.c();
                            int size = categories.size();
                            int found = -1;
                            for (int position = 0; position < size; position++) {
                                yi.a_2 category = (yi.a_2) categories.get(position);
                                if (su.j.a(category.getId(), lastOpenedId)) {
                                    found = position;
                                    break;
                                }
                            }
                            lastOpened = found != -1 ? found : null;
                        } else {
                            lastOpened = null;
                        }
                        if (lastOpened != null) {
                            intValue = lastOpened;
                        } else {
                            ArrayList categories = viewModel.c();
                            int size = categories.size();
                            int found = -1;
                            for (int position = 0; position < size; position++) {
                                yi.a_2 category = (yi.a_2) categories.get(position);
                                if (su.j.a(category.getId(), yi.e_2.f)) {
                                    found = position;
                                    break;
                                }
                            }
                            target = found == -1 ? null : found;
                            if (target == null) {
                                // With no default category, nothing is selected. The method
                                // returns here, so the pager position is not restored and no
                                // search is applied.
                                x_2.b("No default category found to open in ", viewModel.c());
                                return;
                            }
                            intValue = target;
                        }
                    } else {
                        intValue = target;
                    }
                } else {
                    intValue = target;
                }
                // Fallback choices use ScrollToStart, unlike the ScrollToPosition used for an
                // explicitly found category.
                viewModel.e(intValue, com.ixtebex.stickers.common.b.a_2.ScrollToStart);
                // A blank or missing query leaves the chosen category in place. Otherwise a
                // "search_result" category built from the query is shown.
                if (!StringUtils.B(searchQuery)) {
                    String searchLabel = stickerPage.d;
                    yi.a_2.a_3 searchCategory = new yi.a_2.a_3(searchQuery, "search_result", -1, false, searchLabel, null);
                    viewModel.g = new com.ixtebex.stickers.common.a_2.c_2(searchCategory, stickerPage.d);
                    viewModel.j();
                }
            }
            // The previous pager page is restored only when the category list did not change.
            // After a change, the old index may point at a different category.
            if (!categoriesChanged) {
                StickersScreen.c(pager, currentItem);
            }
            return;
        }
        if (resolvedPage instanceof l_2.b) {
            l_2.b gifPage = (l_2.b) resolvedPage;
            service.O();
            holder.c.setVisibility(0);
            holder.c.a(View.class);
            holder.b();
            holder.d.F.setVisibility(0);
            holder.d.E.setVisibility(8);
            holder.d.H.D.setVisibility(0);
            holder.d.G.D.setVisibility(4);
            holder.d.I.y.setVisibility(4);
            holder.d.I.D.setSelected(false);
            holder.d.H.y.setSelected(true);
            holder.d.G.y.setSelected(false);
            holder.d.F.a(GifsScreen.class).b(gifPage);
            return;
        }
        if (resolvedPage instanceof l_2.a_2) {
            l_2.a_2 emojiPage = (l_2.a_2) resolvedPage;
            holder.g();
            holder.c.setVisibility(0);
            holder.c.a(View.class);
            holder.b();
            holder.d.F.setVisibility(8);
            holder.d.E.setVisibility(0);
            holder.d.H.D.setVisibility(4);
            holder.d.I.y.setVisibility(4);
            holder.d.G.D.setVisibility(0);
            holder.d.I.D.setSelected(false);
            holder.d.H.y.setSelected(false);
            holder.d.G.y.setSelected(true);
            holder.d.E.a(EmojiScreen.class).setFirstPage(emojiPage);
        }
    }

    public final void showStickers(l_2.c_2 page) {
        // This is recomputed on every open, because the category choice in showMediaPanel reads
        // this flag.
        WhatsAppStickerUtils.a = WhatsAppStickerUtils.b() != null;
        showMediaPanel(page);
    }

    public final void refreshCustomKeyboard(boolean force) {
        ah.b.b(null);
        // Nothing is refreshed while voice input is active, but ah.b is still cleared first.
        if (!speechController.U.d()) {
            xg.a_2 keyboard = getCurrentKeyboard();
            if (keyboard != null) {
                pg.d_2 params = keyboard.a;
                if (params.e == 2001) {
                    ah.b.b(ime.H.h.b(10));
                    // ah.b is refreshed above even when layout 2001 is not on screen. Redrawing is
                    // skipped unless forced or that layout is shown.
                    if (!force && !isKeyboardOneOf(2001)) {
                        return;
                    }
                    // When v already matches whether ah.b.x is set, the loaded layout fits and
                    // only its keys are redrawn. A mismatch needs a full reload of layout 2001.
                    if (params.v == (ah.b.x != null)) {
                        com.ixtebex.keyboard.layout.mainkeyboard.a_2 keyboardView = keyboardViews.S.E;
                        xg.a_2 shownKeyboard = keyboardView.b0;
                        if (shownKeyboard == null) {
                            return;
                        }
                        for (wg.a_2 key : shownKeyboard.n) {
                            keyboardView.l(key);
                        }
                        return;
                    }
                    loadKeyboard(2001);
                }
            }
        }
    }

    /**
     * Picks the first promoted item that passes every check and starts loading its b() resource.
     * Nothing happens when c.g() is true.
     */
    public final void requestPromotedItem() {
        eg.f_2 service = ime;
        com.ixtebex.promoteditem.d_2 promotedItemView = this.promotedItemView;
        com.ixtebex.topview.e_2 topViewController = service.M;
        EditorInfo currentInputEditorInfo = service.getCurrentInputEditorInfo();
        Context context = topViewController.a;
        if (!topViewController.c.g()) {
            com.ixtebex.promoteditem.f_2 promotedItems = com.ixtebex.promoteditem.f_2.c(context);
            PackageManager packageManager = promotedItems.a;
            String itemsJson = wc.a_2.e("promoted_items");
            ArrayList items;
            try {
                items = td.h_2.a.c(itemsJson, promotedItems.d);
            } catch (Exception e) {
                gf.a_2 reporter = ae.a_2.e;
                reporter.b(e);
                e.printStackTrace();
                items = null;
            }
            com.ixtebex.promoteditem.e_2 selectedItem;
            findItem: {
                if (items != null) {
                    for (int index = 0; index < items.size(); index++) {
                        selectedItem = (com.ixtebex.promoteditem.e_2) items.get(index);
                        // The first match in list order wins. 11763 must lie in the inclusive
                        // range from e() to d(). When billing e_2.a() is true, only items with o()
                        // qualify. An item whose toString key is stored as true is skipped. With
                        // u() set, f_2.a must be false for h().
                        if (11763 >= selectedItem.e() && 11763 <= selectedItem.d()
                                && (!com.ixtebex.billing.e_2.a() || selectedItem.o())
                                && selectedItem.C() && !promotedItems.b.getBoolean(selectedItem.toString(), false)
                                && (!selectedItem.u() || !com.ixtebex.promoteditem.f_2.a(packageManager, selectedItem.h()))
                                && selectedItem.D(currentInputEditorInfo) && selectedItem.t(packageManager)
                                && !selectedItem.s(packageManager)) {
                            zb.a_2.g(bc.a_2.PROMOTED_ITEM_REQUESTED, selectedItem.q());
                            break findItem;
                        }
                    }
                }
                selectedItem = null;
            }
            if (selectedItem != null && selectedItem.b() != null) {
                // A request starts only for a b() value different from p, so the same item is not
                // fetched twice in a row.
                if (!su.j.a(topViewController.p, selectedItem.b())) {
                    topViewController.p = selectedItem.b();
                    String cacheKey = selectedItem.b();
                    String url = selectedItem.b();
                    o0_2 request = q9.p_2.a(url, new q9.j(context, cacheKey, url), null);
                    request.b(new c0_2(topViewController, selectedItem, promotedItemView));
                    request.a(new d0_2(topViewController));
                }
            } else {
                // With no match, q is set to uk.i_2.d_2.c and M() is called.
                topViewController.q = uk.i_2.d_2.c;
                topViewController.M();
            }
        }
    }

    public final void requestUpdatingShiftState(int autoCapsFlags, int recapitalizeMode) {
        bh.d_2 stateManager = inputStateManager;
        // k is set before j() is called.
        stateManager.k = recapitalizeMode;
        stateManager.j(autoCapsFlags, recapitalizeMode);
    }

    /**
     * When U.c() holds, pending text is appended to K before K goes to the recorder session and to
     * l(). The teardown after that always runs.
     */
    public final void finishVoiceInput() {
        yk.g_2 controller = speechController;
        if (controller.U.c()) {
            SpannableString pendingText = controller.k();
            if (pendingText != null) {
                // Concatenating the SpannableString keeps only its characters, not its spans.
                controller.K = controller.K + pendingText;
            }
            tc.b recorder = controller.E;
            String recognizedText = controller.K;
            recorder.c();
            uc.a_2 session = recorder.g;
            if (session != null) {
                session.c = recognizedText;
            }
            controller.l(controller.K);
        }
        controller.o();
        yk.g_2 currentController = speechController;
        currentController.s();
        currentController.E.a();
        stopVoiceInput();
    }

    /**
     * All three spacers are hidden first. Setting 1 then shows the tall spacer, 2 the plain one, 3
     * both, and 4 all three. Any other value, or the boolean resource being true, leaves all of
     * them hidden.
     */
    public final void updateBottomPadding(g1_2 views) {
        c3_2 keyboardBinding = views.S;
        View spacerTall = keyboardBinding.H;
        View spacerExtra = keyboardBinding.I;
        View spacer = keyboardBinding.G;
        this.handwritingSetting = com.ixtebex.settings.f_2.n.d();
        spacer.setVisibility(8);
        spacerTall.setVisibility(8);
        spacerExtra.setVisibility(8);
        if (!views.x.getResources().getBoolean(2131034124)) {
            int setting = this.handwritingSetting;
            if (1 == setting) {
                spacerTall.setVisibility(0);
                return;
            }
            if (2 == setting) {
                spacer.setVisibility(0);
                return;
            }
            if (3 == setting) {
                spacerTall.setVisibility(0);
                spacer.setVisibility(0);
                return;
            }
            if (4 == setting) {
                spacerTall.setVisibility(0);
                spacerExtra.setVisibility(0);
                spacer.setVisibility(0);
            }
        }
    }

}
