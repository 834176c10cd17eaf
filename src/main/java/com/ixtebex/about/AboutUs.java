/*
 * Builds the About screen: onCreate inflates the layout, binds each required child view into a
 * SettingsBinding, and then wires rows for social pages, rating, sharing, privacy, more details
 * and an optional desktop link. Social rows appear only when AppConfig holds a non-empty link for
 * them. The card and summary around them are made invisible when all three links are empty.
 * Clickable spans in the email and desktop text lines reach the activity through weak references,
 * and the email span reuses email() to copy the support address. Several handlers log analytics
 * events first, and several apply a slide transition after starting another activity.
 */
package com.ixtebex.about;

import errors.ErrorReporter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.about.listeners.FacebookPageClickListener;
import app.about.listeners.InstagramPageClickListener;
import app.about.listeners.LicensesMenuListener;
import app.about.listeners.MultiActionClickListener;
import app.about.listeners.PrivacyOrEditPlanClickListener;
import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DebouncedClickListener;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.Flavor;
import details.MoreDetailsClickListener;
import app.dalnevia.ListActionClickListener;
import app.stickers.custom.SettingsClickListener;
import app.ui.binding.RoundedCardLayoutBinding;
import app.ui.binding.SettingsBinding;
import appconfig.settings.AppConfig;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.R;
import com.ixtebex.common.ui.PercentRoundedCardView;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.evnefen.privacy.PrivacyDialogActivity;
import com.ixtebex.settings.ui.SettingsSwitchItemView;
import com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity;

import base.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * Activity for the About screen; everything it shows is set up once in onCreate.
 */
public class AboutUs extends BaseActivity {

    public static final int NO_FLAGS = 0;
    /**
     * Stays null until onCreate has found every required view, and stays null for good if any one
     * is missing.
     */
    public SettingsBinding binding;
    public int retryCount = 0;
    public long lastTimestamp = 0;

    /**
     * Logs the rating click twice, once as a plain event and once as a PROMOTION item event, then
     * passes the app's own package name to DeviceUtils.openPlayStore.
     */
    public void rate(View view) {
        AnalyticsLogger.logEvent(AnalyticsEvent.PROMOTION_RATEUS_CLICKED);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "RatingClicked", null);

        DeviceUtils.openPlayStore(this, getApplicationContext().getPackageName(), null, false);
    }

    public void sendDiagnosticInfo(View view) {
        startActivity(new Intent(this, DiagnosticInfoActivity.class));
        overridePendingTransition(R.anim.slide_pop_right_in, R.anim.slide_pop_no_change);
    }

    /**
     * Copies the support address to the clipboard instead of opening a mail client; taps on
     * EmailSpan also land here, so both paths log the same promotion events.
     */
    public void email(View view) {
        AnalyticsLogger.logEvent(AnalyticsEvent.PROMOTION_EMAIL_CLICKED);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "EmailClicked", null);

        String email = getResources().getString(R.string.namaste_email_id);
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(getString(R.string.app_name) + " support email", email);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "Email copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the privacy policy inside WebViewActivity, with the URL built for the "about" source
     * and the title passed as extras.
     */
    public void showPrivacyPolicy(View view) {
        String url = PrivacyDialogActivity.buildPrivacyPolicyUrl("about");
        Intent i = new Intent(this, WebViewActivity.class);
        i.putExtra("title_text", getString(R.string.privacy_policy));
        i.putExtra("url", url);
        startActivity(i);
        overridePendingTransition(R.anim.slide_pop_right_in, R.anim.slide_pop_no_change);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);

        // The extra defaults to false, so a normal launch logs nothing here; only launches that
        // carry IS_FROM_NOTIFICATION set to true log the notification click.
        if (getIntent().getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
            AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "NotificationClicked", null);
            AnalyticsLogger.logEvent(AnalyticsEvent.PROMOTION_NOTIFICATION_CLICKED);
        }

        // The root is inflated without a parent and is attached only by setContentView below,
        // after every required view has been found.
        View rootView = getLayoutInflater().inflate(2131623964, null, false);
        // id is set before each lookup, so after a break it still holds the resource ID that was
        // not found, and the error message below names that ID.
        int id = 2131427646;
        // Bind the layout's views, stopping at the first one that is missing
        missingId:
        {
            // Some lookups only check that a view exists and keep no reference to it, but a
            // missing one still stops the binding.
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = 2131427924;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = 2131427959;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = 2131428275;
            CardView firstCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) break missingId;
            id = 2131428276;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = 2131428277;
            CardView secondCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) break missingId;
            id = 2131428278;
            if ((CardView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = 2131428329;
            SettingsSwitchItemView firstSwitch = (SettingsSwitchItemView) ViewBindings.findChildViewById(rootView, id);
            if (firstSwitch == null) break missingId;
            id = 2131428339;
            SettingsSwitchItemView secondSwitch = (SettingsSwitchItemView) ViewBindings.findChildViewById(rootView, id);
            if (secondSwitch == null) break missingId;
            id = 2131428377;
            SettingsSwitchItemView thirdSwitch = (SettingsSwitchItemView) ViewBindings.findChildViewById(rootView, id);
            if (thirdSwitch == null) break missingId;
            id = 2131428388;
            View themeItemView = ViewBindings.findChildViewById(rootView, id);
            if (themeItemView == null) break missingId;
            // The theme item gets its own RoundedCardLayoutBinding, with the found view cast to
            // PercentRoundedCardView.
            RoundedCardLayoutBinding themeItem = new RoundedCardLayoutBinding((PercentRoundedCardView) themeItemView);
            id = 2131428635;
            SettingsSwitchItemView fourthSwitch = (SettingsSwitchItemView) ViewBindings.findChildViewById(rootView, id);
            if (fourthSwitch == null) break missingId;
            id = 2131428636;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) break missingId;
            id = 2131428742;
            SettingsSwitchItemView fifthSwitch = (SettingsSwitchItemView) ViewBindings.findChildViewById(rootView, id);
            if (fifthSwitch == null) break missingId;
            id = 2131428947;
            DeshToolbar toolbar = (DeshToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = 2131428973;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = 2131429008;
            TextView sectionLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel1 == null) break missingId;
            id = 2131429010;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = 2131429019;
            TextView sectionLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel2 == null) break missingId;
            id = 2131429079;
            TextView sectionLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel3 == null) break missingId;
            id = 2131429095;
            TextView sectionLabel4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel4 == null) break missingId;
            id = 2131429110;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = 2131429124;
            TextView sectionLabel5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel5 == null) break missingId;
            id = 2131429148;
            TextView sectionLabel6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionLabel6 == null) break missingId;
            // The assignment is the last statement of the block, so any earlier break leaves
            // binding null.
            binding = new SettingsBinding((LinearLayout) rootView,
                    titleText, subtitleText, firstCard, secondCard, firstSwitch,
                    secondSwitch, thirdSwitch, themeItem, fourthSwitch, summaryText,
                    fifthSwitch, toolbar, sectionLabel1, sectionLabel2, sectionLabel3,
                    sectionLabel4, sectionLabel5, sectionLabel6);
        }
        // A null binding means the block broke out early: the failure is reported with the
        // resource name of the missing ID, and the method returns before setContentView, so no
        // layout is shown.
        if (binding == null) {
            ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return;
        }
        setContentView(rootView);
        DeviceUtils.setupInsetsCallback(binding.root);

        // Get Instagram, Facebook, Twitter Pages Link from AppConfig
        String instagramPageLink = AppConfig.getString("instagram_page_link");
        String facebookPageLink = AppConfig.getString("facebook_page_link");
        String twitterPageLink = AppConfig.getString("twitter_page_link");

        // True when at least one link is non-empty. For example, Instagram and Facebook empty with
        // Twitter set still gives true. TextUtils.isEmpty treats null as empty, so a missing
        // config value counts as absent.
        boolean areSocialLinksVisible =
                !(TextUtils.isEmpty(instagramPageLink) &&
                        TextUtils.isEmpty(facebookPageLink) &&
                        TextUtils.isEmpty(twitterPageLink));

        // INVISIBLE keeps the space these views take up, unlike the GONE used for the single rows
        // below.
        binding.summaryText.setVisibility(areSocialLinksVisible ? View.VISIBLE : View.INVISIBLE);
        binding.secondCard.setVisibility(areSocialLinksVisible ? View.VISIBLE : View.INVISIBLE);

        SettingsSwitchItemView lastHighLight = null;

        // Listeners go on all three rows even when the link is empty, because the row for an empty
        // link is set to GONE below and cannot be tapped. secondSwitch carries Instagram,
        // firstSwitch carries Facebook, and thirdSwitch carries the Twitter link through
        // MultiActionClickListener.
        DebouncedClickListener.Installer.install(binding.secondSwitch,
                new InstagramPageClickListener(this, instagramPageLink), 300L, true, false);
        DebouncedClickListener.Installer.install(binding.firstSwitch,
                new FacebookPageClickListener(this, facebookPageLink), 300L, true, false);
        DebouncedClickListener.Installer.install(binding.thirdSwitch,
                new MultiActionClickListener(this, twitterPageLink, 0), 300L, true, false);

        // The rows are checked in the order Instagram, Facebook, Twitter, and each visible row
        // overwrites lastHighLight, so it ends on the last visible one. With Instagram and
        // Facebook set and Twitter empty, it ends on firstSwitch.
        if (!TextUtils.isEmpty(instagramPageLink)) {
            binding.secondSwitch.setVisibility(View.VISIBLE);
            lastHighLight = binding.secondSwitch;
        } else {
            binding.secondSwitch.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(facebookPageLink)) {
            binding.firstSwitch.setVisibility(View.VISIBLE);
            lastHighLight = binding.firstSwitch;
        } else {
            binding.firstSwitch.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(twitterPageLink)) {
            binding.thirdSwitch.setVisibility(View.VISIBLE);
            lastHighLight = binding.thirdSwitch;
        } else {
            binding.thirdSwitch.setVisibility(View.GONE);
        }

        // The last visible social item is shown without highlight
        if (lastHighLight != null) {
            lastHighLight.setHighlighted(false);
        }

        binding.sectionLabel6.setText("Version 17.6.3");
        DebouncedClickListener.Installer.install(binding.themeItem.rootView, new SettingsClickListener(2, this), 300L, true, false);
        binding.sectionLabel1.setText("Enjoying " + getString(R.string.app_name) + "?");

        // The share row's subtitle is highlight_change_title formatted with the Android app name.
        binding.fifthSwitch.setSubTitle(getString(R.string.highlight_change_title, getString(R.string.app_name_android)));
        binding.fourthSwitch.setOnClickListener(new ListActionClickListener(this, 1));
        binding.fifthSwitch.setOnClickListener(this::share); // Share
        binding.headerText.setOnClickListener(new PrivacyOrEditPlanClickListener(0, this));
        binding.sectionLabel4.setOnClickListener(new PrivacyOrEditPlanClickListener(0, this)); // Privacy
        binding.sectionLabel5.setOnClickListener(new MoreDetailsClickListener(1, this));

        // Toolbar menu item clicks go to LicensesMenuListener.
        binding.toolbar.setOnMenuItemClickListener(new LicensesMenuListener(this));

        // These three labels are underlined across their whole text so they read as links. They
        // carry no ClickableSpan, so taps reach the listeners set on the views.
        String nativeWritingText = getString(R.string.About_us_nativewriting);
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder(nativeWritingText);
        contentBuilder.setSpan(new UnderlineSpan(), 0, nativeWritingText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.headerText.setText(contentBuilder);

        String privacyPolicyText = getString(R.string.privacy_policy);
        SpannableStringBuilder privacyTextBuilder = new SpannableStringBuilder(privacyPolicyText);
        privacyTextBuilder.setSpan(new UnderlineSpan(), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.sectionLabel4.setText(privacyTextBuilder);

        String detailsText = getString(R.string.More_details);
        SpannableStringBuilder moreDetailsBuilder = new SpannableStringBuilder(detailsText);
        moreDetailsBuilder.setSpan(new UnderlineSpan(), 0, detailsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.sectionLabel5.setText(moreDetailsBuilder);

        DebouncedClickListener.Installer.install(binding.headerText, v -> {
            AnalyticsLogger.logEvent(AnalyticsEvent.FAQ_ABOUT_OPENED);
            WebViewActivity.launch(this, "about");
        }, 300L, true, false);

        // The span holds the activity only weakly, so text kept by the TextView does not keep a
        // finished activity reachable, and a tap after it has been collected is ignored.
        EmailSpan emailSpan = new EmailSpan(new WeakReference<>(this));
        String email = getString(R.string.namaste_email_id);
        String email_blurb = getString(R.string.email_blurb, email);
        SpannableStringBuilder emailBuilder = new SpannableStringBuilder(email_blurb);
        // The formatted blurb must contain the address exactly, and only that substring is
        // underlined and made clickable. If it is absent, indexOf returns -1 and setSpan rejects
        // the negative start.
        int emailStart = email_blurb.indexOf(email);
        int emailEnd = emailStart + email.length();
        emailBuilder.setSpan(new UnderlineSpan(), emailStart, emailEnd, 33);
        emailBuilder.setSpan(emailSpan, emailStart, emailEnd, 33);
        binding.sectionLabel3.setText(emailBuilder);
        // LinkMovementMethod is what routes taps on the ClickableSpan to EmailSpan.onClick;
        // without it the span would not react.
        binding.sectionLabel3.setMovementMethod(LinkMovementMethod.getInstance());

        // An empty about_us_dekstop_link string hides the desktop card and footer and ends
        // onCreate here, so the desktop span is never built.
        String webLink = getString(R.string.about_us_dekstop_link);
        boolean shouldDisableWebLink = webLink.isEmpty();
        if (shouldDisableWebLink) {
            binding.firstCard.setVisibility(View.GONE);
            binding.footerText.setVisibility(View.GONE);
            return;
        }
        binding.firstCard.setVisibility(View.VISIBLE);
        binding.footerText.setVisibility(View.VISIBLE);
        DesktopSpan desktopSpan = new DesktopSpan(new WeakReference<>(this), webLink);
        // The link is formatted into the blurb along with the Android app name and then found with
        // indexOf, in the same way as the email span. The blurb must contain it exactly.
        String desktopBlurb = getString(R.string.open_desktop_version_from_link, getString(R.string.app_name_android), webLink);
        SpannableStringBuilder desktopBuilder = new SpannableStringBuilder(desktopBlurb);
        int desktopStart = desktopBlurb.indexOf(webLink);
        int desktopEnd = desktopStart + webLink.length();
        desktopBuilder.setSpan(new UnderlineSpan(), desktopStart, desktopEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        desktopBuilder.setSpan(desktopSpan, desktopStart, desktopEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.sectionLabel2.setText(desktopBuilder);
        binding.sectionLabel2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends AppConfig's share_text_home as plain text through ACTION_SEND with no chooser wrapped
     * around it, so the system decides which app handles it.
     */
    public void share(View view) {
        AnalyticsLogger.logEvent(AnalyticsEvent.PROMOTION_SHARE_CLICKED);
        AnalyticsLogger.logItemEvent(AnalyticsEvent.PROMOTION, "ShareClicked", null);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.getString("share_text_home"));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
        overridePendingTransition(R.anim.slide_pop_right_in, R.anim.slide_pop_no_change);
    }

    /**
     * Landing is logged on every resume, including returns from screens opened here, not only on
     * first creation.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsLogger.logItemEvent(AnalyticsEvent.ABOUT_US, "landed", null);
        AnalyticsLogger.logEvent(AnalyticsEvent.ABOUT_US_LANDED);
    }


    /**
     * The exit transition is applied after super.finish so that it replaces the default closing
     * animation.
     */
    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(R.anim.settings_slide_in_left, R.anim.slide_pop_down);
    }

    /**
     * Clickable span for the desktop link. It stores the link exactly as configured and builds the
     * final URL only when tapped.
     */
    public static final class DesktopSpan extends ClickableSpan {

        public final WeakReference<AboutUs> activityRef;
        public final String webUrl;

        public DesktopSpan(WeakReference<AboutUs> activityRef, String webUrl) {
            this.activityRef = activityRef;
            this.webUrl = webUrl;
        }

        @Override
        public final void onClick(@NonNull View v) {
            // A collected activity makes the tap do nothing, including the analytics event.
            AboutUs activity = activityRef.get();
            if (activity != null) {
                AnalyticsLogger.logEvent(AnalyticsEvent.ABOUT_US_DESKTOP_CLICKED);
                String url = webUrl;

                final String protocol = "https://";
                if (!(url.startsWith("http://") || url.startsWith(protocol))) {
                    url = protocol + url;
                }

                if (Flavor.isDeshFlavor()) {
                    String webSuffix = "/web";
                    url += webSuffix;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                DeviceUtils.startActivitySafely(activity, intent);
            }
        }
    }

    /**
     * Forwards the tapped view to email() on the activity if it is still reachable, so span taps
     * and the activity's own email handler share one path.
     */
    public static final class EmailSpan extends ClickableSpan {

        public final WeakReference<AboutUs> activityRef;

        public EmailSpan(WeakReference<AboutUs> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public final void onClick(@NonNull View v) {
            AboutUs activity = activityRef.get();
            if (activity != null) {
                activity.email(v);
            }
        }
    }
}
