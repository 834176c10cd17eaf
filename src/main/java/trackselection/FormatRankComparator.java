/*
 * Sorts TrackFormats by bitrate in descending order, highest first.
 */
package trackselection;

import java.util.Comparator;

import media.TrackFormat;

public final class FormatRankComparator implements Comparator {
  @Override
  public final int compare(Object o1, Object o2) {
    return ((TrackFormat) o2).bitrate - ((TrackFormat) o1).bitrate;
  }
}
