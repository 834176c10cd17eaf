package app.constraints

import fenlenor.s_2
import i9.b
import i9.m_2
import app.work.y_2
import mv.c0_2

val TAG = s_2.g("ConstraintTrkngWrkr")

/**
 * Suspends the calling coroutine until the constraints are not met.
 *
 * @return The reason carried by the first constraints-not-met event.
 */
suspend fun awaitConstraintsNotMet(tracker: m_2, workSpec: y_2): Int {
    val transformed =
        c0_2(tracker.a(workSpec), constraintTransform(workSpec))
    val constraintsNotMetFlow = AwaitConstraintsFlow(transformed)

    // The flow emits nothing but b.b_2, so the cast holds for any value it yields; that value's a
    // field is returned.
    return a1.f_2.f(constraintsNotMetFlow)
        .let { it as b.b_2 }
        .a
}
