package zendator;

import com.ixtebex.topview.TopViewController;

import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import du.Unit;

import q0.e0_2;
import q0.f0_2;

import ru.Function0;
import ru.Function2;

import ui.widgets.ClickCallback;

/**
 * Draws a 24-size clickable icon. Its ClickCallback is made again only when the controller changes
 * or the slot is empty.
 */
public final class TopViewIconContent implements Function2 {
  public final TopViewController $topView;

  public TopViewIconContent(TopViewController topViewController) {
    this.$topView = topViewController;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    s0.l_2 composer = (s0.l_2) $composer;
    int changed = (Integer) $changed;
    if (composer.C(changed & 1, (changed & 3) != 2)) {
      // The drawable is fixed by resource id, so replacing the asset means changing this id.
      r1.b painter = k2.c_2.a(2131231088, composer);
      f1.i_2 modifier = androidx.compose.foundation.layout.f_2.e(androidx.compose.foundation.layout.f_2.b, 24);
      f0_2 indication = e0_2.a(0.0f, 6, 0L, false);
      TopViewController topViewController = this.$topView;
      boolean changedTopView = composer.l(topViewController);
      Object remembered = composer.g();
      if (changedTopView || remembered == s0.l_2.a_2.a) {
        remembered = new ClickCallback(1, topViewController);
        composer.E(remembered);
      }
      g1_2.a(painter, null, d1_2.b(modifier, indication, (Function0) remembered, composer, 390, 61), null, null, 0.0f, null, composer, 48, 120);
    } else {
      composer.w();
    }
    return Unit.INSTANCE;
  }
}
