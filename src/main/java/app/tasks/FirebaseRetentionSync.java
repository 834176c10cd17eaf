package app.tasks;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import dailypinger.Pinger;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * The daily retention ping to Firebase Analytics: one "retention_day" event carrying the day
 * number since the retention start. Logging is local to the SDK, so it always succeeds.
 */
public final class FirebaseRetentionSync implements Pinger {

    @Override
    public final void ping(long pingTime, Function1 onSuccess, Function1 onError) {
        Bundle params = new Bundle();
        params.putLong("day", pingTime);
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent("retention_day", params);
        onSuccess.invoke(new JSONObject());
    }
}
