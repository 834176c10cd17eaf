/*
 * Gathers the home screen's views: a bottom navigation, a spacer, an AppEditText, a floating
 * action button, a toolbar and a swipe-controllable view pager. The constructor stores them by
 * position, and getRoot returns the constraint layout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.common.ui.AppEditText;
import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.home.components.HomeBottomNavigation;
import com.ixtebex.home.components.SwipeControllableViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HomeScreenBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull
    public final HomeBottomNavigation bottomNavigation;
    @NonNull public final Space spacer;
    @NonNull
    public final AppEditText editText;
    @NonNull
    public final FloatingActionButton floatingButton;
    @NonNull
    public final DeshToolbar toolbar;
    @NonNull
    public final SwipeControllableViewPager viewPager;

    /**
     * Several parameter names describe other widgets, so rely on types and order, not names.
     * viewPager is the Space kept as spacer, view is the AppEditText, imageButton is the floating
     * action button, linearLayout is the toolbar, and recyclerView is the actual
     * swipe-controllable view pager.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull HomeBottomNavigation bottomNavigation, @NonNull Space viewPager, @NonNull AppEditText view, @NonNull FloatingActionButton imageButton, @NonNull DeshToolbar linearLayout, @NonNull SwipeControllableViewPager recyclerView) {
        this.root = rootView;
        this.bottomNavigation = bottomNavigation;
        this.spacer = viewPager;
        this.editText = view;
        this.floatingButton = imageButton;
        this.toolbar = linearLayout;
        this.viewPager = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
