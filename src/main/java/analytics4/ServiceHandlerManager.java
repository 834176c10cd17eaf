package analytics4;

import android.os.Looper;

/** Holds a main looper handler and the callbacks created for this manager. */
public final class ServiceHandlerManager extends ServiceBaseTask {
  public boolean enabled = true;

  /** Created lazily on the main looper by {@link #ensureHandler()}. */
  public com.google.android.gms.internal.measurement.p9_2 handler;

  public final ConnectionCallbacks connectionCallbacks = new ConnectionCallbacks(this);

  public final ClientCallbacks clientCallbacks;

  public final StatusCallbacks statusCallbacks;

  public ServiceHandlerManager(BillingImpl BillingImpl) {
    super(BillingImpl);
    this.clientCallbacks = new ClientCallbacks(this);
    this.statusCallbacks = new StatusCallbacks(this);
  }

  @Override
  public final boolean onInitialize() {
    return false;
  }

  /**
   * Must run on the worker thread, which keeps the null check and creation from racing.
   */
  public final void ensureHandler() {
    checkOnWorkerThread();
    if (handler == null) {
      // Bound to the main looper whichever thread calls this.
      handler = new com.google.android.gms.internal.measurement.p9_2(Looper.getMainLooper());
    }
  }
}
