/*
 * Implements two callback interfaces with no real work. b casts its event to s5.b and calls
 * getClass only, so a null event throws. c casts its argument, ignores it, and returns
 * l_2.e(null).
 */
package com.ixtebex.media.senders;

import l5.s_2;

import zo.h_2;
import zo.i_2;
import zo.l_2;

public final class RemoteConfigFetchHandler implements s_2.a_2, h_2 {
    @Override
    public void b(Object event) {
        s5.b config = (s5.b) event;
        config.getClass();
    }

    @Override
    public i_2 c(Object param) {
        com.google.firebase.remoteconfig.internal.c_2.a_2 configInfo =
                (com.google.firebase.remoteconfig.internal.c_2.a_2) param;
        return l_2.e(null);
    }
}
