package emoji.download;

public final class ResetStateTask implements Runnable {

  public final FontDownloadViewModel owner;

  public ResetStateTask(final FontDownloadViewModel owner) {
    this.owner = owner;
  }

  /**
   * Clears both fields before refreshing, so the view sees the reset state.
   */
  @Override
  public final void run() {
    this.owner.state = DownloadScreen.NONE;
    this.owner.progress = null;
    this.owner.updateView();
  }
}
