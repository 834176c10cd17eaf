/*
 * Routes a click to one of three actions by which: toggling password masking on a delegate's edit
 * text, submitting a feedback form, or closing a guide-video tooltip. Feedback submission first
 * checks the form and then builds one map of the selected options, the comment, device and install
 * data and config extras. It posts that map as a JSON request through the shared request queue.
 * The activity's configItem and dialog must be set before the click, because an unset one raises
 * UninitializedPropertyAccessException.
 */
package app.inputui;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.backend.SupabaseHeaders;
import kotlin.collections.builders.MapBuilder;
import app.feedback.FeedbackJsonSupplier;
import app.feedback.FeedbackRequestFunction;
import app.feedback.FeedbackResponseCallback;
import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;
import app.storage.ElapsedDays;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.feedback.FeedbackConfig;
import com.ixtebex.settings.SettingsStore;
import solnonor.SolnoNorTooltipController;
import app.inputmode.KeyboardLayout;
import com.android.volley.Request;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/** Click listener that dispatches on {@code which} to the action for the captured target. */
public final class ContextClickListener implements View.OnClickListener {
  /**
   * 0 selects the password toggle, 1 feedback submission and any other value the tooltip close;
   * target must have the type that branch casts to.
   */
  public final int which;
  public final Object target;

  public ContextClickListener(int which, Object target) {
    this.which = which;
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    switch (which) {
      case 0: {
        PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
        EditText editText = delegate.editText;
        if (editText != null) {
          // Store the current cursor position
          final int selection = editText.getSelectionEnd();
          // Whether the text is masked is judged by the type of the current transformation, so
          // masked text is shown plainly and plain text is masked.
          if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(null);
          } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          // And restore the cursor position
          if (selection >= 0) {
            editText.setSelection(selection);
          }
          delegate.refreshIconState();
        }
        return;
      }
      case 1:
        submitFeedback((FeedbackActivity) target);
        return;
      default: {
        SolnoNorTooltipController controller = (SolnoNorTooltipController) target;
        AnalyticsLogger.logEvent(AnalyticsEvent.GUIDE_VIDEO_TOOLTIP_CLOSED);
        SharedPreferences.Editor editor = SettingsStore.INSTANCE.prefs.edit();
        // Records that the tooltip was dealt with; apply writes to disk asynchronously, while the
        // in-memory value changes at once.
        editor.putBoolean("gv_tooltip_interacted", true);
        editor.apply();
        controller.hideTooltip();
        return;
      }
    }
  }

  private static void submitFeedback(FeedbackActivity activity) {
    HashSet<FeedbackConfig.FeedbackOption> list = activity.checkedOptions;
    // An incomplete form is never sent: an optional config just closes the screen, and any other
    // config shows a toast and keeps the screen open.
    if (!activity.canSubmit()) {
      FeedbackConfig feedbackConfig = activity.configItem;
      if (feedbackConfig == null) {
        // An unset configItem raises UninitializedPropertyAccessException, and the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("configItem");
        throw null;
      } else if (feedbackConfig.isResponseOptional()) {
        activity.uninstallShortcutIfNeeded();
        activity.finish();
        return;
      } else {
        // Ask for a comment when there is nothing to pick or a picked option needs one
        String message = "Please select an option or provide a comment.";
        if (feedbackConfig.getFeedbackOptions().isEmpty()) {
          message = "Please provide a comment.";
        } else {
          for (FeedbackConfig.FeedbackOption option : list) {
            if (option.getNeedsComment()) {
              message = "Please provide a comment.";
              break;
            }
          }
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        return;
      }
    }
    androidx.appcompat.app.AlertDialog dialog = activity.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }
    // -1 is DialogInterface.BUTTON_POSITIVE; disabling it while the request is pending keeps
    // further taps from sending the form again.
    TextView textView = dialog.getButton(-1);
    if (textView != null) {
      textView.setEnabled(false);
    }
    androidx.appcompat.app.AlertDialog dialog2 = activity.dialog;
    if (dialog2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }
    TextView textView2 = dialog2.getButton(-1);
    if (textView2 != null) {
      textView2.setText("Sending...");
    }

    // Add standard feedback info.
    MapBuilder params = new MapBuilder<>();
    // Sized to the checked set's size, because a HashSet is a Collection and the default of 10 is
    // not used.
    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));

    //Checked feedback options
    for (FeedbackConfig.FeedbackOption option : list) {
      arrayList.add(option.getTitle());
    }
    params.put("selected_options", arrayList);
    params.put("comment", activity.feedbackText);
    //First open time
    SettingsStore settingsStore = SettingsStore.INSTANCE;
    params.put("fot", settingsStore.getFirstAppOpenTime());
    //Elapsed days, or -1 when unset
    long timestamp = settingsStore.getRetentionStartTime();
    // 86400000 is the number of milliseconds in 24 hours, passed as the length of one day.
    long dfoDays = timestamp != -1L ? ElapsedDays.daysSince(timestamp, 86400000L) : -1L;
    params.put("dfo", dfoDays);
    //Current language
    params.put("language", "marathi");
    //Version of first open
    params.put("first_app_version_code", settingsStore.getFirstAppVersionCode(0));
    //Current version
    params.put("current_app_version_code", 11763);
    //Installation ID
    params.put("installation_id", settingsStore.getInstallationId());
    //Device ID
    params.put("did", settingsStore.getAndroidId());
    //Phone Manufacturer
    params.put("device_manufacturer", Build.MANUFACTURER);
    //Phone model
    params.put("device_model", Build.MODEL);
    //Android SDK
    params.put("android_sdk", Build.VERSION.SDK_INT);
    //User UUID
    params.put("user_uuid", settingsStore.getUniqueId());

    //Feedback source
    FeedbackConfig feedbackConfig2 = activity.configItem;
    if (feedbackConfig2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("configItem");
      throw null;
    }
    params.put("source", feedbackConfig2.getSource());
    //Extra Params from config
    FeedbackConfig feedbackConfig3 = activity.configItem;
    if (feedbackConfig3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("configItem");
      throw null;
    }
    Map<String, Object> extraParams = feedbackConfig3.getExtraParams();
    // Config extras go in after the standard keys, so a shared key takes the config's value;
    // config_id and input_layout are written later and win over any extras with those keys.
    params.putAll(extraParams == null ? MapsKt.emptyMap() : extraParams);

    //Config id
    FeedbackConfig feedbackConfig5 = activity.configItem;
    if (feedbackConfig5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("configItem");
      throw null;
    }
    params.put("config_id", feedbackConfig5.getExtraPlaceholders());
    //Input layout used in the keyboard
    params.put("input_layout", KeyboardLayout.fromValue(
        (int) settingsStore.getDefaultInputLayout().getValue()).name());
    // build freezes the map, so every put must come before this call.
    Map payload = params.build();
    FeedbackConfig feedbackConfig6 = activity.configItem;
    // An unset configItem skips this block and reaches the throw at the end of the method.
    if (feedbackConfig6 != null) {
      String postTo = feedbackConfig6.getPostTo();
      Object anonHeaders = SupabaseHeaders.preferHeaders;
      FeedbackCallback callback = new FeedbackCallback(activity);
      FeedbackResponseCallback responseCallback = new FeedbackResponseCallback(activity);
      FeedbackJsonSupplier feedbackJsonSupplier = new FeedbackJsonSupplier(0, payload);
      FeedbackRequestFunction requestFunction = new FeedbackRequestFunction();
      // callback receives a successful response and starts the sent task; the header map is the
      // shared preferHeaders object.
      Request apiRequest = new JsonObjectRequest(1, postTo, payload, callback, responseCallback, (Map) anonHeaders, false);
      apiRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(10000));
      // The request runs on the queue held by the ServiceLocator instance for this context, and
      // submitFeedback returns without waiting for it.
      ServiceLocator.Companion.getInstance(activity).requestQueue.add(apiRequest);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("configItem");
    throw null;
  }
}
