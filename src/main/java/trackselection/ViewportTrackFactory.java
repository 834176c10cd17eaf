/*
 * Builds video candidates for one track group and marks which fit a pixel cap derived from a
 * viewport or size limits. create first finds the smallest format that still covers the
 * aspect-fitted bounds, within 2 percent, and then flags every format whose pixel count does not
 * exceed that.
 */
package trackselection;

import android.graphics.Point;

import collect.FrozenCollection;
import collect.FrozenList;

import media.FormatGroup;
import media.TrackFormat;

import util.CommonUtil;

public final class ViewportTrackFactory implements RemoteFlag.Candidate.Factory {
  public final RemoteFlag.Settings parameters;
  public final String cacheKey;
  public final int[] groupIndices;
  public final Point viewport;

  public ViewportTrackFactory(RemoteFlag.Settings parameters, String cacheKey, int[] groupIndices, Point viewport) {
    this.parameters = parameters;
    this.cacheKey = cacheKey;
    this.groupIndices = groupIndices;
    this.viewport = viewport;
  }

  @Override
  public final FrozenList create(int record, FormatGroup entry, int[] glob) {
    int groupIndex = this.groupIndices[record];
    // Stays Integer.MAX_VALUE when bounds are unlimited or no format qualifies, which marks every
    // format as within constraints.
    int maxPixels = Integer.MAX_VALUE;

    int maxWidth;
    // A given viewport overrides the configured maxWidth and maxHeight for both dimensions.
    if (this.viewport != null) {
      maxWidth = this.viewport.x;
    } else {
      maxWidth = this.parameters.maxWidth;
    }

    int maxHeight;
    if (this.viewport != null) {
      maxHeight = this.viewport.y;
    } else {
      maxHeight = this.parameters.maxHeight;
    }

    boolean isOrientationRotated = this.parameters.orientationAware;
    // Only runs when both dimensions are bounded; an unlimited side means no pixel cap.
    if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
      for (int i = 0; i < entry.length; ++i) {
        int opt = entry.formats[i].width;
        int optHeight = entry.formats[i].height;
        int width;
        int height;

        // Formats with unknown or non-positive dimensions never set the cap.
        if (opt > 0 && optHeight > 0) {
          // With orientationAware set, a portrait format against landscape bounds, or the reverse,
          // swaps the bounds so they match the format's orientation.
          if (isOrientationRotated && opt > optHeight != maxWidth > maxHeight) {
            width = maxHeight;
            height = maxWidth;
          } else {
            width = maxWidth;
            height = maxHeight;
          }

          // Cross products compare aspect ratios without division: i2 >= j2 means the format is at
          // least as wide relative to its height as the bounds.
          int i2 = opt * height;
          int j2 = optHeight * width;

          // Largest size with the format's aspect ratio that fits the viewport.
          Point reqPoint;
          // Example: a 1920x1080 format in 1280x720 bounds gives i2 = j2 = 1382400, so the fitted
          // size is 1280 by ceil(1382400 / 1920) = 720.
          if (i2 >= j2) {
            reqPoint = new Point(width, CommonUtil.ceilDiv(j2, opt));
          } else {
            reqPoint = new Point(CommonUtil.ceilDiv(i2, optHeight), height);
          }

          opt = entry.formats[i].width;
          int pixels = opt * optHeight;
          // A format covering at least 98 percent of the fitted size qualifies, and the smallest
          // such pixel count wins; in the example 1920 >= 1254 and 1080 >= 705 give a cap of
          // 2073600.
          if (opt >= (int) (reqPoint.x * 0.98F)
              && optHeight >= (int) (reqPoint.y * 0.98F)
              && pixels < maxPixels) {
            maxPixels = pixels;
          }
        }
      }
    } else {
      maxPixels = Integer.MAX_VALUE;
    }

    FrozenCollection.EmptyMarker emptyMarker = FrozenCollection.EMPTY_MARKER;
    FrozenCollection.Builder builder = new FrozenCollection.Builder();

    for (int i = 0; i < entry.length; ++i) {
      TrackFormat format = entry.formats[i];
      // Unknown dimensions of -1 give a pixel count of -1, which fails the check whenever a cap is
      // set.
      int pixelCount = format.width != -1 && format.height != -1 ? format.width * format.height : -1;
      boolean isWithinConstraints = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;

      builder.add(
          new RemoteFlag.VideoCandidate(
              record,
              entry,
              i,
              this.parameters,
              glob[i],
              this.cacheKey,
              groupIndex,
              isWithinConstraints));
    }

    return builder.build();
  }
}
