/*
 * Immutable bundle of everything one suggestion lookup needs: the typed candidates and their
 * preceding-word context, the time of the input it answers, a language-model preference, how many
 * results to return and the casing to apply.
 */
package casing;

import com.ixtebex.keyboard.input.inputconnection.NgramContext;

import composing.SuggestionCandidates;

public final class NgramRequest {

  public NgramRequest(
      SuggestionCandidates input,
      NgramContext ngramContext,
      long forLastInputAt,
      boolean preferNewLanguageModel,
      int numberOfSuggestions,
      CaseMode caseMode) {
    this.input = input;
    this.ngramContext = ngramContext;
    this.forLastInputAt = forLastInputAt;
    this.preferNewLanguageModel = preferNewLanguageModel;
    this.numberOfSuggestions = numberOfSuggestions;
    this.caseMode = caseMode;
  }

  public final SuggestionCandidates input;

  public final NgramContext ngramContext;

  public final long forLastInputAt;

  public final boolean preferNewLanguageModel;

  public final int numberOfSuggestions;

  public final CaseMode caseMode;
}
