/*
 * Parses a BCP 47 language tag into normalized parts and scores how closely two tags match. The
 * constructor resolves the language through canonicalization and the alias table, and takes the
 * script from the tag or from the language's likely script. It keeps the region as written and the
 * private-use subtags as variant, with likely language and likely script coming from further
 * LocaleData lookups. matchScore compares language, script, region and variant in that order and
 * returns 0 as soon as one is incompatible.
 */
package locale2;

import co.RemoteFlag;

import e0.MessageBuilder;

import ht.LanguageTagException;

import j$.util.Objects;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kw.AssertionFailures;

import ro.CollectionMap;
import ro.IllformedTagException;
import ro.InvalidSubtagException;
import ro.ParsedTag;
import ro.RegionSubtag;
import ro.ScriptSubtag;

public final class LocaleTag {
    public final String language;
    public final String likelyLanguage;
    public final String likelyScript;
    public final String region;
    public final String script;
    public final String variant;

    public LocaleTag(String languageTag) {
        try {
            String privateUse;
            ParsedTag parsedTag;
            try {
                // Both parse failures are wrapped in LanguageTagException with the original as
                // cause.
                parsedTag = ParsedTag.parse(languageTag);
            } catch (IllformedTagException | InvalidSubtagException e) {
                throw new LanguageTagException(MessageBuilder.concat("Invalid language code in BCP 47 language tag '", languageTag, "'."), e);
            }
            String parsedLanguage = parsedTag.language;
            Objects.requireNonNull(parsedLanguage);
            Object canonicalLanguage = ParsedTag.canonicalize(2, parsedLanguage).value;
            Object alias = LocaleData.languageAliases.get(canonicalLanguage);
            // An alias replaces the canonical code when one exists, so tags naming aliased codes
            // end up with the same language.
            String resolvedLanguage = (String) (alias == null ? canonicalLanguage : alias);
            this.language = resolvedLanguage;
            this.likelyLanguage = (String) LocaleData.extendedLanguageAliases.get(resolvedLanguage);
            ScriptSubtag scriptSubtag = parsedTag.script;
            // An explicit script subtag wins; otherwise the script is whatever likelyScripts holds
            // for the resolved language, possibly null.
            this.script = scriptSubtag != null ? scriptSubtag.toString() : (String) LocaleData.likelyScripts.get(resolvedLanguage);
            this.likelyScript = (String) LocaleData.scriptAliases.get(this.script);
            RegionSubtag regionSubtag = parsedTag.region;
            this.region = regionSubtag != null ? regionSubtag.toString() : null;
            // Everything after the "x" subtag is kept as the private-use part.
            List parts = Arrays.asList(languageTag.split("-"));
            // indexOf finds the first subtag exactly equal to lowercase "x"; for "en-US-x-foo-bar"
            // the variant becomes "foo-bar", and a trailing "x" with nothing after it yields an
            // empty string, not null.
            int privateUseIndex = parts.indexOf("x");
            if (privateUseIndex >= 0) {
                int start = privateUseIndex + 1;
                Iterator iterator = parts.subList(start, parts.size()).iterator();
                StringBuilder builder = new StringBuilder();
                try {
                    if (iterator.hasNext()) {
                        Object part = iterator.next();
                        Objects.requireNonNull(part);
                        ((Appendable) builder).append(part instanceof CharSequence ? (CharSequence) part : part.toString());
                        while (iterator.hasNext()) {
                            ((Appendable) builder).append((CharSequence) "-");
                            Object nextPart = iterator.next();
                            Objects.requireNonNull(nextPart);
                            ((Appendable) builder).append(nextPart instanceof CharSequence ? (CharSequence) nextPart : nextPart.toString());
                        }
                    }
                } catch (IOException e) {
                    AssertionFailures.fail(e);
                }
                privateUse = builder.toString();
            } else {
                privateUse = null;
            }
            this.variant = privateUse;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Scores how well the given tag matches this one; 0 means no match, higher values mean a closer match.
     */
    public final int matchScore(LocaleTag localeTag) {
        // Bits are 16 for the same language, 8 for the same script, 4 for the same region, 2 for a
        // contained region, then +1 for equal or absent variants; the 1 bit marks any language
        // match. Same language, script, region and variant gives 17|8|4 = 29, plus 1 = 30;
        // matching only through likelyLanguage with the rest equal gives 1|8|4 + 1 = 14.
        int score;
        String otherLanguage = localeTag.language;
        String otherVariant = localeTag.variant;
        String otherRegion = localeTag.region;
        if (this.language.equals(otherLanguage)) {
            score = 17;
        } else {
            // A different language still matches, at the lowest base, when the other tag's
            // language equals this tag's likely language.
            if (!otherLanguage.equals(this.likelyLanguage)) {
                return 0;
            }
            score = 1;
        }
        String ownScript = this.script;
        // Scripts are compared only when both tags have one; a mismatch is tolerated, without a
        // bit, if the other script equals this tag's likely script.
        if (ownScript != null) {
            String otherScript = localeTag.script;
            if (otherScript != null) {
                if (ownScript.equals(otherScript)) {
                    score |= 8;
                } else if (!otherScript.equals(this.likelyScript)) {
                    return 0;
                }
            }
        }
        String ownRegion = this.region;
        if ((ownRegion == null && otherRegion == null) || (ownRegion != null && ownRegion.equals(otherRegion))) {
            score |= 4;
        } else {
            // The containment map is looked up by the other tag's region; if its collection holds
            // this tag's region, the match gets 2 instead of 4.
            Collection containedRegions = (Collection) ((CollectionMap) LocaleData.regionContainment.supply()).get(otherRegion);
            boolean contained = containedRegions != null && containedRegions.contains(ownRegion);
            if (contained) {
                score |= 2;
            } else {
                // Exactly one null region that is not contained keeps the score without a region
                // bit; two different non-null regions reject.
                if (ownRegion != null && otherRegion != null) {
                    return 0;
                }
            }
        }
        String ownVariant = this.variant;
        // The +1 applies when both variants are null or this variant equals the other; a null
        // variant against a non-null one adds nothing.
        return ((ownVariant != null || otherVariant != null) && (ownVariant == null || !ownVariant.equals(otherVariant))) ? score : score + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Exact class check; all six fields take part, matching hashCode.
        if (LocaleTag.class != obj.getClass()) {
            return false;
        }
        LocaleTag localeTag = (LocaleTag) obj;
        return RemoteFlag.areEqual(this.language, localeTag.language) && RemoteFlag.areEqual(this.script, localeTag.script) && RemoteFlag.areEqual(this.region, localeTag.region) && RemoteFlag.areEqual(this.likelyLanguage, localeTag.likelyLanguage) && RemoteFlag.areEqual(this.likelyScript, localeTag.likelyScript) && RemoteFlag.areEqual(this.variant, localeTag.variant);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.language, this.script, this.region, this.likelyLanguage, this.likelyScript, this.variant});
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
