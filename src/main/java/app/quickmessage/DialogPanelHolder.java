/*
 * Builds the quick message panel as a standalone alert dialog and exposes its parts to
 * QuickMessageDialogBase through three overridden getters. The constructor inflates one layout,
 * checks each required child in turn and packs the found views into a DialogViews bundle. It then
 * wraps the layout in a cancelable AlertDialog tied to the given window token. A missing child
 * ends construction with an error naming that view, so a holder that finishes construction has
 * every view it exposes. Dismissing the dialog by any route runs DialogDismissListener, which
 * tears down progress and playback.
 */
package app.quickmessage;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.ixtebex.common.ui.SelectableTextView;

import app.core.ImeService;

import app.dialog2.DialogDisplay;
import app.dialog2.Showable;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBindings;

public final class DialogPanelHolder extends QuickMessageDialogBase {
    /**
     * Supplied by the caller and returned by getCallbacks; the dismiss listener uses it for its
     * onRetry call.
     */
    public final QuickMessageDialogBase.QuickMessageCallbacks callbacks;
    /**
     * Holds the views the base class works with. It is assigned only after every required lookup
     * has succeeded.
     */
    @SuppressLint({"UnsafeOptInUsageError"})
    public final QuickMessageDialogBase.DialogViews bindings;
    /**
     * The alert dialog wrapped for display, handed to the base class as a Showable through
     * getScreen.
     */
    public final DialogDisplay presenter;

    /**
     * The iBinder goes to DialogDisplay together with the dialog. The ime service is both the base
     * class argument and the context the dialog is themed from.
     */
    public DialogPanelHolder(LayoutInflater layoutInflater, IBinder iBinder, ImeService ime, QuickMessageDialogBase.QuickMessageCallbacks callbacks) {
        super(ime);
        // Throws NullPointerException on a null callbacks object before any inflation happens.
        callbacks.getClass();
        this.callbacks = callbacks;
        // Inflated with no parent and left unattached; the dialog later takes it as its content
        // view.
        View inflate = layoutInflater.inflate(2131624253, null, false);
        // i is set to each id just before that id is looked up, so when a lookup returns null the
        // failure message below names exactly that view.
        int i = 2131427564;
        // Each lookup sits inside the previous one's null check. The first null skips every later
        // lookup and falls through to the error after the nesting.
        ImageButton btnPrevious = (ImageButton) ViewBindings.findChildViewById(inflate, 2131427564);
        if (btnPrevious != null) {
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
                                    i = 2131427688;
                                    AppCompatImageView btnProgressCancel = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131427688);
                                    if (btnProgressCancel != null) {
                                        i = 2131427919;
                                        PlayerView videoPlayerView = (PlayerView) ViewBindings.findChildViewById(inflate, 2131427919);
                                        if (videoPlayerView != null) {
                                            i = 2131428161;
                                            AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131428161);
                                            if (ivImage != null) {
                                                i = 2131428166;
                                                // This view, and the two other unnamed lookups
                                                // further down, are only checked for presence and
                                                // not kept. The layout must still contain them or
                                                // construction fails.
                                                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131428166)) != null) {
                                                    i = 2131428191;
                                                    AppCompatImageView ivSticker = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131428191);
                                                    if (ivSticker != null) {
                                                        i = 2131428350;
                                                        LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131428350);
                                                        if (progressLayout != null) {
                                                            i = 2131428354;
                                                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131428354)) != null) {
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
                                                                                    // The layout's root must be a FrameLayout, or this
                                                                                    // cast throws ClassCastException.
                                                                                    FrameLayout root = (FrameLayout) inflate;
                                                                                    root.getClass();
                                                                                    // The player view's surface is read once here and
                                                                                    // stored next to the player itself in the bundle.
                                                                                    View videoPreviewSurfaceView = videoPlayerView.getVideoSurfaceView();
                                                                                    // The argument order must match the DialogViews
                                                                                    // constructor. Several arguments share a type, so
                                                                                    // swapping two of them would still compile but hand
                                                                                    // the base class the wrong views.
                                                                                    this.bindings = new QuickMessageDialogBase.DialogViews(root, buttonOptions, btnPrevious, btnNext, btnSend, progressView, progressParent, btnProgressCancel, ivSticker, ivImage, videoPlayerView, videoPreviewSurfaceView, btnMute, textPreview, progressLoader, progressLayout, btnOptionOne, btnOptionTwo);
                                                                                    // The dialog's context is the input service wrapped
                                                                                    // with a fixed theme resource.
                                                                                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(ime, 2132148600));
                                                                                    builder.setView(root);
                                                                                    AlertDialog.Builder params = builder;
                                                                                    // Cancelable lets the back key cancel the dialog.
                                                                                    // Cancelling also dismisses it, so it still reaches
                                                                                    // the dismiss listener set next.
                                                                                    params.setCancelable(true);
                                                                                    // The listener holds this holder and runs its
                                                                                    // teardown whenever the dialog is dismissed, whether
                                                                                    // by cancel or by code.
                                                                                    params.setOnDismissListener(new DialogDismissListener(this));
                                                                                    // create() builds the dialog without showing it;
                                                                                    // showing is left to the Showable returned from
                                                                                    // getScreen.
                                                                                    AlertDialog create = builder.create();
                                                                                    create.getClass();
                                                                                    // Wraps the dialog, the window token and fixed extra
                                                                                    // arguments into the Showable that getScreen
                                                                                    // returns.
                                                                                    this.presenter = new DialogDisplay(create, iBinder, true, null, null, 176);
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
        // Reached only when some lookup returned null. The resource name of i makes the message
        // name the missing view. throw null guarantees the constructor cannot return normally even
        // if fail returns.
        ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        throw null;
    }

    @Override // app.quickmessage.QuickMessageDialogBase
    public final QuickMessageDialogBase.DialogViews getViews() {
        // Non-null whenever the constructor has completed, since the only path that skips the
        // assignment ends in the error above.
        return this.bindings;
    }

    @Override // app.quickmessage.QuickMessageDialogBase
    public final Showable getScreen() {
        return this.presenter;
    }

    @Override // app.quickmessage.QuickMessageDialogBase
    public final QuickMessageDialogBase.QuickMessageCallbacks getCallbacks() {
        return this.callbacks;
    }
}
