package animation

import flow.FlowCollector
import runtime.MutableState
import runtime.State
import runtime.snapshotFlow
import transition.Transition

/**
 * Keeps the given state updated with whether the item should be disposed once its exit
 * animation has finished.
 * @param transitionState The transition of the item, used to read its current and target state.
 * @param transitionLambda Decides from the current and target state whether the item is disposed.
 */
internal class DisposeAfterExitInvoker constructor(
    private val transitionState: Transition<EnterExitState>,
    private val transitionLambda: State<(Any, Any) -> Boolean>
) : suspend (MutableState<Boolean>) -> Unit {
    /**
     * Runs until the calling coroutine is cancelled and keeps updating the given state. It becomes
     * true only after the exit has fully finished and the lambda agrees.
     */
    override suspend fun invoke(visible: MutableState<Boolean>) {
        val postExit = PostExitCheck(transitionState)
        // snapshotFlow runs the check again whenever a state it read changes. The collector
        // therefore sees each switch between finished and not finished.
        snapshotFlow(postExit).collect(
            VisibilityCollector(
                visible, transitionState, transitionLambda
            )
        )
    }

    /**
     * Tells whether both the current and the target state of the transition are PostExit.
     */
    class PostExitCheck constructor(private val transitionState: Transition<EnterExitState>) : () -> Boolean {
        /**
         * The target is checked too. If the item is retargeted away from PostExit, for example
         * when it re-enters, this returns false and the item is kept.
         */
        override fun invoke(): Boolean =
            transitionState.stateHolder.currentState.value == EnterExitState.PostExit &&
                transitionState.targetState.value == EnterExitState.PostExit
    }

    /**
     * @param visible the mutable state that receives whether the item should be disposed.
     * @param transitionState The transition of the item, used to read its current and target state.
     * @param transitionLambda Decides from the current and target state whether the item is disposed.
     */
    class VisibilityCollector constructor(
        private val visible: MutableState<Boolean>,
        private val transitionState: Transition<EnterExitState>,
        private val transitionLambda: State<(Any, Any) -> Boolean>
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The flow emits true only while both the current and the target state are PostExit.
            visible.value = if (value) {
                // The exit animation has finished: let the lambda decide whether the item
                // should be removed.
                transitionLambda.value.invoke(
                    transitionState.stateHolder.currentState.value,
                    transitionState.targetState.value
                )
            } else {
                // Not done exiting, so the item is kept.
                false
            }
        }
    }
}
