package analytics4;

import com.google.android.gms.internal.measurement.he_2;
import com.google.android.gms.internal.measurement.te_2;

import java.util.ArrayList;

/**
 * A batch of events that are to be uploaded and the boolean as to whether the batch can grow.
 */
public final class EventBatcher {

  public ArrayList events;

  /**
   * The long values passed with the added events, in the same order.
   */
  public ArrayList timestamps;

  /**
   * A running sum of the sizes of all the events in this batch.
   */
  public long totalSize;

  public te_2 batchInfo;

  public final EventService owner;

  public EventBatcher(EventService eventService) {
    this.owner = eventService;
  }

  /**
   * Adds the event if it falls into the same hour as the batch and keeps the batch under the size
   * limit. Returns whether more events may be added.
   */
  public final boolean addEvent(long sessionId, he_2 event) {
    if (this.events == null) {
      this.events = new ArrayList();
    }
    if (this.timestamps == null) {
      this.timestamps = new ArrayList();
    }
    if (!this.events
        .isEmpty()) {
      // Compares whole hours, e.g. 7200000 ms gives 2 and 7199999 ms gives 1; an event from
      // another hour is refused.
      if (((he_2) this.events
          .get(0))
          .E() / 1000 / 60 / 60 != event
          .E() / 1000 / 60 / 60) {
        return false;
      }
    }
    // totalSize only grows once the event is accepted.
    long size = this.totalSize + event.e();
    ConfigReader config = this.owner.getConfig();
    ConfigFlag batchFlag = ConfigKeys.batchFlag;
    int max;
    // With batchFlag on, the size limit skips an empty batch, so the first event is accepted even
    // when oversize.
    if (config.isEnabled(null, batchFlag)) {
      if (!this.events
          .isEmpty()) {
        this.owner.getConfig();
        max = Math.max(0, ((Integer) ConfigKeys.maxBatchTotal.get(null)).intValue());
        // Max is clamped to at least 0; reaching it exactly also refuses the event.
        if (size >= max) {
          return false;
        }
      }
    } else {
      this.owner.getConfig();
      max = Math.max(0, ((Integer) ConfigKeys.maxBatchTotal.get(null)).intValue());
      if (size >= max) {
        return false;
      }
    }
    this.totalSize = size;
    this.events
        .add(event);
    this.timestamps
        .add(Long.valueOf(sessionId));
    te_2 info = this.batchInfo;
    String batchKey = info != null ? info.x() : null;
    EventService eventService = this.owner;
    // The count limit is at least 1. Returning false here means the batch is full, but this event
    // was still added.
    int max2 = Math.max(1, eventService.getConfig().getInt(batchKey, ConfigKeys.maxBatchCount));
    if (this.events
        .size() < max2) {
      return true;
    }
    return false;
  }
}
