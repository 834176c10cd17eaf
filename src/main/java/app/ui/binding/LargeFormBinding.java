/*
 * Carries references to every view of one large form whose root is a LinearLayout. These include a
 * header and title, a RecyclerView, six icons, four rows, four nested ImageProgressBinding cards,
 * four more nested bindings, many layouts, value and caption texts, eight labels with two badges,
 * two footer rows and eight hints. It does no lookup itself: a caller passes all 65 views
 * positionally and reads the public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LargeFormBinding implements ViewBinding {
    /**
     * Labels are declared out of numeric order; the constructor, not this declaration order,
     * decides which view each one receives.
     */
    public final TextView label7;
    public final TextView label5;
    public final TextView label3;
    public final LinearLayout row2;
    public final LinearLayout sectionLayout;
    /**
     * Nested binding for an included icon-and-text row. Its own getRoot gives that row's outer
     * ConstraintLayout.
     */
    public final IconTextBinding iconText;
    public final LinearLayout contentLayout;
    public final LinearLayout row3;
    public final AppCompatTextView valueText3;
    public final AppCompatTextView primaryLabel;
    public final LinearLayout actionLayout;
    public final ImageView badge2;
    public final LinearLayout buttonLayout;
    public final LinearLayout row4;
    public final LinearLayout footerRow1;
    public final TextView label4;
    /**
     * card1 to card4 are ImageProgressBinding objects. A card built by ImageProgressBinding.bind
     * can be null if one of its child lookups failed and the failure report returned, so check a
     * card before use.
     */
    public final ImageProgressBinding card3;
    public final ImageView icon4;
    public final AppCompatTextView secondaryLabel;
    public final ConstraintLayout bottomLayout;
    public final TextView label8;
    public final ImageProgressBinding card1;
    public final ImageView icon1;
    public final ImageProgressBinding card2;
    /**
     * tripleText, imageRow and imageLinear are, like iconText, nested bindings for included
     * sub-layouts, stored exactly as passed.
     */
    public final TripleTextBinding tripleText;
    public final LinearLayout footerRow2;
    public final LinearLayout rowLayout2;
    public final ConstraintLayout overlayLayout;
    public final ImageRowBinding imageRow;
    public final ImageView titleIcon;
    public final ImageView icon2;
    public final LinearLayout bodyLayout;
    public final LinearLayout headerLayout;
    public final AppCompatTextView captionText2;
    /**
     * This is the view getRoot returns; the many other LinearLayout fields are held beside it as
     * separate references.
     */
    public final LinearLayout root;

    public final ImageView icon3;

    public final LinearLayout panelLayout;
    public final ImageLinearBinding imageLinear;
    public final ImageProgressBinding card4;
    public final ImageView icon5;
    public final AppCompatTextView captionText1;
    public final ImageView icon6;
    public final RecyclerView recyclerList;

    public final AppCompatTextView captionText3;

    public final LinearLayout rowLayout3;

    public final ImageView badge;

    public final LinearLayout noteLayout;
    public final TextView hint7;
    public final TextView hint5;
    public final TextView hint3;
    /**
     * hint1 to hint8 are the last eight constructor parameters, taken in numeric order, so hint1
     * is parameter 58 and hint8 is parameter 65.
     */
    public final TextView hint1;
    public final TextView hint8;
    public final TextView hint6;
    public final TextView hint4;
    public final TextView hint2;
    public final LinearLayout rowLayout4;
    public final AppCompatTextView valueText2;
    public final LinearLayout extraLayout;
    public final TextView label2;
    public final TextView titleText;
    public final LinearLayout row1;
    public final TextView label1;
    public final AppCompatTextView valueText1;
    public final LinearLayout footerLayout;
    public final TextView label6;

    /**
     * All 65 parameters must be passed in this exact order, which is not the field order. Labels
     * and badges interleave as label1 to label4, then badge, label5, label6, badge2, label7 and
     * label8. captionText3 comes after footerLayout, and the four cards are parameters 19 to 22,
     * between row4 and tripleText. Two views of the same type swapped at the call site, such as
     * label5 and label6, compile and silently land in each other's fields.
     */
    public LargeFormBinding(LinearLayout root, LinearLayout headerLayout, LinearLayout contentLayout,
            ImageView titleIcon, LinearLayout sectionLayout, TextView titleText, RecyclerView recyclerList,
            LinearLayout bodyLayout, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
            ImageView icon5, ImageView icon6, LinearLayout row1, LinearLayout row2, LinearLayout row3,
            LinearLayout row4, ImageProgressBinding card1, ImageProgressBinding card2, ImageProgressBinding card3,
            ImageProgressBinding card4, TripleTextBinding tripleText, IconTextBinding iconText,
            ImageRowBinding imageRow, ImageLinearBinding imageLinear, ConstraintLayout bottomLayout,
            LinearLayout actionLayout, LinearLayout buttonLayout, LinearLayout panelLayout, LinearLayout extraLayout,
            LinearLayout rowLayout2, LinearLayout rowLayout3, ConstraintLayout overlayLayout,
            AppCompatTextView primaryLabel, AppCompatTextView secondaryLabel, LinearLayout rowLayout4,
            AppCompatTextView valueText1, AppCompatTextView valueText2, AppCompatTextView valueText3,
            LinearLayout noteLayout, AppCompatTextView captionText1, AppCompatTextView captionText2,
            LinearLayout footerLayout, AppCompatTextView captionText3, TextView label1, TextView label2,
            TextView label3, TextView label4, ImageView badge, TextView label5, TextView label6, ImageView badge2,
            TextView label7, TextView label8, LinearLayout footerRow1, LinearLayout footerRow2, TextView hint1,
            TextView hint2, TextView hint3, TextView hint4, TextView hint5, TextView hint6, TextView hint7,
            TextView hint8) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleIcon = titleIcon;
        this.sectionLayout = sectionLayout;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.bodyLayout = bodyLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.tripleText = tripleText;
        this.iconText = iconText;
        this.imageRow = imageRow;
        this.imageLinear = imageLinear;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.buttonLayout = buttonLayout;
        this.panelLayout = panelLayout;
        this.extraLayout = extraLayout;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.overlayLayout = overlayLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.rowLayout4 = rowLayout4;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.noteLayout = noteLayout;
        this.captionText1 = captionText1;
        this.captionText2 = captionText2;
        this.footerLayout = footerLayout;
        this.captionText3 = captionText3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.badge = badge;
        this.label5 = label5;
        this.label6 = label6;
        this.badge2 = badge2;
        this.label7 = label7;
        this.label8 = label8;
        this.footerRow1 = footerRow1;
        this.footerRow2 = footerRow2;
        this.hint1 = hint1;
        this.hint2 = hint2;
        this.hint3 = hint3;
        this.hint4 = hint4;
        this.hint5 = hint5;
        this.hint6 = hint6;
        this.hint7 = hint7;
        this.hint8 = hint8;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
