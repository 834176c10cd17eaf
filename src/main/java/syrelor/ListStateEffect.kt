package syrelor

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The LaunchedEffect block of the quick-paste chip row (SyreLorComposablesKt.ClipList), keyed on
 * the items and the expanded flag: whenever either changes, the row scrolls back to its first chip.
 * The second constructor argument is the completion its caller passes (always null).
 */
class ListStateEffect(private val listState: LazyListState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { listState.scrollToItem(0) }
        @Suppress("UNCHECKED_CAST")
        return (block as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }
}
