/*
 * Immutable snapshot of download progress, with value equality so identical snapshots compare
 * equal.
 */
package emoji.download;


public final class DownloadStatusViewState {

  public final int progress;

  public final float downloadedSizeInMB;

  public final float totalFileSizeInMB;

  /**
   * Shared zero state; the constructor takes both sizes first and progress last.
   */
  public static final DownloadStatusViewState EMPTY =
    new DownloadStatusViewState(0.0f, 0.0f, 0);

  public DownloadStatusViewState(
    final float downloadedSizeInMB,
    final float totalFileSizeInMB,
    final int progress
  ) {
    this.progress = progress;
    this.downloadedSizeInMB = downloadedSizeInMB;
    this.totalFileSizeInMB = totalFileSizeInMB;
  }

  @Override
  public final boolean equals(
    final Object other
  ) {
    if (this == other) return true;
    if (!(other instanceof DownloadStatusViewState)) return false;
    final DownloadStatusViewState o = (DownloadStatusViewState) other;
    if (progress != o.progress) return false;
    // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, matching the
    // floatToIntBits hash.
    if (Float.compare(downloadedSizeInMB, o.downloadedSizeInMB) != 0) return false;
    if (Float.compare(totalFileSizeInMB, o.totalFileSizeInMB) != 0) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds progress, then downloaded size, then total size, multiplying by 31 between steps.
    return Float.floatToIntBits(totalFileSizeInMB) + (Float.floatToIntBits(downloadedSizeInMB) + progress * 31) * 31;
  }

  @Override
  public final String toString() {
    return "EmojiFontDownloadStatusViewState(progress=" + progress + ", downloadedSizeInMB=" + downloadedSizeInMB + ", totalFileSizeInMB=" + totalFileSizeInMB + ")";
  }
}
