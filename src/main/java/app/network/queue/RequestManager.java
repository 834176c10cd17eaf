/*
 * Builds one p_2 from an a_2 and a c_2 set up with the application context, restarts the threads
 * it holds, and then adds requests to it or cancels them by tag. addRequest and cancelAll both
 * read the queue field, which the constructor sets last. Both also lock on the queue's set b, so
 * within this class adding and cancelling never change or walk that set at the same time.
 */
package app.network.queue;

import android.content.Context;

import ja.i_2;
import ja.o_2;
import ja.p_2;

import java.util.HashSet;
import java.util.Iterator;

import ka.a_2;
import ka.c_2;
import ka.f_2;
import ka.k_2;

public final class RequestManager {
    public final p_2 queue;

    public RequestManager(Context context) {
        // getClass() makes a null context fail with NullPointerException before anything is built.
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        a_2 basicNetwork = new a_2(new f_2());
        Context applicationContext2 = applicationContext.getApplicationContext();
        k_2 cacheConfig = new k_2(0);
        cacheConfig.b = applicationContext2;
        cacheConfig.a = null;
        p_2 requestQueue = new p_2(new c_2(cacheConfig), basicNetwork);
        // Stop any running dispatchers before starting fresh ones.
        ja.c_2 cacheDispatcher = requestQueue.i;
        // Threads left in i or h by an earlier start get F set and are interrupted before their
        // replacements are stored.
        if (cacheDispatcher != null) {
            cacheDispatcher.F = true;
            cacheDispatcher.interrupt();
        }
        for (i_2 networkDispatcher : requestQueue.h) {
            if (networkDispatcher != null) {
                networkDispatcher.F = true;
                networkDispatcher.interrupt();
            }
        }
        // The thread in i gets c, d, e and g, and each thread in h gets d, f, e and g, so d is
        // shared by both kinds.
        ja.c_2 cacheDispatcher2 = new ja.c_2(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);
        requestQueue.i = cacheDispatcher2;
        cacheDispatcher2.start();
        for (int i = 0; i < requestQueue.h.length; i++) {
            i_2 networkDispatcher2 = new i_2(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[i] = networkDispatcher2;
            networkDispatcher2.start();
        }
        this.queue = requestQueue;
    }

    public final <T> void addRequest(o_2<T> apiRequest) {
        p_2 requestQueue = this.queue;
        requestQueue.getClass();
        apiRequest.I = requestQueue;
        synchronized (requestQueue.b) {
            requestQueue.b.add(apiRequest);
        }
        apiRequest.H = requestQueue.a.incrementAndGet();
        apiRequest.d("add-to-queue");
        requestQueue.a(apiRequest, 0);
        // When J is false the request goes straight onto d; otherwise it goes onto c, which here
        // is handed only to the thread in i.
        if (!apiRequest.J) {
            requestQueue.d.add(apiRequest);
        } else {
            requestQueue.c.add(apiRequest);
        }
    }

    public final void cancelAll(String str) {
        p_2 requestQueue = this.queue;
        synchronized (requestQueue.b) {
            Iterator<o_2> it = ((HashSet<o_2>) requestQueue.b).iterator();
            while (true) {
                if (it.hasNext()) {
                    o_2 apiRequest = it.next();
                    // Tags are matched by identity.
                    if (apiRequest.O == str) {
                        apiRequest.e();
                    }
                } else {
                    return;
                }
            }
        }
    }
}
