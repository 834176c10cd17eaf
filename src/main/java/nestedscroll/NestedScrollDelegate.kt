package nestedscroll

import kotlinx.coroutines.CoroutineScope
import node.startReceiver
import unit.Velocity

/**
 * Delegate class to correctly dispatch nested scroll events up and down the
 * current component hierarchy.
 */
internal class NestedScrollDelegate {

    @JvmField
    var parent: StickerCropHandler? = null

    @JvmField
    var child: StickerCropHandler? = null

    @JvmField
    var scope: CoroutineScope? = null

    suspend fun dispatchPostScroll(consumed: Velocity, available: Velocity): Velocity {
        // Prefers the receiver of an attached parent and falls back to the child.
        val receiver = parent?.takeIf { it.isAttached }?.startReceiver() ?: child
        // Returns zero velocity when there is neither an attached parent nor a child.
        return receiver?.onPostFling(consumed, available) ?: Velocity(0L)
    }

    suspend fun dispatchPostFling(available: Velocity): Velocity {
        // Only an attached parent is consulted; the child is never used here.
        val receiver = parent?.takeIf { it.isAttached }?.startReceiver() ?: return Velocity(0L)
        return receiver.onPreFling(available)
    }

    /**
     * The default provider reads scope on each call, so a later assignment to scope is seen
     * without replacing the provider.
     */
    @JvmField
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Throws IllegalStateException while the provider returns null.
     */
    fun getScope(): CoroutineScope {
        val scope = scopeProvider.invoke()
        if (scope != null) return scope

        error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
    }
}
