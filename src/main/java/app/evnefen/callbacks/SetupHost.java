package app.evnefen.callbacks;

import android.view.View;

import app.keyboard.ui.ChooseHintController;
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton;
import com.ixtebex.evnefen.utils.EvneFenButtonAnimationView;
import com.ixtebex.settings.SettingsStore;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import setup.InputEventLogger;

/**
 * The setup panel's shared part: which step shows, the audio instruction of that step and its mute
 * buttons, and the choose-keyboard hint. The panel itself (AssistantPanel) builds the views.
 */
public abstract class SetupHost implements SetupCallbacks {

    /** The step shown last; null until the first showState. */
    public SetupStep currentStep;

    /** Set when the enable prompt was shown, so the next choose click counts as after enable. */
    public boolean cameFromEnableStep;

    public final Lazy<ChooseHintController> chooseHintController = LazyKt.lazy(() -> new ChooseHintController(getHost(), this));

    public abstract EvneFenSetupActivity getHost();

    public abstract List<EvneFenAudioMuteButton> getAudioMuteButtons();

    public abstract List<EvneFenButtonAnimationView> getButtonAnimationViews();

    public final EvneFenSetupActivity getUiHost() {
        return getHost();
    }

    public final SetupStep getStep() {
        return currentStep;
    }

    /** The host screen is in the foreground, so animations are worth showing. */
    public final boolean getHostVisible() {
        return getHost().hasWindowFocus();
    }

    public void showState(SetupStep step) {
        currentStep = step;
        InputEventLogger.EventType eventType = getEventType();
        if (eventType != null) {
            dispatch(eventType, new NoOpAction());
        }
    }

    /** The panel is attached: its buttons start their attention animation. */
    public final void start() {
        for (EvneFenButtonAnimationView view : getButtonAnimationViews()) {
            view.startAnimation();
        }
        refreshAudioButtons();
    }

    /** Shows the current step again. */
    public final void update() {
        if (currentStep != null) {
            showState(currentStep);
        }
    }

    /** The audio instruction of the current step, or null where the step has none. */
    public final InputEventLogger.EventType getEventType() {
        if (currentStep == null) {
            return null;
        }
        switch (currentStep) {
            case ENABLE:
                return InputEventLogger.EventType.ENABLE_STEP_SHOWN;
            case CHOOSE:
                return cameFromEnableStep
                        ? InputEventLogger.EventType.CHOOSE_STEP_CLICKED_AFTER_ENABLE
                        : InputEventLogger.EventType.CHOOSE_STEP_CLICKED_DIRECT;
            default:
                return InputEventLogger.EventType.KEYBOARD_READY;
        }
    }

    /**
     * Plays the instruction of eventType unless audio is muted; onDone runs when it ends. Returns
     * whether anything plays.
     */
    public final boolean dispatch(InputEventLogger.EventType eventType, Function0<Unit> onDone) {
        refreshAudioButtons();
        if (SettingsStore.INSTANCE.isEvneFenAudioMuted()) {
            return false;
        }
        return getHost().eventTracker.play(eventType, onDone);
    }

    public final boolean waitForEvent(InputEventLogger.EventType eventType, Function0<Unit> onDone) {
        return dispatch(eventType, onDone);
    }

    public final void releaseAudio() {
        getHost().eventTracker.stop();
    }

    /** Shows each mute button as muted or not, from the stored setting. */
    public final void refreshAudioButtons() {
        boolean muted = SettingsStore.INSTANCE.isEvneFenAudioMuted();
        for (EvneFenAudioMuteButton button : getAudioMuteButtons()) {
            button.setSelected(muted);
        }
    }

    public final void refresh() {
        refreshAudioButtons();
    }

    /** The enable prompt sheet was shown; the following choose step counts as after enable. */
    public final void onEnablePromptShown() {
        cameFromEnableStep = true;
        releaseAudio();
    }

    @Override
    public void onHintClosed() {
        getHost().refreshStep();
    }

    /** The layouts of the setup panel, picked by the "easy_config_variant" remote setting. */
    public enum Variant implements appconfig.settings.ValueSupplier<Long> {
        V12(12L);

        private static final kotlin.enums.EnumEntries<Variant> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public final long value;

        Variant(long value) {
            this.value = value;
        }

        @Override
        public Long getValue() {
            return value;
        }

        public static kotlin.enums.EnumEntries<Variant> getEntries() {
            return ENTRIES;
        }
    }

    /**
     * What the setup sheets (privacy prompt, enable sheet) ask of the setup screen.
     */
    public interface SetupNavigator {

        void onSheetDismissed();

        void openPrivacyPolicy();

        InputEventLogger getEventTracker();

        void onPrivacyPromptClicked();
    }
}
