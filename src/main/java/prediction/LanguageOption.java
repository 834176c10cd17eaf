package prediction;

/**
 * The language choice that a set of suggestions can carry along ({@link SuggestedWords#extras});
 * the lookups that exist so far publish none.
 */
public final class LanguageOption {
}
