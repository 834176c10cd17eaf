package speech;

/** The language one recognition runs in, as a BCP-47 tag such as "mr-IN" or "en-IN". */
public final class RecognitionConfig {
  public final String language;

  public RecognitionConfig(String language) {
    this.language = language;
  }
}
