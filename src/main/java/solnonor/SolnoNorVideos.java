package solnonor;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The guide videos that the guide-video page lists. This build ships none: the list the page
 * counts as "all videos" is empty (see FeatureActionHandler), so the page shows an empty list.
 */
public final class SolnoNorVideos {
  private SolnoNorVideos() {}

  public static List<SolnoNor> getVideos() {
    return CollectionsKt.emptyList();
  }
}
