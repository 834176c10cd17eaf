package app.work;

import app.keyboard.core.GsonHolder2;

import com.ixtebex.billing.SubscriptionState;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function1;

import okio.BufferedSource;

/**
 * Response parser of the subscription backend's requests: reads the body as the new
 * SubscriptionState with the shared Moshi serializer. kind is the merged lambda's branch; only 1
 * (the subscription state) is used.
 */
public final class WorkRetryPolicy implements Function1<BufferedSource, SubscriptionState> {
    public final int kind;

    public WorkRetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public SubscriptionState invoke(BufferedSource source) {
        try {
            return GsonHolder2.serializer.adapter(SubscriptionState.class).fromJson(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
