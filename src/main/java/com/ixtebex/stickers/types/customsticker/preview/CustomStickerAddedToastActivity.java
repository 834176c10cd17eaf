/*
 * Shows a short confirmation screen after a custom sticker is added, which closes itself after
 * four seconds or as soon as its content is tapped. Both ways end in finish, which turns off the
 * closing animation.
 */
package com.ixtebex.stickers.types.customsticker.preview;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.ixtebex.R;

import app.ui.binding.TwoContainerLayoutBinding;

import errors.ErrorReporter;

import org.jetbrains.annotations.Nullable;

import app.stickers.actions.StickerToastFinisher;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import androidx.viewbinding.ViewBindings;
public final class CustomStickerAddedToastActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public TwoContainerLayoutBinding binding;
    public final Handler handler = new Handler();


    @Override
    public final void finish() {
        super.finish();
        // Passing 0 for both animations makes the screen close without a transition.
        overridePendingTransition(DEFAULT_FLAG, DEFAULT_FLAG);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        DeviceUtils.setupEdgeToEdge(this);

        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.custom_sticker_added_toast, null, /*attachToRoot=*/false);

        // btn_settings is only checked for presence; the binding stores the root layout in both of
        // its slots.
        int i = R.id.btn_settings;
        if (((TextView) ViewBindings.findChildViewById(root, R.id.btn_settings)) != null) {
            binding = new TwoContainerLayoutBinding((ConstraintLayout) root, (ConstraintLayout) root);
            setContentView((ConstraintLayout) root);

            DeviceUtils.setupInsetsCallback(binding.rootView);

            StickerToastFinisher stickerToastFinisher = new StickerToastFinisher(this);

            // The auto-close runs 4000 ms after creation unless a tap removes it first.
            handler.postDelayed(stickerToastFinisher, 4000L);

            // The tap clears the pending auto-close before finishing, so finish is not run a
            // second time when the delay ends.
            ViewListenerBinder.setOptionalClickListener(binding.contentLayout, v -> { handler.removeCallbacksAndMessages(null); finish(); });
            return;
        }
        // Reached only when btn_settings is missing from the inflated layout.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
