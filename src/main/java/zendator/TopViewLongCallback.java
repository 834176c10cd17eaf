/*
 * Kotlin function reference object that forwards a boxed numeric call id to
 * TopViewController.markQuickMessageExpandedAnimCallIdAsSeen on its bound receiver.
 */
package zendator;

import com.ixtebex.topview.TopViewController;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TopViewLongCallback extends FunctionReferenceImpl implements Function1 {
  public TopViewLongCallback(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    super(arity, receiver, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p0) {
    // Any Number is accepted and converted with longValue; an argument that is not a Number throws
    // ClassCastException.
    long callId = ((Number) p0).longValue();
    ((TopViewController) this.receiver).markQuickMessageExpandedAnimCallIdAsSeen(callId);
    return Unit.INSTANCE;
  }
}
