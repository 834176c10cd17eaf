package app.guide;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;

/** Reads what kind of field an editor is from its input type and IME options. */
public final class InputTypes {

    /**
     * Text variations that take no automatic spaces: e-mail address, password, URI, web e-mail
     * address and web password.
     */
    public static final int[] VARIATIONS = {
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_URI,
            InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
            InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
    };

    private InputTypes() {
    }

    /** Text password, web password and number password fields. */
    public static boolean isPasswordType(int inputType) {
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return (inputClass == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (inputClass == InputType.TYPE_CLASS_NUMBER
                && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public static boolean isVisiblePasswordType(int inputType) {
        return (inputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    /**
     * The accessibility check asks this with the field's input type: true for password fields,
     * whose keys are then not read aloud.
     */
    public static boolean allowsSuggestions(int inputType) {
        return isPasswordType(inputType);
    }

    /**
     * The action of the enter key: none when the field asks for no enter action, 0x100 for a
     * custom action label, else the action bits of the IME options.
     */
    public static int getImeAction(EditorInfo editorInfo) {
        if ((editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return EditorInfo.IME_ACTION_NONE;
        }
        if (editorInfo.actionLabel != null) {
            return 0x100;
        }
        return editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
    }

    /** The clip strip shows for text fields. */
    public static boolean supportsSyreLor(int inputType) {
        return (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT;
    }

    /** ... but not for passwords. */
    public static boolean excludesSyreLor(int inputType) {
        return isPasswordType(inputType) || isVisiblePasswordType(inputType);
    }
}
