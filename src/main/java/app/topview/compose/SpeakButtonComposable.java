package app.topview.compose;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

import app.theme.KeyboardTheme;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import kotlin.Unit;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import m1.t0_2;

import p2.t1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;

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
    Composer composer = (Composer) obj;
    int changed = (Integer) obj2;
    // When this check fails, w() is called and nothing is emitted.
    if (ComposeJava.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
      Modifier.Companion companion = Modifier.Companion;
      Modifier background =
          androidx.compose.foundation.a_2.a(
              i5.m_2.e(androidx.compose.foundation.layout.f_2.c(companion, 34), m0.f_2.a),
              i5.m_2.b(KeyboardTheme.defaultColors.background.value),
              t0_2.a);
      Function0 actionCallback = onClick;
      Object interactionSource = composer.rememberedValue();
      // The interaction source is stored in the composer slot on first use and reused after, so it
      // survives recomposition.
      if (interactionSource == Composer.Companion.getEmpty()) {
        interactionSource = new f0.j();
        composer.updateRememberedValue(interactionSource);
      }
      Modifier clickable =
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
      long keyHash = composer.getCompositeKeyHashCode();
      // Folds the 64-bit key to int by XORing its halves. For example, 0x0000000100000002 gives 3.
      int hash = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composer, clickable);
      d0_2$a nodeFactory = ComposeUiNode.Companion.getConstructor();
      // A null v() throws here, before any node is emitted.
      if (composer.getApplier() == null) {
        h3_2.a();
        throw null;
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeJava.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
      ComposeJava.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
      g_2$a_2$a setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The hash is written only on insertion or when the stored value differs.
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
        ComposeJava.setCompositeKeyHash(hash, composer, hash, setHash);
      }
      ComposeJava.updaterSet(modifier, ComposeUiNode.Companion.getSetModifier(), composer);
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
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
