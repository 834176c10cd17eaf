/*
 * Shows an instruction overlay for the received-sticker or WhatsApp-status permission step, chosen
 * by the is_status extra. onCreate checks that four views exist in the layout, binds three of
 * them, pads the root by the window insets and sets the texts. Tapping the bound frame closes the
 * screen. When the activity pauses, the instruction audio is stopped unless the current event is
 * marked to play in the background.
 */
package com.ixtebex.stickers.types.receivedsticker;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;

import app.ui.binding.DoubleFrameLayoutBinding;

import errors.ErrorReporter;

import app.layout.LayoutListener;

import org.jetbrains.annotations.Nullable;

import setup.InputEventLogger;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewInsetsCallback;
import app.keyboard.core.ViewListenerBinder;

import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBindings;

import java.util.WeakHashMap;

public final class StickerPermissionToastActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public InputEventLogger audioInstructionsController;

    public DoubleFrameLayoutBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        DeviceUtils.setSystemBarsAppearance(this, false, false);

        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.received_sticker_toast, null, /*attachToRoot=*/false);

        // Each id is assigned to i before its lookup, so a failure reports the first view that is
        // missing in the order image settings button, instruction button, instruction text,
        // settings button text.
        int i = R.id.image_settings_button;
        if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.image_settings_button)) != null) {
            i = R.id.instruction_button;
            // The instruction button and the image settings button are only checked for presence;
            // neither is stored in the binding.
            if (((LottieAnimationView) ViewBindings.findChildViewById(root, R.id.instruction_button)) != null) {
                FrameLayout frameLayout = (FrameLayout) root;
                i = R.id.instruction_text;
                TextView instructionText = (TextView) ViewBindings.findChildViewById(root, R.id.instruction_text);
                if (instructionText != null) {
                    i = R.id.settings_button_text;
                    TextView settingsButtonText = (TextView) ViewBindings.findChildViewById(root, R.id.settings_button_text);
                    if (settingsButtonText != null) {
                        // The root FrameLayout fills both frame slots of the binding.
                        binding = new DoubleFrameLayoutBinding(frameLayout, frameLayout, instructionText, settingsButtonText);
                        setContentView(frameLayout);

                        audioInstructionsController = new InputEventLogger(this);

                        FrameLayout rootFrame = binding.rootView;
                        // The root is padded by the insets it receives, so its content stays clear
                        // of the system bars.
                        LayoutListener insetsApplier = (left, top, right, bottom) -> rootFrame.setPadding(left, top, right, bottom);
                        ViewInsetsCallback insetsCallback = new ViewInsetsCallback(647, insetsApplier);
                        ViewCompat.setOnApplyWindowInsetsListener(rootFrame, insetsCallback);

                        boolean isStatus = getIntent().getBooleanExtra("is_status", false);

                        // The first text is shown only for the status flow and stays hidden for
                        // received stickers.
                        binding.firstText.setVisibility(isStatus ? View.VISIBLE : View.GONE);

                        // The text is set in both flows even though it is only visible when
                        // is_status is true.
                        binding.firstText.setText(
                                "Status Saver " + getString(R.string.whatsapp_status_install_explanation_button_1,
                                        getString(R.string.whatsapp_status_location_main)));

                        // The second text's label switches between the status permission and the
                        // received-sticker permission string.
                        binding.secondText.setText(isStatus ?
                                R.string.button_text_status_permission : R.string.button_text_received_sticker_permission);

                        ViewListenerBinder.setOptionalClickListener(binding.secondFrame,
                                v -> finish());

                        return;
                    }
                }
            }
        }
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        InputEventLogger inputEventLogger = audioInstructionsController;
        InputEventLogger.EventType eventType = inputEventLogger.currentEvent;
        // Audio stops when no event is current or the current event is not marked to play in the
        // background; only a background event keeps playing after pause.
        if (!(eventType != null && eventType.getShouldPlayInBackground())) {
            inputEventLogger.stop();
        }
    }
}
