/*
 * Posts an auto-cancelling notification reminding the user to finish keyboard setup; tapping it
 * opens the EvneFen activity through an immutable PendingIntent. On API 26 and above, it first
 * creates the "default" channel with low importance and private lockscreen visibility. The
 * notificationManager field must be assigned before showSetupReminder is called. While it is null,
 * no channel is created and nothing is posted.
 */
package setup;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.example.android.softkeyboard.evnefen.EvneFen;
import com.ixtebex.R;

import androidx.core.app.NotificationCompat;

import app.evnefen.callbacks.EvneFenSetupActivity;

public final class SetupReminderNotifier {
    public NotificationManager notificationManager;

    public final void showSetupReminder(EvneFenSetupActivity activity) {
        // A fixed ID means each call replaces the earlier reminder instead of adding another.
        int REMINDER_NOTIFICATION_ID = 4567890;
        String CHANNEL_ID = "default";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_setup_reminder);
        builder.setColor(activity.getColor(R.color.theme_futuristic_color));
        builder.setContentTitle(activity.getString(R.string.setup_reminder_title, activity.getString(R.string.keyboard_name)));
        builder.setContentText("Tap to setup");
        builder.setAutoCancel(true);
        // Priority only takes effect below API 26; on newer versions the channel's low importance
        // decides how the notification appears.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        Intent nextActivity = new Intent(activity, EvneFen.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // refreshes it.
        builder.setContentIntent(PendingIntent.getActivity(activity, 0, nextActivity,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Setup reminder",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
            if (notificationManager != null) notificationManager.createNotificationChannel(
                    channel);
        }
        if (notificationManager != null)
            notificationManager.notify(REMINDER_NOTIFICATION_ID, builder.build());
    }
}
