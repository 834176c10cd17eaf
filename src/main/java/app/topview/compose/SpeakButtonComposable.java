package app.topview.compose;

import app.theme.KeyboardTheme;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import app.keyboard.ui2.g1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.text.TextStyle;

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
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
    int changed = (Integer) obj2;
    // When this check fails, w() is called and nothing is emitted.
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
      androidx.compose.ui.Modifier background =
          androidx.compose.foundation.BackgroundKt.a(
              i5.m_2.e(androidx.compose.foundation.layout.SizeKt.c(companion, 34), androidx.compose.foundation.shape.RoundedCornerShapeKt.a),
              i5.m_2.b(KeyboardTheme.defaultColors.background.value),
              RectangleShapeKt.a);
      Function0 actionCallback = onClick;
      Object interactionSource = composer.rememberedValue();
      // The interaction source is stored in the composer slot on first use and reused after, so it
      // survives recomposition.
      if (interactionSource == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        interactionSource = new f0.j();
        composer.updateRememberedValue(interactionSource);
      }
      androidx.compose.ui.Modifier clickable =
          d1_2.a(
              background,
              (f0.i_2) interactionSource,
              q0.e0_2.a(0.0F, 7, 0L, false),
              false,
              300L,
              actionCallback,
              composer,
              3072);
      e1_2 rowPolicy = c1_2.a(h0.b.a, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
      long keyHash = composer.getCompositeKeyHashCode();
      // Folds the 64-bit key to int by XORing its halves. For example, 0x0000000100000002 gives 3.
      int hash = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickable);
      d0_2$a nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      // A null v() throws here, before any node is emitted.
      if (composer.getApplier() == null) {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.y(nodeFactory);
      } else {
        composer.useNode();
      }
      if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowPolicy)) { composer.updateRememberedValue(rowPolicy); composer.apply(rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
      if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), localMap)) { composer.updateRememberedValue(localMap); composer.apply(localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
      g_2$a_2$a setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The hash is written only on insertion or when the stored value differs.
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
        composer.updateRememberedValue(hash); composer.apply(hash, setHash);
      }
      if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), modifier)) { composer.updateRememberedValue(modifier); composer.apply(modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
      n0.l_2.b(
          "Speak",
          androidx.compose.foundation.layout.PaddingKt.f(companion, 12, 0.0F, 0.0F, 0.0F, 14),
          new TextStyle(
              i5.m_2.b(
                  KeyboardTheme.defaultColors.foreground.value),
              a3.v_2.g(14),
              androidx.compose.ui.text.font.FontWeight.G,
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
          androidx.compose.ui.res.PainterResources_androidKt.a(2131231207, composer),
          null,
          androidx.compose.foundation.layout.SizeKt.b,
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
