/*
 * Builds the typing switches page. onViewCreated checks each required view in turn, reports the
 * first missing one through ErrorReporter, and wraps the NestedScrollView root with six of the
 * found switch items in SwitchSettingsBinding. It then fills titles and subtitles from string
 * resources, most of which share one inner string as their argument, and adjusts two items from
 * AppConfig flags. It also attaches click listeners and observes the view model's settingsLiveData
 * through a TypingFragmentObserver tied to the view's lifecycle. onDestroyView clears binding.
 */
package com.ixtebex.settings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import app.ui.actions.SettingsEventCallback;
import app.settings.TypingActionHandler;
import clipboard.ClipboardLimits;
import app.ui.binding.SwitchSettingsBinding;
import errors.ErrorReporter;
import feature.flags.KeyboardFlagsImpl;
import androidx.lifecycle.LifecycleOwner;
import app.deeplink.DeepLinkClickHandler;
import appconfig.settings.AppConfig;
import app.ui.actions.MultiStepCallback;
import app.settings.HighlightFragment;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;

/**
 * Fragment for the Settings page with the typing switches.
 */
public final class TypingFragment extends HighlightFragment {
    /** Read by the merged typing-settings listeners before they act; always 0. */
    public static final int UNSET_VALUE = 0;
    /**
     * Non-null only between a successful onViewCreated and onDestroyView.
     */
    public SwitchSettingsBinding binding;

    public TypingFragment() {
        // Passes the layout resource ID whose root onViewCreated casts to NestedScrollView.
        super(2131624096);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast happens before any child lookup, so a layout with a different root type throws
        // ClassCastException instead of reaching the missing-view report.
        NestedScrollView root = (NestedScrollView) view;
        // Same pattern as the other screens: for example, if only the auto-correct switch is
        // missing, missingId is left at its ID and control falls through to ErrorReporter.fail.
        int missingId = 2131428736;
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131428736) != null) {
            missingId = 2131428757;
            // This switch, like several below, is required to exist but is not kept in the
            // binding.
            if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428757) != null) {
                missingId = 2131428758;
                SettingsSwitchItemView settingsNativeCalreTro =
                        (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428758);
                if (settingsNativeCalreTro != null) {
                    missingId = 2131428759;
                    if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428759) != null) {
                        missingId = 2131428763;
                        if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428763) != null) {
                            missingId = 2131428770;
                            if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428770) != null) {
                                missingId = 2131428773;
                                if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428773) != null) {
                                    missingId = 2131428775;
                                    SettingsSwitchItemView settingsClearDeleteSwitch =
                                            (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428775);
                                    if (settingsClearDeleteSwitch != null) {
                                        missingId = 2131428776;
                                        SettingsSwitchItemView settingsClipboardSwitch =
                                                (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428776);
                                        if (settingsClipboardSwitch != null) {
                                            missingId = 2131428778;
                                            SettingsSwitchItemView settingsShowNextNativeSuggestionSwitch =
                                                    (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428778);
                                            if (settingsShowNextNativeSuggestionSwitch != null) {
                                                missingId = 2131428780;
                                                SettingsSwitchItemView settingsMultilingualSwitch =
                                                        (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428780);
                                                if (settingsMultilingualSwitch != null) {
                                                    missingId = 2131428781;
                                                    if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428781) != null) {
                                                        missingId = 2131428782;
                                                        if ((SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428782) != null) {
                                                            missingId = 2131428787;
                                                            SettingsSwitchItemView settingsAutoCorrectSwitch =
                                                                    (SettingsSwitchItemView) ViewBindings.findChildViewById(view, 2131428787);
                                                            if (settingsAutoCorrectSwitch != null) {
                                                                missingId = 2131428870;
                                                                // The final required view is a
                                                                // LayoutPickerMenuSelectionSwitchView, checked only
                                                                // for presence.
                                                                if ((LayoutPickerMenuSelectionSwitchView) ViewBindings.findChildViewById(view,
                                                                        2131428870) != null) {
                                                                    binding = new SwitchSettingsBinding(
                                                                            root,
                                                                            settingsNativeCalreTro,
                                                                            settingsClearDeleteSwitch,
                                                                            settingsClipboardSwitch,
                                                                            settingsShowNextNativeSuggestionSwitch,
                                                                            settingsMultilingualSwitch,
                                                                            settingsAutoCorrectSwitch);
                                                                    // The base class's onViewCreated is reached only
                                                                    // when every required view was found.
                                                                    super.onViewCreated(view, savedInstanceState);

                                                                    // The sixth and second items get both a click
                                                                    // listener and a subtitle; each subtitle formats its
                                                                    // own resource with the same inner string as its
                                                                    // argument.
                                                                    binding.sixthItem.setOnClickListener(
                                                                            new MultiStepCallback(1, this));
                                                                    binding.secondItem.setOnClickListener(
                                                                            new DeepLinkClickHandler(2, this));
                                                                    binding.sixthItem.setSubTitle(
                                                                            getString(2132083183, getString(2132083050)));
                                                                    binding.secondItem.setSubTitle(
                                                                            getString(2132083053, getString(2132083050)));
                                                                    binding.fifthItem.setSubTitle(
                                                                            getString(2132083324, getString(2132083050)));
                                                                    // StringsKt.capitalize upper-cases only the first
                                                                    // character of the inner string, since it starts the
                                                                    // first item's title and its confirmation message;
                                                                    // the subtitles above use it unchanged.
                                                                    binding.firstItem.setTitle(
                                                                            getString(
                                                                                    2132083184,
                                                                                    StringsKt.capitalize(getString(2132083050))));
                                                                    // The title is chosen once, from the
                                                                    // "native_next_word_enabled" flag as read during
                                                                    // view creation; it is not updated while the view
                                                                    // stays alive.
                                                                    binding.fourthItem.setTitle(
                                                                            AppConfig.getBoolean("native_next_word_enabled")
                                                                                    ? getString(2132083193)
                                                                                    : getString(2132083195));
                                                                    binding.firstItem.setConfirmationDialogMessage(
                                                                            getString(
                                                                                    2132082733,
                                                                                    StringsKt.capitalize(getString(2132083050))));
                                                                    // Makes sure the flags singleton exists.
                                                                    if (KeyboardFlagsImpl.instance == null) {
                                                                        KeyboardFlagsImpl.instance = new KeyboardFlagsImpl();
                                                                    }
                                                                    // When "offline_t13n" is off, the first item stops
                                                                    // asking for confirmation; when it is on, the item
                                                                    // keeps its own default. The confirmation message
                                                                    // above is set in both cases.
                                                                    if (!AppConfig.getBoolean("offline_t13n")) {
                                                                        binding.firstItem.setRequireConfirmationFor(Boolean.FALSE);
                                                                    }

                                                                    // The third item's click goes to
                                                                    // TypingActionHandler, which receives this fragment.
                                                                    binding.thirdItem.setOnClickListener(
                                                                            new TypingActionHandler(this));

                                                                    // The subtitle shows the clipboard history limit,
                                                                    // boxed as an Integer to serve as the format
                                                                    // argument.
                                                                    binding.thirdItem.setSubTitle(
                                                                            requireContext()
                                                                                    .getString(
                                                                                            2132082967,
                                                                                            Integer.valueOf(ClipboardLimits.CLIPBOARD_HISTORY_MAX_SIZE)));

                                                                    // Observing with the view's lifecycle owner ties the
                                                                    // subscription to this view: it ends when the view
                                                                    // is destroyed, and each new view registers its own
                                                                    // observer.
                                                                    LiveData settingsLiveData = getViewModel().settingsLiveData;
                                                                    LifecycleOwner owner = getViewLifecycleOwner();
                                                                    // Each value the LiveData emits reaches this
                                                                    // callback through TypingFragmentObserver.
                                                                    SettingsEventCallback callback = new SettingsEventCallback(1, this);
                                                                    settingsLiveData.observe(owner, new TypingFragmentObserver(callback));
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
        // Reached only when a lookup returned null; getResourceName gives the missing view's name
        // for the message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding after the view is destroyed stops the fragment from holding views
        // that no longer belong to a window.
        binding = null;
    }
}
