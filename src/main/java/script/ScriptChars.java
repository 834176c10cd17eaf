package script;

import app.keyboard.core.Flavor;

/** Which characters are letters of a language's own script. */
public final class ScriptChars {

    private ScriptChars() {
    }

    /**
     * True when ch is a letter or sign of the script the language is written in. A language
     * without a known script, or no language, gives false.
     */
    public static boolean isLetter(char ch, Flavor language) {
        Character.UnicodeScript script = scriptOf(language);
        if (script == null) {
            return false;
        }
        // Vowel signs and viramas are marks, not letters, but they belong to the word.
        int type = Character.getType(ch);
        boolean letterOrMark = Character.isLetter(ch)
                || type == Character.NON_SPACING_MARK
                || type == Character.COMBINING_SPACING_MARK;
        Character.UnicodeScript chScript = Character.UnicodeScript.of(ch);
        if (language == Flavor.JAPANESE) {
            // Japanese mixes hiragana, katakana and kanji in one word.
            return letterOrMark && (chScript == script
                    || chScript == Character.UnicodeScript.KATAKANA
                    || chScript == Character.UnicodeScript.HAN);
        }
        return letterOrMark && chScript == script;
    }

    private static Character.UnicodeScript scriptOf(Flavor language) {
        if (language == null) {
            return null;
        }
        switch (language) {
            case MALAYALAM:
                return Character.UnicodeScript.MALAYALAM;
            case HINDI:
            case MARATHI:
            case NEPALI:
            case SANSKRIT:
                return Character.UnicodeScript.DEVANAGARI;
            case AMHARIC:
            case TIGRINYA:
                return Character.UnicodeScript.ETHIOPIC;
            case BANGLA:
                return Character.UnicodeScript.BENGALI;
            case CHINESE:
                return Character.UnicodeScript.HAN;
            case GUJARATI:
                return Character.UnicodeScript.GUJARATI;
            case JAPANESE:
                return Character.UnicodeScript.HIRAGANA;
            case KANNADA:
                return Character.UnicodeScript.KANNADA;
            case ODIA:
                return Character.UnicodeScript.ORIYA;
            case PUNJABI:
                return Character.UnicodeScript.GURMUKHI;
            case RUSSIAN:
                return Character.UnicodeScript.CYRILLIC;
            case SINHALA:
                return Character.UnicodeScript.SINHALA;
            case TAMIL:
                return Character.UnicodeScript.TAMIL;
            case TELUGU:
                return Character.UnicodeScript.TELUGU;
            case URDU:
            case ARABIC:
                return Character.UnicodeScript.ARABIC;
            case VIETNAMESE:
                return Character.UnicodeScript.LATIN;
            default:
                return null;
        }
    }
}
