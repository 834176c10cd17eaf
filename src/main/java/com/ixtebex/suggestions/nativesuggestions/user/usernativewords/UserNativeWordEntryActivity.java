/*
 * Shows a form for adding a user's native-language word, prefilled from the launching intent, with
 * a demo video beneath it. onCreate inflates the layout and looks up every required child view.
 * Only if all are found does it build `binding`, set the content view, and wire up click
 * listeners, input filters and the video. Every other method reads `binding` and throws if it is
 * still unset, so they rely on onCreate having succeeded. onResume rebinds the cancel button and
 * rewinds the video on each return to the screen. finish applies pop animations passed through
 * navigation extras.
 */
package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import errors.ErrorReporter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dalnevia.ActivityClickListener;
import app.dalnevia.AlphabeticOnlyFilter;
import app.dalnevia.OpenWordListClickListener;
import app.dalnevia.SwitchClickListener;
import app.dalnevia.VideoCompletionListener;
import app.dalnevia.VideoPreparedListener;
import app.dalnevia.VideoTouchListener;
import app.dalnevia.WhitespaceFilter;
import app.analytics.AnalyticsEvent;
import app.ui.binding.ScrollFormBinding;
import androidx.core.view.ViewCompat;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewInsetsCallback;
import app.keyboard.core.ViewListenerBinder;
import androidx.viewbinding.ViewBindings;
import app.analytics4.AnalyticsLogger;
import base.BaseActivity;

import com.ixtebex.common.ui.AppEditText;


import kotlin.jvm.internal.Intrinsics;

public final class UserNativeWordEntryActivity extends BaseActivity {
    /**
     * Zero is the "no animation" value for overridePendingTransition; finish uses the literal 0 in
     * the same role whenever a pop-animation extra is absent.
     */
    public static final int NO_ANIM = 0;

    /**
     * Assigned once in onCreate, and only after every required view was found. It is null before
     * that, and every reader throws UninitializedPropertyAccessException while it is null.
     */
    public ScrollFormBinding binding;

    /**
     * Taken from the "is_from_keyboard" extra; false when the intent or its extras are missing, or
     * the key is absent.
     */
    public boolean isFromKeyboard;

    /**
     * Pauses the demo video, then makes the second image visible (0 is View.VISIBLE). The activity
     * is passed in explicitly, so any holder of the activity can call this, but only after
     * onCreate has built the binding.
     */
    public static final void pauseVideo(UserNativeWordEntryActivity userNativeWordEntryActivity) {
        ScrollFormBinding scrollFormBinding = userNativeWordEntryActivity.binding;
        if (scrollFormBinding == null) {
            // The Kotlin runtime call always throws, so the following `throw null` is never
            // reached; the same pairing recurs throughout this class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        scrollFormBinding.demoVideo.pause();
        ScrollFormBinding scrollFormBinding2 = userNativeWordEntryActivity.binding;
        if (scrollFormBinding2 != null) {
            scrollFormBinding2.secondImage.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void finish() {
        // overridePendingTransition only affects the transition when called right after finish, so
        // the animation lookup comes after super.finish rather than before it.
        super.finish();
        Intent intent = getIntent();
        if (intent != null) {
            // These keys are the extras that Jetpack Navigation's ActivityNavigator puts on the
            // intent; -1 is the default used to detect that an extra is absent.
            int intExtra = intent.getIntExtra("android-support-navigation:ActivityNavigator:popEnterAnim", -1);
            int intExtra2 = intent.getIntExtra("android-support-navigation:ActivityNavigator:popExitAnim", -1);
            // The transition is overridden only if at least one animation was supplied; a missing
            // side becomes 0, meaning no animation. For example, popEnterAnim -1 and popExitAnim R
            // give overridePendingTransition(0, R).
            if (!(intExtra == -1 && intExtra2 == -1)) {
                overridePendingTransition(intExtra == -1 ? 0 : intExtra, intExtra2 == -1 ? 0 : intExtra2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean enabled = true;
        // Called before super.onCreate and before any view is inflated.
        DeviceUtils.setSystemBarsAppearance(this, (boolean) enabled, enabled);
        super.onCreate(bundle);
        // Inflated without a parent and not attached; the root is later cast to ScrollView and
        // passed to setContentView directly.
        View inflate = getLayoutInflater().inflate(2131623975, null, false);
        // viewId always holds the ID currently being looked up. If a lookup returns null, the
        // error reported at the end names exactly the first view that was missing.
        int viewId = 2131427611;
        Button button = (Button) ViewBindings.findChildViewById(inflate, viewId);
        if (button != null) {
            viewId = 2131427702;
            // This ConstraintLayout is only checked for presence; it is not kept in the binding.
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                viewId = 2131427855;
                AppEditText appEditText = (AppEditText) ViewBindings.findChildViewById(inflate, viewId);
                if (appEditText != null) {
                    viewId = 2131427856;
                    AppEditText appEditText2 = (AppEditText) ViewBindings.findChildViewById(inflate, viewId);
                    if (appEditText2 != null) {
                        viewId = 2131428113;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                        if (imageView != null) {
                            viewId = 2131428175;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                            if (imageView2 != null) {
                                viewId = 2131429128;
                                Button button2 = (Button) ViewBindings.findChildViewById(inflate, viewId);
                                if (button2 != null) {
                                    viewId = 2131429221;
                                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(inflate, viewId);
                                    if (videoView != null) {
                                        // The constructor takes, in order: the root, the cancel
                                        // button, the two edit texts, the two images, the submit
                                        // button and the video.
                                        this.binding = new ScrollFormBinding((ScrollView) inflate, button, appEditText, appEditText2, imageView, imageView2, button2, videoView);
                                        setContentView((ScrollView) inflate);
                                        ScrollFormBinding scrollFormBinding = this.binding;
                                        if (scrollFormBinding != null) {
                                            ScrollView scrollView = scrollFormBinding.root;
                                            // Applies window insets to the root view as padding.
                                            ViewCompat.setOnApplyWindowInsetsListener(scrollView, new ViewInsetsCallback(655, (left, top, right, bottom) -> scrollView.setPadding(left, top, right, bottom)));
                                            // The prefill falls back to "" when there is no
                                            // intent, the intent has no extras, or "en_word" is
                                            // absent, so setText never receives null.
                                            Intent intent = getIntent();
                                            String str = "";
                                            Bundle extras2;
                                            String string;
                                            if (!(intent == null || (extras2 = intent.getExtras()) == null || (string = extras2.getString("en_word")) == null)) {
                                                str = string;
                                            }
                                            Intent intent2 = getIntent();
                                            Bundle bundle2 = intent2 != null ? intent2.getExtras() : null;
                                            this.isFromKeyboard = bundle2 != null ? bundle2.getBoolean("is_from_keyboard") : false;
                                            ScrollFormBinding scrollFormBinding2 = this.binding;
                                            if (scrollFormBinding2 != null) {
                                                // The text is set before the alphabetic filter is
                                                // installed below, so the prefilled word does not
                                                // pass through that filter.
                                                scrollFormBinding2.primaryInput.setText(str);
                                                ScrollFormBinding scrollFormBinding3 = this.binding;
                                                if (scrollFormBinding3 != null) {
                                                    ViewListenerBinder.setNoHapticClickListener(scrollFormBinding3.firstImage, new ActivityClickListener(this));
                                                    ScrollFormBinding scrollFormBinding4 = this.binding;
                                                    if (scrollFormBinding4 != null) {
                                                        // The submit button's handler is constructed with
                                                        // selector 0 and the activity.
                                                        ViewListenerBinder.setNoHapticClickListener(scrollFormBinding4.submitButton, new SwitchClickListener(0, this));
                                                        WhitespaceFilter whitespaceFilter = new WhitespaceFilter();
                                                        ScrollFormBinding scrollFormBinding5 = this.binding;
                                                        if (scrollFormBinding5 != null) {
                                                            // setFilters replaces the whole filter array, so any
                                                            // filters declared in the layout for this field no
                                                            // longer apply.
                                                            scrollFormBinding5.secondaryInput.setFilters(new InputFilter[]{whitespaceFilter});
                                                            AlphabeticOnlyFilter alphabeticOnlyFilter = new AlphabeticOnlyFilter();
                                                            ScrollFormBinding scrollFormBinding6 = this.binding;
                                                            if (scrollFormBinding6 != null) {
                                                                // The primary (English) field accepts input only
                                                                // through the alphabetic filter; as above, this
                                                                // replaces any layout-declared filters.
                                                                scrollFormBinding6.primaryInput.setFilters(new InputFilter[]{alphabeticOnlyFilter});
                                                                Uri parse = Uri.parse("android.resource://" + getPackageName() + "/2132017153");
                                                                ScrollFormBinding scrollFormBinding7 = this.binding;
                                                                if (scrollFormBinding7 != null) {
                                                                    scrollFormBinding7.demoVideo.setVideoURI(parse);
                                                                    ScrollFormBinding scrollFormBinding8 = this.binding;
                                                                    if (scrollFormBinding8 != null) {
                                                                        // The prepared listener is registered before
                                                                        // start(). VideoView defers playback until
                                                                        // preparation completes, so calling start here does
                                                                        // not race the asynchronous prepare.
                                                                        scrollFormBinding8.demoVideo.setOnPreparedListener(new VideoPreparedListener(this));
                                                                        ScrollFormBinding scrollFormBinding9 = this.binding;
                                                                        if (scrollFormBinding9 != null) {
                                                                            scrollFormBinding9.demoVideo.start();
                                                                            ScrollFormBinding scrollFormBinding10 = this.binding;
                                                                            if (scrollFormBinding10 != null) {
                                                                                // The completion and touch listeners each receive
                                                                                // the activity, so they can call pauseVideo or other
                                                                                // members on it.
                                                                                scrollFormBinding10.demoVideo.setOnCompletionListener(new VideoCompletionListener(this));
                                                                                ScrollFormBinding scrollFormBinding11 = this.binding;
                                                                                if (scrollFormBinding11 != null) {
                                                                                    scrollFormBinding11.demoVideo.setOnTouchListener(new VideoTouchListener(this));
                                                                                    return;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findChildViewById returned null. The content view is never set and
        // `binding` stays null, so any later method that reads `binding`, including onResume,
        // throws.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onPause() {
        // Logged before super.onPause on every pause, including when the screen is merely
        // backgrounded and not only when it is finished.
        AnalyticsLogger.logEvent(AnalyticsEvent.ADD_NEW_WORD_PAGE_CLOSED);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ScrollFormBinding scrollFormBinding = this.binding;
        if (scrollFormBinding != null) {
            // The cancel listener is set here rather than in onCreate, so it is re-created each
            // time the activity resumes.
            ViewListenerBinder.setNoHapticClickListener(scrollFormBinding.cancelButton, new OpenWordListClickListener(this));
            ScrollFormBinding scrollFormBinding2 = this.binding;
            if (scrollFormBinding2 != null) {
                // Seeks to 1 ms on every resume, so the video shows its first frame instead of the
                // frame where it was paused.
                scrollFormBinding2.demoVideo.seekTo(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
