package keyboard.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Objects;

/**
 * Handles the completion of the online suggestion request.
 */
public final class SuggestionCallback implements Function2 {

  public final SuggestionMerger merger;
  public final SuggestionMerger.Result request;

  public SuggestionCallback(SuggestionMerger merger, SuggestionMerger.Result request) {
    this.merger = merger;
    this.request = request;
  }

  /**
   * Falls back to the offline state when the online request failed or returned nothing, else
   * processes the online suggestions.
   */
  @Override
  public Object invoke(Object suggestionsArg, Object successArg) {
    List suggestions = (List) suggestionsArg;
    // Unboxed directly, so a null success flag throws.
    boolean success = (Boolean) successArg;
    Objects.requireNonNull(suggestions);
    // The fallback happens only with hasSettingsEnabled. Online-only mode is then switched off for
    // later passes until loadSettings reads the config again; otherwise even an empty list is
    // processed.
    if (this.merger.hasSettingsEnabled && (!success || suggestions.isEmpty())) {
      SuggestionEngine.showOnlineOnlyInTransliteration = false;
      KeyboardSession session = this.merger.settings;

      boolean isTransliterationEnabled = SuggestionEngine.isTransliterationEnabled;
      session.post(new StateUpdateTask(session, isTransliterationEnabled));
    } else {
      this.merger.processSuggestions(request, suggestions);
    }
    return Unit.INSTANCE;
  }
}
