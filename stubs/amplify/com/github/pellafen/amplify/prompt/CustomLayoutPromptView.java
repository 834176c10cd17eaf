// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): the prompt view
// that the app inflates from its own layout; dismiss hides it and, when the user dismissed it,
// tells the registered listeners (PROMPT_DISMISSED).
package com.github.pellafen.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.pellafen.amplify.tracking.PromptViewEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEventListener;

import java.util.ArrayList;
import java.util.List;

public class CustomLayoutPromptView extends FrameLayout {

    private final List<IEventListener> listeners = new ArrayList<>();

    public CustomLayoutPromptView(Context context) {
        super(context);
    }

    public CustomLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPromptEventListener(IEventListener listener) {
        listeners.add(listener);
    }

    public void dismiss(boolean triggeredByUser) {
        setVisibility(View.GONE);
        if (triggeredByUser) {
            for (IEventListener listener : new ArrayList<>(listeners)) {
                listener.notifyEventTriggered(PromptViewEvent.PROMPT_DISMISSED);
            }
        }
    }
}
