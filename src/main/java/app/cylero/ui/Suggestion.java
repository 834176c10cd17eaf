package app.cylero.ui;

import com.ixtebex.cylero.AssistantOption;

/**
 * One rewrite the writing assistant offers for the typed text: the text itself, the option that
 * produced it and the ids that tie the choice back to the request for analytics.
 */
public final class Suggestion {
  public final String requestId;
  public final String group;
  public final String input;
  public final String text;
  public final AssistantOption option;
  /** Long suggestions (more than 3 line breaks or 300 characters) get the tall, expanded card. */
  public final boolean isRecommended;
  public final SuggestionType type;

  public Suggestion(
      String requestId,
      String group,
      String input,
      String text,
      AssistantOption option,
      boolean isRecommended,
      SuggestionType type) {
    this.requestId = requestId;
    this.group = group;
    this.input = input;
    this.text = text;
    this.option = option;
    this.isRecommended = isRecommended;
    this.type = type;
  }

  public final AssistantOption getResult() {
    return option;
  }

  public final boolean getExpanded() {
    return isRecommended;
  }
}
