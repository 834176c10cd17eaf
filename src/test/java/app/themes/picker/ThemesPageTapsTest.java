package app.themes.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.SettingsStore;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Themes page on the home screen: the "Key borders" switch stores the setting and shows the
 * keyboard in the new look on the try-it field; "Show more" under a section lists all its themes; a
 * colour family's circles pick its other colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class ThemesPageTapsTest {

    private HomeActivity home;

    private View openThemesPage() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The keyboard is set up, so the page shows the keyboard rather than the setup wizard.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                home.getPackageName() + "/" + SoftKeyboard.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        ScreenTaps.tapCompose(root, "Themes");
        return root;
    }

    @Test
    public void keyBordersSwitchStoresTheSettingAndShowsTheKeyboard() {
        View root = openThemesPage();
        boolean before = SettingsStore.INSTANCE.keyboardSettings.keyBorders;

        ScreenTaps.tap(root, "Key borders");

        assertEquals(!before, SettingsStore.INSTANCE.keyboardSettings.keyBorders);
        InputMethodManager imm = (InputMethodManager) home.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(root.findViewById(R.id.expander_title).hasFocus());
    }

    @Test
    public void aColourCirclePicksItsThemeAndTheFamilysCardIsNamedAfterIt() {
        View root = openThemesPage();
        View list = root.findViewById(R.id.themes_list);

        described(list, "Cobalt").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The family's colours show as circles under the list, each named after its theme.
        described(root.findViewById(R.id.themes_swatch_row), "Red").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("red", SettingsStore.INSTANCE.getActiveTheme().getThemeId());
    }

    /** The first view under v whose description is the name, or null (the colour cards hide their labels). */
    private static View described(View v, String name) {
        ArrayList<View> views = new ArrayList<>();
        v.findViewsWithText(views, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : views) {
            if (name.contentEquals(view.getContentDescription())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void showMoreListsTheWholeSection() {
        View root = openThemesPage();
        RecyclerView list = root.findViewById(R.id.themes_list);
        ThemesFragment page = (ThemesFragment) home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.home_view_pager + ":1");
        int start = 0;
        ThemeGridAdapter patterns = null;
        for (RecyclerView.Adapter<?> section : page.mergedAdapter.getAdapters()) {
            if (section instanceof ThemeGridAdapter && "Patterns".equals(((ThemeGridAdapter) section).getTitle())) {
                patterns = (ThemeGridAdapter) section;
                break;
            }
            start += section.getItemCount();
        }
        assertFalse(patterns.getShowAll());
        int shown = patterns.getItemCount();
        ThemeGridAdapter.ExpandViewHolder expand = (ThemeGridAdapter.ExpandViewHolder)
                list.findViewHolderForAdapterPosition(start + shown - 1);

        expand.getBinding().expandButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(patterns.getShowAll());
        assertEquals(patterns.getThemes().size() + 2, patterns.getItemCount());
        assertTrue(patterns.getItemCount() > shown);
        // It only expands the section: no photo picker opens.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
