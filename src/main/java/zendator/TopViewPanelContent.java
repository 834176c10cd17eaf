/*
 * Composable body of the expanded pill: a full-width, circle-clipped row on the theme's container
 * color that turns off suggestions when tapped. It emits the row's layout node by hand. It then
 * places the optional extra content before or after an auto-sized text, according to the
 * ExpandedPill flags. The row ends with either a close icon between spacers or a plain end spacer.
 * Each optional piece sits in its own replace group so the composer can match slots when flags
 * change between recompositions.
 */
package zendator;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import com.ixtebex.topview.TopViewController;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;

import app.theme.KeyboardTheme;
import app.theme.RipplePreview;

public final class TopViewPanelContent implements Function2 {
  public final TopViewController $topView;
  public final PillState.ExpandedPill $state;
  /**
   * Slot content shown beside the text only when the pill has an icon; getIconOnLeft picks its
   * side.
   */
  public final androidx.compose.runtime.internal.ComposableLambda $extraContent;
  public final androidx.compose.ui.text.AnnotatedString $textField;

  public TopViewPanelContent(TopViewController topViewController, PillState.ExpandedPill expandedPill, androidx.compose.runtime.internal.ComposableLambda extraContent, androidx.compose.ui.text.AnnotatedString bVar) {
    this.$topView = topViewController;
    this.$state = expandedPill;
    this.$extraContent = extraContent;
    this.$textField = bVar;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    PillState.ExpandedPill expandedPill = this.$state;
    boolean hasIcon = expandedPill.getHasIcon();
    Composer l_2Var = (Composer) $composer;
    int changed = (Integer) $changed;
    // Changed bits passed as they are to each call of the extra content lambda.
    Integer extraContentChanged = 6;
    if (app.compose.ComposeJava.shouldExecute(l_2Var, changed & 1, (changed & 3) != 2)) {
      Modifier.Companion companion = Modifier.Companion;
      // The padding comes before clip and background in the chain, so the circle-shaped background
      // is drawn inside the padded area.
      Modifier modifier = app.compose.ComposeJava.background(androidx.compose.ui.draw.ClipKt.clip(app.compose.ComposeJava.padding(companion, 5, 6).then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f)), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), androidx.compose.ui.graphics.ColorKt.Color(KeyboardTheme.defaultColors.surfaceContainerVariant.value), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
      TopViewController topViewController = this.$topView;
      boolean changedTopView = l_2Var.changedInstance(topViewController);
      Object remembered = l_2Var.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The click callback is rebuilt only when the controller instance changes or no value is
      // stored yet. Selector 0 makes a tap call disableSuggestions.
      if (changedTopView || remembered == empty) {
        remembered = new SettingsActionCallback(0, topViewController);
        l_2Var.updateRememberedValue(remembered);
      }
      Modifier action = app.compose.ComposeJava.clickable(modifier, null, null, null, (Function0) remembered, 63);
      float endPadding = 12;
      // This start padding of 12 is matched by the end spacer of 12 used when no close icon is
      // shown.
      Modifier modifier2 = app.compose.ComposeJava.padding(action, endPadding, 0.0f, 0.0f, 0.0f);
      MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), l_2Var, 48);
      long keyHash = l_2Var.getCompositeKeyHashCode();
      // Folds the 64-bit key hash into an int by XORing its high and low halves; for example,
      // 0x0000000100000002 becomes 3.
      int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap currentCompositionLocalMap = l_2Var.getCurrentCompositionLocalMap();
      Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(l_2Var, modifier2);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      // Emitting a node requires an applier; without one, invalidApplier reports the error and no
      // node is built.
      if (l_2Var.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      l_2Var.startReusableNode();
      // A new layout node is created on first insertion; on recomposition the existing node is
      // reused and only its properties are updated below.
      if (l_2Var.getInserting()) {
        l_2Var.createNode(constructor);
      } else {
        l_2Var.useNode();
      }
      app.compose.ComposeJava.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), l_2Var);
      app.compose.ComposeJava.updaterSet(currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), l_2Var);
      Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is written only when the node is new or the hash differs from the remembered
      // one, which avoids redundant updates.
      if (l_2Var.getInserting() || !Intrinsics.areEqual(l_2Var.rememberedValue(), compositeKeyHash)) {
        app.compose.ComposeJava.setCompositeKeyHash(compositeKeyHash, l_2Var, compositeKeyHash, setCompositeKeyHash);
      }
      app.compose.ComposeJava.updaterSet(materialized, ComposeUiNode.Companion.getSetModifier(), l_2Var);
      boolean iconOnLeft = expandedPill.getIconOnLeft();
      androidx.compose.runtime.internal.ComposableLambda extraContent = this.$extraContent;
      // The extra content comes first, followed by a spacer of 4, only for an icon on the left.
      if (hasIcon && iconOnLeft) {
        l_2Var.startReplaceGroup(525069678);
        extraContent.invoke(l_2Var, extraContentChanged);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.size(companion, 4), l_2Var, 0);
      } else {
        // The empty branch still opens a group, so both paths leave the same group structure.
        l_2Var.startReplaceGroup(522374755);
      }
      l_2Var.endReplaceGroup();
      if (!(1.0f > 0.0)) {
        throw new IllegalArgumentException("invalid weight; must be greater than zero");
      }
      // Weight 1 lets the text take all the width left over by its fixed-size siblings.
      LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, false);
      float spacing = 4;
      Modifier modifier3 = app.compose.ComposeJava.padding(layoutWeightElement, 0.0f, spacing);
      TextStyle textStyle = TextStyle.Companion.getDefault();
      Object objCursor = l_2Var.rememberedValue();
      // Created once at this slot with no keys, so later recompositions reuse the same producer.
      if (objCursor == empty) {
        objCursor = app.compose.ComposeJava.colorProducer(DefaultColorProvider.INSTANCE);
        l_2Var.updateRememberedValue(objCursor);
      }
      ColorProducer cursorColor = (ColorProducer) objCursor;
      float scale05 = 10;
      float scale = 16;
      float scale15 = 0.1f;
      // The auto-size configuration is built from the values 10, 16 and 0.1 and passed along with
      // the annotated text.
      androidx.compose.foundation.text.TextAutoSize stabilityPluginConfig = app.compose.ComposeJava.stepBasedAutoSize(scale05, scale, scale15);
      app.compose.ComposeJava.basicTextAutoSize(this.$textField, modifier3, textStyle, 2, false, 1, 1, cursorColor, stabilityPluginConfig, l_2Var, 0);
      // An icon on the right gets the spacer of 4 before it, mirroring the left-side layout.
      if (hasIcon && !iconOnLeft) {
        l_2Var.startReplaceGroup(525638094);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.size(companion, spacing), l_2Var, 0);
        extraContent.invoke(l_2Var, extraContentChanged);
      } else {
        l_2Var.startReplaceGroup(522374755);
      }
      l_2Var.endReplaceGroup();
      // With a close icon, spacers of 4 flank the ripple-wrapped TopViewIconContent; otherwise a
      // spacer of 12 balances the start padding.
      if (expandedPill.getShowCloseIcon()) {
        l_2Var.startReplaceGroup(525733264);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.size(companion, spacing), l_2Var, 0);
        // The composable lambda is remembered under a fixed key, so the icon content object is
        // reused across recompositions.
        RipplePreview.showRipplePreview(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1885777477, true, new TopViewIconContent(topViewController), l_2Var, 54), l_2Var, 6);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.size(companion, spacing), l_2Var, 0);
        l_2Var.endReplaceGroup();
      } else {
        l_2Var.startReplaceGroup(526158553);
        androidx.compose.foundation.layout.SpacerKt.Spacer(app.compose.ComposeJava.size(companion, endPadding), l_2Var, 0);
        l_2Var.endReplaceGroup();
      }
      // Closes the node opened by startReusableNode; every path between the two calls must keep
      // the groups balanced.
      l_2Var.endNode();
    } else {
      l_2Var.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
