// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): the prompt view
// that the app inflates from its own layout. It asks the user's opinion, then whether they will
// rate the app (positive) or give feedback (critical), telling the registered listeners each
// answer; dismiss hides it and, when the user dismissed it, tells them PROMPT_DISMISSED.
package com.github.pellafen.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.pellafen.amplify.tracking.PromptInteractionEvent;
import com.github.pellafen.amplify.tracking.PromptViewEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEventListener;

import java.util.ArrayList;
import java.util.List;

public class CustomLayoutPromptView extends FrameLayout {

    private final List<IEventListener> listeners = new ArrayList<>();
    private final TextView question;
    private final Button yes;
    private final Button no;

    public CustomLayoutPromptView(Context context) {
        this(context, null);
    }

    public CustomLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFE3F2FD);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        question = new TextView(context);
        question.setTextColor(0xFF212121);
        yes = new Button(context);
        no = new Button(context);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(yes);
        buttons.addView(no);
        box.addView(question);
        box.addView(buttons);
        addView(box);
        ask("Enjoying this app?", "Yes!", "Not really",
                v -> answer(PromptInteractionEvent.USER_INDICATED_POSITIVE_OPINION, "Would you mind rating it on the Play Store?",
                        PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK),
                v -> answer(PromptInteractionEvent.USER_INDICATED_CRITICAL_OPINION, "Would you mind giving us some feedback?",
                        PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK));
    }

    private void ask(String text, String yesText, String noText, View.OnClickListener onYes, View.OnClickListener onNo) {
        question.setText(text);
        yes.setText(yesText);
        no.setText(noText);
        yes.setOnClickListener(onYes);
        no.setOnClickListener(onNo);
    }

    /** The opinion given, then the follow-up question: a yes gives the feedback, a no declines it. */
    private void answer(IEvent opinion, String followUp, IEvent feedback) {
        notifyListeners(opinion);
        ask(followUp, "Sure", "Not right now",
                v -> { notifyListeners(feedback); notifyListeners(PromptInteractionEvent.USER_GAVE_FEEDBACK); dismiss(true); },
                v -> { notifyListeners(PromptInteractionEvent.USER_DECLINED_FEEDBACK); dismiss(true); });
    }

    private void notifyListeners(IEvent event) {
        for (IEventListener listener : new ArrayList<>(listeners)) {
            listener.notifyEventTriggered(event);
        }
    }

    public void addPromptEventListener(IEventListener listener) {
        listeners.add(listener);
    }

    public void dismiss(boolean triggeredByUser) {
        setVisibility(View.GONE);
        if (triggeredByUser) {
            notifyListeners(PromptViewEvent.PROMPT_DISMISSED);
        }
    }
}
