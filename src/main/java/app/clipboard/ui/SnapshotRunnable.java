/*
 * Zero-argument function chosen by kind. Kind 0 ends selection mode on a ClipboardView target,
 * just as ClipboardRunnable does. Any other kind reconciles the delegate stored in the V field of
 * an r_2 target with the result of the f2.i_2.a lookup. Both paths return Unit.
 */
package app.clipboard.ui;

import ui.widgets.q2_2;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import kotlin.Unit;

import q0.c0_2;
import q0.p_2;
import q0.q_2;
import q0.r_2;

public final class SnapshotRunnable implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public SnapshotRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ClipboardView view = (ClipboardView) target;
                int defaultState = ClipboardView.DEFAULT_STATE;
                view.exitSelectionMode();
                return Unit.INSTANCE;
            }
            default: {
                r_2 node = (r_2) target;
                c0_2 config = (c0_2) f2.i_2.a(node, q0.e0_2.a);
                r0.a_2 delegate = node.V;
                // Without a configuration the delegate is detached; otherwise one is created when missing.
                if (config == null) {
                    if (delegate != null) {
                        node.A1(delegate);
                    }
                    // V is cleared so that a later call which finds a configuration builds a new
                    // delegate rather than reusing the detached one.
                    node.V = null;
                } else if (delegate == null) {
                    q_2 colorProvider = new q_2(node);
                    p_2 alphaProvider = new p_2(node);
                    f0.i_2 interactionSource = node.R;
                    boolean bounded = node.S;
                    float radius = node.T;
                    q2_2<Float> defaultSpec = r0.g_2.a;
                    // R, S and T are read from the node at creation time, while the two providers
                    // hold a reference to the node itself.
                    r0.a_2 newDelegate = new r0.a_2(interactionSource, bounded, radius, colorProvider, alphaProvider);
                    node.z1(newDelegate);
                    // Storing it in V lets a later call without configuration pass this same
                    // object to A1.
                    node.V = newDelegate;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
