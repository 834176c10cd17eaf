/*
 * Shows the text of one license. onCreate binds a toolbar and a text view from the inflated
 * layout, then renders the license_details intent extra as HTML. A missing view is reported
 * instead of setting the content view. Closing the screen uses the same slide transition as the
 * list screen.
 */
package com.ixtebex.licenses;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConstraintCardBinding2;

import com.ixtebex.common.ui.toolbar.DeshToolbar;

import app.keyboard.core.DeviceUtils;

import errors.ErrorReporter;

import androidx.core.text.HtmlCompat;

import androidx.viewbinding.ViewBindings;

public final class LicensesDetailActivity extends BaseActivity {
    public ConstraintCardBinding2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);

        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131623974, null, false);
        // Look up each required child view; the id of the first missing one is reported.
        int missingId = 2131428947;
        // The toolbar must be present, but the binding does not keep it.
        if ((DeshToolbar) ViewBindings.findChildViewById(view, 2131428947) != null) {
            missingId = 2131429009;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429009);
            if (textView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new ConstraintCardBinding2(root, textView);
                setContentView(root);

                DeviceUtils.setupInsetsCallback(binding.root);

                String licenseDetails = getIntent().getStringExtra("license_details");
                // Without the extra, the screen stays open with an empty text view.
                if (licenseDetails == null) {
                    return;
                }

                // Parsed with HtmlCompat flags 63, and links in the rendered text are then marked
                // clickable.
                binding.textView.setText(HtmlCompat.fromHtml(licenseDetails, 63));
                binding.textView.setLinksClickable(true);
                return;
            }
        }
        // Reached when either lookup returns null; missingId holds the id of the one that failed.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_left, com.ixtebex.R.anim.settings_slide_out_right);
    }
}
