/*
 * Builds the premium screen by looking up each view of activity_premium_features by id, hooks the
 * toolbar menu, the buy button and the footer to their listeners, then lets the premium purchase
 * state decide which sections show. The share and rate methods each take a View, like click
 * handlers, and open a plain-text share and this app's own store page.
 */
package com.ixtebex.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.keyboard.core.DeviceUtils;
import app.premium.ui.PremiumBuyClickListener;
import app.premium.ui.PremiumMenuHandler;
import app.premium.ui.PremiumShareClickListener;
import app.premium.ui.PremiumStateConsumer;
import app.ui.binding.SettingsLayoutBinding;
import app.ui.extensions.StateFlowExtensionsKt;

import appconfig.settings.AppConfig;

import base.BaseActivity;

import com.ixtebex.R;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.settings.ui.SettingsButtonItemView;
import com.ixtebex.settings.ui.SettingsSwitchItemView;

import errors.ErrorReporter;

import kotlin.Unit;

/**
 * The premium screen. Without premium it offers the one-time purchase (second section); with
 * premium it shows the premium features (third section) and, when config names one, the
 * WhatsApp group (first section).
 */
public final class PremiumfeaturesActivity extends BaseActivity {
    public SettingsLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is cast to ScrollView when the binding is built, so
        // the layout's root view has to be a ScrollView.
        View view = getLayoutInflater().inflate(R.layout.activity_premium_features, null, false);
        SettingsButtonItemView firstButtonItem = ViewBindings.findChildViewById(view, R.id.premium_first_button_item);
        SettingsButtonItemView secondButtonItem = ViewBindings.findChildViewById(view, R.id.premium_second_button_item);
        LinearLayout firstSection = ViewBindings.findChildViewById(view, R.id.premium_first_section);
        LinearLayout secondSection = ViewBindings.findChildViewById(view, R.id.premium_second_section);
        LinearLayout thirdSection = ViewBindings.findChildViewById(view, R.id.premium_third_section);
        SettingsSwitchItemView firstSwitchItem = ViewBindings.findChildViewById(view, R.id.premium_first_switch_item);
        TextView footerView = ViewBindings.findChildViewById(view, R.id.premium_footer);
        SettingsSwitchItemView secondSwitchItem = ViewBindings.findChildViewById(view, R.id.premium_second_switch_item);
        DeshToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
        // If any of the nine views is missing, the error is reported and onCreate returns before
        // setContentView, so binding stays null and the screen shows no content.
        if (firstButtonItem == null || secondButtonItem == null || firstSection == null || secondSection == null
                || thirdSection == null || firstSwitchItem == null || footerView == null || secondSwitchItem == null || toolbar == null) {
            ErrorReporter.reportMissingView("Missing required view in activity_premium_features");
            return;
        }
        // The binding keeps the views for code outside onCreate, and it is assigned only after all
        // nine lookups succeeded.
        this.binding = new SettingsLayoutBinding((ScrollView) view, firstButtonItem, secondButtonItem, firstSection, secondSection,
                thirdSection, firstSwitchItem, footerView, secondSwitchItem, toolbar);
        setContentView(view);
        DeviceUtils.setupInsetsCallback(view);

        toolbar.setMenu(R.menu.premium_menu);
        toolbar.setOnMenuItemClickListener(new PremiumMenuHandler(0, this));
        PremiumBuyClickListener buyClickListener = new PremiumBuyClickListener(this);
        // The item view takes a Kotlin function returning Unit, so the buy listener is wrapped and
        // Unit.INSTANCE is returned.
        secondButtonItem.setOnClickListener(clicked -> {
            buyClickListener.onClick(clicked);
            return Unit.INSTANCE;
        });
        footerView.setOnClickListener(new PremiumShareClickListener(0, this));
        // The sections follow the premium state; a purchase made here switches them at once.
        StateFlowExtensionsKt.observe(this, SubscriptionManager.premiumPurchased, new PremiumStateConsumer(this));
    }

    public final void share(View view) {
        // An ACTION_SEND text intent carrying the configured share text, started directly without
        // a chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.getString("share_text_home"));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public final void rate(View view) {
        // The store page is found from the application context's package name, so it is always
        // this app's own listing.
        DeviceUtils.openPlayStore(this, getApplicationContext().getPackageName(), null, false);
    }
}
