// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): the prompt view
// that the app inflates from its own layout; dismiss hides it.
package com.github.pellafen.amplify.prompt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CustomLayoutPromptView extends FrameLayout {

    public CustomLayoutPromptView(Context context) {
        super(context);
    }

    public CustomLayoutPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismiss(boolean triggeredByUser) {
        setVisibility(View.GONE);
    }
}
