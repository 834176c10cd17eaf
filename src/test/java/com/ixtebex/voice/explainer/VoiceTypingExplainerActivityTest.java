package com.ixtebex.voice.explainer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.binding.VoiceExplainerBinding;
import app.voice.VoiceSupportChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice typing explainer checks voice support on resume and shows the one fix the
 * user has to make; without the Google recognizer app that fix is installing it from Play.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTypingExplainerActivityTest {

  @Test
  public void withoutTheRecognizerAppItOffersToInstallItFromPlay() {
    VoiceTypingExplainerActivity activity =
        Robolectric.buildActivity(VoiceTypingExplainerActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    VoiceExplainerBinding binding = activity.binding;
    assertEquals(View.VISIBLE, binding.fixItem1.getVisibility());
    assertEquals(View.GONE, binding.fixItem4.getVisibility());
    assertEquals(View.GONE, binding.fixItem5.getVisibility());

    binding.fixItem1.performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.android.vending", started.getPackage());
    assertEquals(VoiceSupportChecker.GOOGLE_TTS_RECOGNIZER.getPackageName(),
        started.getData().getQueryParameter("id"));
  }
}
