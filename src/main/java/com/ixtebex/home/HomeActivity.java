package com.ixtebex.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.bindings.SwitchingActionHandler;
import app.cylero.ui.ProOrHomeClickListener;
import app.settings.SettingsEntry;
import app.ui.binding.HomeScreenBinding;
import app.ui.callbacks.DispatchCallback;

import base.BaseActivity;

import homepage.HomePage;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixtebex.R;
import com.ixtebex.common.ui.AppEditText;
import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.home.components.HomeBottomNavigation;
import com.ixtebex.home.components.SwipeControllableViewPager;

import np.dcc.protect.EntryPoint;

import settings.SettingsPagerAdapter;

import setup.InputEventLogger;

public class HomeActivity extends BaseActivity {

  public static final int NO_FLAGS = 0;
  /**
   * The tab shown when the intent names none: 0 is Layouts, 1 Themes, 2 Settings (the
   * "referring_screen" extra picks another).
   */
  public static final int INITIAL_TAB = 0;
  public HomeScreenBinding binding;
  /**
   * -1 lies outside the tab positions 0 to 2 that TabSwipeListener handles.
   */
  public int currentTab = -1;
  public InputEventLogger themeManager;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(R.layout.activity_home, null, false);
    binding = new HomeScreenBinding((ConstraintLayout) view,
        (HomeBottomNavigation) view.findViewById(R.id.home_bottom_navigation),
        (Space) view.findViewById(R.id.home_keyboard_spacer),
        (AppEditText) view.findViewById(R.id.home_edit_text),
        (FloatingActionButton) view.findViewById(R.id.home_fab),
        (DeshToolbar) view.findViewById(R.id.home_toolbar),
        (SwipeControllableViewPager) view.findViewById(R.id.home_view_pager));
    setContentView(binding.root);
    themeManager = new InputEventLogger(this);
    // All three pages stay alive, so the pager's fragment tags ("android:switcher:<pager id>:<n>")
    // keep finding them.
    binding.viewPager.setAdapter(new SettingsPagerAdapter(getSupportFragmentManager()));
    binding.viewPager.setOffscreenPageLimit(2);
    binding.viewPager.addOnPageChangeListener(new TabSwipeListener(this));
    binding.bottomNavigation.setOnTabChangeListener(new DispatchCallback(3, this));
    binding.toolbar.setOnMenuItemClickListener(new SwitchingActionHandler(3, this));
    // The floating button shows the keyboard on the try-it field, or hides it when it shows
    // (ProOrHomeClickListener's HomeActivity kind).
    binding.floatingButton.setOnClickListener(new ProOrHomeClickListener(1, this));
    int tab = getIntent().getIntExtra("referring_screen", INITIAL_TAB);
    if (tab < 0 || tab > 2) {
      tab = INITIAL_TAB;
    }
    currentTab = tab;
    binding.bottomNavigation.setSelectedTab(tab);
    binding.viewPager.setCurrentItem(tab, false);
    H();
    // Set when setup has just finished: the spoken "type in any app" hint plays once.
    if (getIntent().getBooleanExtra("play_type_in_any_app_audio", false)) {
      getIntent().removeExtra("play_type_in_any_app_audio");
      InputEventLogger.playWithDefaults(themeManager, InputEventLogger.EventType.KEYBOARD_READY);
    }
  }

  @Override
  public final void onDestroy() {
    if (themeManager != null) {
      themeManager.stop();
    }
    super.onDestroy();
  }

  /**
   * The settings page when it is the page shown, else null. The pager tags its fragments
   * "android:switcher:<pager id>:<position>".
   */
  public final SettingsEntry G() {
    if (binding == null || binding.viewPager.getCurrentItem() != 2) {
      return null;
    }
    Fragment fragment = getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + binding.viewPager.getId() + ":2");
    return fragment instanceof SettingsEntry ? (SettingsEntry) fragment : null;
  }

  public final SettingsEntry currentSettingsEntry() {
    return G();
  }

  /** The page shown, when it is a HomePage (a page with an action of its own), else null. */
  public final HomePage getCurrentPage() {
    if (binding == null) {
      return null;
    }
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(
        "android:switcher:" + binding.viewPager.getId() + ":" + binding.viewPager.getCurrentItem());
    return fragment instanceof HomePage ? (HomePage) fragment : null;
  }

  /** Puts the toolbar title of the page shown and remembers that page. */
  public final void H() {
    if (binding == null) {
      return;
    }
    currentTab = binding.viewPager.getCurrentItem();
    SettingsPagerAdapter adapter = (SettingsPagerAdapter) binding.viewPager.getAdapter();
    if (adapter != null && currentTab >= 0 && currentTab < adapter.getCount()) {
      binding.toolbar.setTitle(adapter.tabTitles[currentTab]);
    }
    // Away from the settings home (its "keyboard" destination), a settings page shows its own
    // label and the back button, which goes up to the settings home.
    SettingsEntry settings = G();
    boolean subPage = settings != null && !settings.isDismissible();
    if (subPage) {
      binding.toolbar.setTitle(settings.getTitle());
    }
    binding.toolbar.setIcon(subPage ? DeshToolbar.ToolbarIcon.BACK : DeshToolbar.ToolbarIcon.LOGO);
  }

  /** The settings navigation moved to another destination. */
  public final void updateNavigation() {
    H();
  }

  /** A settings page changed what the toolbar shows. */
  public final void refreshToolbar() {
    H();
  }

  /** The content under the toolbar was laid out again; the bottom navigation stays on top. */
  public final void onContentLayoutChanged() {
    if (binding != null) {
      binding.bottomNavigation.bringToFront();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (themeManager != null) {
      InputEventLogger.EventType eventType = themeManager.currentEvent;
      if (eventType == null || !eventType.getShouldPlayInBackground()) {
        themeManager.stop();
      }
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    H();
  }

  @Override
  public final void finish() {
    super.finish();
    // No closing animation, so the home screen leaves like the setup screen it replaced.
    overridePendingTransition(0, 0);
  }

  static {
    EntryPoint.stub(21);
  }
}
