package zendator;

import app.theme.KeyboardTheme;

import m1.c0_2;

/**
 * One shared instance. a() reads the theme's destructive color on every call, so the current theme
 * is always used.
 */
public final class DefaultColorProvider implements c0_2 {
  public static final DefaultColorProvider INSTANCE = new DefaultColorProvider();

  @Override
  public final long a() {
    return i5.m_2.b(KeyboardTheme.defaultColors.getDestructive().getColor());
  }
}
