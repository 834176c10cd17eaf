/*
 * Lazily created dispatcher that builds a Handler on the main looper and shares one lock object
 * between that handler's callback and sync(). The callback handles only messages whose what is 0:
 * it casts their obj to PendingMessage and enters the lock before checking it. Every other code
 * returns false, so the Handler falls through to its own handleMessage.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadDispatcher
{
    /**
     * Null until the first getInstance call assigns it.
     */
    public static MainThreadDispatcher instance;


    // A locked resource
    public final Object lock;
    public MainThreadDispatcher()
    {
        lock = new Object();
        // Initialize a handler bounded to the main looper
        new Handler(Looper.getMainLooper(), new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message message)
            {
                if (message.what == 0)
                {
                    PendingMessage mess = (PendingMessage) message.obj;
                    synchronized (lock)
                    {
                        if ((mess == null) || (mess == null))
                        {
                            mess.getClass();
                            throw null;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    // Waits until no other thread holds the lock.
    public void sync()
    {
        synchronized (lock)
        {
        }
    }

    /**
     * Builds the dispatcher on the first call and returns that same object on later calls.
     */
    public static MainThreadDispatcher getInstance()
    {
        if (instance == null)
        {
            instance = new MainThreadDispatcher();
        }
        return instance;
    }
    /**
     * Empty type carried in Message.obj for code 0.
     */
    public static final class PendingMessage {}
}
