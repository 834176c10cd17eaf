/*
 * Inflates gboard_prompt once and keeps direct references to its root and four inner views, so
 * callers skip repeated lookups; the private constructor leaves inflate as the only way to build
 * one.
 */
package com.ixtebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

/**
 * The views of gboard_prompt: the full-window root, the instruction card placed by gravity, its
 * body text and the two buttons (turn Gboard off, skip).
 */
public final class GboardPromptBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout topmostLayout;
    public final TextView gboardInstructionBody;
    public final TextView instructionDontShowAgainBtn;
    public final TextView gboardSkipBtn;

    private GboardPromptBinding(FrameLayout root, LinearLayout topmostLayout, TextView gboardInstructionBody,
            TextView instructionDontShowAgainBtn, TextView gboardSkipBtn) {
        this.root = root;
        this.topmostLayout = topmostLayout;
        this.gboardInstructionBody = gboardInstructionBody;
        this.instructionDontShowAgainBtn = instructionDontShowAgainBtn;
        this.gboardSkipBtn = gboardSkipBtn;
    }

    public static GboardPromptBinding inflate(LayoutInflater inflater) {
        // No parent and no attach: the caller must add the root to a window or container itself,
        // and the cast throws ClassCastException unless the layout's root is a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.gboard_prompt, null, false);
        // Each lookup searches the root's subtree; an id missing from the layout yields null,
        // which is stored without a check.
        return new GboardPromptBinding(root, root.findViewById(R.id.topmost_layout),
                root.findViewById(R.id.gboard_instruction_body), root.findViewById(R.id.instruction_dont_show_again_btn),
                root.findViewById(R.id.gboard_skip_btn));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
