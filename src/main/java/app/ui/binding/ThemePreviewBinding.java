/*
 * Builds the binding for one card of the themes grid. inflate creates the card layout and
 * optionally attaches it to a parent. It then finds the icon, the preview frame, the preview
 * image, two badge images, two sections and the title by ID, and hands them to the constructor.
 * The constructor only stores references, and getRoot returns the card's linear layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

import com.ixtebex.themes.page.ThemePreviewImageView;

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

    /** Inflates theme_preview_card, one card of the themes grid. */
    @NonNull
    public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards lets this method hold
        // the card itself, while passing parent still lets its layout parameters apply. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.theme_preview_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each ID fills one field: lock goes to frameLayout, free badge to firstImage, selected to
        // secondImage, first section to firstSection, dots to secondSection, and title to
        // titleText.
        return new ThemePreviewBinding(root, root.findViewById(R.id.theme_card_icon), root.findViewById(R.id.theme_card_lock),
                root.findViewById(R.id.theme_card_preview), root.findViewById(R.id.theme_card_free_badge),
                root.findViewById(R.id.theme_card_selected), root.findViewById(R.id.theme_card_first_section),
                root.findViewById(R.id.theme_card_dots), root.findViewById(R.id.theme_card_title));
    }
}
