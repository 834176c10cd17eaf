/*
 * Binds a search bar layout whose ConstraintLayout root holds an alphabet label, a clear area, a
 * search area, a KeyboardEditText, back, logo and mic images, and count, info, reference and title
 * texts. bind looks up twelve children by resource ID through a fixed nesting of checks and passes
 * them to the constructor, which keeps eleven of them. Unlike the null-returning binders in this
 * package, a missing view here ends in an exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.KeyboardEditText;

public final class SearchBarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView txtAlphabetLabel;

  @NonNull public final ConstraintLayout clearLayout;

  @NonNull public final ConstraintLayout searchLayout;

  @NonNull public final KeyboardEditText etSearch;

  @NonNull public final ImageButton imgBack;

  @NonNull public final AppCompatImageView imgLogo;

  @NonNull public final ImageView imgMic;

  @NonNull public final TextView txtCount;

  @NonNull public final TextView txtInfo;

  @NonNull public final TextView txtReference;

  @NonNull public final TextView txtTitle;

  // clearIcon is accepted but not kept
  public SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAlphabetLabel, @NonNull ConstraintLayout clearLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull AppCompatImageView clearIcon,
      @NonNull KeyboardEditText etSearch, @NonNull ImageButton imgBack,
      @NonNull AppCompatImageView imgLogo, @NonNull ImageView imgMic,
      @NonNull TextView txtCount, @NonNull TextView txtInfo,
      @NonNull TextView txtReference, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtAlphabetLabel = txtAlphabetLabel;
    this.clearLayout = clearLayout;
    this.searchLayout = searchLayout;
    // clearIcon, the fifth parameter, has no field, so from here on the parameter list runs one
    // place ahead of the field list.
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgMic = imgMic;
    this.txtCount = txtCount;
    this.txtInfo = txtInfo;
    this.txtReference = txtReference;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds an inflated search_bar_layout; a missing view throws with its resource name. */
  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // id is reassigned just before each lookup, so when any check fails, control falls out through
    // every enclosing if with id still holding the ID that returned null.
    int id = com.ixtebex.R.id.txt_alphabet_label;
    TextView txtAlphabetLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (txtAlphabetLabel != null) {
      id = com.ixtebex.R.id.clear_layout;
      ConstraintLayout clearLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clearLayout != null) {
        id = com.ixtebex.R.id.search_layout;
        ConstraintLayout searchLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (searchLayout != null) {
          // clear_icon must be present for bind to succeed even though the constructor drops it,
          // so removing that view from the layout makes every bind call throw.
          id = com.ixtebex.R.id.clear_icon;
          AppCompatImageView clearIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (clearIcon != null) {
            id = com.ixtebex.R.id.et_search;
            KeyboardEditText etSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etSearch != null) {
              id = com.ixtebex.R.id.img_back;
              ImageButton imgBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
              if (imgBack != null) {
                id = com.ixtebex.R.id.img_logo;
                AppCompatImageView imgLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (imgLogo != null) {
                  id = com.ixtebex.R.id.img_mic;
                  ImageView imgMic = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                  if (imgMic != null) {
                    id = com.ixtebex.R.id.txt_count;
                    TextView txtCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (txtCount != null) {
                      id = com.ixtebex.R.id.txt_info;
                      TextView txtInfo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                      if (txtInfo != null) {
                        id = com.ixtebex.R.id.txt_reference;
                        TextView txtReference = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (txtReference != null) {
                          id = com.ixtebex.R.id.txt_title;
                          TextView txtTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                          if (txtTitle != null) {
                            // This is reached only when all twelve lookups succeed. The cast
                            // throws ClassCastException if the root is not a ConstraintLayout, and
                            // the argument order must track the constructor, where clearIcon sits
                            // between searchLayout and etSearch.
                            return new SearchBarBinding((ConstraintLayout) rootView, txtAlphabetLabel,
                                clearLayout, searchLayout, clearIcon, etSearch, imgBack, imgLogo, imgMic,
                                txtCount, txtInfo, txtReference, txtTitle);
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
    // For example, if every view through img_logo is found but img_mic is absent, id is
    // R.id.img_mic here and the exception message ends with that view's full resource name. No
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
