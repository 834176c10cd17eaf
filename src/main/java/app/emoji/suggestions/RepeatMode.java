package app.emoji.suggestions;

/** Whether an emoji suggestion is the first one for its word or a repeat of it. */
public enum RepeatMode {
    FIRST,
    REPEAT
}
