/*
 * Binds a sticker chooser screen on a ConstraintLayout root: back, close, search, more and tab
 * icons, a done button, a CustomStickerTypeChooserView, two ViewPagers, a RecyclerView, two
 * dividers, four inner layouts and a nested KeyboardEditBinding. It only stores the eighteen
 * constructor arguments, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

public final class StickerChooserBinding implements ViewBinding {
    public final Button doneButton;
    public final ViewPager firstPager;
    public final AppCompatImageView moreIcon;
    public final AppCompatImageView backIcon;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView searchIcon;
    public final ConstraintLayout tabLayout;
    public final RecyclerView recyclerList;
    public final ConstraintLayout footerLayout;
    public final View secondDivider;
    public final ConstraintLayout root;
    public final AppCompatImageView closeIcon;
    /**
     * Nested binding for an included sub-layout, passed as the eleventh argument between
     * bottomLayout and pagerLayout.
     */
    public final KeyboardEditBinding innerPagerBinding;
    public final CustomStickerTypeChooserView typeChooser;
    public final View firstDivider;
    public final ViewPager secondPager;
    public final AppCompatImageView tabIcon;
    public final ConstraintLayout pagerLayout;

    /**
     * Four AppCompatImageView arguments come in a row (back, close, search, then more), and the
     * pagers and dividers each come as a first and second pair. Same-typed arguments placed
     * wrongly compile and silently swap fields.
     */
    public StickerChooserBinding(ConstraintLayout root, AppCompatImageView backIcon, AppCompatImageView closeIcon,
            AppCompatImageView searchIcon, AppCompatImageView moreIcon, Button doneButton,
            CustomStickerTypeChooserView typeChooser, ConstraintLayout tabLayout, AppCompatImageView tabIcon,
            ConstraintLayout bottomLayout, KeyboardEditBinding innerPagerBinding, ConstraintLayout pagerLayout,
            ViewPager firstPager, ViewPager secondPager, ConstraintLayout footerLayout, RecyclerView recyclerList,
            View firstDivider, View secondDivider) {
        this.root = root;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.moreIcon = moreIcon;
        this.doneButton = doneButton;
        this.typeChooser = typeChooser;
        this.tabLayout = tabLayout;
        this.tabIcon = tabIcon;
        this.bottomLayout = bottomLayout;
        this.innerPagerBinding = innerPagerBinding;
        this.pagerLayout = pagerLayout;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.footerLayout = footerLayout;
        this.recyclerList = recyclerList;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
