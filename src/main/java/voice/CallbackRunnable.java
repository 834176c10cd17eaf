/*
 * Runs one of two deferred callbacks chosen by kind: 0 reports error code 7 to a SpeechListener
 * target, and any other value invokes the target as a Kotlin Function0.
 */
package voice;

import speech.SpeechListener;



public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SpeechListener) target).onError(7);
                break;
            default:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
        }
    }
}
