/*
 * Carries everything one suggestion request needs: typed text, proximity and n-gram context,
 * layout, keys, candidates and casing. When suggestions are published, the request hands them to
 * its listener. The TypingMode set on the request picks the callback. Glide mode calls onResults
 * with its tail-batch flag, and typing mode calls onUpdate. TypingDispatcher applies the same
 * routing to the empty SuggestedWords, with no request object involved. Any other TypingMode
 * implementation makes both paths throw NoWhenBranchMatchedException.
 */
package app.suggestion.state;

import app.keyboard.attrs.KeyboardKey;
import composing.SuggestionCandidates;
import casing.CaseMode;
import com.android.inputmethod.keyboard.ProximityInfo;
import com.ixtebex.keyboard.input.inputconnection.NgramContext;
import app.keyboard.mode.KeyboardConfig;
import prediction.SuggestedWords;
import prediction.SuggestionPublisher;
import candidates.Candidates;
import keyboard.state.SuggestionListener;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class TypingRequest extends SuggestionPublisher {
    public final SuggestionListener processor;
    public final TypingMode mode;

    public final String typedText;
    public final ProximityInfo proximityInfo;
    public final NgramContext ngramContext;
    public final boolean isGlideInput;
    /**
     * Derived in the constructor from isGlideInput and the candidates' typedText, never passed in.
     */
    public final boolean isEmptyInput;
    public final String previousWord;
    public final String packageName;
    public final boolean isPredicting;
    public final KeyboardConfig keyboardLayout;
    public final List<KeyboardKey> suggestions;
    public final SuggestionCandidates settings;
    public final CaseMode suggestionLists;
    public final boolean isLoading;

    /**
     * The two implementations below are the only modes that onPublish and dispatch accept.
     */
    public interface TypingMode {
        final class GlideTypingMode implements TypingMode {
            public final boolean isTailBatchInput;

            public GlideTypingMode(boolean isTailBatchInput) {
                this.isTailBatchInput = isTailBatchInput;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof GlideTypingMode)) return false;
                return isTailBatchInput == ((GlideTypingMode) obj).isTailBatchInput;
            }

            @Override
            public int hashCode() {
                // These are the same constants Boolean.hashCode uses, so the hash agrees with
                // equals, which compares only the flag.
                return isTailBatchInput ? 1231 : 1237;
            }

            @Override
            public String toString() {
                return "GlideTyping(isTailBatchInput=" + isTailBatchInput + ")";
            }
        }

        final class TypingInputMode implements TypingMode {
            /**
             * Shared instance; equals accepts any TypingInputMode, so separately created ones also
             * compare equal.
             */
            public static final TypingInputMode INSTANCE = new TypingInputMode();

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                return obj instanceof TypingInputMode;
            }

            @Override
            public int hashCode() {
                return -1399672632;
            }

            @Override
            public String toString() {
                return "Typing";
            }
        }
    }

    public TypingRequest(
            SuggestionListener suggestionListener,
            TypingMode typingMode,
            String typedText,
            ProximityInfo proximityInfo,
            NgramContext ngramContext,
            boolean isGlideInput,
            String previousWord,
            String packageName,
            boolean isPredicting,
            KeyboardConfig keyboardLayout,
            List<? extends KeyboardKey> suggestions,
            SuggestionCandidates settings,
            CaseMode suggestionLists,
            boolean isLoading
    ) {
        super();
        this.processor = suggestionListener;
        this.mode = typingMode;
        this.typedText = typedText;
        this.proximityInfo = proximityInfo;
        this.ngramContext = ngramContext;
        this.isGlideInput = isGlideInput;
        this.previousWord = previousWord;
        this.packageName = packageName;
        this.isPredicting = isPredicting;
        this.keyboardLayout = keyboardLayout;
        // The unchecked cast stores the caller's list itself rather than a copy, so later changes
        // to that list show through this field.
        this.suggestions = (List<KeyboardKey>) suggestions;
        this.settings = settings;
        this.suggestionLists = suggestionLists;
        this.isLoading = isLoading;
        // settings must be non-null here. For example, a tap request with empty typedText gives
        // true, while a glide request gives false even with empty text.
        this.isEmptyInput = !isGlideInput && settings.typedText.isEmpty();
    }

    /**
     * Routes by the runtime type of mode, not by isGlideInput, so the two can disagree without
     * affecting delivery.
     */
    @Override
    public final void onPublish(SuggestedWords suggestedWords) {
        TypingMode typingMode = this.mode;
        if (typingMode instanceof TypingMode.GlideTypingMode) {
            this.processor.onResults(suggestedWords, ((TypingMode.GlideTypingMode) typingMode).isTailBatchInput);
        } else if (typingMode instanceof TypingMode.TypingInputMode) {
            this.processor.onUpdate(suggestedWords);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Candidates<SuggestedWords> getHolder() {
        // Always null.
        return null;
    }


    /**
     * Sends SuggestedWords.EMPTY down the same mode-based route as onPublish, for callers that
     * have no request object.
     */
    public static final class TypingDispatcher {
        public static void dispatch(SuggestionListener listener, TypingMode mode) {
            SuggestedWords empty = SuggestedWords.EMPTY;
            if (mode instanceof TypingMode.GlideTypingMode) {
                listener.onResults(empty, ((TypingMode.GlideTypingMode) mode).isTailBatchInput);
                return;
            }
            if (!(mode instanceof TypingMode.TypingInputMode)) {
                throw new NoWhenBranchMatchedException();
            }
            listener.onUpdate(empty);
        }
    }

}
