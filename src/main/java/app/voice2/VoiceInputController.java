/*
 * Starts voice input from the input method service: startVoiceInput checks support, opens the
 * needed fix when not ready, stops for a translation language without voice, and otherwise clears
 * competing keyboard UI, renders a preparing state and starts listening. VoiceInputLauncher
 * chooses between the microphone permission screen and the explainer.
 */
package app.voice2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtebex.R;
import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;
import com.ixtebex.voice.view.VoiceUiState;

import app.core.ImeService;
import app.keyboard.KeyboardHost;
import app.voice.VoiceSupportAction;
import app.voice.VoiceSupportChecker;
import app.voice.VoiceSupportResult;
import app.voice.capabilities.VoiceCapabilities;
import app.ui.binding.HandwritingPanelBinding;
import handwriting.HandwritingController;
import ixvolor.IxvoLor;
import voice.ui.LanguageSuggestionMode;

import kotlin.collections.ArraysKt;

import java.util.Set;

// Switches the keyboard into voice input mode.
public final class VoiceInputController {
  public static final Set<String> PERMISSION_CONTROLLER_PACKAGES =
      ArraysKt.toSet(new String[] {
          "com.android.permissioncontroller",
          "com.google.android.packageinstaller",
          "com.google.android.permissioncontroller",
          "com.google.android.permission"});

  private static final long NO_TIMESTAMP = -1;

  public static long lastPromptTimeMillis = NO_TIMESTAMP;
  public final ImeService host;

  public long lastPromptTime;

  {
    lastPromptTime = NO_TIMESTAMP;
  }

  public VoiceInputController(ImeService host) {
    this.host = host;
  }

  /**
   * Returns the support check result; a result that is not ready opens its fix and comes back
   * before any keyboard state changes.
   */
  public VoiceSupportResult startVoiceInput() {
    ImeService ime = host;
    // Every return path hands back this result, so callers learn whether voice started or which
    // fix was shown.
    VoiceSupportResult supportState = VoiceSupportChecker.resolveVoiceSupport(ime, false);
    if (!supportState.isReady()) {
      // The one fix the user has to make shows: the microphone permission, or the explainer.
      VoiceInputLauncher.launch(ime,
          supportState.getAction() == VoiceSupportAction.AskRecordPermission.INSTANCE, true);
      return supportState;
    }
    ComponentName voiceReceiver = supportState.getVoiceComponent();
    // Translating into a language without voice support shows a message and restores the keyboard
    // instead of listening; the returned result is still the ready one.
    if (ime.translationManager.isTranslationActive()
        && !ime.translationManager.currentLanguage.isVoiceSupported) {
      IxvoLor.show("Voice input is not supported for " +
          ime.translationManager.currentLanguage.name);
      ime.restoreKeyboard();
      return supportState;
    }

    // Writes -1 to the voice_prompt_last_shown preference only once voice is really starting.
    SettingsStore.INSTANCE.prefs.edit().putLong("voice_prompt_last_shown", -1L).apply();
    // Clipboard dialogs, sticker suggestions, autofill suggestions and the banner popup are
    // cleared before the voice UI appears.
    ime.clipboardController.dismissDialogs();
    ime.hideStickerSuggestions();
    ime.autoFillController.clearSuggestions();
    ime.dismissBannerPopup();
    // (Voice being active is read from speechController.voiceState; there is no flag to set.)
    HandwritingController handwriting = ime.handwritingController;
    HandwritingPanelBinding binding = handwriting.binding;
    // The handwriting panel is touched only when its binding exists; then it is cleared and its
    // scoring result and bar are hidden.
    if (binding != null) {
      handwriting.clear();
      handwriting.binding.scoringResultView.setVisibility(View.GONE);
      handwriting.binding.keyboardBar.setVisibility(View.GONE);
    }
    KeyboardHost keyboard = ime.mKeyboardSwitcher;
    keyboard.showKeyboardViews();
    VoiceTypingController voiceController = keyboard.speechController;
    boolean isTranslating = voiceController.translationManager.isTranslationActive();
    VoiceUiState.VoiceUiPhase.PreparingPhase status = VoiceUiState.VoiceUiPhase.PreparingPhase.INSTANCE;
    VoiceRecognitionLanguage language = voiceController.getLanguageMode();
    LanguageSuggestionMode suggestionMode;
    // The first match wins: translation hides language choices, then the romanized capability
    // shows all languages, then the native capability shows English and native, else hidden. Not
    // translating with both capabilities on gives ALL_LANGUAGES.
    if (isTranslating) {
      suggestionMode = LanguageSuggestionMode.HIDDEN;
    } else if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.ROMANIZED_VOICE_TYPING)) {
      suggestionMode = LanguageSuggestionMode.ALL_LANGUAGES;
    } else if (VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_VOICE_TYPING)) {
      suggestionMode = LanguageSuggestionMode.ENGLISH_AND_NATIVE_ONLY;
    } else {
      suggestionMode = LanguageSuggestionMode.HIDDEN;
    }
    // The preparing state renders before listening; recognizerComponent must be set before
    // startListening so the component from the support check is used, and the controller's own
    // voiceState is rendered afterwards.
    voiceController.renderState(new VoiceUiState(status, isTranslating, language, suggestionMode));
    VoiceTypingController.listeningState.setValue(Boolean.TRUE);
    voiceController.recognizerComponent = voiceReceiver;
    voiceController.startListening();
    voiceController.renderState(voiceController.voiceState);
    keyboard.ime.refreshTopView();
    return supportState;
  }

  /** Starts voice typing (the home page's voice layout, when the keyboard opens on its try-it field). */
  public void start() {
    startVoiceInput();
  }

  /** Opens either the microphone permission screen or the voice typing explainer. */
  public static final class VoiceInputLauncher {

    /**
     * NewJdkFlag true opens DeshPermissionActivity for RECORD_AUDIO with title, tap hint and
     * settings hint; false opens the explainer. TaskFlag goes to the permission launcher and
     * decides whether the explainer intent gets new-task flags; startVoiceInput always passes
     * true.
     */
    public static void launch(Context context, boolean NewJdkFlag, boolean TaskFlag) {
      if (NewJdkFlag) {
        // Ask for the microphone permission.
        String permissionTitle = context.getString(R.string.voice_title_permissions);
        String permissionDescription = context.getString(R.string.tap_somewhere_to_give_permission);
        String settingsDescription = context.getString(R.string.permission_settings_hint);
        DeshPermissionActivity.Launcher.start(
            context,
            android.Manifest.permission.RECORD_AUDIO,
            permissionTitle,
            permissionDescription,
            settingsDescription,
            1,
            TaskFlag);
      } else {
        // Voice Typing explainer entry point.
        Intent intent = new Intent(context, VoiceTypingExplainerActivity.class);
        if (TaskFlag) {
          ImeService.addNewTaskFlags(intent);
        }
        context.startActivity(intent);
      }
    }
  }
}
