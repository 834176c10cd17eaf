/*
 * Holds the views of one licence row, which the caller has already found. Unlike the inflating
 * bindings, it has no factory and takes every view through its public constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of one licences row (license_item): library name, licence names and the separator. */
public final class LicenseItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final TextView libraryNameView;
  @NonNull public final TextView licenseNamesView;
  @NonNull public final View separatorView;

  /**
   * The caller must pass the row's own views, since nothing here checks that they sit under root.
   */
  public LicenseItemBinding(@NonNull ConstraintLayout root, @NonNull TextView libraryNameView,
      @NonNull TextView licenseNamesView, @NonNull View separatorView) {
    this.root = root;
    this.libraryNameView = libraryNameView;
    this.licenseNamesView = licenseNamesView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
