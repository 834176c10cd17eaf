/*
 * Collects the views of a frame-layout editor screen: a title, an icon, an AppEditText, a button,
 * a progress bar and an animation view, a hint text, and several spacing or container layouts.
 * Each reference arrives through the constructor and is stored once in a final field, so the
 * binding never looks anything up itself. getRoot returns the outer frame layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.common.ui.AppEditText;

public final class EditorBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull
    public final Space spacer;
    @NonNull
    public final Button button;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final TextView titleText;
    @NonNull public final AppCompatImageView iconView;
    @NonNull public final AppEditText editText;
    @NonNull public final LinearLayout secondLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView hintText;

    /**
     * Parameter names do not match their types or roles, so build one by position, not by name.
     * editText is the LinearLayout stored as firstLayout, and frameLayout is the LinearLayout
     * stored as secondLayout. linearLayout is the ProgressBar, recyclerView is the inner
     * FrameLayout, and linearLayout2 is the TextView kept as hintText.
     */
    public EditorBinding(@NonNull FrameLayout rootView, @NonNull Space view, @NonNull Button imageButton,
            @NonNull LinearLayout editText, @NonNull TextView textView,
            @NonNull AppCompatImageView appCompatImageView, @NonNull AppEditText editText2,
            @NonNull LinearLayout frameLayout, @NonNull ProgressBar linearLayout,
            @NonNull LottieAnimationView animationView, @NonNull FrameLayout recyclerView, @NonNull TextView linearLayout2) {
        this.root = rootView;
        this.spacer = view;
        this.button = imageButton;
        this.firstLayout = editText;
        this.titleText = textView;
        this.iconView = appCompatImageView;
        this.editText = editText2;
        this.secondLayout = frameLayout;
        this.progressBar = linearLayout;
        this.animationView = animationView;
        this.frameLayout = recyclerView;
        this.hintText = linearLayout2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
