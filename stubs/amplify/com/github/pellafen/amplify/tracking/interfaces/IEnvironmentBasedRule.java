// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): a rule on the
// device (store installed, ...) that must hold before the prompt shows.
package com.github.pellafen.amplify.tracking.interfaces;

import android.content.Context;

public interface IEnvironmentBasedRule {
    boolean shouldAllowFeedbackPrompt(Context context);
}
