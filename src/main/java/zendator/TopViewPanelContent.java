package zendator;

import app.fonts.v_2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import f2.d0_2$a;
import f2.g_2$a_2$a;

import app.ui.callbacks.c1_2;
import app.ui.callbacks.e1_2;

import com.ixtebex.topview.TopViewController;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import du.Unit;

import m1.c0_2;
import m1.t0_2;

import p2.t1_2;

import ru.Function0;
import ru.Function2;

import s0.f2_2;

import su.Intrinsics;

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
    s0.l_2 l_2Var = (s0.l_2) $composer;
    int changed = (Integer) $changed;
    // The same changed flags are passed to extraContent whether it is placed left or right of the
    // text field.
    Integer extraContentChanged = 6;
    if (l_2Var.C(changed & 1, (changed & 3) != 2)) {
      f1.i_2.a_2 companion = f1.i_2.a_2.a;
      f1.i_2 modifier = androidx.compose.foundation.a_2.a(i5.m_2.e(androidx.compose.foundation.layout.e_2.d(companion, 5, 6).f(androidx.compose.foundation.layout.f_2.b), m0.f_2.a), i5.m_2.b(KeyboardTheme.defaultColors.getToggleBgOff().getColor()), t0_2.a);
      TopViewController topViewController = this.$topView;
      boolean changedTopView = l_2Var.l(topViewController);
      Object remembered = l_2Var.g();
      Object empty = s0.l_2.a_2.a;
      // Clicking the row runs SettingsActionCallback case 0, which disables suggestions. A new
      // callback is made only when the controller changes or the slot is still empty.
      if (changedTopView || remembered == empty) {
        remembered = new SettingsActionCallback(0, topViewController);
        l_2Var.E(remembered);
      }
      f1.i_2 action = d1_2.b(modifier, null, (Function0) remembered, l_2Var, 0, 63);
      // The trailing spacer reuses 12 when the close icon is hidden.
      float endPadding = 12;
      f1.i_2 modifier2 = androidx.compose.foundation.layout.e_2.f(action, endPadding, 0.0f, 0.0f, 0.0f, 14);
      e1_2 measurePolicy = c1_2.a(h0.b.a, f1.c_2.a_2.k, l_2Var, 48);
      long keyHash = l_2Var.x();
      // Folds 64 bits into an int by XOR of the high and low halves, e.g. 0x0000000100000002 gives
      // 1 ^ 2 = 3.
      int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
      f2_2 currentCompositionLocalMap = l_2Var.A();
      f1.i_2 materialized = f1.g_2.b(modifier2, l_2Var);
      d0_2$a constructor = f2.g_2.a_2.b_4;
      // Execution never goes past this point when v() returns null.
      if (l_2Var.v() == null) {
        h3_2.a();
        throw null;
      }
      l_2Var.u();
      if (l_2Var.m()) {
        l_2Var.y(constructor);
      } else {
        l_2Var.B();
      }
      ea.c_2.e(measurePolicy, f2.g_2.a_2.f, l_2Var);
      ea.c_2.e(currentCompositionLocalMap, f2.g_2.a_2.e_4, l_2Var);
      g_2$a_2$a setCompositeKeyHash = f2.g_2.a_2.g;
      // The hash is written only when inserting or when the stored value differs.
      if (l_2Var.m() || !Intrinsics.areEqual(l_2Var.g(), compositeKeyHash)) {
        c4.g_2.c(compositeKeyHash, l_2Var, compositeKeyHash, setCompositeKeyHash);
      }
      ea.c_2.e(materialized, f2.g_2.a_2.d_4, l_2Var);
      boolean iconOnLeft = expandedPill.getIconOnLeft();
      a1.d_2 extraContent = this.$extraContent;
      // The left and right checks exclude each other, so extraContent is placed at most once. Each
      // L here is closed by the D that follows the if/else.
      if (hasIcon && iconOnLeft) {
        l_2Var.L(525069678);
        extraContent.invoke(l_2Var, extraContentChanged);
        cv.b.a(androidx.compose.foundation.layout.f_2.e(companion, 4), l_2Var);
      } else {
        l_2Var.L(522374755);
      }
      l_2Var.D();
      if (!(1.0f > 0.0)) {
        i0.a_2.a("invalid weight; must be greater than zero");
      }
      LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, false);
      float spacing = 4;
      f1.i_2 modifier3 = androidx.compose.foundation.layout.e_2.e(layoutWeightElement, 0.0f, spacing, 1);
      t1_2 textStyle = new t1_2(0L, 0L, null, null, 16744447);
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
        cv.b.a(androidx.compose.foundation.layout.f_2.e(companion, spacing), l_2Var);
        extraContent.invoke(l_2Var, extraContentChanged);
      } else {
        l_2Var.L(522374755);
      }
      l_2Var.D();
      // Both branches end the row with a spacer: spacing around the close icon, or 12 when it is
      // hidden.
      if (expandedPill.getShowCloseIcon()) {
        l_2Var.L(525733264);
        cv.b.a(androidx.compose.foundation.layout.f_2.e(companion, spacing), l_2Var);
        RipplePreview.showRipplePreview(a1.e_2.b(1885777477, new TopViewIconContent(topViewController), l_2Var), l_2Var, 6);
        cv.b.a(androidx.compose.foundation.layout.f_2.e(companion, spacing), l_2Var);
        l_2Var.D();
      } else {
        l_2Var.L(526158553);
        cv.b.a(androidx.compose.foundation.layout.f_2.e(companion, endPadding), l_2Var);
        l_2Var.D();
      }
      l_2Var.J();
    } else {
      l_2Var.w();
    }
    return Unit.INSTANCE;
  }
}
