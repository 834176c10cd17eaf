/*
 * Publishes launcher shortcuts described by a remote config string that holds a JSON array.
 * refreshDynamicShortcuts compares the string's hash with one kept in local prefs and rebuilds
 * only when the hash differs. toDynamicShortcuts turns each entry into a help, feedback or URL
 * shortcut, and buildShortcut wraps each intent. A stored hash of -1 records that the shortcuts
 * were cleared, so later empty configs skip removeAllDynamicShortcuts.
 */
package shortcuts;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.appcontext.AppContextHolder;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;

import appconfig.settings.AppConfig;

import prefs.PreferenceCounter;

import com.ixtebex.R;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.feedback.FeedbackConfig;
import com.ixtebex.settings.SettingsStore;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONObject;


public final class DynamicShortcuts {

  /**
   * The static refresh method reaches the instance method toDynamicShortcuts through this single
   * instance.
   */
  public static final DynamicShortcuts instance = new DynamicShortcuts();

  public static void refreshDynamicShortcuts(Context context) {
    String dynamicOptions = AppConfig.getString("dynamic_app_shortcut_options_v4");
    // An empty string or an empty JSON array means the shortcuts should be cleared.
    if (dynamicOptions.isEmpty() || dynamicOptions.equals("[]")) {
      // The key check makes a first run, where nothing is stored yet, still clear the shortcuts
      // once and record -1.
      if (SettingsStore.INSTANCE.localPrefs.contains("current_dynamic_shortcut_hash")
              && SettingsStore.INSTANCE.localPrefs.getInt("current_dynamic_shortcut_hash", -1) == -1) {
        return;
      }
      ShortcutManagerCompat.removeAllDynamicShortcuts(context);
      PreferenceCounter.putInt(SettingsStore.INSTANCE.localPrefs, "current_dynamic_shortcut_hash", -1);
      return;
    }
    // The hash covers the whole config string, so any edit to it, even whitespace, triggers a
    // rebuild, while an unchanged string does nothing.
    int hash = dynamicOptions.hashCode();
    int savedHash = SettingsStore.INSTANCE.localPrefs.getInt("current_dynamic_shortcut_hash", -1);
    if (savedHash == -1 || hash != savedHash) {
      List<ShortcutInfoCompat> shortcuts = instance.toDynamicShortcuts(dynamicOptions, context);
      // An empty result comes from unparseable JSON or from a rejected entry, and it is handled
      // like an empty config.
      if (shortcuts.isEmpty()) {
        if (SettingsStore.INSTANCE.localPrefs.contains("current_dynamic_shortcut_hash")
                && SettingsStore.INSTANCE.localPrefs.getInt("current_dynamic_shortcut_hash", -1) == -1) {
          return;
        }
        ShortcutManagerCompat.removeAllDynamicShortcuts(context);
        PreferenceCounter.putInt(SettingsStore.INSTANCE.localPrefs, "current_dynamic_shortcut_hash", -1);
        return;
      }
      // The hash is saved only after setDynamicShortcuts succeeds, so a failed publish is retried
      // on the next refresh; the exception is logged, not rethrown.
      try {
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts);
        SettingsStore.INSTANCE.localPrefs.edit().putInt("current_dynamic_shortcut_hash", hash).apply();
      } catch (Exception e) {
        AppContextHolder.crashLogger.logNonfatal(e);
      }
    }
  }

  // Any invalid entry discards the whole list and an empty list is returned.
  List<ShortcutInfoCompat> toDynamicShortcuts(String rawConfig, Context context) {
    // This stays the return value unless the loop reaches the end of the array.
    List shortcuts = EmptyList.INSTANCE;
    Object parsed;
    // A parse failure is caught as a Result.Failure and turned into null, so malformed JSON yields
    // the empty list.
    try {
      parsed = new JSONArray(rawConfig);
    } catch (Throwable e) {
      parsed = new Result.Failure(e);
    }
    if (parsed instanceof Result.Failure) {
      parsed = null;
    }
    JSONArray options = (JSONArray) parsed;
    if (options == null) {
      return shortcuts;
    }
    ArrayList<ShortcutInfoCompat> builtShortcuts = new ArrayList<>();
    int length = options.length();
    int index = 0;
    // The built list replaces the empty default only when the index reaches the length, so every
    // break below returns the empty list.
    while (true) {
      if (index >= length) {
        shortcuts = builtShortcuts;
        break;
      }
      JSONObject itemConfig = options.optJSONObject(index);
      if (itemConfig == null) {
        break;
      }
      // optString gives an empty string for a missing key, so the blank check also rejects entries
      // without goto or label_text.
      String goTo = itemConfig.optString("goto");
      if (goTo == null || StringsKt.isBlank(goTo)) {
        break;
      }
      String labelText = itemConfig.optString("label_text");
      if (labelText == null || StringsKt.isBlank(labelText)) {
        break;
      }
      // A missing or unknown icon name keeps the help icon; the switch narrows by hashCode and
      // equals confirms the exact name.
      int iconRes = R.drawable.ic_shortcut_help;
      String iconRef = itemConfig.optString("icon");
      if (iconRef != null) {
        switch (iconRef.hashCode()) {
          case -1390792889:
            if (iconRef.equals("icon_help")) {
              iconRes = R.drawable.ic_shortcut_help;
              break;
            }
            break;
          case -1293558628:
            if (iconRef.equals("icon_uninstall")) {
              iconRes = R.drawable.ic_shortcut_uninstall;
            }
            break;
          case -857713000:
            if (iconRef.equals("icon_whatsapp")) {
              iconRes = R.drawable.ic_shortcut_whatsapp;
            }
            break;
          case -737594199:
            if (iconRef.equals("icon_off")) {
              iconRes = R.drawable.ic_shortcut_off;
            }
            break;
          case 1310972043:
            if (iconRef.equals("icon_feedback")) {
              iconRes = R.drawable.ic_shortcut_feedback;
            }
            break;
        }
      }
      // The id comes from the hash of the entry's JSON text, so identical entries share an id and
      // an edited entry gets a new one.
      String itemHashId = String.valueOf(itemConfig.toString().hashCode());
      ShortcutInfoCompat shortcut;
      // goto is either one of two screen names or a URL; anything that is neither must parse as a
      // URL.
      if (goTo.equals("help_activity")) {
        Intent helpIntent = new Intent(context, WebViewActivity.class);
        helpIntent.putExtra("title_text", "Help");
        helpIntent.putExtra("url", DeviceUtils.buildFaqUrl(context, "shortcut", "shortcut"));
        helpIntent.putExtra("is_from_shortcut", true);
        // NEW_TASK with CLEAR_TASK opens the screen in a fresh task when launched from the
        // launcher.
        helpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        helpIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        helpIntent.setAction("android.intent.action.MAIN");
        shortcut = buildShortcut(context, itemHashId, labelText, iconRes, helpIntent);
      } else if (goTo.equals("feedback_activity")) {
        // A feedback entry without a feedback_config object rejects the entry, and so the whole
        // list.
        JSONObject feedbackConfigJson = itemConfig.optJSONObject("feedback_config");
        if (feedbackConfigJson == null) {
          break;
        }
        FeedbackConfig feedbackConfig;
        // Each required string must be non-empty; the first empty one leaves feedbackConfig null
        // and rejects the entry.
        String postUrl = feedbackConfigJson.optString("post_to");
        if (postUrl == null || postUrl.length() == 0) {
          feedbackConfig = null;
        } else {
          String title = feedbackConfigJson.optString("title");
          if (title == null || title.length() == 0) {
            feedbackConfig = null;
          } else {
            String description = feedbackConfigJson.optString("description");
            if (description == null || description.length() == 0) {
              feedbackConfig = null;
            } else {
              String positiveButtonText = feedbackConfigJson.optString("positive_button_text");
              if (positiveButtonText == null || positiveButtonText.length() == 0) {
                feedbackConfig = null;
              } else {
                String negativeButtonText = feedbackConfigJson.optString("negative_button_text");
                if (negativeButtonText == null || negativeButtonText.length() == 0) {
                  feedbackConfig = null;
                } else {
                  String commentHint = feedbackConfigJson.optString("comment_hint");
                  if (commentHint == null || commentHint.length() == 0) {
                    feedbackConfig = null;
                  } else {
                    String source = feedbackConfigJson.optString("source");
                    if (source == null || source.length() == 0) {
                      feedbackConfig = null;
                    } else {
                      String id = feedbackConfigJson.optString("id");
                      if (id == null || id.length() == 0) {
                        feedbackConfig = null;
                      } else {
                        // A missing feedback_options array also leaves the list null, but an empty
                        // array gives an empty list and the config is still built.
                        JSONArray feedbackOptions = feedbackConfigJson.optJSONArray("feedback_options");
                        List<FeedbackConfig.FeedbackOption> feedbackOptionList = null;
                        // An invalid option leaves the list null, which rejects the whole config.
                        collectOptions:
                        if (feedbackOptions != null) {
                          List<FeedbackConfig.FeedbackOption> optionBuilder = CollectionsKt.createListBuilder();
                          int length2 = feedbackOptions.length();
                          for (int i = 0; i < length2; i++) {
                            JSONObject option = feedbackOptions.optJSONObject(i);
                            if (option == null) {
                              break collectOptions;
                            }
                            String optionTitle = option.optString("title");
                            if (optionTitle == null || optionTitle.length() == 0) {
                              break collectOptions;
                            }
                            // needs_comment defaults to false, and each option title is passed
                            // through formatTemplate.
                            boolean needsComment = option.optBoolean("needs_comment", false);
                            optionBuilder.add(new FeedbackConfig.FeedbackOption(FeedbackConfig.FeedbackTextFormatter.INSTANCE.formatTemplate(context, optionTitle), needsComment));
                          }
                          feedbackOptionList = CollectionsKt.build(optionBuilder);
                        }
                        feedbackConfig = null;
                        if (feedbackOptionList != null) {
                          boolean isResponseOptional = feedbackConfigJson.optBoolean("is_response_optional", false);
                          // Only the title, the description and the option titles go through
                          // formatTemplate; the button texts and the comment hint are used as
                          // given.
                          feedbackConfig = new FeedbackConfig(feedbackOptionList, postUrl, FeedbackConfig.FeedbackTextFormatter.INSTANCE.formatTemplate(context, title), FeedbackConfig.FeedbackTextFormatter.INSTANCE.formatTemplate(context, description), positiveButtonText, negativeButtonText, commentHint, isResponseOptional, source, null, id);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        if (feedbackConfig == null) {
          break;
        }
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("android.intent.action.MAIN");
        // The config travels to the activity as a Gson JSON string under this extra key.
        intent.putExtra("EXTRA_FEEDBACK_CONFIG_ITEM", GsonHolder.gson.toJson(feedbackConfig));
        shortcut = buildShortcut(context, itemHashId, labelText, iconRes, intent);
      } else {
        // HttpUrl.parse returns null for text that is not an http or https URL, which rejects the
        // entry.
        HttpUrl httpUrl = HttpUrl.parse(goTo);
        if (httpUrl == null) {
          break;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (DeviceUtils.isWhatsAppUrl(goTo)) {
          // A missing key gives an empty string, so a text parameter is still added. The
          // placeholders are replaced in turn; for example, "id {installation_id}" becomes "id "
          // followed by the installation id.
          String textToAdd = itemConfig.optString("whatsapp_text_to_add");
          if (textToAdd == null) {
            textToAdd = "";
          }
          String substitute = StringsKt.replace(textToAdd, "{installation_id}", SettingsStore.INSTANCE.getInstallationId(), false);
          builder.addQueryParameter("text", StringsKt.replace(substitute, "{android_id}", SettingsStore.INSTANCE.getAndroidId(), false));
          Uri uri2 = Uri.parse(builder.build().toString());
          Intent whatsAppIntent = new Intent("android.intent.action.VIEW", uri2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
          shortcut = buildShortcut(context, itemHashId, labelText, iconRes, whatsAppIntent);
        } else {
          // Other URLs get the device parameters plus fixed language and source query parameters.
          DeviceUtils.addDeviceParams(builder);
          builder.addQueryParameter("language", "marathi");
          builder.addQueryParameter("source", "shortcut");
          Uri uri3 = Uri.parse(builder.build().toString());
          Intent urlIntent = new Intent("android.intent.action.VIEW", uri3).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
          shortcut = buildShortcut(context, itemHashId, labelText, iconRes, urlIntent);
        }
      }
      // The index advances only after a shortcut is added, so each entry is either built or ends
      // the loop.
      builtShortcuts.add(shortcut);
      index++;
    }
    return shortcuts;
  }

  /**
   * The one label is used as both the short and the long label, and the single intent becomes the
   * intent array.
   */
  public static ShortcutInfoCompat buildShortcut(
          Context context,
          String id,
          String label,
          int iconRes,
          Intent shortcutIntent
  ) {
    Intent[] intents = new Intent[]{shortcutIntent};
    ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(IconCompat.createWithResource(context, iconRes))
            .setIntents(intents);
    // Labels from toDynamicShortcuts are never blank, so this check does not fire for them.
    if (TextUtils.isEmpty(label)) {
      throw new IllegalArgumentException("Shortcut must have a non-empty label");
    }
    if (intents == null || intents.length == 0) {
      throw new IllegalArgumentException("Shortcut must have an intent");
    }
    return builder.build();
  }
}
