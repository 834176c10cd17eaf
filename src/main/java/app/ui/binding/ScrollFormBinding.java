/*
 * Holds a form laid out inside a ScrollView root: two Buttons, two AppEditText inputs, two
 * ImageViews and a VideoView. The constructor stores each given view, and getRoot returns the
 * ScrollView, the view to attach or set as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.AppEditText;

public final class ScrollFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppEditText primaryInput;

    @NonNull
    public final AppEditText secondaryInput;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final Button cancelButton;

    /**
     * A VideoView plays nothing until a caller gives it a source.
     */
    @NonNull
    public final VideoView demoVideo;

    /**
     * Same-typed pairs, submitButton and cancelButton, primaryInput and secondaryInput, firstImage
     * and secondImage, are told apart only by argument position, so a swap compiles without
     * warning.
     */
    public ScrollFormBinding(
            @NonNull ScrollView root,
            @NonNull Button submitButton,
            @NonNull AppEditText primaryInput,
            @NonNull AppEditText secondaryInput,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull Button cancelButton,
            @NonNull VideoView demoVideo
    ) {
        this.root = root;
        this.submitButton = submitButton;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.cancelButton = cancelButton;
        this.demoVideo = demoVideo;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
