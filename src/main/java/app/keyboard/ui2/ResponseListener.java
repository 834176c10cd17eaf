package app.keyboard.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import photothemeupload.LorvaTixFlagSetter;

/**
 * The success listener of an upload (kind 1: the photo-theme metadata post, whose owner is its
 * LorvaTixFlagSetter).
 */
public final class ResponseListener implements Function1 {
    public final int kind;
    public final Object owner;

    public ResponseListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object result) {
        ((LorvaTixFlagSetter) this.owner).uploaded = true;
        return Unit.INSTANCE;
    }
}
