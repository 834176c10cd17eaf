/*
 * Presents a privacy consent screen with accept and reject buttons and hint text containing a
 * clickable policy link. Two static methods record a choice. Each stores "yes" or "no" under
 * new_consent, both in preferences and as an analytics user property, logs an event named from the
 * extra_from intent extra, and closes the task. Rejecting also queues a network request that
 * reports the rejection. The link span builds the policy address with buildPrivacyPolicyUrl and
 * opens it in WebViewActivity. onCreate must finish building the binding before either button can
 * act, and both click listeners are installed with a 300 ms debounce.
 */
package com.ixtebex.evnefen.privacy;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ixtebex.R;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.settings.SettingsStore;

import app.dialog.PrivacyDialogOkListener;
import app.dialog.DialogOrPlayerClickListener;

import com.android.volley.Request;

import analytics3.AnalyticsRequest;
import reports.RequestDefaults;

import callbacks.ErrorCallback;
import callbacks.ResponseCallback;

import okhttp3.HttpUrl;

import java.lang.ref.WeakReference;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.DebouncedClickListener;

import app.net.json.ServiceLocator;

import appconfig.settings.AppConfig;

import app.analytics4.AnalyticsLogger;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

/**
 * Dialog for privacy consent
 */
public class PrivacyDialogActivity extends BaseActivity {

    public PrivacyDialogBinding binding;

    /**
     * Logs "<extra_from>_reject"; a missing extra yields "null_reject" through string
     * concatenation. The rejection is posted to analytics_url plus "/v5/reject" through the shared
     * request queue with the default retry policy. The request is only queued, so closing the task
     * does not wait for its response.
     */
    public static void rejectConsent(PrivacyDialogActivity context) {
        // Save consent
        AnalyticsLogger.setUserProperty("new_consent", "no");
        SettingsStore.INSTANCE.prefs.edit().putString("new_consent", "no").apply();
        // Log reject event
        AnalyticsLogger.logCustomEvent(context.getIntent().getStringExtra("extra_from") + "_reject");
        // Send analytics data with rejected consent
        String tag = RequestDefaults.TAG;
        String url = AppConfig.getString("analytics_url").concat("/v5/reject");
        String from = context.getIntent().getStringExtra("extra_from");
        Request request = new AnalyticsRequest(url, new ResponseCallback(), new ErrorCallback(), from);
        request.setRetryPolicy(RequestDefaults.DEFAULT_RETRY_POLICY);
        ServiceLocator.Companion.getInstance(context).requestQueue.add(request);
        // Set Activity result
        context.setResult(4);
        // Finish Activity
        context.finishAndRemoveTask();
    }

    /**
     * Works like rejectConsent but stores "yes" and sends no network request; both methods set the
     * same result code 4 before closing.
     */
    public static void acceptConsent(PrivacyDialogActivity context) {
        // Save consent
        AnalyticsLogger.setUserProperty("new_consent", "yes");
        SettingsStore.INSTANCE.prefs.edit().putString("new_consent", "yes").apply();
        // Log consent
        AnalyticsLogger.logCustomEvent(context.getIntent().getStringExtra("extra_from") + "_accept");
        // Set Activity result
        context.setResult(4);
        // Finish Activity
        context.finishAndRemoveTask();
    }

    /**
     * Builds a privacy policy URL with query parameters:
     * ?app=marathi&page={page}
     */
    public static String buildPrivacyPolicyUrl(String page) {
        // HttpUrl.get throws IllegalArgumentException for text it cannot parse, which leaves url
        // null and makes the method return null.
        String policyUrl = AppConfig.getString("privacy_policy_url");
        HttpUrl url = null;
        try {
            url = HttpUrl.get(policyUrl);
        } catch (IllegalArgumentException e) {
            // Malformed URL, handled below
        }
        if (url == null) {
            return null;
        }
        HttpUrl.Builder builder = url.newBuilder();
        // addQueryParameter encodes each value and appends it after any query the configured URL
        // already has. For a URL with no query and page "consent", the result ends in
        // "?app=marathi&page=consent".
        builder.addQueryParameter("app", "marathi");
        builder.addQueryParameter("page", page);
        return builder.build().toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, false, false);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131623981, null, false);
        // As in other screens, missingId is updated before each lookup, so a null result leaves
        // the matching value for the failure report.
        int missingId = 2131427698;
        TextView dismissView = (TextView) ViewBindings.findChildViewById(view, R.id.consent_dismiss_text);
        if (dismissView != null) {
            missingId = 2131427699;
            TextView hintView = (TextView) ViewBindings.findChildViewById(view, R.id.consent_hint_text);
            if (hintView != null) {
                missingId = 2131427700;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.consent_title_text);
                if (titleView != null) {
                    missingId = 2131428611;
                    Button acceptView = (Button) ViewBindings.findChildViewById(view, R.id.consent_accept);
                    if (acceptView != null) {
                        missingId = 2131428612;
                        Button rejectView = (Button) ViewBindings.findChildViewById(view, R.id.consent_reject);
                        if (rejectView != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            // All five views exist, so the binding is created and its root becomes
                            // the content view.
                            binding = new PrivacyDialogBinding(root, dismissView, hintView, titleView, acceptView, rejectView);
                            setContentView(root);

                            DeviceUtils.setupInsetsCallback((RelativeLayout) binding.x);

                            // Send Dialog Shown Event
                            AnalyticsLogger.logCustomEvent(getIntent().getStringExtra("extra_from") + "_shown");

                            // The caller may pass a different accept button background
                            int acceptButtonImageResId = getIntent().getIntExtra("privacy_dialog_accept_button_res", R.drawable.background_button_default);
                            ((Button) binding.F).setBackgroundResource(acceptButtonImageResId);

                            ((TextView) binding.E).setText(getString(R.string.consent_privacy_dialog_title));
                            ((Button) binding.F).setText(getString(R.string.accept));
                            ((Button) binding.G).setText(getString(R.string.reject));
                            TextView rejectButton = (Button) binding.G;
                            // OR-ing the underline bit keeps the button's existing paint flags
                            // while adding the underline.
                            rejectButton.setPaintFlags(rejectButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                            // Privacy Text View
                            ((TextView) binding.y).setText(getString(R.string.consent_privacy_dialog_dismiss));
                            // The clickable range is found by searching the formatted text for
                            // linkText, which is a different resource from the privacy_policy
                            // string inserted into the hint.
                            String linkText = getString(R.string.consent_privacy_dialog_link);
                            String consentText = getString(
                                    R.string.consent_privacy_dialog_hint,
                                    getString(R.string.privacy_policy));
                            var textView = (TextView) binding.D;
                            // Turns each literal backslash-n pair from the resource into a real
                            // line break before offsets are computed, so start and end index the
                            // text as displayed.
                            String labelText = consentText.replace("\\n", "\n");
                            var spannableStr = new SpannableString(labelText);
                            // The span covers the first occurrence of linkText. If it starts at
                            // index 30 and is 14 characters long, the span runs from 30 up to, but
                            // not including, 44.
                            int start = labelText.indexOf(linkText);
                            int end = start + linkText.length();
                            int linkColor = getColor(R.color.link);
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
                            // the link.
                            spannableStr.setSpan(new ConsentLinkSpan(linkColor, new WeakReference<>(this)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textView.setText(spannableStr);
                            // LinkMovementMethod routes touches on the text to the ClickableSpan;
                            // without it, tapping the link would do nothing.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());

                            // Accept button
                            DebouncedClickListener.Installer.install((Button) binding.F, new PrivacyDialogOkListener(this), 300L, true, false);

                            // Reject button
                            DebouncedClickListener.Installer.install((Button) binding.G, new DialogOrPlayerClickListener(this, 0), 300L, true, false);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view lookup returned null; the message names the resource
        // for the last missingId value.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void finish() {
        // Every finish() call also removes the task, matching what both consent methods do
        // directly.
        super.finishAndRemoveTask();
    }

    public static final class ConsentLinkSpan extends ClickableSpan {

        /**
         * Held weakly, so the span stored in the TextView's text does not by itself keep the
         * activity alive; onClick does nothing once the reference is cleared.
         */
        public final WeakReference<PrivacyDialogActivity> activityRef;

        @ColorInt
        public final int linkColor;

        public ConsentLinkSpan(@ColorInt int linkColor, WeakReference<PrivacyDialogActivity> activityRef) {
            this.activityRef = activityRef;
            this.linkColor = linkColor;
        }

        @Override
        public final void onClick(View widget) {
            PrivacyDialogActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // The URL is null when the configured policy URL cannot be parsed, and it is passed to
            // WebViewActivity as the "url" extra either way.
            String url = buildPrivacyPolicyUrl("consent");
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("title_text", activity.getString(R.string.consent_privacy_dialog_link_title));
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // The default link styling from super is applied first, then overridden by the two
            // lines that follow.
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // Remove underline
            ds.setColor(linkColor); // Link color
        }
    }
}
