package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.feedback.KeyFeedbackPlayer
import app.inputmethod.LifecycleInputMethodService

open class ImeService : LifecycleInputMethodService() {
    /**
     * Keeps key sounds enabled only while sounds are on in the settings and the ringer
     * is in normal mode, so switching to vibrate or silent mutes them mid-session.
     */
    class RingerModeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                // A null settings object or audio manager yields false, so key sounds stay muted
                // until both are available.
                val enableKeyFeedback = KeyFeedbackPlayer.getSettings()?.soundEnabled == true
                        && KeyFeedbackPlayer.getAudioManager()?.ringerMode == AudioManager.RINGER_MODE_NORMAL
                KeyFeedbackPlayer.setSoundEnabled(enableKeyFeedback)
            }
        }
    }
}
