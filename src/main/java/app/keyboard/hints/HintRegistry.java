/*
 * Maps hint types to the handlers that track typing for them, and describes how each type's hint
 * is drawn. The constructor registers one handler for each of three types.
 * HOME_INPUT_LAYOUT_SELECTOR gets no handler, so looking it up in handlers returns null. The
 * enum's style methods set the home selector apart from the other types.
 */
package app.keyboard.hints;

import app.core.ImeService;
import app.hints.LongPressHintTracker;
import java.util.HashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class HintRegistry {
    /**
     * Keyed by HintType and filled once in the constructor with three entries.
     */
    public final HashMap<HintType, HintHandler> handlers;

    public HintRegistry(ImeService ime) {
        HintType capsLockType = HintType.CAPS_LOCK;
        CapsLockHint capsLockHint = new CapsLockHint(ime);
        Pair<HintType, HintHandler> capsLockEntry = new Pair<>(capsLockType, capsLockHint);
        HintType poornaViramType = HintType.POORNA_VIRAM;
        PoornaViramHint poornaViramHint = new PoornaViramHint();
        Pair<HintType, HintHandler> poornaViramEntry = new Pair<>(poornaViramType, poornaViramHint);
        HintType choiceType = HintType.INPUT_LAYOUT_SELECTOR;
        LongPressHintTracker longPressTracker = new LongPressHintTracker(ime);
        this.handlers = MapsKt.hashMapOf(capsLockEntry, poornaViramEntry, new Pair<HintType, HintHandler>(choiceType, longPressTracker));
    }

    /**
     * Only HOME_INPUT_LAYOUT_SELECTOR is for home and shows a check indicator; every other type
     * gets a bold title and a close button instead.
     */
    public static enum HintType {
        CAPS_LOCK,
        POORNA_VIRAM,
        INPUT_LAYOUT_SELECTOR,
        HOME_INPUT_LAYOUT_SELECTOR;

        private static final EnumEntries<HintType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<HintType> getEntries() {
            return $ENTRIES;
        }

        public final boolean isForHome() {
            boolean result;
            result = false;
            if (this == HOME_INPUT_LAYOUT_SELECTOR) {
                result = true;
            }
            return result;
        }
        public final boolean boldTitle() {
            boolean result;
            result = !(this == HOME_INPUT_LAYOUT_SELECTOR);
            return result;
        }
        public final boolean showCloseButton() {
            boolean result;
            result = !(this == HOME_INPUT_LAYOUT_SELECTOR);
            return result;
        }
        public final boolean showCheckIndicator() {
            boolean result;
            result = false;
            if (this == HOME_INPUT_LAYOUT_SELECTOR) {
                result = true;
            }
            return result;
        }
    }

    /**
     * Contract each handler implements: onCharTyped takes a typed code, onModeChanged reacts to a
     * mode switch, reset clears its counters and isHintVisible reports whether a hint is showing.
     */
    public static interface HintHandler {
        boolean isHintVisible();
        void onCharTyped(int num);
        void onModeChanged();
        void reset();
    }
}
