/*
 * Completes a pending service connection while holding the holder's lock. It always clears the
 * connecting flag, but only a state that is not yet connected gets the log line, the stored
 * result, the connection callback and queue processing.
 */
package analytics4;

/** A task that finishes the connection to the service. */
public final class ServiceConnectedTask implements Runnable {
  public final ConnectionHolder holder;
  public final ConnectionResult connection;

  public ServiceConnectedTask(ConnectionHolder holder, ConnectionResult connection) {
    this.connection = connection;
    this.holder = holder;
  }

  @Override
  public final void run() {
    ConnectionHolder connectionHolder = holder;
    synchronized (connectionHolder) {
      connectionHolder.connecting = false;
      ConnectionState scheduler = connectionHolder.state;
      // A task that arrives after a connection exists only clears connecting and keeps the current
      // connection.
      if (!scheduler.isConnected()) {
        BillingImpl BillingImpl = (BillingImpl) scheduler.owner;
        PurchaseListeners logger = BillingImpl.logger;
        BillingImpl.ensureInitialized(logger);
        logger.statusLog.log("Connected to service");
        ConnectionResult connection = this.connection;
        scheduler.checkOnWorkerThread();
        scheduler.connection = connection;
        scheduler.onConnectionEstablished();
        scheduler.processQueue();
      }
    }
  }
}
