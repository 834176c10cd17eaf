package setup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.example.android.softkeyboard.evnefen.EvneFen;

import o3.o_2;

import app.evnefen.callbacks.EvneFenSetupActivity;

public final class SetupReminderNotifier {
    public NotificationManager notificationManager;

    /**
     * Nothing is posted while notificationManager is null, so it must be set before calling.
     */
    public final void showSetupReminder(EvneFenSetupActivity activity) {
        // The id is fixed, so repeated calls replace the same notification instead of adding
        // another.
        int REMINDER_NOTIFICATION_ID = 4567890;
        String CHANNEL_ID = "default";
        o_2 builder = new o_2(activity, CHANNEL_ID);
        // small icon
        builder.s.icon = 2131231218;
        builder.o = activity.getColor(2131099709);
        builder.e = o_2.b(activity.getString(2132083200, activity.getString(2132083040)));
        builder.f = o_2.b("Tap to setup");
        builder.c(true);
        // priority: high
        builder.j = 1;

        Intent nextActivity = new Intent(activity, EvneFen.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent. A mutability flag
        // is required from API 31.
        builder.g = PendingIntent.getActivity(activity, 0, nextActivity,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel must exist before notify on API 26 and later. Creating a channel that
        // already exists does nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Setup reminder",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
            if (notificationManager != null) notificationManager.createNotificationChannel(
                    channel);
        }
        if (notificationManager != null)
            notificationManager.notify(REMINDER_NOTIFICATION_ID, builder.a());
    }
}
