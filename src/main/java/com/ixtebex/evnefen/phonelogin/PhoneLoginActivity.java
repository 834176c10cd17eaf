/*
 * Shows a phone number form prefilled with "+91 - " and checks the entered number on submit. On
 * success it records the number in local preferences and analytics, then closes. onCreate builds
 * the binding by hand, and that must succeed before submitPhoneNumber, showKeyboardForInput or any
 * click handler runs, because they all read the binding field. A failed check leaves the screen
 * open with an error and raises the keyboard again so the user can correct the input.
 */
package com.ixtebex.evnefen.phonelogin;

import errors.ErrorReporter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.analytics.AnalyticsEvent;

import app.analytics3.AnalyticsSender;

import java.util.HashMap;

import app.login.PhoneLoginEditorListener;

import logging.EventLogger;

import app.analytics4.AnalyticsLogger;

import preferences.PreferenceUtils;

import androidx.viewbinding.ViewBindings;

import content.ContentSectionBinding;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import base.BaseActivity;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.AnimatedButtonLayoutBinding;
import app.ui.binding.TextInputFormBinding;

public final class PhoneLoginActivity extends BaseActivity {
    /** Read by click handlers only to make sure this class is initialised first. */
    public static int initToken;
    public static final int DEFAULT_STATE = 0;

    public TextInputFormBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131623977, null, false);
        // missingId is overwritten just before each required lookup. If a lookup returns null, the
        // value left in it is the one named in the failure report at the end of the method.
        int missingId = 2131427857;
        TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.phone_input_field);
        if (inputField != null) {
            missingId = 2131427858;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.phone_input_layout);
            if (inputLayout != null) {
                missingId = 2131428315;
                View helperView = ViewBindings.findChildViewById(view, R.id.phone_helper_panel);
                if (helperView != null) {
                    AnimatedButtonLayoutBinding helperPanel = AnimatedButtonLayoutBinding.bind(helperView);
                    missingId = 2131428346;
                    View includedView = ViewBindings.findChildViewById(view, R.id.setup_footer);
                    if (includedView != null) {
                        ContentSectionBinding.bind(includedView);
                        missingId = 2131429007;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text) != null) {
                            missingId = 2131429100;
                            TextView submitButton = (TextView) ViewBindings.findChildViewById(view, R.id.phone_submit);
                            if (submitButton != null) {
                                // All required views were found, so the inflated root is cast to
                                // ConstraintLayout and becomes the content view.
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new TextInputFormBinding(root, inputField, inputLayout, helperPanel, submitButton);
                                setContentView(root);

                                DeviceUtils.setupInsetsCallback(binding.root);

                                binding.helperPanel.rootView.setBackgroundResource(R.drawable.bg_tools_tip);
                                // The layout's button fill would cover the tip's light background.
                                binding.helperPanel.dividerView.setBackground(null);
                                binding.helperPanel.iconView.setVisibility(View.GONE);
                                binding.helperPanel.labelView.setText(getString(R.string.match_phone_with_lastlogin));
                                binding.helperPanel.labelView.setTextColor(getColor(R.color.otp_input_error_color));
                                // Tapping the tip empties the whole field, including the "+91 - "
                                // prefix, and puts the caret at position 0.
                                ViewListenerBinder.setNoHapticClickListener(binding.helperPanel.rootView, v -> {
                                    binding.inputField.setText("");
                                    binding.inputField.setSelection(0);
                                });

                                ViewListenerBinder.setNoHapticClickListener(binding.submitButton, v -> submitPhoneNumber());

                                binding.inputField.setText("+91 - ");
                                // Places the caret after the six prefix characters, so typing
                                // continues after "+91 - " instead of before it.
                                binding.inputField.setSelection(binding.inputField.getText().length());

                                binding.inputField.setOnEditorActionListener(new PhoneLoginEditorListener(this));

                                // The keyboard is raised at once, so the user can type without
                                // first tapping the field.
                                showKeyboardForInput();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found; getResourceName turns the last
        // missingId value into a readable name for the report.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is written on every destroy, whether or not a number was submitted.
        PreferenceUtils.putBoolean(SettingsStore.INSTANCE.localPrefs, "hide_phone_login", true);
    }

    public final void submitPhoneNumber() {
        // Clears any error set directly on the field; a failed check below sets its message on the
        // enclosing layout instead.
        binding.inputField.setError(null);
        String phone = String.valueOf(binding.inputField.getText());
        // The upper limit counts the 6-character "+91 - " prefix; the lower limit counts only what
        // follows it. For example, the prefix plus 10 digits is 16 characters, inside the 20 limit.
        String number = phone.startsWith("+91 - ") ? phone.substring("+91 - ".length()) : phone;
        // "+91 - 1234" leaves 4 characters after the prefix, below 5, so it is rejected. The
        // prefix plus 15 digits is 21 characters, over 20, and is also rejected. Input that lost
        // the prefix is measured whole against both limits.
        if (number.length() < 5 || phone.length() > 20) {
            binding.inputLayout.setError("Enter a valid phone number");
            showKeyboardForInput();
        } else {
            AnalyticsLogger.logItemEvent(AnalyticsEvent.USED_PHONE_LOGIN, null, null);
            EventLogger.logEvent(AnalyticsEvent.LOGIN, "phone", phone);
            SettingsStore settings = SettingsStore.INSTANCE;
            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so the read for mobile_no below already returns this number.
            settings.localPrefs.edit().putString("phone_number", phone).apply();

            // The request parameters pair the installation id with the stored phone number.
            HashMap<String, String> params = new HashMap<>();
            params.put("installation_id", settings.getInstallationId());
            params.put("mobile_no", settings.localPrefs.getString("phone_number", null));
            AnalyticsSender.send(params, null, 6);

            // Only a number that passed the check closes the screen; the failing branch keeps it
            // open.
            finish();
        }
    }

    /**
     * Focus is requested first so the soft keyboard shown through the insets controller targets
     * the input field.
     */
    public final void showKeyboardForInput() {
        binding.inputField.requestFocus();
        Window window = getWindow();
        // The insets controller picks its implementation by platform version.
        new WindowInsetsControllerCompat(window, binding.inputField).show(WindowInsetsCompat.Type.ime());
    }
}
