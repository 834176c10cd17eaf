/*
 * Inflates uninstall_prompt and holds its root, content container, message and two buttons as
 * fields; construction goes only through inflate, as the constructor is private.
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
 * The views of uninstall_prompt: the dimmed root, the dialog content, its message and the two
 * buttons.
 */
public final class UninstallPromptBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout content;
    public final TextView message;
    public final TextView btnCancel;
    public final TextView btnUninstall;

    private UninstallPromptBinding(FrameLayout root, LinearLayout content, TextView message, TextView btnCancel,
            TextView btnUninstall) {
        this.root = root;
        this.content = content;
        this.message = message;
        this.btnCancel = btnCancel;
        this.btnUninstall = btnUninstall;
    }

    public static UninstallPromptBinding inflate(LayoutInflater inflater) {
        // Detached inflation leaves attaching the root to the caller; a root that is not a
        // FrameLayout makes the cast throw.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.uninstall_prompt, null, false);
        // An id absent from the layout makes findViewById return null, and that null is kept in
        // the field unchecked.
        return new UninstallPromptBinding(root, root.findViewById(R.id.uninstall_prompt_content),
                root.findViewById(R.id.uninstall_prompt_message), root.findViewById(R.id.uninstall_prompt_cancel),
                root.findViewById(R.id.uninstall_prompt_uninstall));
    }

    /**
     * getRoot widens the return type to View, so callers that need the FrameLayout read the root
     * field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
