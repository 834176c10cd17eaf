package language;

import app.keyboard.core.Flavor;

/** The language the keyboard is built for, as the flavor of this build names it. */
public final class LanguageProvider {

    private LanguageProvider() {
    }

    public static Flavor current() {
        return Flavor.getCURRENT_FLAVOR();
    }
}
