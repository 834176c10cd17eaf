/*
 * Bridges a PopupMenu item click to the toolbar's function-typed handler.
 */
package toolbar;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixtebex.common.ui.toolbar.DeshToolbar;

/** Delegate clicks on {@link MenuItem}(s) to the {@link DeshToolbar}. */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  public final DeshToolbar toolbar;

  public MenuItemClickListener(DeshToolbar toolbar) {
    this.toolbar = toolbar;
  }

  /**
   * The handler's result is unboxed as the return value; true tells the popup that the click was
   * handled.
   */
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    return (Boolean) toolbar.onMenuItemClickListener.invoke(item);
  }
}
