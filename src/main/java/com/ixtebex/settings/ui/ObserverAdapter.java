/*
 * Adapts an ActionDispatcher to LiveData's Observer, forwarding each changed value to
 * dispatcher.invoke. Equality and hash follow the wrapped dispatcher, so two adapters around equal
 * dispatchers compare as equal observers.
 */
package com.ixtebex.settings.ui;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

import app.listeners.ActionDispatcher;

/** Lets an ActionDispatcher observe LiveData. */
public final class ObserverAdapter implements Observer, FunctionAdapter {
  public final ActionDispatcher dispatcher;

  public ObserverAdapter(ActionDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final kotlin.Function<?> getFunctionDelegate() {
    return dispatcher;
  }

  @Override
  public final void onChanged(Object obj) {
    dispatcher.invoke(obj);
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result;
    // Any Observer that is also a FunctionAdapter qualifies, not only ObserverAdapter; the
    // delegates decide.
    if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
      result = dispatcher.equals(((FunctionAdapter) obj).getFunctionDelegate());
    } else {
      result = false;
    }
    return result;
  }

  @Override
  public final int hashCode() {
    return dispatcher.hashCode();
  }
}
