/*
 * A no-argument function reference bound to a StickerSearchController: unless a sticker send is in
 * flight, it calls the keyboard's onRectChanged with fixed arguments, and it always returns Unit.
 */
package app.stickers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

public final class StickerFetchAction extends FunctionReferenceImpl implements Function0 {
    public StickerFetchAction(int arity, Object receiver, Class<?> ownerClass, String name, String desc, int flags) {
        super(arity, receiver, ownerClass, name, desc, flags);
    }

    @Override
    public final Object invoke() {
        StickerSearchController controller = (StickerSearchController) this.receiver;
        // searchInFlight is set by StickerLoadAction, so this does nothing while a send is
        // running.
        if (!controller.searchInFlight) {
            controller.keyboard.onRectChanged(10, -1, -1, 0);
        }
        return Unit.INSTANCE;
    }
}
