/*
 * Builds a locale constant from a language tag, parses it into a LocaleTag and, inside the
 * constructor, registers the instance in the static maps of qt.ConstantRegistry by full tag,
 * language, script and region. Each constructed instance is therefore indexed as soon as it
 * exists, and it must itself be a qt.ConstantRegistry for the cast to succeed.
 */
package locale2;

import co.RemoteFlag;

import e0.MessageBuilder;

import ht.LanguageTagException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ConstantLocale {
    public final boolean deprecated;
    public final LocaleTag parsed;
    public final String languageTag;

    /**
     * A LanguageTagException from parsing becomes an InternalError carrying it as cause; any other
     * throwable leaves unchanged through rethrow$.
     */
    public ConstantLocale(String languageTag, boolean deprecated) {
        try {
            this.deprecated = deprecated;
            this.languageTag = languageTag;
            try {
                if (false) {
                    throw (LanguageTagException) null;
                }
                this.parsed = new LocaleTag(languageTag);
            } catch (LanguageTagException e) {
                Throwable internalError = new InternalError(MessageBuilder.concat("Constant initialization failed for languageTag '", languageTag, "'."));
                internalError.initCause(e);
                throw internalError;
            }
            // By this point the fields are already set, so a subclass that is not a
            // qt.ConstantRegistry fails here with ClassCastException.
            qt.ConstantRegistry constantRegistry = (qt.ConstantRegistry) this;
            qt.ConstantRegistry.byLanguageTag.put(constantRegistry.languageTag, constantRegistry);
            getOrCreateSet(constantRegistry.parsed.language, qt.ConstantRegistry.byLanguage).add(constantRegistry);
            String script = constantRegistry.parsed.script;
            // A null script or region leaves the instance out of that index instead of adding it
            // under a null key.
            if (script != null) {
                getOrCreateSet(script, qt.ConstantRegistry.byScript).add(constantRegistry);
            }
            String region = constantRegistry.parsed.region;
            if (region != null) {
                getOrCreateSet(region, qt.ConstantRegistry.byRegion).add(constantRegistry);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Synchronized on the class so two constructors cannot both create a set for the same key;
     * callers add to the returned set after the lock is released.
     */
    public static synchronized Set getOrCreateSet(String key, Map map) {
        if (!map.containsKey(key)) {
            map.put(key, new HashSet<>());
        }
        return (Set) map.get(key);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            // instanceof lets instances of different subclasses compare equal when tag, parsed
            // form and deprecated flag match, the same three fields hashCode uses.
            if (obj instanceof ConstantLocale) {
                ConstantLocale constantLocale = (ConstantLocale) obj;
                if (this.deprecated == constantLocale.deprecated && RemoteFlag.areEqual(this.languageTag, constantLocale.languageTag) && RemoteFlag.areEqual(this.parsed, constantLocale.parsed)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.languageTag, this.parsed, Boolean.valueOf(this.deprecated)});
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
