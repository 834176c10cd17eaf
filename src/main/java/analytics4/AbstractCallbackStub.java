/*
 * Dispatches incoming binder transactions: code 2 is read from the parcel as a ParcelableEvent and
 * handed to handleEvent, and every other code returns false so the caller treats it as unhandled.
 */
package analytics4;

import android.os.Parcel;

/**
 * A binder stub that passes incoming event transactions to the implementing service.
 */
public abstract class AbstractCallbackStub extends com.google.android.gms.internal.measurement.d9_2
    implements CallbackInterface {

  public AbstractCallbackStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean e(int code, Parcel data, Parcel reply) {
    switch (code) {
      // A subclass must also be an EventCallbackService, or the cast below throws
      // ClassCastException.
      case 2:
        {
          ParcelableEvent event =
              (ParcelableEvent)
                  com.google.android.gms.internal.measurement.e9_2.a(data, ParcelableEvent.CREATOR);
          com.google.android.gms.internal.measurement.e9_2.d(data);
          ((EventCallbackService) this).handleEvent(event);
          return true;
        }
    }
    return false;
  }
}
