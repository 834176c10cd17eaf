/*
 * Hosts the theme store screen. It switches to an alternate theme when the stored home-page
 * variant matches a constant, logs a landing analytics event, sets up a toolbar with an Up button,
 * and shows a theme store fragment with its title hidden. The analytics event and the fragment
 * transaction run only on a fresh start, so a recreated activity neither logs a second landing nor
 * swaps out the fragment the system restores.
 */
package com.ixtebex.themes;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import analytics.EventCategory;
import constants.ApplicationConstants;
import firebase.Analytics;
import preferences.PreferenceHelper;
import themestore.ThemeStoreFragment;

public class ThemeSelect extends AppCompatActivity {

  private void setupToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Show the Up button in the action bar.
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // setTheme must come before setContentView so the chosen style applies to the inflated layout.
    if (PreferenceHelper.getLong("home_page_variant")
        == ApplicationConstants.HOME_PAGE_SETTINGS_FLEXBOX.longValue()) {
      setTheme(R.style.Theme_InstalledThemeSelect);
    }
    if (savedInstanceState == null) {
      Analytics.logEvent(this, EventCategory.THEME_METRICS, "theme_store", "landed");
    }
    setContentView(R.layout.activity_theme_select);
    setupToolbar();
    Fragment themeStoreFragment = new ThemeStoreFragment();
    Bundle arguments = new Bundle();
    arguments.putBoolean("showTitle", false);
    themeStoreFragment.setArguments(arguments);
    // After recreation the fragment manager restores the previous fragment, and replacing it would
    // discard its state.
    if (savedInstanceState == null) {
      getSupportFragmentManager()
          .beginTransaction()
          .replace(R.id.theme_select_content, themeStoreFragment)
          .commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The Up arrow behaves like Back.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
