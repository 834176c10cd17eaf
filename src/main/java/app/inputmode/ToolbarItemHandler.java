/*
 * A Function1 whose behavior depends on the type code. Code 0 expects a View, calls IxvoLor.show
 * with a fixed resource id and returns Unit. Code 1 expects a Context and returns a new ImageView.
 * Any other code expects a MenuItem and returns Boolean.FALSE. Each branch null-checks its
 * argument through getClass.
 */
package app.inputmode;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.ixtebex.common.ui.toolbar.DeshToolbar;
import kotlin.jvm.functions.Function1;
import ixvolor.IxvoLor;
import kotlin.Unit;

public final class ToolbarItemHandler implements Function1 {
  public final int type;

  public ToolbarItemHandler(int type) {
    this.type = type;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0:
        ((View) obj).getClass();
        IxvoLor.show(2132083202);
        return Unit.INSTANCE;
      case 1:
        Context context = (Context) obj;
        context.getClass();
        return new ImageView(context);
      default:
        MenuItem menuItem = (MenuItem) obj;
        // Reads the static field only so that DeshToolbar gets initialized.
        int i = DeshToolbar.DEFAULT_VALUE;
        menuItem.getClass();
        return Boolean.FALSE;
    }
  }
}
