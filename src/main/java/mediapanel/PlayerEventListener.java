package mediapanel;

import android.view.View;

import app.ui.binding.CoordinatorScreenBinding;
import i5.a0_2;
import i5.f0_2;
import i5.g0_2;
import i5.k0_2;
import i5.s_2;
import i5.u_2;
import i5.v_2;
import i5.y_2;
import i5.z_2;

import java.util.List;

/**
 * Only v reacts. Every other player callback is empty, so the preview ignores those events.
 */
public final class PlayerEventListener implements a0_2.c_2 {
  public final ThemePreviewView previewView;

  public PlayerEventListener(ThemePreviewView themePreviewView) {
    this.previewView = themePreviewView;
  }

  @Override
  public final void B(boolean z) {}

  @Override
  public final void C(a0_2.b value) {}

  @Override
  public final void D(u_2 u) {}

  @Override
  public final void K(int i) {}

  @Override
  public final void L(v_2 v) {}

  @Override
  public final void M(z_2 z) {}

  @Override
  public final void N(int i) {}

  @Override
  public final void P(k5.b value) {}

  @Override
  public final void Q() {}

  @Override
  public final void R(boolean z) {}

  @Override
  public final void T(List list) {}

  @Override
  public final void V(int i, boolean z) {}

  @Override
  public final void Y(a0_2.a_2 value) {}

  @Override
  public final void b(k0_2 value) {}

  @Override
  public final void b0(int i, int i2) {}

  @Override
  public final void c0(s_2 value, int i) {}

  @Override
  public final void f0(f0_2 value) {}

  @Override
  public final void g0(y_2 value) {}

  @Override
  public final void i0(boolean z) {}

  @Override
  public final void k(y_2 value) {}

  @Override
  public final void m(int i) {}

  @Override
  public final void o(int i, a0_2.d_2 first, a0_2.d_2 second) {}

  @Override
  public final void p(g0_2 value) {}

  @Override
  public final void r(boolean z) {}

  @Override
  public void s(int i, boolean z) {

  }

  @Override
  public final void t(float f) {}

  @Override
  public final void u(int i) {}

  @Override
  public void v(int i) {
    // The binding is read on every state change, but only state 3 alters it. No state shows the
    // bar again, so it stays hidden once ready.
    CoordinatorScreenBinding coordinatorScreenBinding = this.previewView.binding;
    // 3: the player is ready to play
    if (i == 3) {
      coordinatorScreenBinding.bodyInclude.playerView.setVisibility(View.VISIBLE);
      coordinatorScreenBinding.bodyInclude.progressBar.setVisibility(View.GONE);
    }
    return;
  }
}
