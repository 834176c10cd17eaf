/*
 * Shows a page in a WebView under a toolbar, with a progress row that is visible while a page
 * loads. launch builds a help URL from a path and a fresh random request id, starts this activity
 * with that URL and a "Help" title, and logs the same id to diagnostics. onCreate inflates and
 * binds the layout, applies window insets through a listener, and keeps the screen on. When a url
 * extra is present, it turns on JavaScript and DOM storage, loads the page, and hands some link
 * schemes to other apps. onHelpRequested takes an advertising id and opens a formatted URL outside
 * the app.
 */
package com.ixtebex.common.ui;

import errors.ErrorReporter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsEvent;

import app.analytics4.AnalyticsLogger;

import androidx.core.view.ViewCompat;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.settings.SettingsStore;

import diagnostics.DiagnosticsAnalytics;

import base.BaseActivity;

import listeners2.MenuItemHandler;

import java.util.UUID;
import java.util.WeakHashMap;

import tasks.AdvertisingInfo;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewInsetsCallback;

import timber.log.Timber;

public class WebViewActivity extends BaseActivity implements AdvertisingInfo.AdIdListener {

    public static final int defaultValue = 0;
    public WebViewBinding binding;
    /**
     * Assigned in onCreate before loadUrl, because the web view client shows and hides it as pages
     * start and finish.
     */
    public LinearLayout loadingIndicator;

    /**
     * The request id links the opened help page to the diagnostics entry logged after the activity
     * is started.
     */
    public static void launch(Activity activity, String path) {
        String requestId = UUID.randomUUID().toString();
        String helpIntentUrl = DeviceUtils.buildFaqUrl(activity, path, requestId);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", helpIntentUrl);
        intent.putExtra("title_text", "Help");
        activity.startActivity(intent);

        DiagnosticsAnalytics.INSTANCE.log(activity.getApplicationContext(), requestId);
    }

    @Override
    public void onHelpRequested(String gaid) {
        // With an empty id, no URL is built and a long toast asks the user to try again.
        if (!gaid.isEmpty()) {
            String helpIntentUrl =
                    getString(2132083272, "marathi", gaid);
            Intent intent =
                    new Intent(Intent.ACTION_VIEW, Uri.parse(helpIntentUrl));
            // The id is filled into a string resource with a fixed label, and the URL is opened
            // through DeviceUtils.startActivitySafely rather than startActivity.
            DeviceUtils.startActivitySafely(this, intent);
        } else {
            Toast.makeText(
                            this,
                            "Error loading request. Please try again.",
                            Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition placed right after finish() replaces the closing animation, so
        // the screen slides out to the right.
        overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_left, com.ixtebex.R.anim.settings_slide_out_right);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent; the root is later cast to ConstraintLayout and
        // set as the content view.
        View root = getLayoutInflater().inflate(2131623991, null, false);

        // Look up the required child views, stopping at the first missing one.
        int missingId = 2131428617;
        // missingId always holds the id being looked up, so when a lookup returns null the error
        // names that view.
        LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131428617);
        DeshToolbar toolbar = null;
        WebView webView = null;
        if (progressLayout != null) {
            missingId = 2131428947;
            toolbar = (DeshToolbar) ViewBindings.findChildViewById(root, 2131428947);
            if (toolbar != null) {
                missingId = 2131429238;
                webView = (WebView) ViewBindings.findChildViewById(root, 2131429238);
            }
        }
        // webView is non-null only when all three lookups succeeded, so this one check covers
        // every missing view; onCreate then returns without setting a content view.
        if (webView == null) {
            ErrorReporter.fail(
                    "Missing required view with ID: "
                            .concat(root.getResources().getResourceName(missingId)));
            return;
        }

        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new WebViewBinding(rootLayout, progressLayout, toolbar, webView);

        setContentView(rootLayout);

        ConstraintLayout insetsTarget = (ConstraintLayout) binding.x;
        // The insets handler is wrapped in a ViewInsetsCallback and registered on the bound
        // layout, so window insets reach it as they change.
        InsetsPaddingListener insetsHandler = new InsetsPaddingListener(insetsTarget);
        ViewInsetsCallback insetsCallback = new ViewInsetsCallback(655, insetsHandler);
        // Reads the shared animator map; the value is not used.
        ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsCallback);

        // The screen stays on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // The savedInstanceState check logs the shortcut event only on first creation, not again
        // when the activity is recreated.
        if (savedInstanceState == null
                && intent.getBooleanExtra("is_from_shortcut", false)) {
            AnalyticsLogger.logEvent(AnalyticsEvent.FAQ_SHORTCUT_OPENED);
        }
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title_text");
        loadingIndicator = (LinearLayout) binding.y;
        // Without a title extra the toolbar keeps its layout title. The menu below shows only when
        // the title equals a given string resource and consent is "yes"; a null title never
        // matches.
        if (title != null) {
            ((DeshToolbar) binding.D).setTitle(intent.getStringExtra("title_text"));
        }

        ((DeshToolbar) binding.D)
                .setMenuVisibility(
                        getString(2132083234).equals(title)
                                && SettingsStore.INSTANCE.getConsentState().equals("yes"));

        ((DeshToolbar) binding.D).setOnMenuItemClickListener(new MenuItemHandler(this));

        WebView contentWebView = (WebView) binding.E;

        // Without a url extra, no client is installed and nothing is loaded.
        if (url != null) {
            contentWebView.getSettings().setJavaScriptEnabled(true);
            contentWebView.getSettings().setDomStorageEnabled(true);
            // Media may start playing without a tap.
            contentWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            contentWebView.setWebViewClient(
                    new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                            super.onPageStarted(webView, url, bitmap);
                            loadingIndicator.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onPageFinished(WebView webView, String url) {
                            loadingIndicator.setVisibility(View.GONE);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                            // tag() applies only to the next log call, so it must come right
                            // before d().
                            Timber.Forest.tag("shouldOverrideUrl");
                            Timber.Forest.d("%s", url);
                            // mailto:, tel: and links matched by DeviceUtils open in another app
                            // and return true, so the WebView does not load them itself; every
                            // other URL gets the default handling.
                            if (DeviceUtils.isWhatsAppUrl(url)
                                    || url.startsWith("mailto:")
                                    || url.startsWith("tel:")) {
                                Intent i =
                                        new Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(url));
                                // NEW_TASK together with CLEAR_TOP starts the handling app in its
                                // own task instead of on top of this screen.
                                i.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // If no app can handle the link, the failure is only logged, and
                                // the WebView still does not load it.
                                try {
                                    startActivity(i);
                                } catch (ActivityNotFoundException e) {
                                    Timber.Forest.d(e, "%s", url);
                                }
                                return true;
                            }
                            return super.shouldOverrideUrlLoading(webView, url);
                        }

                        // On API 23 and above, the error code, description and URL are taken from
                        // the error and request objects and passed to the four-argument callback.
                        @Override
                        @TargetApi(Build.VERSION_CODES.M)
                        public void onReceivedError(
                                WebView view, WebResourceRequest req, WebResourceError rerr) {
                            // Redirect to the deprecated callback.
                            onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
                        }

                        @Override
                        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {

                        }
                    });
            contentWebView.loadUrl(url);
        }
    }
}
