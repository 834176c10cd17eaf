/*
 * Runs the setup activity's ready callback. It first refreshes shortcuts and analytics, then, only
 * while the activity is alive, registers the back callback and may start phone login. If this
 * app's keyboard is already the default input method, it marks setup complete and opens home;
 * otherwise it builds the V12 onboarding panel into the content frame. The panel is stored in
 * activity.viewModel before its views are found, and InsetsListener and DispatchTask reach it
 * through that field. The panel build looks up each view by id in a fixed chain and stops at the
 * first missing one, reporting its resource name.
 */
package app.evnefen.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.keyboard.core.Callback;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.AudioMuteLayoutBinding;
import app.ui.binding.OnboardingBinding;

import analytics.InstallAnalytics;
import app.analytics4.AnalyticsLogger;
import appconfig.settings.AppConfig;
import androidx.viewbinding.ViewBindings;
import preferences.PreferenceUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;
import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton;
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;
import com.ixtebex.settings.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

import handwriting.ModelManager;

import java.util.Objects;

import listeners.AssistantPanel;
import listeners.ButtonClickListener;
import listeners.ClickDispatcher;

import content.ContentSectionBinding;

import shortcuts.DynamicShortcuts;

import errors.ErrorReporter;

import kotlin.enums.EnumEntries;

/**
 * Called once the setup activity is ready: logs, registers the back callback and
 * either opens the home screen or shows the configured setup panel.
 */
public final class SetupReadyListener implements Callback {
  public final EvneFenSetupActivity activity;

  public SetupReadyListener(EvneFenSetupActivity activity) {
    this.activity = activity;
  }

  /**
   * The work before the liveness check runs even when the activity is finishing or destroyed;
   * everything that touches views or starts activities comes after it.
   */
  @Override
  public final void onDone() {
    EvneFenSetupActivity activity = this.activity;
    DynamicShortcuts.refreshDynamicShortcuts(activity.getApplicationContext());
    AnalyticsLogger.scheduleDailyPing();
    InstallAnalytics.INSTANCE.sync(activity.getApplicationContext());
    if (!activity.isFinishing() && !activity.isDestroyed()) {
      // Registering with the activity as lifecycle owner ties the back callback to its lifecycle,
      // so it is dropped when the activity is destroyed.
      activity.getOnBackPressedDispatcher().addCallback(activity, activity.backCallback);
      // Request code 100 identifies the phone login result, and activityResultPending records that
      // this result is still outstanding.
      if (AppConfig.get("force_show_phone_login")) {
        activity.startActivityForResult(new Intent(activity, PhoneLoginActivity.class), 100);
        activity.activityResultPending = true;
      } else {
        SettingsStore localPref = SettingsStore.INSTANCE;
        if (!localPref.localPrefs.getBoolean("hide_phone_login", false)) {
          localPref.getFirstAppVersionCode(-1);
        }
      }

      // Logged for every live activity, whichever branch follows.
      app.analytics4.AnalyticsLogger.logEvent(app.analytics.AnalyticsEvent.CONFIG_LANDED);
      // When this app is already the default input method, setup counts as done: the step jumps to
      // CUSTOMIZE and setup_completed is stored before home opens.
      if (DeviceUtils.isOwnInputMethodDefault(activity.getApplicationContext())) {
        activity.step = SetupStep.CUSTOMIZE;
        PreferenceUtils.putBoolean(activity.setupPrefs, "setup_completed", true);
        // TaskRunner kind 0 sets this flag to true when it opens the input method settings; when
        // it is true, the audio extra is put on the activity's own intent.
        if (activity.disableGboardSettingsOpened) {
          activity.getIntent().putExtra("play_type_in_any_app_audio", true);
        }

        activity.openHome();
      } else {
        EnumEntries<SetupHost.Variant> entries = SetupHost.Variant.getEntries();
        // The variant comes from remote config. Only V12 builds a panel and every other variant
        // reaches Intrinsics.fail.
        SetupHost.Variant option = (SetupHost.Variant) AppConfig.findOption(
            "easy_config_variant",
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long.class),
            entries
        );

        // Only V12 has a branch, and the option must be non-null, since switching on a null enum
        // throws NullPointerException.
        switch (option) {
          case V12:
            {
              // The panel goes into activity.viewModel before any view is looked up, so
              // InsetsListener's null check sees it from here on.
              AssistantPanel panel = new AssistantPanel(activity);
              activity.viewModel = panel;
              ViewGroup container = activity.binding.contentFrame;
              EvneFenSetupActivity panelActivity = panel.host;
              // Inflated with no parent and attachToRoot false, so the root is not attached here;
              // it joins the content frame only after every required view is found and the binding
              // is built.
              View rootView = LayoutInflater.from(panelActivity).inflate(2131623969, null, false);
              // Look up each required view; the last id tried is reported when one is missing
              int id = 2131427670;
              ConstraintLayout panelLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131427670);
              if (panelLayout != null) {
                id = 2131427733;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, 2131427733);
                if (animationView != null) {
                  id = 2131427945;
                  ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131427945);
                  if (contentLayout != null) {
                    id = 2131427949;
                    // This FrameLayout, the ImageView checked next and the two TextViews further
                    // down are only checked for presence; none of them is passed to
                    // OnboardingBinding.
                    if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131427949) != null) {
                      id = 2131428114;
                      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, 2131428114);
                      if (iconView != null) {
                        id = 2131428177;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131428177) != null) {
                          id = 2131428297;
                          View firstStepView = ViewBindings.findChildViewById(rootView, 2131428297);
                          if (firstStepView != null) {
                            // Each step view is wrapped in its own AudioMuteLayoutBinding, which
                            // supplies the mute button collected below.
                            AudioMuteLayoutBinding firstStep = AudioMuteLayoutBinding.bind(firstStepView);
                            id = 2131428317;
                            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131428317);
                            if (buttonRow != null) {
                              id = 2131428346;
                              View footerView = ViewBindings.findChildViewById(rootView, 2131428346);
                              if (footerView != null) {
                                ContentSectionBinding footer = ContentSectionBinding.bind(footerView);
                                id = 2131428364;
                                View secondStepView = ViewBindings.findChildViewById(rootView, 2131428364);
                                if (secondStepView != null) {
                                  AudioMuteLayoutBinding secondStep = AudioMuteLayoutBinding.bind(secondStepView);
                                  id = 2131428952;
                                  Space spacer = (Space) ViewBindings.findChildViewById(rootView, 2131428952);
                                  if (spacer != null) {
                                    id = 2131429004;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, 2131429004);
                                    if (titleView != null) {
                                      id = 2131429077;
                                      if ((TextView) ViewBindings.findChildViewById(rootView, 2131429077) != null) {
                                        id = 2131429078;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131429078) != null) {
                                          id = 2131429189;
                                          View dividerView = ViewBindings.findChildViewById(rootView, 2131429189);
                                          if (dividerView != null) {
                                            // The root is cast to ConstraintLayout; if the
                                            // inflated root is another type, this throws
                                            // ClassCastException rather than reaching the error
                                            // report.
                                            panel.binding = new OnboardingBinding((ConstraintLayout) rootView,
                                                    panelLayout, animationView, contentLayout, iconView, firstStep,
                                                    buttonRow, footer, secondStep, spacer, titleView, dividerView);
                                            panel.audioMuteButtons = kotlin.collections.CollectionsKt.listOf(new EvneFenAudioMuteButton[]{firstStep.audioMuteButton,
                                                    secondStep.audioMuteButton});
                                            // Each step's mute button turns the spoken instructions off or on (the
                                            // setup's ClickDispatcher, kind 0, not the imported step-button one).
                                            for (EvneFenAudioMuteButton muteButton : panel.audioMuteButtons) {
                                              ViewListenerBinder.setHapticClickListener(muteButton, new app.evnefen.callbacks.ClickDispatcher(0, panel));
                                            }
                                            // These casts throw ClassCastException if the bound
                                            // animation buttons are not EvneFenButtonAnimationView
                                            // instances.
                                            panel.buttonAnimationViews = kotlin.collections.CollectionsKt.listOf(new EvneFenButtonAnimationView[]{(EvneFenButtonAnimationView) panel.binding.firstSection.contentBinding.animationButton,
                                                    (EvneFenButtonAnimationView) panel.binding.secondSection.contentBinding.animationButton});
                                            panel.binding.firstSection.titleView.setText(panelActivity.getString(R.string.evnefen_step_one));
                                            TextView firstLabel = (TextView) panel.binding.firstSection.contentBinding.labelView;
                                            String firstLabelText = panel.host.getString(R.string.evnefen_enable_keyboard);
                                            firstLabel.setText(firstLabelText);
                                            // The first step's button shows its label without an
                                            // icon.
                                            panel.binding.firstSection.contentBinding.iconView.setVisibility(View.GONE);
                                            ((TextView) panel.binding.firstSection.contentBinding.labelView)
                                                    .setTextColor(panelActivity.getColor(2131100868));
                                            // A tap on the first section's root goes to the
                                            // imported ButtonClickListener with kind 0 and the
                                            // panel.
                                            ViewListenerBinder.setHapticClickListener(panel.binding.firstSection.contentBinding.rootView, new ButtonClickListener(0, panel));
                                            panel.binding.secondSection.titleView.setText(panelActivity.getString(R.string.evnefen_step_two));
                                            panel.binding.secondSection.contentBinding.iconView.setVisibility(View.GONE);
                                            ((TextView) panel.binding.secondSection.contentBinding.labelView)
                                                    .setText(panelActivity.getString(2132082860));
                                            // The unqualified ClickDispatcher here is the imported
                                            // listeners class, a different type from the one set
                                            // on the mute buttons.
                                            ViewListenerBinder.setHapticClickListener(panel.binding.secondSection.contentBinding.rootView, new ClickDispatcher(0, panel));
                                            ((TextView) panel.binding.secondSection.contentBinding.labelView)
                                                    .setTextColor(panelActivity.getColor(2131100868));
                                            // windowRect holds the last rectangle stored by
                                            // InsetsListener. A layout change before the panel
                                            // existed skipped the panel because viewModel was
                                            // null, so the insets are applied here once.
                                            panel.applyInsets(panelActivity.windowRect);
                                            ConstraintLayout panelRoot = panel.binding.root;
                                            // Clearing first leaves the panel root as the
                                            // container's only child.
                                            container.removeAllViews();
                                            container.addView(panelRoot);
                                            panel.start();
                                            activity.onPanelShown();
                                            // The model manager is created lazily with the
                                            // application context, so the long-lived instance
                                            // holds no reference to this activity, and is then
                                            // asked to preload if needed.
                                            if (ModelManager.instance == null) {
                                              ModelManager.instance = new ModelManager(Objects.requireNonNull(activity.getApplicationContext()));
                                            }

                                            ModelManager modelManager = ModelManager.instance;
                                            modelManager.preloadModelIfNeeded();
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
              // Reached when any lookup returns null. id still holds the id of that first missing
              // view, so, for example, a missing animation view reports the name for 2131427733.
              // Nothing is added to the container.
              ErrorReporter.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
              return;
            }
          default:
            // Any variant other than V12 throws NoWhenBranchMatchedException out of onDone, after
            // the analytics, back callback and event logging above have already run.
            throw new kotlin.NoWhenBranchMatchedException();
        }
      }

    }
  }
}
