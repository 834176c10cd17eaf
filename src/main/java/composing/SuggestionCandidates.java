package composing;

/**
 * A snapshot of the word being typed, as the dictionaries get it: the typed text and whether it
 * came from a gesture (batch) input.
 */
public final class SuggestionCandidates {
    public final String typedText;
    public final boolean isBatchMode;

    public SuggestionCandidates(String typedText, boolean isBatchMode) {
        this.typedText = typedText;
        this.isBatchMode = isBatchMode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestionCandidates)) {
            return false;
        }
        SuggestionCandidates other = (SuggestionCandidates) o;
        return isBatchMode == other.isBatchMode && typedText.equals(other.typedText);
    }

    @Override
    public int hashCode() {
        return typedText.hashCode() * 31 + (isBatchMode ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "SuggestionCandidates(typedText=" + typedText + ", isBatchMode=" + isBatchMode + ")";
    }
}
