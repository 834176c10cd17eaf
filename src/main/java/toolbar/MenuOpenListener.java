/*
 * Builds a fresh PopupMenu on each click, anchored to the clicked view, so no menu state survives
 * between clicks. Its item clicks are routed back to the same toolbar.
 */
package toolbar;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.ixtebex.common.ui.toolbar.DeshToolbar;

/** Creates a themed {@link PopupMenu}, inflates the menu into it and shows it. */
public final class MenuOpenListener implements View.OnClickListener {
  public final int menuResId;
  public final DeshToolbar toolbar;

  public MenuOpenListener(DeshToolbar toolbar, int menuResId) {
    this.toolbar = toolbar;
    this.menuResId = menuResId;
  }

  @Override
  public final void onClick(View v) {
    DeshToolbar actualToolbar = toolbar;
    // The wrapper applies a style resource to the toolbar's context, so the popup takes that theme
    // instead of the toolbar's own.
    Context context = new ContextThemeWrapper(actualToolbar.getContext(), 2132149208);
    PopupMenu menu = new PopupMenu(context, v);
    menu.inflate(menuResId);
    menu.setOnMenuItemClickListener(new MenuItemClickListener(actualToolbar));
    menu.show();
  }
}
