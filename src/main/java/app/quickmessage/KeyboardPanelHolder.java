/*
 * Builds the quick message panel as an overlay drawn inside the keyboard's second frame rather
 * than a separate window. It exposes the panel to QuickMessageDialogBase through the same three
 * getters as the dialog-based holder. The constructor inflates a layout, verifies each required
 * child in turn, keeps the shared set in a DialogViews bundle and then styles the views only this
 * layout has. It places the overlay into the keyboard view hierarchy taken from the input service,
 * wires two views that dismiss the panel, and sizes a spacer from the keyboard's clip bounds.
 * Closing the overlay runs ViewCloseCallback to stop progress and release playback.
 */
package app.quickmessage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.ui.binding.KeyboardViewBinding;

import com.ixtebex.common.ui.SelectableTextView;

import app.core.ImeService;

import app.dialog2.OverlayView;
import app.dialog2.Showable;

import errors.ErrorReporter;

import app.ui.extensions.ViewExtensionsKt;

import androidx.viewbinding.ViewBindings;

import app.keyboard.core.ViewListenerBinder;

public final class KeyboardPanelHolder extends QuickMessageDialogBase {
    /**
     * Caller-supplied hooks returned by getCallbacks; the close callback calls their onRetry.
     */
    public final QuickMessageDialogBase.QuickMessageCallbacks callbacks;
    /**
     * Same bundle type as the dialog holder's, so the base class handles both layouts through one
     * set of fields. Assigned only after every lookup has passed.
     */
    @SuppressLint({"UnsafeOptInUsageError"})
    public final QuickMessageDialogBase.DialogViews bindings;
    /**
     * The overlay inside the keyboard's second frame, returned from getScreen as the Showable.
     */
    public final OverlayView<View> presenter;

    public KeyboardPanelHolder(LayoutInflater layoutInflater, Context context, ImeService ime, QuickMessageDialogBase.QuickMessageCallbacks callbacks) {
        super(ime);
        // Each getClass call is a null check. It throws NullPointerException for a null argument
        // before any view work starts.
        layoutInflater.getClass();
        context.getClass();
        ime.getClass();
        callbacks.getClass();
        this.callbacks = callbacks;
        // Inflated unattached; the overlay later places it in the keyboard's frame.
        View inflate = layoutInflater.inflate(2131624099, null, false);
        // i is updated before every lookup, so at the failure line it holds the id of the first
        // child that was missing.
        int i = 2131427496;
        // Both barriers are only required to exist and are not stored.
        if (((Barrier) ViewBindings.findChildViewById(inflate, 2131427496)) != null) {
            i = 2131427498;
            if (((Barrier) ViewBindings.findChildViewById(inflate, 2131427498)) != null) {
                i = 2131427513;
                // Kept so the fading gradient built below can be set as its background at the end
                // of the constructor.
                View bottomRound = ViewBindings.findChildViewById(inflate, 2131427513);
                if (bottomRound != null) {
                    i = 2131427514;
                    // Only checked for presence, like the other lookups whose results are dropped.
                    if (ViewBindings.findChildViewById(inflate, 2131427514) != null) {
                        i = 2131427564;
                        ImageButton btnPrevious = (ImageButton) ViewBindings.findChildViewById(inflate, 2131427564);
                        if (btnPrevious != null) {
                            i = 2131427571;
                            // Present in this layout but not the dialog one: a button that, once
                            // wired below, dismisses the quick message dialog.
                            AppCompatImageButton btnShowDialog = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131427571);
                            if (btnShowDialog != null) {
                                i = 2131427595;
                                AppCompatImageButton btnMute = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, 2131427595);
                                if (btnMute != null) {
                                    i = 2131427597;
                                    ImageButton btnNext = (ImageButton) ViewBindings.findChildViewById(inflate, 2131427597);
                                    if (btnNext != null) {
                                        i = 2131427598;
                                        Button btnOptionOne = (Button) ViewBindings.findChildViewById(inflate, 2131427598);
                                        if (btnOptionOne != null) {
                                            i = 2131427601;
                                            Button btnOptionTwo = (Button) ViewBindings.findChildViewById(inflate, 2131427601);
                                            if (btnOptionTwo != null) {
                                                i = 2131427615;
                                                Button btnSend = (Button) ViewBindings.findChildViewById(inflate, 2131427615);
                                                if (btnSend != null) {
                                                    i = 2131427629;
                                                    LinearLayout buttonOptions = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131427629);
                                                    if (buttonOptions != null) {
                                                        i = 2131427633;
                                                        // A spacer whose height is set from the keyboard
                                                        // clip bounds at the end of construction.
                                                        Space dialogSpaceBelow = (Space) ViewBindings.findChildViewById(inflate, 2131427633);
                                                        if (dialogSpaceBelow != null) {
                                                            i = 2131427688;
                                                            AppCompatImageView btnProgressCancel = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131427688);
                                                            if (btnProgressCancel != null) {
                                                                i = 2131427832;
                                                                // Not stored in the bundle; it only receives the
                                                                // dismiss listener wired below.
                                                                View dummyForClick = ViewBindings.findChildViewById(inflate, 2131427832);
                                                                if (dummyForClick != null) {
                                                                    i = 2131427919;
                                                                    PlayerView videoPlayerView = (PlayerView) ViewBindings.findChildViewById(inflate, 2131427919);
                                                                    if (videoPlayerView != null) {
                                                                        i = 2131427974;
                                                                        // This and the next unnamed lookup are presence
                                                                        // checks only; missing either one still fails
                                                                        // construction.
                                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131427974)) != null) {
                                                                            i = 2131428008;
                                                                            if (((Space) ViewBindings.findChildViewById(inflate, 2131428008)) != null) {
                                                                                i = 2131428161;
                                                                                AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131428161);
                                                                                if (ivImage != null) {
                                                                                    i = 2131428166;
                                                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131428166)) != null) {
                                                                                        i = 2131428191;
                                                                                        AppCompatImageView ivSticker = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131428191);
                                                                                        if (ivSticker != null) {
                                                                                            i = 2131428350;
                                                                                            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131428350);
                                                                                            if (progressLayout != null) {
                                                                                                i = 2131428384;
                                                                                                FrameLayout progressLoader = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131428384);
                                                                                                if (progressLoader != null) {
                                                                                                    i = 2131428616;
                                                                                                    ProgressBar progressParent = (ProgressBar) ViewBindings.findChildViewById(inflate, 2131428616);
                                                                                                    if (progressParent != null) {
                                                                                                        i = 2131428618;
                                                                                                        ConstraintLayout progressView = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131428618);
                                                                                                        if (progressView != null) {
                                                                                                            i = 2131428919;
                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131428919)) != null) {
                                                                                                                i = 2131428997;
                                                                                                                SelectableTextView textPreview = (SelectableTextView) ViewBindings.findChildViewById(inflate, 2131428997);
                                                                                                                if (textPreview != null) {
                                                                                                                    // The root here is a ConstraintLayout, unlike the
                                                                                                                    // dialog holder's FrameLayout root. Any other root
                                                                                                                    // type throws ClassCastException.
                                                                                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                    root.getClass();
                                                                                                                    // The player's surface view is read once and kept
                                                                                                                    // next to the player in the bundle.
                                                                                                                    View videoPreviewSurfaceView = videoPlayerView.getVideoSurfaceView();
                                                                                                                    // Arguments of the same type must stay in the order
                                                                                                                    // DialogViews expects, or views are wired to the
                                                                                                                    // wrong roles without any compile error.
                                                                                                                    this.bindings = new QuickMessageDialogBase.DialogViews(root, buttonOptions, btnPrevious, btnNext, btnSend, progressView, progressParent, btnProgressCancel, ivSticker, ivImage, videoPlayerView, videoPreviewSurfaceView, btnMute, textPreview, progressLoader, progressLayout, btnOptionOne, btnOptionTwo);
                                                                                                                    // This one theme color drives both the gradient and
                                                                                                                    // the system bar style.
                                                                                                                    int color = context.getColor(2131099923);
                                                                                                                    // BOTTOM_TOP puts the first color at the bottom. The
                                                                                                                    // strip therefore runs from the solid color at the
                                                                                                                    // bottom to the same color at the top with alpha
                                                                                                                    // (int)(255 * 0.68f), which is 173 out of 255.
                                                                                                                    final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{color, androidx.core.graphics.ColorUtils.setAlphaComponent(color, (int) (255 * 0.68f))});
                                                                                                                    gradientDrawable.setCornerRadius(0.0f);
                                                                                                                    // Both system bar colors are set to the panel color.
                                                                                                                    OverlayView.SystemBarStyle systemBarStyle = new OverlayView.SystemBarStyle(color, color);
                                                                                                                    // The overlay calls this on close. It hides
                                                                                                                    // progress, calls onRetry and releases the player.
                                                                                                                    ViewCloseCallback viewCloseCallback = new ViewCloseCallback(this);
                                                                                                                    // keyboardViews may be null, and the ternary then
                                                                                                                    // yields a null frame instead of throwing here.
                                                                                                                    KeyboardViewBinding keyboardViewBinding = ime.mKeyboardSwitcher.keyboardViews;
                                                                                                                    FrameLayout secondFrame = keyboardViewBinding != null ? keyboardViewBinding.secondFrame : null;
                                                                                                                    // A null frame throws NullPointerException at this
                                                                                                                    // check. The holder can therefore only be built
                                                                                                                    // while the keyboard views exist.
                                                                                                                    secondFrame.getClass();
                                                                                                                    // Binds the overlay to the input service and the
                                                                                                                    // second frame, with this layout's root as its
                                                                                                                    // content and the close callback above.
                                                                                                                    this.presenter = new OverlayView<>(ime, secondFrame, root, systemBarStyle, viewCloseCallback);
                                                                                                                    // This view and the show-dialog button on the next
                                                                                                                    // line both get listeners of kind 0. Each of those
                                                                                                                    // dismisses the quick message dialog through the
                                                                                                                    // input service's dialog manager.
                                                                                                                    ViewListenerBinder.setOptionalClickListener(dummyForClick, new BannerClickListener(0, ime));
                                                                                                                    ViewListenerBinder.setOptionalClickListener(btnShowDialog, new MultiActionClickListener(0, ime));
                                                                                                                    // Gives the bottom strip the fading gradient built
                                                                                                                    // above.
                                                                                                                    bottomRound.setBackground(gradientDrawable);
                                                                                                                    // With no clip bounds the spacer height is 0. With
                                                                                                                    // bounds whose bottom is 120, the spacer gets height
                                                                                                                    // 120.
                                                                                                                    Rect rect = ime.mKeyboardSwitcher.clipBounds;
                                                                                                                    ViewExtensionsKt.setHeight(dialogSpaceBelow, rect != null ? rect.bottom : 0);
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. fail receives the resource name of the last
        // checked id, and throw null keeps the constructor from returning even if fail returns.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    @Override // app.quickmessage.QuickMessageDialogBase
    public final QuickMessageDialogBase.DialogViews getViews() {
        // Non-null once construction completes, since the only path that skips the assignment ends
        // in the error above.
        return this.bindings;
    }

    @Override // app.quickmessage.QuickMessageDialogBase
    public final Showable getScreen() {
        // Returns the overlay typed as Showable, matching the type the dialog holder returns for
        // its dialog.
        return this.presenter;
    }

    @Override // app.quickmessage.QuickMessageDialogBase
    public final QuickMessageDialogBase.QuickMessageCallbacks getCallbacks() {
        return this.callbacks;
    }
}
