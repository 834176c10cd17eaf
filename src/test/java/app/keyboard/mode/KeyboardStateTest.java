package app.keyboard.mode;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import jalderex.KeyboardLayoutSet;
import suggest.Keyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * KeyboardHost's layout switching: shift is one-shot and ends with the field's caps mode,
 * caps lock stays, the symbols key and its shift move between the two symbol layouts, and the
 * letters key goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardStateTest {

    /** Records the layouts the state asks its host to load. */
    private static final class Host implements KeyboardState.SwitchActions {
        final ArrayList<Integer> elements = new ArrayList<>();

        @Override
        public void loadKeyboard(int requestedLayoutTypes) {
            elements.add(KeyboardState.currentElement);
        }

        @Override
        public Keyboard getCurrentKeyboard() {
            return null;
        }
    }

    @Test
    public void shiftCapsLockAndSymbolsMoveBetweenTheLayouts() {
        Host host = new Host();
        KeyboardState state = new KeyboardState(host);
        KeyboardState.capsMode = 0;
        state.setAlphabetKeyboard(0, 0);
        assertEquals(KeyboardLayoutSet.ALPHABET, KeyboardState.currentElement);

        state.onCodeInput(-1);
        assertEquals(KeyboardLayoutSet.ALPHABET_SHIFTED, KeyboardState.currentElement);
        // A character was typed in a field that asks for no capitals: the one-shot shift ends.
        state.onUpdateShiftState(0, 0);
        assertEquals(KeyboardLayoutSet.ALPHABET, KeyboardState.currentElement);

        state.onCodeInput(-2);
        assertEquals(KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED, KeyboardState.currentElement);
        state.onUpdateShiftState(0, 0);
        assertEquals(KeyboardLayoutSet.ALPHABET_SHIFT_LOCKED, KeyboardState.currentElement);

        state.onCodeInput(-31);
        assertEquals(KeyboardPanel.SYMBOLS, state.panel);
        state.onCodeInput(-1);
        assertEquals(KeyboardLayoutSet.SYMBOLS_SHIFTED, KeyboardState.currentElement);
        state.onCodeInput(-30);
        assertEquals(KeyboardLayoutSet.ALPHABET, KeyboardState.currentElement);
        assertEquals(KeyboardPanel.LATIN, state.panel);
    }

    @Test
    public void aFieldThatStartsASentenceShowsShiftedLetters() {
        Host host = new Host();
        KeyboardState state = new KeyboardState(host);
        KeyboardState.capsMode = 1;
        state.setAlphabetKeyboard(0, 0);
        assertEquals(KeyboardLayoutSet.ALPHABET_AUTO_SHIFTED, KeyboardState.currentElement);
        KeyboardState.capsMode = 0;
    }
}
