/*
 * Holds typed references to a plan option row's root layout and its name and price TextViews,
 * which bind looks up once so callers avoid repeated view searches.
 */
package app.room.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;

import errors.ErrorReporter;

/**
 * Binding of one subscription plan option: a LinearLayout row with the plan's name and price.
 */
public final class SwitchItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView nameView;
  @NonNull public final TextView priceView;

  public SwitchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView,
      @NonNull TextView priceView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so if a view is absent the report names the first id
    // not found; with only the name present, it names the price id.
    int id = R.id.plan_option_name;
    TextView nameView = ViewBindings.findChildViewById(rootView, id);
    if (nameView != null) {
      id = R.id.plan_option_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView != null) {
        // The cast requires the bound root to be a LinearLayout.
        return new SwitchItemBinding((LinearLayout) rootView, nameView, priceView);
      }
    }
    ErrorReporter.reportMissingView(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
