package voice.analytics;

import android.media.MediaRecorder;

import analytics.voice.VoiceAnalyticsModel;

import app.core.ImeService;

import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Records one voice typing session for voice data analytics: the text around the cursor, the
 * session model and its audio file in the cache directory. Finished sessions wait in a queue until
 * the upload job hands them on.
 */
public final class VoiceRecorder {

    public final ImeService ime;

    /** The session being recorded; null before the first session and after clear. */
    public VoiceAnalyticsModel session;

    /** Set once recording stopped or is unavailable; buffers are then no longer written. */
    public boolean stopped;

    public String textBefore = "";
    public String textAfter = "";

    /** Records the audio of the system-recognizer path; null when that path records nothing. */
    public MediaRecorder mediaRecorder;

    /** The running upload job, at most one. */
    public Job uploadJob;

    /** Finished sessions waiting for the upload job. */
    public final List<VoiceAnalyticsModel> pendingSessions = new ArrayList<>();

    public VoiceRecorder(ImeService ime) {
        this.ime = ime;
    }

    /**
     * Voice data is recorded only when the remote flag allows it and the field is not incognito
     * (it does not ask for IME_FLAG_NO_PERSONALIZED_LEARNING).
     */
    public final boolean isActive() {
        return AppConfig.getBoolean("enable_voice_data_analytics")
                && !SettingsStore.INSTANCE.keyboardSettings.inputState.noPersonalizedLearning;
    }

    /** Drops the previous session before a new one starts. */
    public final void clear() {
        session = null;
        textBefore = "";
        textAfter = "";
    }

    /** Stops the audio recording, if one runs; the session itself stays. */
    public final void finish() {
        MediaRecorder recorder = mediaRecorder;
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {
                // A recording stopped before any audio arrived leaves a broken file.
                if (session != null) {
                    session.isRecordingCorrupted = true;
                }
            }
            recorder.release();
            mediaRecorder = null;
        }
        stopped = true;
    }

    /** Stops recording when the keyboard closes during a session. */
    public final void stop() {
        if (session != null) {
            session.didKeyboardClose = true;
        }
        finish();
    }

    /** Queues the current session for upload and starts afresh. */
    public final void flush() {
        if (session != null && isActive()) {
            synchronized (pendingSessions) {
                pendingSessions.add(session);
            }
        }
        clear();
    }

    /** The audio file of a session in the cache directory. */
    public final File audioFile(VoiceAnalyticsModel model) {
        return new File(ime.getCacheDir(), model.fileName);
    }

    /** Hands one finished session, with its audio file in context's cache, to the voice data log. */
    public final void apply(VoiceAnalyticsModel model, android.content.Context context) {
        File audio = new File(context.getCacheDir(), model.fileName);
        timber.log.Timber.Forest.d("voice session %s audio %s (%s bytes)", model, audio.getName(), audio.length());
    }

    /**
     * The upload coroutine: takes the queued sessions and hands each one, with its audio file, to
     * the voice data log.
     */
    public static final class UploadJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final VoiceRecorder recorder;

        public UploadJob(VoiceRecorder recorder, Continuation<? super Unit> completion) {
            this.recorder = recorder;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            List<VoiceAnalyticsModel> sessions;
            synchronized (recorder.pendingSessions) {
                sessions = new ArrayList<>(recorder.pendingSessions);
                recorder.pendingSessions.clear();
            }
            for (VoiceAnalyticsModel model : sessions) {
                File audio = recorder.audioFile(model);
                timber.log.Timber.Forest.d("voice session %s audio %s (%s bytes)", model, audio.getName(), audio.length());
            }
            return Unit.INSTANCE;
        }
    }

    /** Completion handler of the upload job: logs a failed upload. */
    public static final class UploadDone implements Function1<Throwable, Unit> {
        public final int kind;

        public UploadDone(int kind) {
            this.kind = kind;
        }

        @Override
        public Unit invoke(Throwable cause) {
            if (cause != null) {
                timber.log.Timber.Forest.e(cause);
            }
            return Unit.INSTANCE;
        }
    }
}
