/*
 * Plays two roles through one owner object, and an owner of the wrong type for the role called
 * fails with ClassCastException. As a Callback, onDone treats owner as a ThemesFragment, deletes
 * the active custom photo theme's folder, unregisters that theme and refreshes the fragment's
 * list. As a Volley error listener, it treats owner as a SuggestionCallback and reports an empty
 * list with false.
 */
package app.theme.requests;

import android.content.Context;

import app.keyboard.core.Callback;
import app.themes.picker.ThemesFragment;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.LabeledTheme;
import com.ixtebex.themes.ThemeRegistry;

import kotlin.collections.CollectionsKt;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;

import keyboard.state.SuggestionCallback;

public final class ThemeDeleteAction implements Response.ErrorListener, Callback {
    public final Object owner;

    public ThemeDeleteAction(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onDone() {
        ThemesFragment themesFragment = (ThemesFragment) owner;
        Context c0 = themesFragment.requireContext();
        LabeledTheme labeledTheme = ThemeRegistry.dynamicDarkTheme;
        // The cast assumes the active theme is a CustomLorvaTix; any other theme throws before
        // anything is deleted.
        CustomLorvaTix customLorvaTix = (CustomLorvaTix) SettingsStore.INSTANCE.getActiveTheme();
        File parentFile = ThemeRegistry.lorvaTixFile(c0, customLorvaTix.themeId).getParentFile();
        // The folder's files are deleted first because File.delete removes a directory only when
        // it is empty; subfolders are not entered.
        for (File file : parentFile.listFiles()) {
            file.delete();
        }
        parentFile.delete();
        ThemeRegistry.updateLorvaTix(customLorvaTix, ThemeRegistry.LorvaTixOp.DELETE);
        themesFragment.updateMyThemes(false);
    }

    @Override
    public void onErrorResponse(VolleyError v) {
        ((SuggestionCallback) owner).invoke(CollectionsKt.emptyList(), Boolean.FALSE);
    }
}
