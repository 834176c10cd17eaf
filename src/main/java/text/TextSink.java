package text;

/** Where a piece of text is written to. */
public interface TextSink {
  void write(String text);

  /** Holds the sink that text goes to. */
  final class Holder {
    public TextSink sink;
  }
}
