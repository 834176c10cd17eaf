package analytics4;

import collection.ArrayBackedMap;
import common.Preconditions;

/** A task that increments or adds entries to ad visible map. */
public final class AdVisibilityCounter implements Runnable {

  public final String key;

  public final long timestamp;

  public final VisibilityTracker owner;

  /**
   * @param adId The unique id for the ad
   * @param timestamp The current time in ms
   */
  public AdVisibilityCounter(VisibilityTracker owner, String adId, long timestamp) {
    this.key = adId;
    this.timestamp = timestamp;
    this.owner = owner;
  }

  @Override
  public final void run() {
    VisibilityTracker adVisibilityTracker = owner;
    adVisibilityTracker.checkOnWorkerThread();
    String adId = key;
    Preconditions.checkNotEmpty(adId);
    ArrayBackedMap map = adVisibilityTracker.adCounts;
    // firstAdTime is taken when the map is still empty, before this ad is counted.
    if (map.isEmpty()) {
      adVisibilityTracker.firstAdTime = this.timestamp;
    }
    Integer countInt = (Integer) map.get(adId);
    if (countInt != null) {
      map.put(adId, Integer.valueOf(countInt + 1));
    } else if (map.size >= 100) {
      PurchaseListeners logger = ((BillingImpl) adVisibilityTracker.owner).logger;
      BillingImpl.ensureInitialized(logger);
      logger.warningLog.log("Too many ads visible");
    } else {
      map.put(adId, 1);
      // The start time is recorded only when an ad is first seen.
      adVisibilityTracker.adStartTimes.put(adId, this.timestamp);
    }
  }
}
