package app.deeplink;

/** A scope held while a block runs; {@link #release()} gives it back once the block is done. */
public interface DeepLinkScope {
  void release();
}
