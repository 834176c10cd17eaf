/*
 * Base of a track selection over a fixed subset of one FormatGroup. The constructor orders the
 * chosen formats by FormatRankComparator and records each one's group position in ranks; later
 * lookups by index, rank or format all use that order. Subclasses supply getSelectedIndex, which
 * getSelectedRank and getSelectedFormat read, while blacklist and isBlacklisted track per-track
 * exclusion deadlines against SystemClock.elapsedRealtime.
 */
package trackselection;

import android.os.SystemClock;

import chunk.ChunkLoad;
import chunk.QueuedChunk;

import java.util.Arrays;
import java.util.List;

import media.FormatGroup;
import media.TrackFormat;

import util.Checks;
import util.CommonUtil;

public abstract class BaseTrackSelection implements TrackChooser {
  /**
   * Zero means not yet computed, so a true hash of 0 is recomputed on every call.
   */
  public int cachedHashCode;
  public final FormatGroup trackGroup;
  public final int length;
  /**
   * Elapsed-realtime deadline per sorted index; a track is excluded while the deadline is after
   * now.
   */
  public final long[] blacklistUntil;
  public final TrackFormat[] formats;
  /**
   * ranks[i] is the position trackGroup.indexOf gives for formats[i], mapping sorted indices back
   * to group positions.
   */
  public final int[] ranks;

  public BaseTrackSelection(FormatGroup trackGroup, int[] tracks) {
    // An empty track array is rejected.
    Checks.checkArgument(tracks.length > 0);
    this.trackGroup = trackGroup;
    this.length = tracks.length;
    this.formats = new TrackFormat[this.length];

    for (int i = 0; i < tracks.length; ++i) {
      this.formats[i] = trackGroup.formats[tracks[i]];
    }

    // Formats end up highest bitrate first, so for chosen bitrates 100, 300, 200 the sorted order
    // is 300, 200, 100 and index 0 is the highest.
    Arrays.sort(this.formats, new FormatRankComparator());
    this.ranks = new int[this.length];

    for (int i = 0; i < this.length; ++i) {
      this.ranks[i] = trackGroup.indexOf(this.formats[i]);
    }

    this.blacklistUntil = new long[this.length];
  }

  /**
   * Refuses and returns false when index is not yet excluded and every other track already is, so
   * at least one track stays usable; an already excluded index can always be extended.
   */
  @Override
  public final boolean blacklist(int index, long blacklistDurationMs) {
    long nowMs = SystemClock.elapsedRealtime();
    boolean canExclude = this.isBlacklisted(index, nowMs);

    boolean isFeasible;
    int i;
    // Stops at the first track other than index that is still usable.
    for (i = 0; i < this.length && !canExclude; canExclude = isFeasible) {
      isFeasible = i != index && !this.isBlacklisted(i, nowMs);
      ++i;
    }

    if (!canExclude) {
      return false;
    } else {
      long[] until = this.blacklistUntil;
      long previousUntil = until[index];
      String platformInfo = CommonUtil.PLATFORM_INFO;
      // Example: with nowMs 1000 and a duration of Long.MAX_VALUE the sum wraps negative, so
      // Long.MAX_VALUE is stored; Math.max keeps an existing later deadline.
      long sum = nowMs + blacklistDurationMs;
      // Saturates at Long.MAX_VALUE when the addition overflows.
      until[index] = Math.max(previousUntil, ((sum ^ blacklistDurationMs) & (nowMs ^ sum)) < 0L ? Long.MAX_VALUE : sum);
      return true;
    }
  }

  /**
   * Strictly greater, so a track becomes usable again at exactly its deadline.
   */
  @Override
  public final boolean isBlacklisted(int index, long nowMs) {
    return this.blacklistUntil[index] > nowMs;
  }

  @Override
  public final FormatGroup getTrackGroup() {
    return this.trackGroup;
  }

  @Override
  public final int length() {
    return this.ranks.length;
  }

  @Override
  public final TrackFormat getFormat(int index) {
    return this.formats[index];
  }

  /**
   * Both selected accessors depend on the subclass's getSelectedIndex returning an index below
   * length.
   */
  @Override
  public final int getSelectedRank() {
    return this.ranks[this.getSelectedIndex()];
  }

  @Override
  public final int getRank(int index) {
    return this.ranks[index];
  }

  /**
   * Compares by reference, so an equal but distinct TrackFormat yields -1.
   */
  @Override
  public final int indexOf(TrackFormat elem) {
    for (int i = 0; i < this.length; ++i) {
      if (this.formats[i] == elem) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Keeps the whole queue: the returned size equals the number of queued chunks.
   */
  @Override
  public int evaluateQueueSize(long playbackPositionUs, List<? extends QueuedChunk> list) {
    return list.size();
  }

  /**
   * Loads in progress are never cancelled by this base class.
   */
  @Override
  public final boolean canCancelChunkLoad(long loadStartTimeUs, ChunkLoad loadingChunk, List queue) {
    return false;
  }

  /**
   * Mixes the group's identity hash with the ranks, matching equal selections only when they share
   * the same group object.
   */
  @Override
  public final int hashCode() {
    if (this.cachedHashCode == 0) {
      int result = System.identityHashCode(this.trackGroup);
      this.cachedHashCode = 31 * result + Arrays.hashCode(this.ranks);
    }

    return this.cachedHashCode;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || this.getClass() != obj.getClass()) {
      return false;
    } else {
      BaseTrackSelection other = (BaseTrackSelection) obj;
      return this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.ranks, other.ranks);
    }
  }

  @Override
  public void enable() {}

  @Override
  public void disable() {}

  /**
   * Returns the sorted index holding the given group position, or -1 when that track is not in
   * this selection.
   */
  @Override
  public final int indexOfRank(int rank) {
    for (int i = 0; i < this.length; ++i) {
      if (this.ranks[i] == rank) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public final TrackFormat getSelectedFormat() {
    return this.formats[this.getSelectedIndex()];
  }

  @Override
  public final void onPlaybackStarted() {}

  @Override
  public final void onPlaybackStopped() {}

  @Override
  public void onPlaybackSpeed(float speed) {}

  @Override
  public final void onPlayWhenReadyChanged(boolean playWhenReady) {}
}
