/*
 * Runs the setup activity through setup, pause and stop without the keyboard being set up, then
 * reads the notification it leaves through Robolectric's notification manager shadow and checks
 * its title, text and the activity its content intent opens.
 */
package setup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.example.android.softkeyboard.evnefen.EvneFen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Setup reminder: leaving the setup wizard before the keyboard is set up posts a "Tap to
 * setup" notification that opens the wizard again.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupReminderTest {

    @Test
    public void leavingSetupUnfinishedPostsTheReminder() {
        // Stopping the activity while setup is unfinished is what posts the reminder here.
        Robolectric.buildActivity(EvneFen.class).setup().pause().stop();

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(nm).getNotification(4567890);
        assertEquals("Finish setting up IxteBex Keyboard", shadowOf(reminder).getContentTitle().toString());
        assertEquals("Tap to setup", shadowOf(reminder).getContentText().toString());
        // The content intent is a PendingIntent; the component of its saved intent shows the
        // wizard is what reopens.
        assertEquals(EvneFen.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
