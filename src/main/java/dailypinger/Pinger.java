package dailypinger;

import kotlin.jvm.functions.Function1;

/**
 * Sends one daily ping (a heartbeat, a retention event). onSuccess gets the answer, onError gets
 * whether the failure is worth a retry; exactly one of them is called once the ping ends.
 */
public interface Pinger {

    void ping(long pingTime, Function1 onSuccess, Function1 onError);
}
