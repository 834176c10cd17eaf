package com.ixtebex.home;

import android.os.Bundle;

import app.settings.SettingsEntry;
import app.ui.binding.HomeScreenBinding;

import base.BaseActivity;

import np.dcc.protect.EntryPoint;

import setup.InputEventLogger;

public class HomeActivity extends BaseActivity {

  public static final int NO_FLAGS = 0;
  public HomeScreenBinding binding;
  /**
   * -1 lies outside the tab positions 0 to 2 that TabSwipeListener handles.
   */
  public int currentTab = -1;
  public InputEventLogger themeManager;

  @Override
  public final native void onCreate(Bundle savedInstanceState);

  @Override
  public final native void onDestroy();

  public final native SettingsEntry G();

  public final native void H();

  @Override
  public final native void onPause();

  @Override
  public final native void onResume();

  @Override
  public final native void finish();

  static {
    EntryPoint.stub(21);
  }
}
