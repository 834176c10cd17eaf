package com.ixtebex.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.ImeService;

import okhttp3.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Translate while typing: a blank text after a text cancels its request and clears the bar, and the
 * request's late end (here a failure: nothing listens at the address) does not show.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationDialogTest {
  private String savedUrl;

  @Before
  public void setUp() {
    // As the Application's start-up does: the recent-language store's preferences and the main handler.
    RecentLanguageStore.InstanceHolder.getInstance().sharedPrefs =
        org.robolectric.RuntimeEnvironment.getApplication()
            .getSharedPreferences("translation_prefs", 0);
    app.keyboard.core.ThreadChecks.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    savedUrl = TranslationDialog.baseUrl;
    TranslationDialog.baseUrl = "http://127.0.0.1:1/translate_a/single";
  }

  @After
  public void tearDown() {
    TranslationDialog.baseUrl = savedUrl;
  }

  @Test
  public void blankTextCancelsTheRequestAndClears() throws Exception {
    ImeService service = Robolectric.buildService(ImeService.class).get();
    TranslationDialog dialog = new TranslationDialog(service);
    dialog.submitText("namaskar");
    assertEquals(TranslationState.Loading.INSTANCE, dialog.currentState);
    Call asked = dialog.call;

    dialog.submitText("   ");
    assertEquals(TranslationState.Idle.INSTANCE, dialog.currentState);
    assertTrue(asked.isCanceled());
    assertNull(dialog.call);
    Thread.sleep(300);
    ShadowLooper.idleMainLooper();
    assertEquals(TranslationState.Idle.INSTANCE, dialog.currentState);
  }
}
