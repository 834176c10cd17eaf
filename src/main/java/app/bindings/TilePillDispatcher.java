/*
 * Runs one of two deferred actions through Kotlin's Function0, chosen by the kind given at
 * construction. Kind 0 routes a tapped pill row to its adapter's style callback or its listener,
 * depending on whether the row is selected. Any other kind runs two Runnables in sequence. Both
 * paths return Unit.
 */
package app.bindings;

import java.lang.Runnable;

import java.lang.Runnable;

import com.ixtebex.vellabex.TilePillModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TilePillDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order differs from the field order: the first object comes before the kind, and
     * the second object comes after it.
     */
    public TilePillDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                TilePillRow bottomTileData = (TilePillRow) obj2;
                PillRowAdapter bottomTileAdapter = (PillRowAdapter) obj;
                boolean isSelected = bottomTileData.isSelected;
                TilePillModel pill = bottomTileData.pill;
                // A pill that is already selected goes to styleProvider. An unselected pill goes
                // to listener. Exactly one of the two callbacks is invoked.
                if (isSelected) {
                    bottomTileAdapter.styleProvider.invoke(pill);
                } else {
                    bottomTileAdapter.listener.invoke(pill);
                }
                return Unit.INSTANCE;
            default:
                Runnable task = (Runnable) obj2;
                Runnable taskCallback = (Runnable) obj;
                // The task always runs before its callback, so the callback sees the task's
                // effects.
                task.run();
                taskCallback.run();
                return Unit.INSTANCE;
        }
    }
}
