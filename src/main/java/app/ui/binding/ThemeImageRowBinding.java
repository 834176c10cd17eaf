/*
 * Pairs a ThemePreviewImageView with an AppCompatImageView inside a linear-layout row. The
 * constructor stores both as given, and getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.themes.page.ThemePreviewImageView;

public final class ThemeImageRowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ThemePreviewImageView previewView;
    @NonNull public final AppCompatImageView imageView;

    /**
     * Both children are taken as direct references, so the binding does no lookup of its own.
     */
    public ThemeImageRowBinding(@NonNull LinearLayout rootView, @NonNull ThemePreviewImageView previewView,
                           @NonNull AppCompatImageView imageView) {
        this.root = rootView;
        this.previewView = previewView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
