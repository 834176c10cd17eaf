package app.themes.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.custom.PhotoThemeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Themes, on a phone-sized screen: on the home screen's Themes page the user taps the quick "Dark" card (desh-dark); it is stored as
 * the keyboard's theme, and the keyboard, already running in the light theme, makes its input view again for that
 * theme on the next input start and draws in its colours. Further down the page the photo themes are listed by
 * category; picking the preloaded "Abstract" one gives the keyboard its photo behind the keys and its top band colour, and
 * picking a downloadable one fetches its photo from the themes' host, then makes it the theme.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ThemePickTest {

    @Test
    public void tappingDarkThenAPhotoThemeMakesEachTheKeyboardsTheme() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The keyboard is set up, so the pick shows the keyboard rather than the setup wizard.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                home.getPackageName() + "/" + SoftKeyboard.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        assertEquals(0xFFEEEEEE, rig.ime.mKeyboardSwitcher.getMainKeyboardView().keyColor);

        ScreenTaps.tap(root, "Dark");

        assertEquals("desh-dark", SettingsStore.INSTANCE.getActiveTheme().getThemeId());
        rig.ime.onStartInputView(rig.ime.getCurrentInputEditorInfo(), false);
        KeyboardRig.idle();
        assertEquals("desh-dark", rig.ime.themeManager.mThemeKey.theme.getThemeId());
        // The input view is inflated for this theme (with "-bordered" when keys have borders).
        assertTrue(rig.ime.themeManager.configKey.themeId.startsWith("desh-dark"));
        // It is drawn in the dark style: dark keyboard and keys (the light default draws 0xFFD6D6D6 and 0xFFEEEEEE).
        MainKeyboardView keys = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        assertEquals(0xFF1F1F1F, ((ColorDrawable) keys.getBackground()).getColor());
        assertEquals(0xFF3C3C3C, keys.keyColor);
        // The Compose top bar draws in the same theme: white text on the dark keyboard colour.
        assertEquals(0xFFFFFFFF, app.theme.KeyboardTheme.defaultColors.onSurface.value);
        assertEquals(0xFF1F1F1F, app.theme.KeyboardTheme.defaultColors.surface.value);

        // The photo themes' sections come after the colour and ripple ones.
        RecyclerView list = root.findViewById(R.id.themes_list);
        for (int i = 0; i < 40 && PhotoThemeTest.withText(list, "Abstract") == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(PhotoThemeTest.withText(list, "Patterns"));
        View card = PhotoThemeTest.withText(list, "Abstract");
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("abstract", SettingsStore.INSTANCE.getActiveTheme().getThemeId());
        rig.ime.onStartInputView(rig.ime.getCurrentInputEditorInfo(), false);
        KeyboardRig.idle();
        View input = rig.ime.mKeyboardSwitcher.getMainKeyboardView().getRootView();
        assertEquals(View.VISIBLE, input.findViewById(R.id.keyboard_background_image).getVisibility());
        View band = input.findViewById(R.id.top_color_background);
        assertEquals(View.VISIBLE, band.getVisibility());
        assertEquals(home.getColor(R.color.photo_theme_abstract_top), ((ColorDrawable) band.getBackground()).getColor());

        // A downloadable one ("Mountains") is fetched from the themes' host (here its stand-in) before it becomes the theme.
        try (servers.StandIns host = servers.StandIns.start("themes")) {
            for (int i = 0; i < 40 && PhotoThemeTest.withText(list, "Mountains") == null; i++) {
                list.scrollBy(0, list.getHeight() / 2);
                shadowOf(Looper.getMainLooper()).idle();
            }
            card = PhotoThemeTest.withText(list, "Mountains");
            while (!card.isClickable()) {
                card = (View) card.getParent();
            }
            card.performClick();
            for (int i = 0; i < 200 && !"landscape_1".equals(SettingsStore.INSTANCE.getActiveTheme().getThemeId()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("landscape_1", SettingsStore.INSTANCE.getActiveTheme().getThemeId());
            assertEquals("[GET /themes/landscape_1.webp]", host.asked.toString());
            assertTrue(new java.io.File(pelbevio.PelbeVio.downloadDir(home), "landscape_1").length() > 0);
        }
        // Its photo shows through the keyboard: no opaque background over it, and see-through keys.
        rig.ime.onStartInputView(rig.ime.getCurrentInputEditorInfo(), false);
        KeyboardRig.idle();
        keys = rig.ime.mKeyboardSwitcher.getMainKeyboardView();
        assertEquals(0, ((ColorDrawable) keys.getBackground()).getColor() >>> 24);
        assertEquals(0, ((ColorDrawable) keys.getRootView().findViewById(R.id.keyboard_container).getBackground()).getColor() >>> 24);
        assertTrue(keys.keyColor >>> 24 < 0xFF);
    }
}
