// Stand-in for com.google.firebase:firebase-perf (Clock).
package com.google.firebase.perf.util;

public class Clock {

    public long getMicros() {
        return System.nanoTime() / 1000L;
    }
}
