/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: each onChanged value goes straight
 * to the wrapped function. equals and hashCode follow that function, so two adapters around equal
 * functions count as the same observer and hash alike.
 */
package com.ixtebex.voice.explainer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

import kotlin.jvm.internal.FunctionAdapter;

public final class ObserverFunctionAdapter implements Observer, FunctionAdapter {

  public final Function1 callback;

  public ObserverFunctionAdapter(Function1 callback) {
    this.callback = callback;
  }

  @Override
  public final Function<?> getFunctionDelegate() {
    return this.callback;
  }

  @Override
  public final void onChanged(Object obj) {
    this.callback.invoke(obj);
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
      return false;
    }
    return this.callback.equals(((FunctionAdapter) other).getFunctionDelegate());
  }

  @Override
  public final int hashCode() {
    return this.callback.hashCode();
  }
}
