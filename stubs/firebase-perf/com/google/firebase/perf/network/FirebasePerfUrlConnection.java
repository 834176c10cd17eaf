// Stand-in for com.google.firebase:firebase-perf (FirebasePerfUrlConnection): the real one wraps a
// URLConnection to time the request; here the connection is handed back as it is.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return (URLConnection) connection;
    }
}
