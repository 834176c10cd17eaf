/*
 * Keeps the explainer screen's views as final fields so that code can reach them without looking
 * them up again. The single constructor hands in every reference, and none of them changes
 * afterwards. Nothing is inflated or searched for here. The scroll view is the top of the
 * hierarchy; getRoot returns it, and it is also stored under a second field name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the voice typing explainer screen: the logo and fifteen step icons, the five fix items
 * (one per voice support action), seven help links, the main layout and two section titles.
 * VoiceTypingExplainerActivity looks the views up and passes them in this order.
 */
public final class VoiceExplainerBinding implements ViewBinding {
  /**
   * The outermost view of the binding, and the one that getRoot hands out as the screen's content.
   */
  @NonNull public final ScrollView rootView;

  @NonNull public final ImageView logoView;

  /**
   * The fifteen step icons are told apart only by their number, which follows the order in which
   * the constructor takes them.
   */
  @NonNull public final ImageView iconView1;

  @NonNull public final ImageView iconView2;

  @NonNull public final ImageView iconView3;

  @NonNull public final ImageView iconView4;

  @NonNull public final ImageView iconView5;

  @NonNull public final ImageView iconView6;

  @NonNull public final ImageView iconView7;

  @NonNull public final ImageView iconView8;

  @NonNull public final ImageView iconView9;

  @NonNull public final ImageView iconView10;

  @NonNull public final ImageView iconView11;

  @NonNull public final ImageView iconView12;

  @NonNull public final ImageView iconView13;

  @NonNull public final ImageView iconView14;

  @NonNull public final ImageView iconView15;

  /**
   * The fix items and the link items are all LinearLayout, so only their argument position decides
   * which row each field holds.
   */
  @NonNull public final LinearLayout fixItem1;

  @NonNull public final LinearLayout fixItem2;

  @NonNull public final LinearLayout fixItem3;

  @NonNull public final LinearLayout fixItem4;

  @NonNull public final LinearLayout fixItem5;

  @NonNull public final LinearLayout linkItem1;

  @NonNull public final LinearLayout linkItem2;

  @NonNull public final LinearLayout linkItem3;

  @NonNull public final LinearLayout linkItem4;

  @NonNull public final LinearLayout linkItem5;

  @NonNull public final LinearLayout linkItem6;

  @NonNull public final LinearLayout linkItem7;

  @NonNull public final ConstraintLayout mainLayout;

  @NonNull public final TextView sectionTitle1;

  @NonNull public final TextView sectionTitle2;

  /** Same view as rootView. */
  @NonNull public final ScrollView root;

  public VoiceExplainerBinding(@NonNull ScrollView rootView, @NonNull ImageView logoView, @NonNull ImageView iconView1, @NonNull ImageView iconView2, @NonNull ImageView iconView3, @NonNull ImageView iconView4, @NonNull ImageView iconView5, @NonNull ImageView iconView6, @NonNull ImageView iconView7, @NonNull ImageView iconView8, @NonNull ImageView iconView9, @NonNull ImageView iconView10, @NonNull ImageView iconView11, @NonNull ImageView iconView12, @NonNull ImageView iconView13, @NonNull ImageView iconView14, @NonNull ImageView iconView15, @NonNull LinearLayout fixItem1, @NonNull LinearLayout fixItem2, @NonNull LinearLayout fixItem3, @NonNull LinearLayout fixItem4, @NonNull LinearLayout fixItem5, @NonNull LinearLayout linkItem1, @NonNull LinearLayout linkItem2, @NonNull LinearLayout linkItem3, @NonNull LinearLayout linkItem4, @NonNull LinearLayout linkItem5, @NonNull LinearLayout linkItem6, @NonNull LinearLayout linkItem7, @NonNull ConstraintLayout mainLayout, @NonNull TextView sectionTitle1, @NonNull TextView sectionTitle2) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.iconView7 = iconView7;
    this.iconView8 = iconView8;
    this.iconView9 = iconView9;
    this.iconView10 = iconView10;
    this.iconView11 = iconView11;
    this.iconView12 = iconView12;
    this.iconView13 = iconView13;
    this.iconView14 = iconView14;
    this.iconView15 = iconView15;
    this.fixItem1 = fixItem1;
    this.fixItem2 = fixItem2;
    this.fixItem3 = fixItem3;
    this.fixItem4 = fixItem4;
    this.fixItem5 = fixItem5;
    this.linkItem1 = linkItem1;
    this.linkItem2 = linkItem2;
    this.linkItem3 = linkItem3;
    this.linkItem4 = linkItem4;
    this.linkItem5 = linkItem5;
    this.linkItem6 = linkItem6;
    this.linkItem7 = linkItem7;
    this.mainLayout = mainLayout;
    this.sectionTitle1 = sectionTitle1;
    this.sectionTitle2 = sectionTitle2;
    // root is filled from the same argument as rootView. Both fields are final, so they always
    // refer to one object.
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ScrollView, widened to View as the ViewBinding interface requires.
    return rootView;
  }
}
