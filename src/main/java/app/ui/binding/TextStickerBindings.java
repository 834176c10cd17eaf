/*
 * Looks up each required view by id in a fixed order, nested so the first missing one stops the
 * search. The id variable is reassigned before each lookup, so the thrown message names exactly
 * that id. The bottom panel's own children are bound by bindList, which follows the same pattern
 * and searches only inside the panel view. Both methods cast their root, so the layouts' roots
 * must be a FrameLayout and a CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;
import com.ixtebex.stickers.types.textsticker.view.TextStickerView;

/**
 * Binds the views of layout text_sticker (the sticker suggestions panel) to a TextStickerBinding,
 * and its bottom_panel include to a CoordinatorListBinding.
 */
public final class TextStickerBindings {

    /**
     * No instances; both methods are static.
     */
    private TextStickerBindings() {
    }

    public static TextStickerBinding bind(View rootView) {
        // id always holds the lookup in progress, so when a check fails the final throw reports
        // that one. For example, if close_button is absent, id still equals R.id.close_button.
        int id = R.id.canvas_layout;
        ConstraintLayout canvasLayout = ViewBindings.findChildViewById(rootView, id);
        if (canvasLayout != null) {
            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation != null) {
                id = R.id.tools_layout;
                ConstraintLayout toolsLayout = ViewBindings.findChildViewById(rootView, id);
                if (toolsLayout != null) {
                    id = R.id.close_button;
                    AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        id = R.id.text_sticker_view;
                        TextStickerView textStickerView = ViewBindings.findChildViewById(rootView, id);
                        if (textStickerView != null) {
                            id = R.id.bottom_panel;
                            View bottomPanel = ViewBindings.findChildViewById(rootView, id);
                            if (bottomPanel != null) {
                                // The panel is bound before done_button is looked up, so a view
                                // missing inside the panel throws from bindList with its own id
                                // before done_button is checked.
                                CoordinatorListBinding bottomPanelBinding = bindList(bottomPanel);
                                id = R.id.done_button;
                                AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
                                if (doneButton != null) {
                                    id = R.id.helper_animation;
                                    LottieAnimationView helperAnimation = ViewBindings.findChildViewById(rootView, id);
                                    if (helperAnimation != null) {
                                        // All eight lookups passed. The root is cast to
                                        // FrameLayout, so a text_sticker layout with another root
                                        // type throws ClassCastException here.
                                        return new TextStickerBinding((FrameLayout) rootView, canvasLayout, loadingAnimation,
                                                toolsLayout, closeButton, textStickerView, bottomPanelBinding, doneButton,
                                                helperAnimation);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; it throws NullPointerException with the
        // missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Package-private. rootView is the bottom_panel include, so each lookup searches only that
     * subtree.
     */
    static CoordinatorListBinding bindList(View rootView) {
        // Same rule as in bind: id tracks the current lookup for the error message.
        int id = R.id.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.header_layout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = R.id.footer_layout;
                LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    id = R.id.first_icon;
                    AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                    if (firstIcon != null) {
                        id = R.id.second_icon;
                        AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                        if (secondIcon != null) {
                            id = R.id.third_icon;
                            AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                            if (thirdIcon != null) {
                                id = R.id.item_list;
                                RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
                                if (itemList != null) {
                                    id = R.id.emoji_text;
                                    EmojiTextView emojiText = ViewBindings.findChildViewById(rootView, id);
                                    if (emojiText != null) {
                                        // Casts the include root to CoordinatorLayout, so the
                                        // bottom_panel layout must have one as its root.
                                        return new CoordinatorListBinding((CoordinatorLayout) rootView, actionButton,
                                                headerLayout, footerLayout, firstIcon, secondIcon, thirdIcon, itemList,
                                                emojiText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first of the eight panel ids that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
