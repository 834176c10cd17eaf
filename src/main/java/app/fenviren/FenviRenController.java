/*
 * Decides when to show a voice-typing prompt in the keyboard's top area and keeps a LazyView in
 * step with the chosen prompt. refreshPrompt checks the top-view state, voice capability, stored
 * show history, the editor's app and field type, and the typed-word count. It then calls setPrompt
 * with the VoicePromptPresenter or with null. setPrompt fills and shows the view or hides it, and
 * on any change dismisses the old prompt and the keyboard's top view. view must be assigned before
 * either method runs.
 */
package app.fenviren;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.core.ImeService;
import app.fonts2.FontStore;
import app.keyboard.mode.InputFieldInfo;
import app.voice.capabilities.VoiceCapabilities;

import appconfig.settings.AppConfig;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.fenviren.FenviRenView;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewController2;
import com.ixtebex.topview.TopViewState;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import voiceprompt.VoicePromptPresenter;

public final class FenviRenController {
    /**
     * Package names are matched exactly against the editor's package.
     */
    public static final Set<String> CHAT_APPS = SetsKt.setOf(new String[]{"com.whatsapp", "com.whatsapp.w4b", "com.gbwhatsapp", "org.telegram.messenger", "com.instagram.android", "com.google.android.youtube", "in.mohalla.sharechat", "com.facebook.orca", "com.facebook.lite", "com.facebook.katana", "com.snapchat.android"});
    public final ImeService keyboard;
    public PromptContent currentPrompt;
    public boolean isShown;
    public final VoicePromptPresenter controller;
    public String lastText = "";
    public LazyView view;

    public static final class Eligibility {
        /**
         * Returns true only inside one of CHAT_APPS and only when every listed field flag is
         * false. A null EditorInfo gives a null package, which is not in the set.
         */
        public static boolean canShowVoicePrompt(ImeService imeService) {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            EditorInfo currentInputEditorInfo = imeService.getCurrentInputEditorInfo();
            if (CollectionsKt.contains(CHAT_APPS, currentInputEditorInfo != null ? currentInputEditorInfo.packageName : null)) {
                InputFieldInfo inputFieldInfo = settingsStore.keyboardSettings.inputState;
                if (!inputFieldInfo.isTextInput && !inputFieldInfo.isPassword && !inputFieldInfo.isEmailLike && !inputFieldInfo.isNumpadType && !inputFieldInfo.isMultiline && !inputFieldInfo.isSearchField) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    public FenviRenController(ImeService imeService) {
        this.keyboard = imeService;
        this.controller = new VoicePromptPresenter(imeService, this);
    }

    /**
     * currentPrompt is replaced before the view is touched, so it holds the new value even when a
     * missing view makes this throw.
     */
    public final void setPrompt(PromptContent promptContent) {
        PromptContent promptContent2 = this.currentPrompt;
        this.currentPrompt = promptContent;
        LazyView lazyView = this.view;
        // A non-null prompt inflates the view, shows the prompt's description, makes it visible
        // and replays lastText to it; null only hides the view.
        if (promptContent != null) {
            if (lazyView != null) {
                ((TextView) lazyView.inflate(FenviRenView.class).binding.descriptionText).setText(promptContent.getDescription());
                LazyView lazyView2 = this.view;
                if (lazyView2 != null) {
                    lazyView2.setVisibility(View.VISIBLE);
                    promptContent.onTextSet(this.lastText);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        } else if (lazyView != null) {
            lazyView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Setting the same prompt again refreshes its view but skips dismissal. Going from A to
        // null or to B calls A.onDismiss, and any change dismisses the top view.
        if (!Intrinsics.areEqual(promptContent2, promptContent)) {
            if (promptContent2 != null) {
                promptContent2.onDismiss();
            }
            this.keyboard.dismissTopView();
        }
    }

    /**
     * Every failed check clears the prompt and returns false.
     */
    public final boolean refreshPrompt() {
        ImeService imeService = this.keyboard;
        TopViewController2 topViewController = imeService.topView;
        if ((topViewController != null ? topViewController.state : null) == null) {
            setPrompt(null);
            return false;
        }
        VoicePromptPresenter voicePromptPresenter = this.controller;
        ImeService imeService2 = voicePromptPresenter.callbacks.keyboard;
        TopViewController2 topViewController2 = imeService2.topView;
        TopViewState currentTopViewState = topViewController2 != null ? topViewController2.state : null;
        // Requires a top view that should show, an enabled mic icon and native voice typing, plus
        // either no keyboard state or fonts not yet loaded.
        if (currentTopViewState != null && currentTopViewState.shouldShowTopView && currentTopViewState.micIconState.iconState.isEnabled() && VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_VOICE_TYPING) && (imeService2.keyboardState == null || !FontStore.fontsLoaded)) {
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            long lastShown = settingsStore.prefs.getLong("voice_prompt_last_shown", 0L);
            // -1 means the prompt must not be shown again; otherwise wait at least 3 days between showings.
            if (lastShown == 0 || (lastShown == -1 ? false : (System.currentTimeMillis() - settingsStore.prefs.getLong("voice_prompt_last_shown", 0L)) / 86400000L >= 3)) {
                if (settingsStore.prefs.getInt("voice_prompt_shown_count", 0) < 3) {
                    if (Eligibility.canShowVoicePrompt(voicePromptPresenter.service)) {
                        // The typed-word count must reach the remote feature_prompt_threshold:
                        // with a threshold of 50, typing 49 words keeps the prompt hidden.
                        if (settingsStore.localPrefs.getInt("word_typed_restarting_session_count", 0) >= AppConfig.getLong("feature_prompt_threshold")) {
                            setPrompt(voicePromptPresenter);
                            return true;
                        }
                    }
                }
            }
        }
        setPrompt(null);
        return false;
    }
}
