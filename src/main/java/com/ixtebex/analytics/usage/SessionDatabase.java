/*
 * Keeps one SessionDatabase per process, built on first request from the application context and
 * the name "session_db", and exposes its SessionDao through an abstract accessor.
 */
package com.ixtebex.analytics.usage;

import analytics3.SessionDao;

import android.annotation.SuppressLint;
import android.content.Context;

import app.deeplink.q_2;
import app.deeplink.v_2;

@SuppressLint("StaticFieldLeak")
public abstract class SessionDatabase extends v_2 {
    public static SessionDatabase instance;

    public abstract SessionDao sessionDao();

    public static synchronized SessionDatabase getInstance(Context context) {
        // The method is synchronized, so concurrent first callers cannot both pass this null check
        // and build two instances.
        if (instance == null) {
            instance = (SessionDatabase) q_2.a(context.getApplicationContext(), SessionDatabase.class, "session_db")
                .b();
        }
        return instance;
    }

}
