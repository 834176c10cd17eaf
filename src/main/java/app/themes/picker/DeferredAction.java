package app.themes.picker;

import app.ui.compose.IconState;

import com.ixtebex.themes.DownloadableLorvaTix;
import com.ixtebex.themes.Theme;
import com.ixtebex.topview.TopViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred actions: removes a downloaded photo theme and refreshes the photo lists, or forwards an
 * icon's shortcut action to the top view.
 */
public final class DeferredAction implements Function0 {
  public final int index;
  public final Object target;
  public final Object argument;

  public DeferredAction(Object obj, int i, Object obj2) {
    this.index = i;
    this.target = obj;
    this.argument = obj2;
  }

  @Override
  public final Object invoke() {
    // Index 0 removes a downloaded photo theme; every other index takes the default branch and
    // forwards a shortcut.
    switch (this.index) {
      case 0:
        ThemesFragment themesfragment = (ThemesFragment) this.target;
        Theme theme = (Theme) this.argument;
        // The argument must be a DownloadableLorvaTix, or the cast throws.
        themesfragment.downloadedPelbeVio.remove(((DownloadableLorvaTix) theme).themeId);
        // Runs after the removal so the rebuilt lists leave the theme out.
        themesfragment.refreshPhotoAdapters();
        return Unit.INSTANCE;
      default:
        // The argument must be a NormalIconState and the target a TopViewController.
        IconState.NormalIconState normalIconState = (IconState.NormalIconState) this.argument;
        ((TopViewController) this.target).onShortcutAction(normalIconState.icon);
        return Unit.INSTANCE;
    }
  }
}
