/*
 * Posts and handles the delayed message that turns a hovered key into a long press.
 * MainKeyboardHoverExplorer queues DELAYED_PRESS with the key as the message object, and when the
 * message fires this handler calls back into that explorer.
 */
package app.accessibility;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.keyboard.attrs.KeyboardKey;

/** A Handler that activates a hovered key's long press after a delay. */
public final class HoverDelayHandler extends Handler {

    static final int DELAYED_PRESS = 1;
    public final MainKeyboardHoverExplorer hoverListener;

    public final long delayMillis;

    public HoverDelayHandler(MainKeyboardHoverExplorer hoverListener, Context context) {
        this.hoverListener = hoverListener;
        // Delay in milliseconds, read once from an integer resource when the handler is built.
        delayMillis = context.getResources().getInteger(2131492873);
    }

    @Override
    public void handleMessage(Message m) {
        switch (m.what) {
            case DELAYED_PRESS:
                // Drops any other queued press so that only this key is activated.
                removeMessages(DELAYED_PRESS);
                KeyboardKey key = (KeyboardKey) m.obj;

                hoverListener.onKeyActivated(key);
                break;

            default:
                super.handleMessage(m);
        }
    }
}
