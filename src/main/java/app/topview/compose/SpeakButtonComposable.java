package app.topview.compose;

import app.theme.KeyboardTheme;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import du.Unit;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import m1.t0_2;

import p2.t1_2;

import ru.Function0;
import ru.Function2;

import s0.f2_2;

import su.Intrinsics;

/**
 * Draws a clickable "Speak" row on a size-34 background using theme colors, with the label
 * followed by an icon.
 */
public final class SpeakButtonComposable implements Function2 {
  public final Function0 onClick;

  public SpeakButtonComposable(Function0 action) {
    onClick = action;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    s0.l_2 composer = (s0.l_2) obj;
    int changed = (Integer) obj2;
    // When this check fails, w() is called and nothing is emitted.
    if (composer.C(changed & 1, (changed & 3) != 2)) {
      f1.i_2.a_2 companion = f1.i_2.a_2.a;
      f1.i_2 background =
          androidx.compose.foundation.a_2.a(
              i5.m_2.e(androidx.compose.foundation.layout.f_2.c(companion, 34), m0.f_2.a),
              i5.m_2.b(KeyboardTheme.defaultColors.background.value),
              t0_2.a);
      Function0 actionCallback = onClick;
      Object interactionSource = composer.g();
      // The interaction source is stored in the composer slot on first use and reused after, so it
      // survives recomposition.
      if (interactionSource == s0.l_2.a_2.a) {
        interactionSource = new f0.j();
        composer.E(interactionSource);
      }
      f1.i_2 clickable =
          d1_2.a(
              background,
              (f0.i_2) interactionSource,
              q0.e0_2.a(0.0F, 7, 0L, false),
              false,
              300L,
              actionCallback,
              composer,
              3072);
      e1_2 rowPolicy = c1_2.a(h0.b.a, f1.c_2.a_2.k, composer, 48);
      long keyHash = composer.x();
      // Folds the 64-bit key to int by XORing its halves. For example, 0x0000000100000002 gives 3.
      int hash = (int) (keyHash ^ keyHash >>> 32);
      f2_2 localMap = composer.A();
      f1.i_2 modifier = f1.g_2.b(clickable, composer);
      d0_2$a nodeFactory = f2.g_2.a_2.b_4;
      // A null v() throws here, before any node is emitted.
      if (composer.v() == null) {
        h3_2.a();
        throw null;
      }
      composer.u();
      if (composer.m()) {
        composer.y(nodeFactory);
      } else {
        composer.B();
      }
      ea.c_2.e(rowPolicy, f2.g_2.a_2.f, composer);
      ea.c_2.e(localMap, f2.g_2.a_2.e_4, composer);
      g_2$a_2$a setHash = f2.g_2.a_2.g;
      // The hash is written only on insertion or when the stored value differs.
      if (composer.m() || !Intrinsics.areEqual(composer.g(), hash)) {
        c4.g_2.c(hash, composer, hash, setHash);
      }
      ea.c_2.e(modifier, f2.g_2.a_2.d_4, composer);
      n0.l_2.b(
          "Speak",
          androidx.compose.foundation.layout.e_2.f(companion, 12, 0.0F, 0.0F, 0.0F, 14),
          new t1_2(
              i5.m_2.b(
                  KeyboardTheme.defaultColors.foreground.value),
              a3.v_2.g(14),
              s2.m_2.G,
              new p2.z_2(),
              16252920),
          null,
          0,
          false,
          0,
          0,
          null,
          composer,
          54,
          1016);
      g1_2.a(
          k2.c_2.a(2131231207, composer),
          null,
          androidx.compose.foundation.layout.f_2.b,
          null,
          null,
          0.0F,
          null,
          composer,
          432,
          120);
      // Ends the block begun at u(); the calls in between must keep their order.
      composer.J();
    } else {
      composer.w();
    }
    return Unit.INSTANCE;
  }
}
