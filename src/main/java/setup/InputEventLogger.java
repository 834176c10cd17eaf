package setup;

import android.content.Context;
import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.evnefen.callbacks.NoOpAction;

/**
 * Plays the spoken instructions of the setup and permission screens, one event at a time. Each
 * event names its audio clip in res/raw; an event whose clip is not packaged plays nothing.
 */
public final class InputEventLogger {
    public final Context context;
    public MediaPlayer player;
    /** The event whose clip plays now, or null. */
    public EventType currentEvent;

    public InputEventLogger(Context context) {
        this.context = context;
    }

    /** Plays the clip of eventType with nothing to run after it. */
    public static void playWithDefaults(InputEventLogger logger, EventType eventType) {
        logger.play(eventType, new NoOpAction());
    }

    /**
     * Stops what plays and starts the clip of eventType; onDone runs when it has played to the
     * end. Returns false when the event has no clip.
     */
    public final boolean play(EventType eventType, Function0<Unit> onDone) {
        stop();
        int clip = context.getResources().getIdentifier(eventType.clipName, "raw", context.getPackageName());
        if (clip == 0) {
            return false;
        }
        MediaPlayer mediaPlayer = MediaPlayer.create(context, clip);
        if (mediaPlayer == null) {
            return false;
        }
        player = mediaPlayer;
        currentEvent = eventType;
        mediaPlayer.setOnCompletionListener(mp -> {
            stop();
            onDone.invoke();
        });
        mediaPlayer.start();
        return true;
    }

    /**
     * Logs eventType by playing its clip, as play does; the setup's Gboard step logs its click so
     * that the instruction starts before system settings open.
     */
    public final boolean log(EventType eventType, Function0<Unit> onDone) {
        return play(eventType, onDone);
    }

    /**
     * Ends the instruction that plays, so that no clip talks over the step that runs next.
     */
    public final void flush() {
        stop();
    }

    public final void stop() {
        MediaPlayer mediaPlayer = player;
        player = null;
        currentEvent = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * The spoken instructions. shouldPlayInBackground: the clip keeps playing while the user is in
     * system settings (the screen is paused).
     */
    public enum EventType {
        ENABLE_STEP_SHOWN("easy_config_enable", false),
        ENABLE_PRIVACY_DIALOG_SHOWN("easy_config_privacy", false),
        ENABLE_SETTINGS_OPENED("easy_config_enable_settings", true),
        DISABLE_GBOARD_CLICKED("easy_config_disable_gboard", true),
        CHOOSE_STEP_CLICKED_AFTER_ENABLE("easy_config_choose_after_enable", false),
        CHOOSE_STEP_CLICKED_DIRECT("easy_config_choose", false),
        KEYBOARD_READY("easy_config_keyboard_ready", false),
        WH_PERMISSION_INSTRUCTION("wa_sticker_permission", true);

        public final String clipName;
        public final boolean shouldPlayInBackground;

        EventType(String clipName, boolean shouldPlayInBackground) {
            this.clipName = clipName;
            this.shouldPlayInBackground = shouldPlayInBackground;
        }

        public final boolean getShouldPlayInBackground() {
            return shouldPlayInBackground;
        }
    }
}
