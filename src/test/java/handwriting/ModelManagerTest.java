/*
 * Checks ModelManager's readiness record and its download handling against the local_prefs store.
 * setUp installs that store as SettingsStore's localPrefs before any ModelManager call. The tests
 * cover migrating an old boolean flag to a language tag, rejecting a tag for another language,
 * telling network failures apart from other errors (including through a wrapped cause), and
 * reporting progress from bytes on disk through the private startProgressReporting, called by
 * reflection.
 */
package handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtebex.settings.SettingsStore;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Handwriting job: whether the recognition model is there, and which download failures are the network's. */
@RunWith(RobolectricTestRunner.class)
public class ModelManagerTest {
  private SharedPreferences prefs;

  @Before
  public void setUp() {
    // As the Application's start-up does: the settings store gets its local preferences.
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("local_prefs", Context.MODE_PRIVATE);
    // This must come before any ModelManager call, because the checks below read and write this
    // store.
    SettingsStore.INSTANCE.localPrefs = prefs;
  }

  @Test
  public void theOldReadyFlagBecomesTheMarathiTag() {
    prefs.edit().putBoolean("handwriting_model_ready", true).commit();
    // Reading readiness migrates the old flag: the boolean key is removed, and the tag mr-IN plus
    // a positive download time are written.
    assertTrue(ModelManager.Companion.isModelReady());
    assertFalse(prefs.contains("handwriting_model_ready"));
    assertEquals("mr-IN", prefs.getString("handwriting_model_ready_tag", null));
    assertTrue(prefs.getLong("handwriting_model_downloaded_time", -1L) > 0);
  }

  @Test
  public void aModelOfAnotherLanguageIsNotReady() {
    // A stored tag other than mr-IN, here hi-IN, reads as not ready.
    prefs.edit().putString("handwriting_model_ready_tag", "hi-IN").commit();
    assertFalse(ModelManager.Companion.isModelReady());
  }

  @Test
  public void networkFailuresAreToldApartFromOtherErrors() {
    assertTrue(ModelManager.Companion.isNetworkError(new SocketTimeoutException()));
    // A message containing NETWORK_ERROR counts, even with no cause.
    assertTrue(ModelManager.Companion.isNetworkError(new Exception("Download failed: NETWORK_ERROR")));
    // The cause is checked too: the IOException wrapped inside a RuntimeException makes this a
    // network error.
    assertTrue(ModelManager.Companion.isNetworkError(new RuntimeException("wrapped", new IOException("reset"))));
    // An IllegalStateException with no network cause is not a network error.
    assertFalse(ModelManager.Companion.isNetworkError(new IllegalStateException("bad model")));
  }

  @Test
  public void theSecondHalfFollowsTheKilobytesOnDisk() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Bytes are counted under this directory in filesDir.
    File dir = new File(context.getFilesDir(), "mlkit_digital_ink_recognition/shared/datadownload/public");
    dir.mkdirs();
    // 1 MB of the 20480 KB model is 5 percent, so progress moves from 50 to 50 + 2.5.
    Files.write(new File(dir, "part").toPath(), new byte[1024 * 1024]);
    ModelManager manager = new ModelManager(context);
    manager.setListener(new ModelManager.Listener() {
      public void onReady() {}
      public void onError(ModelManager.ErrorType errorType) {}
    });
    // Both fields are set before reporting starts. 50.5 also acts as the "unchanged" marker the
    // wait loop compares against.
    manager.downloading = true;
    manager.downloadProgress = 50.5F;
    Method start = ModelManager.class.getDeclaredMethod("startProgressReporting");
    start.setAccessible(true);
    start.invoke(manager);
    // Waits up to 50 rounds of 100 ms, stopping as soon as the reporter writes a new value.
    for (int i = 0; i < 50 && manager.downloadProgress == 50.5F; i++) {
      Thread.sleep(100);
    }
    manager.downloading = false;
    // The second half spans 50 points, so 1024 KB of 20480 KB adds 2.5 to reach 52.5. The 0.01
    // tolerance absorbs float rounding.
    assertEquals(52.5F, manager.downloadProgress, 0.01F);
  }
}
