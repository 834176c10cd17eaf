package zendator;

import app.fonts.v_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import com.ixtebex.topview.TopViewController;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import kotlin.Unit;

import m1.c0_2;
import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;

import app.theme.KeyboardTheme;
import app.theme.RipplePreview;

/**
 * Builds the expanded pill row in this order: left extra content, weighted text field, right extra
 * content, then a close icon or a trailing spacer.
 */
public final class TopViewPanelContent implements Function2 {
  public final TopViewController $topView;
  public final PillState.ExpandedPill $state;
  public final a1.d_2 $extraContent;
  public final p2.b $textField;

  public TopViewPanelContent(TopViewController topViewController, PillState.ExpandedPill expandedPill, a1.d_2 extraContent, p2.b bVar) {
    this.$topView = topViewController;
    this.$state = expandedPill;
    this.$extraContent = extraContent;
    this.$textField = bVar;
  }

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    PillState.ExpandedPill expandedPill = this.$state;
    boolean hasIcon = expandedPill.getHasIcon();
    androidx.compose.runtime.Composer l_2Var = (androidx.compose.runtime.Composer) $composer;
    int changed = (Integer) $changed;
    // The same changed flags are passed to extraContent whether it is placed left or right of the
    // text field.
    Integer extraContentChanged = 6;
    if (l_2Var.C(changed & 1, (changed & 3) != 2)) {
      androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
      androidx.compose.ui.Modifier modifier = androidx.compose.foundation.BackgroundKt.a(i5.m_2.e(androidx.compose.foundation.layout.PaddingKt.d(companion, 5, 6).f(androidx.compose.foundation.layout.SizeKt.b), androidx.compose.foundation.shape.RoundedCornerShapeKt.a), i5.m_2.b(KeyboardTheme.defaultColors.getToggleBgOff().getColor()), RectangleShapeKt.a);
      TopViewController topViewController = this.$topView;
      boolean changedTopView = l_2Var.l(topViewController);
      Object remembered = l_2Var.g();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      // Clicking the row runs SettingsActionCallback case 0, which disables suggestions. A new
      // callback is made only when the controller changes or the slot is still empty.
      if (changedTopView || remembered == empty) {
        remembered = new SettingsActionCallback(0, topViewController);
        l_2Var.E(remembered);
      }
      androidx.compose.ui.Modifier action = d1_2.b(modifier, null, (Function0) remembered, l_2Var, 0, 63);
      // The trailing spacer reuses 12 when the close icon is hidden.
      float endPadding = 12;
      androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.PaddingKt.f(action, endPadding, 0.0f, 0.0f, 0.0f, 14);
      e1_2 measurePolicy = c1_2.a(h0.b.a, androidx.compose.ui.Alignment.Companion.getCenterVertically(), l_2Var, 48);
      long keyHash = l_2Var.x();
      // Folds 64 bits into an int by XOR of the high and low halves, e.g. 0x0000000100000002 gives
      // 1 ^ 2 = 3.
      int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      CompositionLocalMap currentCompositionLocalMap = l_2Var.A();
      androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(l_2Var, modifier2);
      d0_2$a constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      // Execution never goes past this point when v() returns null.
      if (l_2Var.v() == null) {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
        throw null;
      }
      l_2Var.u();
      if (l_2Var.m()) {
        l_2Var.y(constructor);
      } else {
        l_2Var.B();
      }
      if (l_2Var.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(l_2Var.rememberedValue(), measurePolicy)) { l_2Var.updateRememberedValue(measurePolicy); l_2Var.apply(measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy()); }
      if (l_2Var.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(l_2Var.rememberedValue(), currentCompositionLocalMap)) { l_2Var.updateRememberedValue(currentCompositionLocalMap); l_2Var.apply(currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals()); }
      g_2$a_2$a setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The hash is written only when inserting or when the stored value differs.
      if (l_2Var.m() || !Intrinsics.areEqual(l_2Var.g(), compositeKeyHash)) {
        l_2Var.updateRememberedValue(compositeKeyHash); l_2Var.apply(compositeKeyHash, setCompositeKeyHash);
      }
      if (l_2Var.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(l_2Var.rememberedValue(), materialized)) { l_2Var.updateRememberedValue(materialized); l_2Var.apply(materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier()); }
      boolean iconOnLeft = expandedPill.getIconOnLeft();
      a1.d_2 extraContent = this.$extraContent;
      // The left and right checks exclude each other, so extraContent is placed at most once. Each
      // L here is closed by the D that follows the if/else.
      if (hasIcon && iconOnLeft) {
        l_2Var.L(525069678);
        extraContent.invoke(l_2Var, extraContentChanged);
        cv.b.a(androidx.compose.foundation.layout.SizeKt.e(companion, 4), l_2Var);
      } else {
        l_2Var.L(522374755);
      }
      l_2Var.D();
      if (!(1.0f > 0.0)) {
        i0.a_2.a("invalid weight; must be greater than zero");
      }
      LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, false);
      float spacing = 4;
      androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.PaddingKt.e(layoutWeightElement, 0.0f, spacing, 1);
      TextStyle textStyle = new TextStyle(0L, 0L, null, null, 16744447);
      // The provider has no inputs, so it is stored once and read back on later passes.
      Object objCursor = l_2Var.g();
      if (objCursor == empty) {
        objCursor = DefaultColorProvider.INSTANCE;
        l_2Var.E(objCursor);
      }
      c0_2 cursorColor = (c0_2) objCursor;
      long scale05 = v_2.g(10);
      long scale = v_2.g(16);
      long scale15 = v_2.f(0.1);
      n0.d_2 stabilityPluginConfig = new n0.d_2(scale05, scale, scale15);
      n0.l_2.a(this.$textField, modifier3, textStyle, 2, false, 1, 0, null, cursorColor, stabilityPluginConfig, l_2Var, 1794048);
      if (hasIcon && !iconOnLeft) {
        l_2Var.L(525638094);
        cv.b.a(androidx.compose.foundation.layout.SizeKt.e(companion, spacing), l_2Var);
        extraContent.invoke(l_2Var, extraContentChanged);
      } else {
        l_2Var.L(522374755);
      }
      l_2Var.D();
      // Both branches end the row with a spacer: spacing around the close icon, or 12 when it is
      // hidden.
      if (expandedPill.getShowCloseIcon()) {
        l_2Var.L(525733264);
        cv.b.a(androidx.compose.foundation.layout.SizeKt.e(companion, spacing), l_2Var);
        RipplePreview.showRipplePreview(androidx.compose.runtime.internal.ComposableLambdaKt.b(1885777477, new TopViewIconContent(topViewController), l_2Var), l_2Var, 6);
        cv.b.a(androidx.compose.foundation.layout.SizeKt.e(companion, spacing), l_2Var);
        l_2Var.D();
      } else {
        l_2Var.L(526158553);
        cv.b.a(androidx.compose.foundation.layout.SizeKt.e(companion, endPadding), l_2Var);
        l_2Var.D();
      }
      l_2Var.J();
    } else {
      l_2Var.w();
    }
    return Unit.INSTANCE;
  }
}
