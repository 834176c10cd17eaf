/*
 * Yields a view and then, for a ViewGroup, everything viewGroupChildrenSequence yields for it.
 */
package app.views

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.allViewsSequence(root: View) {
    yield(root)
    if (root is ViewGroup) {
        yieldAll(viewGroupChildrenSequence(root))
    }
}
