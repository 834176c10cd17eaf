package app.evnefen.callbacks;

import stickers.StickerMenuDialog;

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
          StickerMenuDialog.DismissHolder holder = (StickerMenuDialog.DismissHolder) this.payload;
          StickerMenuDialog.DismissListener listener = holder.listenerRef.get();
          // When the reference yields no listener, the dialog result is dropped.
          if (listener != null) {
            listener.onResult(holder.dialog.getResult());
          }
          return;
        }
    }
  }
}
