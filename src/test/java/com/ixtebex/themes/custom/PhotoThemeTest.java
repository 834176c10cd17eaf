/*
 * Walks a new photo theme through three activities. A tap on the Add Photo card makes the home
 * screen start a picker, and a PNG written to the cache directory is returned as the pick. The
 * home screen then starts the crop screen, whose submit starts the brightness screen, whose Apply
 * saves the theme. withText finds views by exact text. await polls with the main looper idled,
 * since loading and saving finish after background work.
 */
package com.ixtebex.themes.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtebex.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.themes.ThemeRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Custom photo theme: "Add Photo" on the home Themes page, a picked photo, the crop
 * screen, the brightness screen's Apply; the new photo theme is then among the user's themes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PhotoThemeTest {

    /**
     * Searches depth-first from v and returns the first TextView in child order whose text equals
     * text exactly, or null. A hidden view still matches.
     */
    public static View withText(View v, String text) {
        // contentEquals compares against the CharSequence itself, so styled text matches by its
        // characters.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper while background work finishes, until the condition holds. */
    static <T> T await(Supplier<T> condition) throws InterruptedException {
        T value = null;
        // Polls at most 200 times, 25 ms apart, about five seconds, and returns null on timeout,
        // so callers assert non-null. The condition reports done by returning any non-null value.
        for (int i = 0; i < 200 && value == null; i++) {
            Thread.sleep(25);
            // Idling after the sleep lets posts from background work run on the main looper before
            // the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            value = condition.get();
        }
        return value;
    }

    @Test
    public void pickedPhotoBecomesANewTheme() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The "Add Photo" card: its title is hidden, the card around it takes the tap.
        View card = withText(home.getWindow().getDecorView(), "Add Photo");
        // Climbs from the title to its first clickable ancestor. The loop relies on such an
        // ancestor existing.
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // receiveResult uses picker.intent to find the request code that the home screen used.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("no photo picker", picker);

        File photo = new File(home.getCacheDir(), "picked.png");
        // A 400x300 solid-colour bitmap saved as PNG gives the crop screen a real image to decode.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        // The home screen answers the pick by starting the crop screen, and that intent is used to
        // build the activity below.
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(LorvaTixCropActivity.class.getName(), crop.getComponent().getClassName());

        LorvaTixCropActivity cropScreen = Robolectric.buildActivity(LorvaTixCropActivity.class, crop).setup().get();
        // The submit button is treated as visible only once the photo has loaded.
        View submit = await(() -> cropScreen.binding.submitButton.getVisibility() == View.VISIBLE ? cropScreen.binding.submitButton : null);
        assertNotNull("the photo never loaded", submit);
        submit.performClick();
        // Polls for the next started activity instead of idling once, because the brightness
        // screen is started after the crop work ends.
        Intent brightness = await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(cropScreen).getNextStartedActivityForResult();
            return next == null ? null : next.intent;
        });
        assertNotNull("the brightness screen never opened", brightness);

        LorvaTixBrightnessActivity brightnessScreen = Robolectric.buildActivity(LorvaTixBrightnessActivity.class, brightness).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        brightnessScreen.findViewById(R.id.lorvatix_apply_button).performClick();
        // Finishing is taken as the sign that saving ended. Boolean.TRUE maps it onto await's
        // non-null contract.
        assertNotNull("the theme was never saved", await(() -> brightnessScreen.isFinishing() ? Boolean.TRUE : null));

        // Exactly one photo theme is expected, and its themeId names a directory under the private
        // photo_themes directory.
        assertEquals(1, ThemeRegistry.lorvaTixList().size());
        assertTrue(new File(brightnessScreen.getDir("photo_themes", 0), ThemeRegistry.lorvaTixList().get(0).themeId).isDirectory());
    }
}
