/*
 * Draws a pill-shaped "Speak" button as a Compose row: a text label followed by an image, with a
 * debounced click that runs the stored callback. invoke follows the Compose node protocol by hand.
 * It skips when the changed flags allow and otherwise builds the modifier chain and remembers an
 * interaction source. It starts or reuses a layout node, writes its measure policy, locals, key
 * hash and modifier, emits the two children and closes the node.
 */
package app.topview.compose;

import app.compose.ComposeJava;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

import app.theme.KeyboardTheme;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.foundation.ImageKt;

import kotlin.Unit;


import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;

public final class SpeakButtonComposable implements Function2 {
  public final Function0 onClick;

  public SpeakButtonComposable(Function0 action) {
    onClick = action;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int changed = (Integer) obj2;
    // Work is skipped only when the Composer permits it; the low bits of changed tell whether the
    // caller forced recomposition.
    if (ComposeJava.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
      Modifier.Companion companion = Modifier.Companion;
      // A height of 34 clipped to a circle shape gives rounded ends, and the surface color is
      // painted inside that clip.
      Modifier background =
          ComposeJava.background(
              androidx.compose.ui.draw.ClipKt.clip(ComposeJava.height(companion, 34), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()),
              ColorKt.Color(KeyboardTheme.defaultColors.surface.value),
              androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
      Function0 actionCallback = onClick;
      // The interaction source is created on the first composition and the same instance is reused
      // on later ones, so press state survives recomposition.
      Object interactionSource = composer.rememberedValue();
      if (interactionSource == Composer.Companion.getEmpty()) {
        interactionSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(interactionSource);
      }
      // 300L is passed to debouncedClickable as its debounce value, and the ripple draws press
      // feedback from the remembered source.
      Modifier clickable =
          ComposeJava.debouncedClickable(
              background,
              (androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource,
              ComposeJava.ripple(0.0F, 7, 0L, false),
              false,
              300L,
              actionCallback,
              composer,
              3072);
      MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
      long keyHash = composer.getCompositeKeyHashCode();
      // Folds the 64-bit key hash into 32 bits by XOR of its halves; for 0x0000000100000002 the
      // result is 3.
      int hash = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composer, clickable);
      Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
      // A null applier means this is not running inside a valid composition, and invalidApplier
      // throws.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      composer.startReusableNode();
      // On first composition a new node is built from the ComposeUiNode constructor; on
      // recomposition the existing node is reused.
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      ComposeJava.updaterSet(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
      ComposeJava.updaterSet(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
      Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The hash is written on insert or when it differs from the remembered value, which avoids
      // redundant node updates.
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
        ComposeJava.setCompositeKeyHash(hash, composer, hash, setHash);
      }
      ComposeJava.updaterSet(modifier, ComposeUiNode.Companion.getSetModifier(), composer);
      // The label gets a 12 padding and a 14 sp medium-weight style in the theme's onSurface
      // color.
      ComposeJava.basicText(
          "Speak",
          ComposeJava.padding(companion, 12, 0.0F, 0.0F, 0.0F, 14),
          ComposeJava.textStyle(
              ColorKt.Color(
                  KeyboardTheme.defaultColors.onSurface.value),
              androidx.compose.ui.unit.TextUnitKt.getSp(14),
              FontWeight.Companion.getMedium(),
              null,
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
      // The image fills the row's height and has no content description.
      ImageKt.Image(
          androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231207, composer, 0),
          null,
          androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 1.0F),
          null,
          null,
          0.0F,
          null,
          composer,
          432,
          120);
      // endNode closes the node opened by startReusableNode above; without it the composition's
      // group structure is left unbalanced.
      composer.endNode();
    } else {
      // Nothing relevant changed, so the whole group is skipped and the earlier output kept.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
