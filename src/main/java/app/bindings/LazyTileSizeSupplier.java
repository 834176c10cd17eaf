/*
 * A Function0 whose behavior depends on variant: variant 0 reads a tile dimension from the
 * controller's lazyView, and any other variant closes the dialog held in an ObjectRef.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.vellabex.VellaBexController;

import kotlin.Unit;
import app.dialog2.DialogDisplay;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LazyTileSizeSupplier implements Function0 {

  public final int variant;
  public final Object receiver;

  public LazyTileSizeSupplier(int i, Object obj) {
    this.variant = i;
    this.receiver = obj;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    switch (this.variant) {
      case 0:
        // lazyView must already be set; while it is null, the Kotlin lateinit check below throws
        // UninitializedPropertyAccessException naming lazyView.
        VellaBexController tiles = (VellaBexController) this.receiver;
        View view = tiles.lazyView;
        if (view != null) {
          return Integer.valueOf(
              view.getResources().getDimensionPixelSize(2131165423));
        }
        Intrinsics.throwUninitializedPropertyAccessException("lazyView");
        // This line is unreachable, because the previous call always throws.
        throw null;
    }
    // The ObjectRef may hold null, in which case nothing is closed; either way this path returns
    // Unit.
    DialogDisplay dialogDisplay = (DialogDisplay) ((ObjectRef) this.receiver).element;
    if (dialogDisplay != null) {
      dialogDisplay.close();
    }
    return unit;
  }
}
