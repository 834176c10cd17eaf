package analytics4;

/**
 * A task that passes two service infos and a timestamp to its host.
 */
public final class DeferredUpdateTask implements Runnable {
  public final ServiceInfo2 end;

  public final long timestamp;

  public final boolean forced;
  public final UpdateHost host;
  public final ServiceInfo2 start;

  public DeferredUpdateTask(
      UpdateHost host, ServiceInfo2 start, ServiceInfo2 end, long timestamp, boolean forced) {
    this.start = start;
    this.end = end;
    this.timestamp = timestamp;
    this.forced = forced;
    this.host = host;
  }

  @Override
  public final void run() {
    boolean forced = this.forced;
    // start, end, timestamp and forced are passed as given, and the last argument is always null.
    host.applyUpdate(start, end, timestamp, forced, null);
  }
}
