/*
 * Supplies the keyboard theme's default onSurface color as a Compose color value, through one
 * shared stateless instance.
 */
package zendator;

import app.theme.KeyboardTheme;

import kotlin.jvm.functions.Function0;

public final class DefaultColorProvider implements Function0<Long> {
  public static final DefaultColorProvider INSTANCE = new DefaultColorProvider();

  @Override
  public final Long invoke() {
    return androidx.compose.ui.graphics.ColorKt.Color(KeyboardTheme.defaultColors.onSurface.value);
  }
}
