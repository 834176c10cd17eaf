/*
 * Acts as a small factory whose call() result depends on the integer type fixed at construction. A
 * type of 0 returns a fresh manufacturer scan, 1 returns a task built from the shared retry
 * policy's builder, and any other value, including negatives, returns a date format. The result is
 * typed Object, so callers must cast it.
 */
package app.keyboard.core;

import com.google.android.gms.internal.mlkit_vision_digital_ink.ho0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y_2;
import com.google.protobuf.s1_2;

import java.util.concurrent.TimeUnit;

public final class SwitchSupplier implements functions.ActionCallback  {
    public final int type;

    public SwitchSupplier(final int type) {
        this.type = type;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0:
                {
                    // Calls detectCurrent rather than getCurrentManufacturer, so it bypasses the
                    // lazily cached value, though the answer is the same.
                    return Manufacturer.detectCurrent();
                }
            case 1:
                {
                    final tasks.FileTask.Builder b = ((tasks.FileTask) app.network.Clients.retryPolicy.getValue()).newBuilder();
                    final TimeUnit seconds = TimeUnit.SECONDS;
                    // The interval is set to 30 seconds through checkDuration under the name
                    // "interval", and the backoff is then set to zero.
                    b.interval = timing.Durations.checkDuration("interval", 30L, seconds);
                    long initialDelay = 0L;
                    b.setBackoff(initialDelay);
                    return new tasks.FileTask(b);
                }
            default:
                {
                    // The appends run in this order: y_2.b, '-', y_2.a, '-', then DayFields' day
                    // field; reordering them changes the produced layout.
                    final dateformat.DateFormat.Builder builder = new dateformat.DateFormat.Builder(new ho0());
                    y_2.b(builder);
                    dateformat.FormatBuilders.appendChar(builder, '-');
                    y_2.a(builder);
                    final char c = '-';
                    dateformat.FormatBuilders.appendChar(builder, c);
                    dayformat.DayFields.appendDay(builder);
                    final runtime.Unit instance = runtime.Unit.INSTANCE;
                    return new dateformat.DateFormat(s1_2.d(builder));
                }
        }
    }
}
