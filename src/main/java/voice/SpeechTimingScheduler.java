/*
 * Plays a scripted recognition session instead of hearing audio: the constructor parses a JSON
 * script for one language mode into delays and phrases, and start replays it through a main-thread
 * Handler. Each phrase arrives as a partial result at a cumulative delay, then end of speech, and
 * 500 ms later the last phrase as the full result. With no usable script, start posts only an
 * error. setListener must be called before start, since start reads the listener once and does
 * nothing while it is null.
 */
package voice;

import speech.SpeechListener;
import speech.RecognitionConfig;
import speech.SpeechEngine;



import android.os.Handler;
import android.os.Looper;

import app.voice2.VoiceRecognitionLanguage;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class SpeechTimingScheduler implements SpeechEngine {

    /**
     * Null when the input is blank, the JSON fails to parse, the mode object or a field is
     * missing, or the phrase list is empty; when set, its phrase list is never empty.
     */
    public final ModeConfig config;

    /**
     * Bound to the main looper, so every callback runs on the main thread whatever thread calls
     * start.
     */
    public final Handler handler;

    public SpeechListener listener;

    public SpeechTimingScheduler(VoiceRecognitionLanguage language, String input) {
        ModeConfig configOrEmpty;
        // Expected shape: an object keyed by mode name, each holding start_speaking_message_delay,
        // listening_message_delay and a phrases array of objects with delay and field_text.
        if (StringsKt.isBlank(input)) {
            configOrEmpty = null;
        } else {
            try {
                JSONObject object = new JSONObject(input);
                // A null language also throws here, and because this is inside the try it leaves
                // the config null like any other failure.
                String mode = switch (language) {
                    case ENGLISH -> "english";
                    case NATIVE -> "native";
                    case ROMANIZED -> "romanized";
                    case OTHER -> "other";
                    default -> throw new NoWhenBranchMatchedException();
                };
                JSONObject modeObject = object.getJSONObject(mode);
                JSONArray phrases = modeObject.getJSONArray("phrases");
                IntRange indices = RangesKt.until(0, phrases.length());
                ArrayList<Phrase> phraseList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    JSONObject phraseObject = phrases.getJSONObject(((IntIterator) iterator).nextInt());
                    phraseList.add(new Phrase(phraseObject.getLong("delay"), Objects.requireNonNull(phraseObject.getString("field_text"))));
                }
                // An empty phrase list counts as no config, which keeps the last-phrase lookup in
                // start from failing.
                if (phraseList.isEmpty()) {
                    configOrEmpty = null;
                } else {
                    configOrEmpty = new ModeConfig(modeObject.getLong("start_speaking_message_delay"), modeObject.getLong("listening_message_delay"), phraseList);
                }
            } catch (Throwable th) {
                // A failed parse leaves the scheduler without a config.
                configOrEmpty = null;
            }
        }
        this.config = configOrEmpty;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    @Override
    public final void start(RecognitionConfig request) {
        // Read once; callbacks already posted keep this listener even if setListener is called
        // later.
        SpeechListener listener = this.listener;
        if (listener == null) {
            // Returning here leaves any callbacks from an earlier start still queued.
            return;
        }
        Handler handler = this.handler;
        // Clears the timeline of any earlier start so two runs never interleave.
        handler.removeCallbacksAndMessages(null);
        ModeConfig modeConfig = this.config;
        if (modeConfig == null) {
            // Posted rather than called directly, so the error arrives later on the main thread,
            // like the scripted callbacks.
            handler.post(new CallbackRunnable(0, listener));
            return;
        }
        ArrayList<Phrase> phrases = modeConfig.phrases;
        long startSpeakingMessageDelay = modeConfig.startSpeakingMessageDelay;
        handler.postDelayed(() -> listener.onReadyForSpeech(), startSpeakingMessageDelay);
        // Delays add up from the start call. With a start delay of 300, a listening delay of 200
        // and phrase delays 400 and 600: ready at 300, beginning at 500, partials at 900 and 1500,
        // end of speech at 1500, final result at 2000 ms.
        long totalDelay = startSpeakingMessageDelay + this.config.listeningMessageDelay;
        handler.postDelayed(() -> listener.onBeginningOfSpeech(), totalDelay);
        Iterator it = phrases.iterator();
        while (it.hasNext()) {
            SpeechTimingScheduler.Phrase phrase = (SpeechTimingScheduler.Phrase) it.next();
            totalDelay += phrase.delay;
            String text = phrase.fieldText;
            handler.postDelayed(new PhrasesDeliverRunnable(listener, text), totalDelay);
        }
        // Shares the time of the last partial result but is posted after it, so the Handler runs
        // it after that partial.
        handler.postDelayed(new ReportStateRunnable(listener), totalDelay);
        SpeechTimingScheduler.Phrase last = (SpeechTimingScheduler.Phrase) CollectionsKt.last(phrases);
        // The final result repeats only the last phrase's text; phrases is non-empty here because
        // an empty list leaves config null.
        handler.postDelayed(new TaskRunnable(listener, 0, last), totalDelay + 500);
    }

    @Override
    public final void destroy() {
        // Drops every pending callback, so nothing more reaches the listener; a later start builds
        // a fresh timeline.
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * One scripted step: wait delay milliseconds after the previous step, then deliver fieldText.
     */
    public static final class Phrase {
        public final long delay;

        public final String fieldText;

        public Phrase(long delay, String fieldText) {
            this.delay = delay;
            this.fieldText = fieldText;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Phrase phrase)) {
                return false;
            }
            return this.delay == phrase.delay && this.fieldText.equals(phrase.fieldText);
        }

        public final int hashCode() {
            long delayHash = this.delay;
            // Folds delay the same way Long.hashCode does, then combines it with the hash of the
            // text.
            return this.fieldText.hashCode() + (((int) (delayHash ^ (delayHash >>> 32))) * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("Phrase(delay=");
            sb.append(this.delay);
            sb.append(", fieldText=");
            sb.append(this.fieldText);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Script for one mode; the listening delay is counted from the ready-for-speech time, not from
     * start.
     */
    public static final class ModeConfig {

        public static final EmptyMarker EMPTY = new EmptyMarker();
        public final long listeningMessageDelay;

        public final long startSpeakingMessageDelay;

        public final ArrayList<Phrase> phrases;

        public static final class EmptyMarker {
        }

        /**
         * The argument order differs from the field order: the start delay comes first.
         */
        public ModeConfig(long startSpeakingMessageDelay, long listeningMessageDelay, ArrayList phrases) {
            this.startSpeakingMessageDelay = startSpeakingMessageDelay;
            this.listeningMessageDelay = listeningMessageDelay;
            this.phrases = phrases;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ModeConfig modeConfig)) {
                return false;
            }
            return this.startSpeakingMessageDelay == modeConfig.startSpeakingMessageDelay && this.listeningMessageDelay == modeConfig.listeningMessageDelay && this.phrases.equals(modeConfig.phrases);
        }

        public final int hashCode() {
            long startDelay = this.startSpeakingMessageDelay;
            long listenDelay = this.listeningMessageDelay;
            return this.phrases.hashCode() + ((((int) (startDelay ^ (startDelay >>> 32))) * 31) + ((int) (listenDelay ^ (listenDelay >>> 32)))) * 31;
        }

        public final String toString() {
            StringBuilder startSpeakingMessageDelay = new StringBuilder("ModeConfig(startSpeakingMessageDelay=").append(this.startSpeakingMessageDelay).append(", listeningMessageDelay=");
            startSpeakingMessageDelay.append(this.listeningMessageDelay);
            startSpeakingMessageDelay.append(", phrases=");
            startSpeakingMessageDelay.append(this.phrases);
            startSpeakingMessageDelay.append(")");
            return startSpeakingMessageDelay.toString();
        }
    }
}
