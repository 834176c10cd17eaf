/*
 * Immutable value holding an integer progress and the downloaded and total sizes in megabytes,
 * with value equality and a readable toString.
 */
package app.ui.actions;

public final class Progress {
  public final int progress;
  public final double downloadedSizeInMB;
  public final double totalFileSizeInMB;

  public Progress(int i, double d, double d2) {
    this.progress = i;
    this.downloadedSizeInMB = d;
    this.totalFileSizeInMB = d2;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Progress)) {
      return false;
    }
    Progress progress = (Progress) obj;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
    // Double.hashCode.
    return this.progress == progress.progress
        && Double.compare(this.downloadedSizeInMB, progress.downloadedSizeInMB) == 0
        && Double.compare(this.totalFileSizeInMB, progress.totalFileSizeInMB) == 0;
  }

  @Override
  public final int hashCode() {
    // Example: progress 1 with both sizes 0.0 gives 1*31 = 31, then (0+31)*31 = 961, then 961+0 =
    // 961.
    int iHashCode = Integer.hashCode(this.progress) * 31;
    double d = this.downloadedSizeInMB;
    int iHashCode2 = (Double.hashCode(d) + iHashCode) * 31;
    return iHashCode2 + Double.hashCode(this.totalFileSizeInMB);
  }

  @Override
  public final String toString() {
    return "Progress(progress=" + this.progress + ", downloadedSizeInMB=" + this.downloadedSizeInMB + ", totalFileSizeInMB=" + this.totalFileSizeInMB + ")";
  }
}
