/*
 * Drives the keyboard setup screen through the enable, choose and customize steps. When launched
 * with a url, url_browser or activity extra, it instead forwards to that target and finishes.
 * onResume calls refreshStep, which checks whether this keyboard is enabled or default, picks the
 * step, and either opens home or shows that step. advanceIfCompleted then moves the flow on:
 * StepHandler calls it on a 200 ms poll started by the enable button, and SettingsObserver calls
 * it while the choose step waits for a default-keyboard change. The step field, the
 * setup_completed preference and the flags settingsOpenRequested, returnedFromSettings and
 * sheetDismissed are shared by these paths, and onPause records a return from settings so the next
 * refreshStep can show the EnableBottomSheet prompt. onWindowFocusChanged tracks focus loss and
 * regain around the system keyboard picker, and offers a hint sheet when the user comes back
 * without choosing this keyboard.
 */
package app.evnefen.callbacks;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.analytics4.AnalyticsLogger;
import app.bootstrap.SetupLoader;
import app.ui.binding.ToastHostBinding;
import app.dialog2.AlertDialogRequest;
import dialog.DialogHandle;
import app.evnefen.AnalyticsPrefs;
import app.evnefen.EvneFenAnalytics;
import app.analytics.AnalyticsEvent;
import handler.WeakHandler;
import app.keyboard.ui.ChooseHintController;
import app.keyboard.ui.ChooseHintDismissListener;
import app.keyboard.ui.ChooseHintFragment;
import app.core.ImeService;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewInsetsCallback;
import listeners.AssistantPanel;
import preferences.PreferenceUtils;
import app.premium.ui.PremiumPurchaseCallback;
import appconfig.settings.AppConfig;
import app.appcontext.AppContextHolder;
import setup.InputEventLogger;

import setup.SetupReminderNotifier;
import app.dialog.PrivacyDialogFragment;
import app.subscription.PaywallSource;
import widgets.ChooseStepShownEvent;
import ui.widgets.HintSheetCallback;

import com.ixtebex.R;
import com.ixtebex.about.AboutUs;
import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.common.ui.ActivityToast;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.evnefen.privacy.PrivacyDialogActivity;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.settings.SettingsStore;
import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.evnefen.EvneFen;
import androidx.activity.OnBackPressedCallback;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;
import base.BaseActivity;

public class EvneFenSetupActivity extends BaseActivity implements SetupHost.SetupNavigator {

  /**
   * Runs the task each refreshStep posts; onResume drops anything still queued, so only the newest
   * post runs.
   */
  public final Handler mainHandler = new Handler();
  public ToastHostBinding binding;
  /**
   * Set when onEnableClicked opens the consent dialog instead of settings; the next refreshStep
   * consumes it and, that one time, leaves the queued step-check message in place.
   */
  public boolean privacyDialogShown;

  public InputEventLogger eventTracker;
  public AssistantPanel viewModel;

  /**
   * Null until the first refreshStep; read by back handling, both click handlers, the poll and
   * logStepShown.
   */
  public SetupStep step;

  public InputMethodManager inputMethodManager;
  /**
   * Same key in the launching intent, the saved state and the intent openEvneFen sends, so
   * disableGboardSettingsOpened survives recreation and is handed on.
   */
  private static final String EXTRA_IS_DISABLE_GBOARD_SETTINGS_OPENED =
      "is_disable_gboard_settings_opened";
  public final SetupReminderNotifier notificationHolder = new SetupReminderNotifier();
  /**
   * Set by onEnableClicked; onPause turns it into returnedFromSettings and clears it, so only the
   * pause right after an enable click counts.
   */
  public boolean settingsOpenRequested = false;
  public boolean disableGboardSettingsOpened = false;
  /**
   * Together with sheetDismissed being false, this makes refreshStep show the enable prompt when
   * the step is still ENABLE.
   */
  public boolean returnedFromSettings = false;
  /**
   * Set by onSheetDismissed and never cleared here, so after one dismissal this instance doesn't
   * show the enable prompt again.
   */
  public boolean sheetDismissed = false;
  /**
   * While true, onStop skips the setup reminder; here only a result with request code 100 clears
   * it.
   */
  public boolean activityResultPending;
  /**
   * Private preferences named evnefen; their setup_completed flag stops the reminder in onStop.
   */
  public SharedPreferences setupPrefs;

  public StepHandler stepHandler;

  public SetupLoader hintController;

  /**
   * Closed and dropped before each step is shown and in onDestroy.
   */
  public DialogHandle pendingDialog;
  public Rect windowRect;

  public final SettingsObserver settingsObserver = new SettingsObserver();

  /**
   * On the customize step, back closes the whole task with finishAffinity; on any other step a
   * confirmation dialog appears with an exit button and a positive button labelled for the step.
   */
  public final OnBackPressedCallback backCallback =
      new OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
          EvneFenSetupActivity activity = EvneFenSetupActivity.this;
          if (activity.step == SetupStep.CUSTOMIZE) {
            activity.finishAffinity();
          } else {
            AlertDialogRequest dialog =
                AlertDialogRequest.Factory.createForActivity(activity);
            // Only ENABLE gets the enable title; CHOOSE, and a step still null, get the choose
            // title.
            String title = activity.step == SetupStep.ENABLE ? activity.getString(R.string.evnefen_enable_keyboard) : activity.getString(R.string.evnefen_choose_keyboard);
            dialog.dialog2.setTitle(title);
            String message =
                activity.getString(R.string.evnefen_exit_message, activity.getString(R.string.evnefen_app_title));
            dialog.setMessage(message);
            String positiveText =
                activity.step == SetupStep.ENABLE
                    ? activity.getString(R.string.evnefen_enable)
                    : activity.getString(R.string.evnefen_choose_keyboard);
            StickerCallbacks stickerCallbacks = new StickerCallbacks(activity);
            dialog.setButton(positiveText, DialogInterface.BUTTON_POSITIVE, stickerCallbacks);
            dialog.setNegativeButton(
                R.string.evnefen_exit,
                new PremiumPurchaseCallback(1, activity));
            dialog.show();
          }
        }
      };

  // Moves the flow forward once the user has finished the current step in system settings.
  public static void advanceIfCompleted(EvneFenSetupActivity activity) {
    // Checked before the step: if disableGboardSettingsOpened is set and
    // DeviceUtils.hasGboardInstalled now reports false, EvneFen opens with the type-in-any-app
    // audio flag and nothing else is checked.
    if (activity.disableGboardSettingsOpened && !DeviceUtils.hasGboardInstalled(activity)) {
      AnalyticsLogger.logEvent(AnalyticsEvent.DISABLE_GBOARD_COMPLETED_EC);
      activity.openEvneFen(true);
      return;
    }
    switch (activity.step) {
      case ENABLE:
        // step stays ENABLE here; refreshStep moves it to CHOOSE on the next resume, once this
        // keyboard reports as enabled.
        if (DeviceUtils.isOwnInputMethodEnabled(activity)) {
          AnalyticsLogger.logEvent(AnalyticsEvent.ENABLE_COMPLETED);
          EvneFenAnalytics.sendAnalytics(activity, "eccs_enable_step_completed", new SrgbEncoder());
          activity.openEvneFen(false);
        }
        break;
      case CHOOSE:
        if (DeviceUtils.isOwnInputMethodDefault(activity.getApplicationContext())) {
          AnalyticsLogger.logItemEvent(AnalyticsEvent.CHOOSE_COMPLETED, null, null);
          // onResume sets this flag and onPause clears it, so the completion is tagged easy_config
          // only when this screen was in the foreground as the default changed.
          boolean inForeground =
              AnalyticsPrefs.InstanceHolder.getInstance().prefs.getBoolean("eccs_is_easy_config_in_foreground", false);
          AnalyticsLogger.logEvent(
              AnalyticsEvent.CHOOSE_STEP_COMPLETED, "from", inForeground ? "easy_config" : "other");
          if (inForeground) {
            AnalyticsLogger.logItemEvent(AnalyticsEvent.CHOOSE_STEP_COMPLETED_FROM_EASY_CONFIG, null, null);
          }
          EvneFenAnalytics.sendAnalytics(activity, "eccs_setup_completed", new SetupCompletedEvent(inForeground));
          // Closes any open hint sheet and resets the picker state machine, so no hint appears
          // after success.
          ChooseHintController controller =
              (ChooseHintController) activity.viewModel.chooseHintController.getValue();
          Fragment fragment = controller.host.getSupportFragmentManager().findFragmentByTag("ChooseHintBottomSheet");
          if (fragment instanceof ChooseHintFragment) {
            ((ChooseHintFragment) fragment).dismiss();
          }
          controller.chooserState = ChooseHintController.ChooserState.WAITING_FOR_CHOOSER_OPEN;
          // hintPending was set when the hint sheet was shown, so this logs a completion that came
          // after the hint.
          if (controller.hintPending) {
            AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_COMPLETED_AFTER_HINT);
          }
          // Marks setup done before switching to CUSTOMIZE, so onStop posts no reminder. Nothing
          // more is awaited from settings, so the observer is unregistered. StepHandler stops
          // rescheduling too unless disableGboardSettingsOpened is set.
          PreferenceUtils.putBoolean(activity.setupPrefs, "setup_completed", true);
          NotificationManager notificationManager = activity.notificationHolder.notificationManager;
          if (notificationManager != null) {
            notificationManager.cancel(4567890);
          }
          activity.step = SetupStep.CUSTOMIZE;
          activity.unregisterSettingsObserver();
          // runOnUiThread runs at once when already on the main thread, as it is from the
          // observer's main-looper callback.
          activity.runOnUiThread(new CustomizeStepRunnable(activity));
          return;
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    SplashScreen.installSplashScreen(this);
    // The splash screen and the system bar look are applied before super.onCreate and before the
    // content view is set.
    DeviceUtils.setSystemBarsAppearance(this, true, true);
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = getLayoutInflater();
    // The layout is bound by hand: each required child is looked up in turn, and lookup stops at
    // the first one missing.
    View view = layoutInflater.inflate(2131623968, null, false);
    // Remembers which required view was looked up last so a missing one can be reported.
    int missingViewId = 2131427812;
    ActivityToast toast = (ActivityToast) ViewBindings.findChildViewById(view, R.id.evnefen_toast);
    FrameLayout contentFrame = null;
    LazyView lazyView = null;
    if (toast != null) {
      // Worked case: if the toast is found but the content frame is not, lazyView stays null and
      // missingViewId keeps this value, so the exception names the id recorded for the
      // content-frame lookup.
      missingViewId = 2131427944;
      contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.evnefen_content);
      if (contentFrame != null) {
        missingViewId = 2131428512;
        lazyView = (LazyView) ViewBindings.findChildViewById(view, R.id.evnefen_lazy_view);
      }
    }
    if (lazyView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }
    FrameLayout root = (FrameLayout) view;
    this.binding = new ToastHostBinding(root, toast, contentFrame, lazyView);
    setContentView(root);

    // Saved state takes precedence over the intent, so a recreated activity keeps the flag even if
    // the intent never carried it.
    if (savedInstanceState != null) {
      disableGboardSettingsOpened =
          savedInstanceState.getBoolean(EXTRA_IS_DISABLE_GBOARD_SETTINGS_OPENED, false);
    } else {
      disableGboardSettingsOpened =
          getIntent()
              .getBooleanExtra(EXTRA_IS_DISABLE_GBOARD_SETTINGS_OPENED, false);
    }

    // Launch extras act as a router: the first of url, url_browser and activity that is present
    // opens its target, finishes this screen and returns before any setup fields are created.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      try {
        if (extras.containsKey("url")) {
          CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
          // ORing 0xFF into the top byte forces full opacity, for example 0x00336699 becomes
          // 0xFF336699.
          int color = getColor(2131099783) | (0xFF << 24);
          Bundle colorBundle = new Bundle();
          colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
          builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(color).build());
          builder.setShowTitle(true);
          CustomTabsIntent customTabs = builder.build();
          customTabs.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            customTabs.intent.setData(Uri.parse(extras.getString("url")));
            startActivity(customTabs.intent, null);
          } catch (ActivityNotFoundException e) {
            AppContextHolder.crashLogger.logNonfatal(e);
            Intent webIntent = new Intent(getApplicationContext(), WebViewActivity.class);
            webIntent.putExtra("url", extras.getString("url"));
            webIntent.putExtra("title_text", getString(2132082729));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(webIntent);
          }
          finish();
          return;
        }
        if (extras.containsKey("url_browser")) {
          Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(extras.getString("url_browser")));
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          finish();
          return;
        }
        if (extras.containsKey("activity")) {
          String activityName = extras.getString("activity");
          Intent intent = null;
          // The hash narrows the choice and equals confirms it for premium, about or theme. Any
          // other name leaves intent null, and HomeActivity opens.
          switch (activityName.hashCode()) {
            case -318452137:
              if (activityName.equals("premium")) {
                intent = new Intent(getApplicationContext(), PremiumfeaturesActivity.class);
              }
              break;
            case 92611469:
              if (activityName.equals("about")) {
                intent = new Intent(getApplicationContext(), AboutUs.class);
              }
              break;
            case 110327241:
              if (activityName.equals("theme")) {
                intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.putExtra("referring_screen", 1);
              }
              break;
          }
          if (intent == null) {
            intent = new Intent(getApplicationContext(), HomeActivity.class);
          }
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          finish();
          return;
        }
      } catch (Exception e) {
        // Any routing failure is only logged and setup continues as a normal launch; for example,
        // a null activity extra makes hashCode throw above.
        AppContextHolder.crashLogger.logNonfatal(e);
        e.printStackTrace();
      }
    }
    inputMethodManager =
        (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    eventTracker = new InputEventLogger(this);
    NotificationManager nm = null;
    Object systemService = getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    // The instanceof check covers both a null service and an unexpected type; the holder then
    // keeps null, and every cancel below checks for it.
    if (systemService instanceof NotificationManager) {
      nm = (NotificationManager) systemService;
    }
    notificationHolder.notificationManager = nm;
    if (nm != null) {
      // Clears any notification under this id as soon as the screen opens.
      nm.cancel(4567890);
    }
    setupPrefs = getSharedPreferences("evnefen", Context.MODE_PRIVATE);
    stepHandler = new StepHandler(this);
    hintController =
        new SetupLoader(
            this.binding.contentFrame,
            this.binding.lazyView,
            new SetupReadyListener(this));
    // Product details are requested up front, tagged with the background paywall source.
    SubscriptionManager.fetchProductDetails(PaywallSource.BACKGROUND);

    FrameLayout container = this.binding.root;
    ViewInsetsCallback callback = new ViewInsetsCallback(647, new InsetsListener(this));
    ViewCompat.setOnApplyWindowInsetsListener(container, callback);
  }

  @Override
  public final void onDestroy() {
    SetupLoader loader = this.hintController;
    // Teardown order: the loader is completed and dropped, polling stops, and the observer and
    // dialog are released before super.onDestroy, with the tracker stopped last. These null checks
    // cover an onCreate that returned early after routing, where none of these was created.
    if (loader != null) {
      loader.completeSetup();
      this.hintController = null;
    }

    if (this.stepHandler != null) {
      this.stepHandler.removeMessages(0);
    }

    this.unregisterSettingsObserver();
    if (this.pendingDialog != null) {
      this.pendingDialog.close();
      this.pendingDialog = null;
    }

    super.onDestroy();
    if (this.eventTracker != null) {
      this.eventTracker.stop();
    }
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so later getIntent calls, such as openHome's audio-extra check,
    // see the newest extras; the routing in onCreate isn't run again.
    this.setIntent(intent);
  }

  @Override
  public final void onPause() {
    super.onPause();
    SharedPreferences analyticsPrefs = AnalyticsPrefs.InstanceHolder.getInstance().prefs;
    SharedPreferences.Editor editor = analyticsPrefs.edit();
    if (editor != null) {
      // Clears the foreground flag that advanceIfCompleted reads.
      SharedPreferences.Editor updated = editor.putBoolean("eccs_is_easy_config_in_foreground", false);
      if (updated != null) {
        updated.apply();
      }
    }
    // The observer is released while paused; on the choose step, refreshStep registers it again on
    // resume. The StepHandler poll keeps running meanwhile.
    this.unregisterSettingsObserver();
    // A pause right after an enable click counts as going to settings, and plays the tracker event
    // for whichever settings screen was opened; any other pause clears returnedFromSettings.
    if (this.settingsOpenRequested) {
      this.returnedFromSettings = true;
      if (this.disableGboardSettingsOpened) {
        this.eventTracker.play(
            InputEventLogger.EventType.DISABLE_GBOARD_CLICKED,
            new NoOpAction());
      } else {
        this.eventTracker.play(
            InputEventLogger.EventType.ENABLE_SETTINGS_OPENED,
            new NoOpAction());
      }
    } else {
      this.returnedFromSettings = false;
    }
    this.settingsOpenRequested = false;
    InputEventLogger tracker = this.eventTracker;
    InputEventLogger.EventType eventType = tracker.currentEvent;
    // The tracker keeps playing only when its current event is allowed to play in the background.
    if (eventType == null || !eventType.getShouldPlayInBackground()) {
      tracker.stop();
    }
    SetupHost host = this.viewModel;
    // Closes the hint sheet and resets the picker state, so a wait for focus changes doesn't
    // outlive the pause.
    if (host != null) {
      ChooseHintController controller = (ChooseHintController) host.chooseHintController.getValue();
      Fragment fragment = controller.host.getSupportFragmentManager().findFragmentByTag("ChooseHintBottomSheet");
      if (fragment instanceof ChooseHintFragment) {
        ((ChooseHintFragment) fragment).dismiss();
      }
      controller.chooserState = ChooseHintController.ChooserState.WAITING_FOR_CHOOSER_OPEN;
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    SharedPreferences analyticsPrefs = AnalyticsPrefs.InstanceHolder.getInstance().prefs;
    SharedPreferences.Editor editor = analyticsPrefs.edit();
    if (editor != null) {
      // Marks this screen as foreground for the completion attribution in advanceIfCompleted.
      SharedPreferences.Editor updated = editor.putBoolean("eccs_is_easy_config_in_foreground", true);
      if (updated != null) {
        updated.apply();
      }
    }
    Timber.Forest.d("onResume", new Object[0]);
    // Drops any step task still queued from an earlier refreshStep before the call below posts a
    // new one.
    this.mainHandler.removeCallbacksAndMessages(null);
    this.eventTracker.stop();
    SetupHost host = this.viewModel;
    if (host != null) {
      ChooseHintController controller = (ChooseHintController) host.chooseHintController.getValue();
      controller.chooserState = ChooseHintController.ChooserState.WAITING_FOR_CHOOSER_OPEN;
    }
    this.refreshStep();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(
        EXTRA_IS_DISABLE_GBOARD_SETTINGS_OPENED,
        disableGboardSettingsOpened);
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Leaving without finished setup posts a reminder, unless a result for request 100 is still
    // awaited.
    if (!this.setupPrefs.getBoolean("setup_completed", false)
        && !this.activityResultPending) {
      notificationHolder.showSetupReminder(this);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 100 clears the pending flag. A result code of 4 from any request retries
    // the enable click, which does nothing unless the step is ENABLE.
    if (requestCode == 100) {
      activityResultPending = false;
    }
    if (resultCode == 4) {
      onEnableClicked();
    }
  }

  @Override
  public final void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    SetupHost host = this.viewModel;
    // Runs only while the panel's own current step is CHOOSE. onChooseClicked starts the cycle at
    // waiting-for-focus-loss, the picker taking focus moves it to waiting-for-regain, and the
    // regain ends it.
    if (host != null && host.currentStep == SetupStep.CHOOSE) {
      ChooseHintController controller = (ChooseHintController) host.chooseHintController.getValue();
      EvneFenSetupActivity activity = controller.host;
      ChooseHintController.ChooserState state = controller.chooserState;
      // The hint is shown when focus comes back after the picker closed without choosing this keyboard.
      switch (state) {
        case WAITING_FOR_CHOOSER_OPEN:
          break;
        case HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_LOSS:
          if (!hasFocus) {
            controller.chooserState = ChooseHintController.ChooserState.HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_REGAIN;
          }
          break;
        case HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_REGAIN:
          if (hasFocus) {
            // If this keyboard was picked, no hint is shown; either way the state goes back to
            // waiting for the next chooser open.
            if (!DeviceUtils.isOwnInputMethodDefault(activity)) {
              String videoUrl = controller.videoUrl;
              activity.eventTracker.stop();
              // The tag lookup keeps a second sheet from stacking on one that is already shown.
              if (activity.getSupportFragmentManager().findFragmentByTag("ChooseHintBottomSheet") == null) {
                AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_HINT_SHOWN);
                controller.hintPending = true;
                HintSheetCallback hintCallback = new HintSheetCallback(1, controller);
                ChooseHintDismissListener dismissListener = new ChooseHintDismissListener(controller);
                ChooseHintFragment fragment = new ChooseHintFragment();
                fragment.pendingCallback = hintCallback;
                fragment.listener = dismissListener;
                Bundle args = new Bundle();
                args.putString("arg_video_url", videoUrl);
                fragment.setArguments(args);
                fragment.show(activity.getSupportFragmentManager(), "ChooseHintBottomSheet");
              }
            }
            controller.chooserState = ChooseHintController.ChooserState.WAITING_FOR_CHOOSER_OPEN;
            return;
          }
          break;
        default:
          // Any other state value has no branch, so it throws.
          throw new NoWhenBranchMatchedException();
      }
    }
  }

  public final void onChooseClicked() {
    if (this.step != SetupStep.CHOOSE) {
      return;
    }
    AnalyticsLogger.logItemEvent(AnalyticsEvent.CHOOSE_CLICKED, null, null);
    String prevDefaultKeyboard = DeviceUtils.getDefaultInputMethodPackage(this);
    // A null package, or this app's own package (for example when it was already default), is
    // logged as UNKNOWN.
    if (prevDefaultKeyboard == null || prevDefaultKeyboard.equals(this.getPackageName())) {
      prevDefaultKeyboard = "UNKNOWN";
    }
    String[] params = {
      "previous_keyboard",
      prevDefaultKeyboard,
      "previous_keyboard_subtype",
      DeviceUtils.getCurrentInputMethodSubtypeName(this, prevDefaultKeyboard)
    };
    AnalyticsLogger.logEvent(AnalyticsEvent.CHOOSE_STEP_CLICKED, params);
    SettingsStore.INSTANCE.updatePreviousKeyboard(true);
    EvneFenAnalytics.sendAnalytics(this, "eccs_choose_step_clicked", new ChooseKeyboardEvent());
    ChooseHintController controller = (ChooseHintController) viewModel.chooseHintController.getValue();
    // Without canShowHint the state stays waiting, so focus changes around the picker never show a
    // hint.
    if (controller.canShowHint) {
      controller.chooserState = ChooseHintController.ChooserState.HAS_OPENED_CHOOSER_WAITING_FOR_FOCUS_LOSS;
    }
    showInputMethodPicker();
  }

  public final void onEnableClicked() {
    if (this.step != SetupStep.ENABLE) {
      return;
    }
    AnalyticsLogger.logItemEvent(AnalyticsEvent.ENABLE_CLICKED, null, null);
    AnalyticsLogger.logEvent(AnalyticsEvent.ENABLE_STEP_CLICKED);
    String consentState = SettingsStore.INSTANCE.getConsentState();
    // With consent not set and the show_consent_dialog_new flag on, the consent dialog opens
    // instead of settings and this click stops there; a later result code 4 retries the click.
    if (consentState.equals("consent_not_set") && AppConfig.getBoolean("show_consent_dialog_new")) {
      this.privacyDialogShown = true;
      Intent privacyDialogIntent = new Intent(this, PrivacyDialogActivity.class);
      privacyDialogIntent.putExtra("extra_from", "new_consent");
      privacyDialogIntent.putExtra("privacy_dialog_accept_button_res", 2131230933);
      this.startActivityForResult(privacyDialogIntent, 0);
      return;
    }
    EvneFenAnalytics.sendAnalytics(this, "eccs_enable_step_clicked", new ClickTimestampEvent());
    // The settings key is this package name, a slash, then the SoftKeyboard class name.
    openInputMethodSettings(this, getPackageName() + "/" + SoftKeyboard.class.getName(), false);
    // The first check runs 200 ms later, and StepHandler repeats it while the step is ENABLE. The
    // flag set below is read by the onPause that follows opening settings.
    this.stepHandler.sendMessageDelayed(this.stepHandler.obtainMessage(0), 200L);
    this.settingsOpenRequested = true;
  }

  /** The setup panel is attached: show the step that applies now. */
  public final void onPanelShown() {
    refreshStep();
  }

  /** The button of the choose step. */
  public final void onPrimaryAction() {
    onChooseClicked();
  }

  /** The button of the enable step. */
  public final void onSecondaryAction() {
    onEnableClicked();
  }

  public final void showInputMethodPicker() {
    AssistantPanel panel = this.viewModel;
    // The event records whether this pick follows the enable step; the flag is then cleared, so
    // only the first pick after enabling counts that way.
    InputEventLogger.EventType eventType =
        panel.cameFromEnableStep
            ? InputEventLogger.EventType.CHOOSE_STEP_CLICKED_AFTER_ENABLE
            : InputEventLogger.EventType.CHOOSE_STEP_CLICKED_DIRECT;
    InputEventLogger.playWithDefaults(panel.host.eventTracker, eventType);
    panel.cameFromEnableStep = false;
    // Without an InputMethodManager a long toast appears instead of the picker.
    if (this.inputMethodManager != null) {
      this.inputMethodManager.showInputMethodPicker();
    } else {
      Toast.makeText(this.getApplicationContext(), 2132083204, Toast.LENGTH_LONG)
          .show();
    }
  }

  public final void refreshStep() {
    // Does nothing until the panel is attached; onPanelShown calls it again then.
    if (viewModel == null) {
      return;
    }
    // privacyDialogShown spares the queued poll message once and is then cleared; otherwise
    // polling stops here until the next enable click.
    if (privacyDialogShown) {
      privacyDialogShown = false;
    } else {
      stepHandler.removeMessages(0);
    }
    NotificationManager notificationManager = notificationHolder.notificationManager;
    if (notificationManager != null) {
      notificationManager.cancel(4567890);
    }
    // Unregistered before the checks below, so the choose branch never registers the observer
    // twice.
    unregisterSettingsObserver();
    // Already default: setup is marked complete and home opens, skipping the step UI. Enabled
    // only: choose step, watching all of secure settings including descendants. Neither: enable
    // step.
    if (DeviceUtils.isOwnInputMethodDefault(getApplicationContext())) {
      setupPrefs.edit().putBoolean("setup_completed", true).apply();
      openHome();
      return;
    }
    if (DeviceUtils.isOwnInputMethodEnabled(this)) {
      step = SetupStep.CHOOSE;
      ContentResolver resolver = getContentResolver();
      Uri settings = Settings.Secure.CONTENT_URI;
      resolver.registerContentObserver(settings, true, settingsObserver);
      settingsObserver.registered = true;
    } else {
      step = SetupStep.ENABLE;
      // The prompt shows only after a return from settings with the keyboard still not enabled,
      // and only until the user dismisses it.
      if (returnedFromSettings && !sheetDismissed) {
        AssistantPanel panel = this.viewModel;
        EvneFenSetupActivity host = panel.host;
        AnalyticsLogger.logEvent(AnalyticsEvent.ENABLE_PRIVACY_PROMPT_SHOWN);
        panel.onEnablePromptShown();
        new PrivacyDialogFragment(host).show(host.getSupportFragmentManager(), "EnableBottomSheet");
      }
    }
    // The step shows, unless the keyboard-switch dialog shows first (after the switch bug).
    mainHandler.post(new CalreTroBugTask(this));
    // Logs the config page with the step's lowercase name, such as choose.
    AnalyticsLogger.logEvent(AnalyticsEvent.CONFIG_PAGE, "step", step.getStep());
  }

  public final void unregisterSettingsObserver() {
    // The registered flag makes this safe to call repeatedly, as onPause, refreshStep, onDestroy
    // and advanceIfCompleted do.
    if (!settingsObserver.registered) {
      return;
    }
    try {
      getContentResolver().unregisterContentObserver(settingsObserver);
      settingsObserver.registered = false;
    } catch (Exception e) {
      AppContextHolder.crashLogger.logNonfatal(e);
    }
  }

  public final void logStepShown() {
    if (step == null || viewModel == null) {
      return;
    }
    // Any open dialog is closed before the panel switches to the step. Only ENABLE and CHOOSE send
    // a shown event; CUSTOMIZE sends none.
    if (pendingDialog != null) {
      pendingDialog.close();
      pendingDialog = null;
    }
    viewModel.showState(step);
    if (step == SetupStep.ENABLE) {
      EvneFenAnalytics.sendAnalytics(this, "eccs_enable_step_shown_logged", new StepShownEvent());
    } else if (step == SetupStep.CHOOSE) {
      EvneFenAnalytics.sendAnalytics(this, "eccs_choose_step_shown_logged", new ChooseStepShownEvent());
    }
  }

  public final void openHome() {
    Intent homeIntent = new Intent(this, HomeActivity.class);
    // The audio extra is forwarded only when the current intent carries it as true; home then
    // replaces this screen.
    if (getIntent().getBooleanExtra("play_type_in_any_app_audio", false)) {
      homeIntent.putExtra("play_type_in_any_app_audio", true);
    }
    this.startActivity(homeIntent);
    this.finish();
  }

  /**
   * Called by the setup panel once the customize step's audio and animations have ended: setup is
   * complete, so the home screen opens. With finishActivity false this screen stays underneath.
   */
  public final void onSetupFlowFinished(boolean finishActivity) {
    // Marking setup complete first means the onStop that follows opening home posts no reminder.
    setupPrefs.edit().putBoolean("setup_completed", true).apply();
    if (finishActivity) {
      openHome();
    } else {
      startActivity(new Intent(this, HomeActivity.class));
    }
  }

  public final void openEvneFen(boolean playTypeInAnyAudio) {
    Intent easyIntent = new Intent(this, EvneFen.class);
    // CLEAR_TOP with SINGLE_TOP delivers to an existing EvneFen through onNewIntent instead of
    // stacking a new one; this screen itself is not finished.
    easyIntent.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    easyIntent.putExtra(EXTRA_IS_DISABLE_GBOARD_SETTINGS_OPENED, disableGboardSettingsOpened);
    if (playTypeInAnyAudio) {
      easyIntent.putExtra("play_type_in_any_app_audio", true);
    }
    this.startActivity(easyIntent);
  }

  public static void openInputMethodSettings(Context context, String keyboardSettingsKey, boolean isFromService) {
    Intent intent = new Intent();
    intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    Bundle fragmentArgs = new Bundle();
    // The same key is sent both as a top-level extra and inside the show-fragment-args bundle.
    fragmentArgs.putString(
        ":settings:fragment_args_key",
        keyboardSettingsKey);
    intent.putExtra(":settings:fragment_args_key", keyboardSettingsKey);
    intent.putExtra(":settings:show_fragment_args", fragmentArgs);
    // A caller outside an activity passes true, so ImeService.addNewTaskFlags is applied to both
    // this intent and the fallback one.
    if (isFromService) {
      ImeService.addNewTaskFlags(intent);
    }

    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      AppContextHolder.crashLogger.logNonfatal(e);

      try {
        intent = new Intent("android.settings.SETTINGS");
        if (isFromService) {
          ImeService.addNewTaskFlags(intent);
        }
        context.startActivity(intent);
      } catch (ActivityNotFoundException fallbackError) {
        AppContextHolder.crashLogger.logNonfatal(fallbackError);
      }
    }
  }

  @Override
  public final void onSheetDismissed() {
    // Read by refreshStep, which then never shows the enable prompt again.
    this.sheetDismissed = true;
  }

  @Override
  public final void openPrivacyPolicy() {
    String url = getString(2132083287);
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("title_text", getString(2132083286));
    intent.putExtra("url", url);
    startActivity(intent);
  }

  @Override
  public final InputEventLogger getEventTracker() {
    return this.eventTracker;
  }

  @Override
  public final void onPrivacyPromptClicked() {
    // The prompt's button takes the same path as the enable button, so it does nothing unless the
    // step is ENABLE.
    AnalyticsLogger.logEvent(AnalyticsEvent.ENABLE_PRIVACY_PROMPT_CLICKED);
    this.onEnableClicked();
  }

  // Watches secure settings so a change of the default keyboard is picked up right away.
  public final class SettingsObserver extends ContentObserver {
    /**
     * Kept in step by refreshStep and unregisterSettingsObserver, so unregistering is only tried
     * when registered.
     */
    public boolean registered = false;

    public SettingsObserver() {
      // With a main-looper handler, onChange and all the flow it starts run on the UI thread.
      super(new Handler(Looper.getMainLooper()));
    }

    @Override
    public final boolean deliverSelfNotifications() {
      return false;
    }

    @Override
    public final void onChange(boolean selfChange) {
      // Any change under secure settings re-checks progress; advanceIfCompleted ignores changes
      // that don't complete a step.
      EvneFenSetupActivity.advanceIfCompleted(EvneFenSetupActivity.this);
    }
  }

  // Polls every 200 ms while the enable step is shown or Gboard settings were opened.
  public static final class StepHandler extends WeakHandler<EvneFenSetupActivity> {
    /**
     * Only message code; onEnableClicked and this handler post it, refreshStep and onDestroy
     * remove it.
     */
    public static final int STEP_CHECK_MESSAGE = 0;

    public StepHandler(KeyEvent.Callback callback) {
      super(callback);
    }

    @Override
    public final void handleMessage(Message msg) {
      // callbackRef can yield null once the activity is gone; then nothing runs and no further
      // message is posted.
      EvneFenSetupActivity host = this.callbackRef.get();
      if (host != null && msg.what == STEP_CHECK_MESSAGE) {
        advanceIfCompleted(host);
        // Reschedules only while the step is ENABLE or disableGboardSettingsOpened is set; once
        // the step becomes CHOOSE or CUSTOMIZE without that flag, polling ends.
        if (host.step == SetupStep.ENABLE || host.disableGboardSettingsOpened) {
          this.sendMessageDelayed(this.obtainMessage(STEP_CHECK_MESSAGE), 200L);
        }
      }
    }
  }
}
