/*
 * Builds the adaptive candidate list for one track group: create makes one AdaptiveCandidate per
 * format, all sharing a single CandidateFilter built from owner and parameters, the singleTrack
 * flag and the group index that groupIndices maps record to.
 */
package trackselection;

import collect.FrozenCollection;
import collect.FrozenList;

import media.FormatGroup;

public final class AdaptiveTrackFactory implements RemoteFlag.Candidate.Factory {
  public final RemoteFlag owner;
  public final RemoteFlag.Settings parameters;
  public final boolean singleTrack;
  public final int[] groupIndices;

  public AdaptiveTrackFactory(RemoteFlag owner, RemoteFlag.Settings parameters, boolean singleTrack, int[] groupIndices) {
    this.owner = owner;
    this.parameters = parameters;
    this.singleTrack = singleTrack;
    this.groupIndices = groupIndices;
  }

  @Override
  public final FrozenList create(int record, FormatGroup entry, int[] glob) {
    RemoteFlag owner = this.owner;
    RemoteFlag.Settings parameters = this.parameters;
    CandidateFilter filter = new CandidateFilter(owner, parameters);
    int groupIndex = this.groupIndices[record];
    FrozenCollection.EmptyMarker emptyMarker = FrozenCollection.EMPTY_MARKER;
    FrozenCollection.Builder builder = new FrozenCollection.Builder();

    for (int i = 0; i < entry.length; ++i) {
      builder.add(
          new RemoteFlag.AdaptiveCandidate(
              record, entry, i, parameters, glob[i], this.singleTrack, filter, groupIndex));
    }

    return builder.build();
  }
}
