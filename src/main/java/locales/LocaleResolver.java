package locales;

import java.util.Locale;

/**
 * Resolves a locale to the one whose files the keyboard keeps: language and country only, so a
 * locale with a variant or script shares the files of its plain form.
 */
public final class LocaleResolver {
    private LocaleResolver() {
    }

    public static Locale resolve(Locale locale) {
        return new Locale(locale.getLanguage(), locale.getCountry());
    }
}
