/*
 * Inflates and binds the themes screen. inflate loads themes_fragment, finds the FrameLayout root
 * whether or not it was attached, looks up each child by id and hands them to the constructor. The
 * constructor's public fields then hold the switch, the two icons, the swatch scroll and its rows,
 * the list and the divider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

public final class SwitchRecyclerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView list;

    public final LinearLayout layoutBottom;

    public final LinearLayout layoutTop;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final HorizontalScrollView scrollView;

    public final Switch switchView;

    public final View viewDivider;

    /**
     * Position decides the same-typed pairs: leftIcon comes before rightIcon, and layoutBottom
     * before layoutTop. inflate passes themes_custom_options as layoutBottom and themes_swatch_row
     * as layoutTop.
     */
    public SwitchRecyclerBinding(FrameLayout rootView, Switch switchView, HorizontalScrollView scrollView,
            ImageView leftIcon, ImageView rightIcon, LinearLayout layoutBottom,
            LinearLayout layoutTop, RecyclerView list, View viewDivider) {
        this.rootView = rootView;
        this.list = list;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.scrollView = scrollView;
        this.switchView = switchView;
        this.viewDivider = viewDivider;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates themes_fragment, the themes screen this binding holds. */
    public static SwitchRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent rather than the new view, so the next
        // line recovers the root separately.
        View view = inflater.inflate(R.layout.themes_fragment, parent, attachToParent);
        // When attached, the new layout is the child most recently added to parent, so index
        // getChildCount() - 1 picks it; a parent holding 3 children after inflating gives index 2.
        // parent must be non-null in that case.
        FrameLayout root = (FrameLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view);
        // Each findViewById result is passed on without a null check, so an id absent from the
        // layout leaves its field null.
        return new SwitchRecyclerBinding(root, root.findViewById(R.id.themes_switch), root.findViewById(R.id.themes_swatch_scroll),
                root.findViewById(R.id.themes_left_icon), root.findViewById(R.id.themes_right_icon),
                root.findViewById(R.id.themes_custom_options), root.findViewById(R.id.themes_swatch_row),
                root.findViewById(R.id.themes_list), root.findViewById(R.id.themes_divider));
    }
}
