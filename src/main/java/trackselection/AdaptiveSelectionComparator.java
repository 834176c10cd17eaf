/*
 * Orders lists of VideoCandidate with three chained steps: the best candidate of each list by
 * VideoPreferenceComparator, compared with comparePreference, then list size, then the best
 * candidate by VideoQualityComparator.
 */
package trackselection;

import collect.ComparisonSteps;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AdaptiveSelectionComparator implements Comparator {
  @Override
  public final int compare(Object obj1, Object obj2) {
    List left = (List) obj1;
    List right = (List) obj2;
    // Collections.max throws on an empty list, so both lists must hold at least one candidate.
    return ComparisonSteps
        .startWith(
            RemoteFlag.VideoCandidate.comparePreference(
                (RemoteFlag.VideoCandidate) Collections.max(left, new VideoPreferenceComparator()),
                (RemoteFlag.VideoCandidate) Collections.max(right, new VideoPreferenceComparator())))
        .compareInts(left.size(), right.size())
        .compareWith(
            (RemoteFlag.VideoCandidate) Collections.max(left, new VideoQualityComparator()),
            (RemoteFlag.VideoCandidate) Collections.max(right, new VideoQualityComparator()),
            new VideoQualityComparator())
        .result();
  }
}
