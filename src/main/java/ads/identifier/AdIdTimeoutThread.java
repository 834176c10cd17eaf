package ads.identifier;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.util.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Spawns a thread to disconnect the Client if it is still connecting after timeout.
 */
@VisibleForTesting
public final class AdIdTimeoutThread extends Thread {
  public final WeakReference<AdvertisingIdClient> clientRef;
  public final CountDownLatch doneLatch;
  public final long timeoutMillis;
  public boolean finished;

  /**
   * Creates the timeout thread and starts it.
   *
   * @param advertisingIdClient The client to disconnect if the connection isn't made before the
   *     timeout.
   * @param timeoutMillis The timeout, in ms.
   */
  public AdIdTimeoutThread(AdvertisingIdClient advertisingIdClient, long timeoutMillis) {
    // Held weakly so this thread does not keep the client alive.
    this.clientRef = new WeakReference<>(advertisingIdClient);
    this.timeoutMillis = timeoutMillis;
    this.doneLatch = new CountDownLatch(1);
    this.finished = false;
    // Started from the constructor, so every field must be assigned before this call.
    start();
  }

  @Override
  public final void run() {
    try {
      // await returns false only on timeout; counting down the latch first skips zza.
      if (!this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
        AdvertisingIdClient advertisingIdClient = this.clientRef.get();
        if (advertisingIdClient != null) {
          advertisingIdClient.zza();
          this.finished = true;
        }
      }
    } catch (InterruptedException e) {
      // An interrupt is treated the same as a timeout.
      AdvertisingIdClient advertisingIdClient = this.clientRef.get();
      if (advertisingIdClient != null) {
        advertisingIdClient.zza();
        this.finished = true;
      }
    }
  }
}
