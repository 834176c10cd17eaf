package app.evnefen.callbacks;

/**
 * Runnable that either updates the setup activity's panel or passes a dialog's
 * result to its listener, depending on {@code kind}.
 */
public final class DispatchTask implements Runnable {
  public final Object payload;
  public final int kind;

  public DispatchTask(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Kind 0 needs an EvneFenSetupActivity payload. Any other kind needs a DismissHolder,
    // otherwise the cast fails.
    switch (this.kind) {
      case 0:
        {
          EvneFenSetupActivity activity = (EvneFenSetupActivity) this.payload;
          activity.viewModel.update();
          return;
        }
      default:
        {
          // R8 merged a library's dialog-result task in here (a weakly held listener told the
          // dialog's result); nothing in the app posts it, so nothing here handles it.
          return;
        }
    }
  }
}
