/*
 * Zero-argument function whose behaviour is chosen by kind. Kind 0 takes the target as a
 * ClipboardView and ends its selection mode. Kind 1 wakes a frame-clock awaiter on the r2_2
 * target. Any other kind returns the target itself, while kinds 0 and 1 return Unit.
 */
package app.clipboard.ui;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

import s0.r2_2;

public final class ClipboardRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ClipboardRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ClipboardView view = (ClipboardView) this.target;
                int defaultState = ClipboardView.DEFAULT_STATE;
                view.exitSelectionMode();
                return Unit.INSTANCE;
            }
            case 1: {
                r2_2 recomposer = (r2_2) this.target;
                jv.h_2<Unit> awaiter;
                // The awaiter is taken and the state checked under the b_4 lock. A state at or
                // before ShuttingDown in enum order throws CancellationException, with d as its
                // cause.
                synchronized (recomposer.b_4) {
                    awaiter = recomposer.E();
                    if (((r2_2.d_2) recomposer.t.getValue()).compareTo(r2_2.d_2.ShuttingDown) <= 0) {
                        Throwable cause = recomposer.d;
                        CancellationException exception = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                        exception.initCause(cause);
                        throw exception;
                    }
                }
                // Resumed only after the lock is released, so the awaiter's code never runs while
                // b_4 is held; when E() returns null, nothing is resumed.
                if (awaiter != null) {
                    Unit unit = Unit.INSTANCE;
                    ((jv.j) awaiter).g(unit);
                }
                return Unit.INSTANCE;
            }
            default:
                return this.target;
        }
    }
}
