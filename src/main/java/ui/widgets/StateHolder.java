/*
 * Keeps state in a StateFlow created from the initial value; setState replaces the flow's value.
 */
package ui.widgets;

import snapshots.StateFlowFactory;

import runtime.StateFlow;

public final class StateHolder<S> extends ObservableBase {
    public final StateFlow state;

    public StateHolder(S initialState) {
        super(0);
        this.state = StateFlowFactory.create(initialState);
        StateFlowFactory.create(initialState);
    }

    public final void setState(S s) {
        this.state.setValue(s);
    }
}
