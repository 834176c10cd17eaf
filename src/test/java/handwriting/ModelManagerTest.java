package handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtebex.settings.SettingsStore;

import java.io.IOException;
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
    SettingsStore.INSTANCE.localPrefs = prefs;
  }

  @Test
  public void theOldReadyFlagBecomesTheMarathiTag() {
    prefs.edit().putBoolean("handwriting_model_ready", true).commit();
    assertTrue(ModelManager.Companion.isModelReady());
    assertFalse(prefs.contains("handwriting_model_ready"));
    assertEquals("mr-IN", prefs.getString("handwriting_model_ready_tag", null));
    assertTrue(prefs.getLong("handwriting_model_downloaded_time", -1L) > 0);
  }

  @Test
  public void aModelOfAnotherLanguageIsNotReady() {
    prefs.edit().putString("handwriting_model_ready_tag", "hi-IN").commit();
    assertFalse(ModelManager.Companion.isModelReady());
  }

  @Test
  public void networkFailuresAreToldApartFromOtherErrors() {
    assertTrue(ModelManager.Companion.isNetworkError(new SocketTimeoutException()));
    assertTrue(ModelManager.Companion.isNetworkError(new Exception("Download failed: NETWORK_ERROR")));
    assertTrue(ModelManager.Companion.isNetworkError(new RuntimeException("wrapped", new IOException("reset"))));
    assertFalse(ModelManager.Companion.isNetworkError(new IllegalStateException("bad model")));
  }
}
