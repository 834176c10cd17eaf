/*
 * Runnable that clears the view model's screen state and progress, then refreshes its view.
 */
package emoji.download;

import app.emoji.fontdownload.EmojiFontDownloadViewModel;

public final class ResetStateTask implements Runnable {

  public final EmojiFontDownloadViewModel owner;

  public ResetStateTask(final EmojiFontDownloadViewModel owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.state = DownloadScreen.NONE;
    this.owner.progress = null;
    // Both fields are reset first so the refresh sees the cleared state.
    this.owner.updateView();
  }
}
