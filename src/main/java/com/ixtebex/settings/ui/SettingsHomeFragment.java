/*
 * Builds the settings home screen from its inflated layout. onViewCreated looks up each required
 * child view in turn and reports the first missing one through ErrorReporter; if all are found, it
 * wraps them in a ProfileDetailLayoutBinding held in binding. After binding, it shows the items
 * and carries out a one-shot "initial_action" request taken from the host activity's intent. It
 * then attaches a click listener to each item. onResume reruns showSettingsItems and
 * updateCyleRoItem, and onDestroyView clears binding, so those two methods only work between view
 * creation and view destruction.
 */
package com.ixtebex.settings.ui;

import com.ixtebex.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.core.widget.NestedScrollView;

import voice.ui.ActionClickListener;
import app.keyboard.ui.MultiClickListener;
import app.sticker.whatsapp.ViewClickListener;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.cylero.CyleRoController;
import androidx.core.content.ContextCompat;
import app.ui.binding.ProfileDetailLayoutBinding;
import app.deeplink.DeepLinkClickHandler;
import errors.ErrorReporter;
import app.keyboard.core.Flavor;
import kotlin.Pair;
import fenlenor.NavControllerProvider;
import androidx.navigation.NavOptionsBuilderKt;
import appconfig.settings.AppConfig;
import app.settings.HighlightFragment;
import app.settings.NavigationHelper;
import app.settings.PremiumActionListener;
import app.settings.SettingsHelpClickListener;
import app.settings.SettingsHomeActionListener;
import app.settings.SettingsHomeConfigurer;
import app.settings.SettingsItemClickListener;
import app.settings.SettingsNavClickListener;
import app.settings.SettingsTranslationClickListener;
import voice.ui.CloseAndClearClickListener;
import voice.ui.NativeAndFaqClickListener;
import androidx.viewbinding.ViewBindings;

import java.util.HashSet;

/**
 * Fragment for the Settings home page:
 * it contains a list of items to go to sub  pages
 * or to react to settings change
 */
public final class SettingsHomeFragment extends HighlightFragment {

    /**
     * Non-null only from the end of a successful onViewCreated until onDestroyView;
     * showSettingsItems and updateCyleRoItem dereference it without checking.
     */
    public ProfileDetailLayoutBinding binding;

    /**
     * Hands a layout resource ID to the HighlightFragment constructor; onViewCreated later expects
     * the root of that layout to be a NestedScrollView.
     */
    public SettingsHomeFragment() {
        super(2131624301);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // missingId is updated just before each lookup, so when a lookup returns null and control
        // falls out of the nested ifs, the final failure names exactly that view. For example, if
        // all five dividers are found but the LinearLayout is not, missingId still holds the
        // LinearLayout's ID when ErrorReporter.fail runs.
        int missingId = 2131427329;
        View divider2 = ViewBindings.findChildViewById(view, 2131427329);
        if (divider2 != null) {
            missingId = 2131427787;
            View divider3 = ViewBindings.findChildViewById(view, 2131427787);
            if (divider3 != null) {
                missingId = 2131427788;
                View divider4 = ViewBindings.findChildViewById(view, 2131427788);
                if (divider4 != null) {
                    missingId = 2131427789;
                    View divider5 = ViewBindings.findChildViewById(view, 2131427789);
                    if (divider5 != null) {
                        missingId = 2131427790;
                        View divider6 = ViewBindings.findChildViewById(view, 2131427790);
                        if (divider6 != null) {
                            // The cast assumes the inflated root is a NestedScrollView; any other
                            // root type throws ClassCastException here, before the remaining child
                            // checks.
                            NestedScrollView root = (NestedScrollView) view;
                            missingId = 2131428736;
                            // This LinearLayout is only required to exist; it is not passed into
                            // the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131428736) != null) {
                                missingId = 2131428972;
                                TextView faqTextview = (TextView) ViewBindings.findChildViewById(view, 2131428972);
                                if (faqTextview != null) {
                                    missingId = 2131428974;
                                    TextView translationTextview =
                                            (TextView) ViewBindings.findChildViewById(view, 2131428974);
                                    if (translationTextview != null) {
                                        missingId = 2131428984;
                                        TextView dictionaryTextview =
                                                (TextView) ViewBindings.findChildViewById(view, 2131428984);
                                        if (dictionaryTextview != null) {
                                            missingId = 2131429020;
                                            TextView layoutLanguageReorder =
                                                    (TextView) ViewBindings.findChildViewById(view, 2131429020);
                                            if (layoutLanguageReorder != null) {
                                                missingId = 2131429033;
                                                TextView keyboardFeedbackLayoutTextView =
                                                        (TextView) ViewBindings.findChildViewById(view, 2131429033);
                                                if (keyboardFeedbackLayoutTextView != null) {
                                                    missingId = 2131429037;
                                                    TextView helpTextview =
                                                            (TextView) ViewBindings.findChildViewById(view, 2131429037);
                                                    if (helpTextview != null) {
                                                        missingId = 2131429041;
                                                        TextView keySoundFeedbackTextview =
                                                                (TextView) ViewBindings.findChildViewById(view, 2131429041);
                                                        if (keySoundFeedbackTextview != null) {
                                                            missingId = 2131429054;
                                                            TextView languageSettingsTextView =
                                                                    (TextView) ViewBindings.findChildViewById(view, 2131429054);
                                                            if (languageSettingsTextView != null) {
                                                                missingId = 2131429075;
                                                                TextView cyleRoTextview =
                                                                        (TextView) ViewBindings.findChildViewById(view, 2131429075);
                                                                if (cyleRoTextview != null) {
                                                                    missingId = 2131429113;
                                                                    TextView themesTextview =
                                                                            (TextView) ViewBindings.findChildViewById(view, 2131429113);
                                                                    if (themesTextview != null) {
                                                                        missingId = 2131429123;
                                                                        TextView llAbout =
                                                                                (TextView) ViewBindings.findChildViewById(view, 2131429123);
                                                                        if (llAbout != null) {
                                                                            missingId = 2131429127;
                                                                            TextView autoCorrectionTextview =
                                                                                    (TextView) ViewBindings.findChildViewById(view, 2131429127);
                                                                            if (autoCorrectionTextview != null) {
                                                                                // Built only after every lookup succeeded, so every
                                                                                // view handed to the binding is non-null.
                                                                                binding = new ProfileDetailLayoutBinding(
                                                                                        root,
                                                                                        divider2,
                                                                                        divider3,
                                                                                        divider4,
                                                                                        divider5,
                                                                                        divider6,
                                                                                        faqTextview,
                                                                                        translationTextview,
                                                                                        dictionaryTextview,
                                                                                        layoutLanguageReorder,
                                                                                        keyboardFeedbackLayoutTextView,
                                                                                        helpTextview,
                                                                                        keySoundFeedbackTextview,
                                                                                        languageSettingsTextView,
                                                                                        cyleRoTextview,
                                                                                        themesTextview,
                                                                                        llAbout,
                                                                                        autoCorrectionTextview);
                                                                                // The base class's onViewCreated is reached only on
                                                                                // this success path; when a view is missing, the
                                                                                // method reports the failure without calling it.
                                                                                super.onViewCreated(view, savedInstanceState);
                                                                                // Must follow the binding assignment because
                                                                                // showSettingsItems reads binding directly.
                                                                                showSettingsItems();
                                                                                Activity activity = getActivity();
                                                                                if (activity != null) {
                                                                                    Intent intent = activity.getIntent();
                                                                                    if (intent != null) {
                                                                                        // -1 is the default when the extra is absent, and it
                                                                                        // matches neither 0 nor 1, so no navigation happens.
                                                                                        int initialAction =
                                                                                                intent.getIntExtra("initial_action", -1);
                                                                                        // Removing the extra right after reading it makes
                                                                                        // the request one-shot: the activity's intent
                                                                                        // outlives this view, so a later onViewCreated on a
                                                                                        // recreated view would otherwise navigate again.
                                                                                        intent.removeExtra("initial_action");
                                                                                        // Action 0 opens the settings page named by
                                                                                        // "initial_action_nav_dest", optionally highlighting
                                                                                        // a setting; action 1 navigates to a fixed
                                                                                        // destination using options built by
                                                                                        // SettingsHomeConfigurer(0).
                                                                                        if (initialAction == 0) {
                                                                                            final int initialActionNavDest =
                                                                                                    intent.getIntExtra("initial_action_nav_dest", -1);
                                                                                            String settingToHighlightFragment =
                                                                                                    intent.getStringExtra("initial_action_highlight_settings_name");

                                                                                            // Both follow-up extras are cleared whether or not
                                                                                            // they were used, so no later read of the intent can
                                                                                            // pick up stale values.
                                                                                            intent.removeExtra("initial_action_nav_dest");
                                                                                            intent.removeExtra("initial_action_highlight_settings_name");

                                                                                            // Without a destination, action 0 does nothing
                                                                                            // beyond clearing the extras.
                                                                                            if (initialActionNavDest != -1) {
                                                                                                // A bundle is built only when a setting name was
                                                                                                // supplied, under the key "highlight"; otherwise
                                                                                                // args is null. For example, a name "sound" with a
                                                                                                // valid destination yields a bundle holding
                                                                                                // "highlight" mapped to "sound".
                                                                                                Bundle args =
                                                                                                        settingToHighlightFragment != null
                                                                                                                ? BundleKt.bundleOf(new Pair<>("highlight", settingToHighlightFragment))
                                                                                                                : null;
                                                                                                // The controller for this fragment comes from
                                                                                                // NavControllerProvider.get(this); a fixed ID is
                                                                                                // passed alongside the requested destination and the
                                                                                                // optional args.
                                                                                                NavigationHelper.navigateToSettingsPage(
                                                                                                        NavControllerProvider.get(this),
                                                                                                        2131428735,
                                                                                                        initialActionNavDest,
                                                                                                        args);
                                                                                            }
                                                                                        } else if (initialAction == 1) {
                                                                                            NavControllerProvider.get(this)
                                                                                                    .navigate(
                                                                                                            2131427426,
                                                                                                            null,
                                                                                                            NavOptionsBuilderKt.navOptions(new SettingsHomeConfigurer(0)));
                                                                                        }
                                                                                    }
                                                                                }

                                                                                // Listeners are attached after any initial
                                                                                // navigation has been requested, so the items are
                                                                                // wired even if the fragment is about to be left for
                                                                                // another page.
                                                                                binding.twelfthTextView.setOnClickListener(
                                                                                        new MultiClickListener(3, this));
                                                                                binding.firstTextView.setOnClickListener(
                                                                                        new ActionClickListener(2, this));
                                                                                // The lambda creates a new DeepLinkClickHandler on
                                                                                // every click instead of holding a single instance.
                                                                                binding.fifthTextView.setOnClickListener(
                                                                                        clicked -> new DeepLinkClickHandler(3, this).invoke(clicked));
                                                                                binding.eighthTextView.setOnClickListener(
                                                                                        new SettingsNavClickListener(this));
                                                                                binding.ninthTextView.setOnClickListener(
                                                                                        new SettingsItemClickListener(0, this));
                                                                                binding.fourthTextView.setOnClickListener(
                                                                                        new CloseAndClearClickListener(2, this));
                                                                                binding.sixthTextView.setOnClickListener(
                                                                                        new SettingsHelpClickListener(this));

                                                                                // updateCyleRoItem sets the eleventh item's text,
                                                                                // icon and click listener, so it belongs with the
                                                                                // rest of the listener setup; onResume calls it
                                                                                // again, which replaces that listener.
                                                                                updateCyleRoItem();

                                                                                binding.tenthTextView.setOnClickListener(
                                                                                        new SettingsHomeActionListener(this));
                                                                                binding.thirdTextView.setOnClickListener(
                                                                                        new SettingsTranslationClickListener(0, this));
                                                                                binding.secondTextView.setOnClickListener(
                                                                                        new NativeAndFaqClickListener(2, this));
                                                                                binding.seventhTextView.setOnClickListener(
                                                                                        new ViewClickListener(2, this));
                                                                                // Returning here skips the failure report below,
                                                                                // which is reached only when some lookup came back
                                                                                // null.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last attempted ID into its resource name, so the message
        // identifies the missing view by name.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // onResume runs each time the fragment returns to the foreground.
        super.onResume();
        // Refreshing here picks up changes made while the fragment was paused, such as a change in
        // the config flag or the subscription state that updateCyleRoItem checks.
        showSettingsItems();
        updateCyleRoItem();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this, showSettingsItems and updateCyleRoItem would throw, so nothing may
        // call them once the view is gone.
        binding = null;
    }

    /**
     * The item counts as unlocked only when the current flavor is in Flavor.TOP_7_LANGUAGES and
     * either the "writing_assistant_enable" config flag is true or a subscription is active. For
     * any other flavor it stays locked regardless of those two. The text, start icon and click
     * listener are all chosen from this one boolean, so they always agree with each other.
     */
    public final void updateCyleRoItem() {
        // Reading the set makes sure the writing assistant class is loaded.
        Class<?> names = CyleRoController.class;
        boolean isUnlocked = false;
        // For example, a flavor outside TOP_7_LANGUAGES with an active subscription still leaves
        // isUnlocked false.
        if (Flavor.TOP_7_LANGUAGES.contains(Flavor.CURRENT_FLAVOR)) {
            // The || short-circuits, so SubscriptionManager is not queried when the config flag is
            // already true.
            isUnlocked =
                    ((AppConfig.getBoolean("writing_assistant_enable")
                            || SubscriptionManager.hasActiveSubscription()));
        }

        // Each of the two string resource IDs corresponds to one state.
        binding.eleventhTextView.setText(isUnlocked ? 2132083546 : 2132083224);

        // Only the start drawable is set; the null arguments clear any top, end or bottom
        // drawables, and the drawable keeps its intrinsic size.
        binding.eleventhTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(requireContext(), isUnlocked ? 2131231341 : 2131231239),
                null,
                null,
                null);

        // PremiumActionListener receives the same flag, so what a click does follows the locked or
        // unlocked state being shown.
        binding.eleventhTextView.setOnClickListener(new PremiumActionListener(isUnlocked, this));
    }

    /**
     * Forces the tenth and eleventh items and the third and fifth dividers to VISIBLE, so repeated
     * calls from onViewCreated and onResume leave the same result.
     */
    public final void showSettingsItems() {
        // The comparison result is not used: all items stay visible.
        boolean showNewSection = getString(R.string.settings_new_section_marker).equals(getViewModel().application.getString(R.string.settings_new_section_marker));

        binding.tenthTextView.setVisibility(View.VISIBLE);
        binding.thirdDivider.setVisibility(View.VISIBLE);
        binding.eleventhTextView.setVisibility(View.VISIBLE);
        binding.fifthDivider.setVisibility(View.VISIBLE);
    }
}
