package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.themes.page.ThemePreviewImageView;

/**
 * Holds a theme preview: an icon, a ThemePreviewImageView in a FrameLayout, two images, two
 * sections and a title.
 */
public final class ThemePreviewBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ImageView iconView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ThemePreviewImageView previewView;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final TextView titleText;

    /**
     * Names mislead. nameLabel is the AppCompatImageView for firstImage, imageButton fills
     * secondImage, and nameLabel2 is the TextView for titleText. linearLayout and linearLayout2 go
     * to firstSection and secondSection.
     */
    public ThemePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView appCompatImageView, @NonNull FrameLayout previewLayout,
                           @NonNull ThemePreviewImageView previewView, @NonNull AppCompatImageView nameLabel,
                           @NonNull AppCompatImageView imageButton, @NonNull LinearLayout linearLayout,
                           @NonNull LinearLayout linearLayout2,@NonNull TextView nameLabel2) {
        this.root = rootView;
        this.iconView = appCompatImageView;
        this.frameLayout = previewLayout;
        this.previewView = previewView;
        this.firstImage = nameLabel;
        this.secondImage = imageButton;
        this.firstSection = linearLayout;
        this.secondSection = linearLayout2;
        this.titleText = nameLabel2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
