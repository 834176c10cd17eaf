// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): the prompt may
// show only where the Play Store app is installed, since a positive answer opens it.
package com.github.pellafen.amplify.tracking.rules;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.pellafen.amplify.tracking.interfaces.IEnvironmentBasedRule;

public final class GooglePlayStoreRule implements IEnvironmentBasedRule {
    @Override
    public boolean shouldAllowFeedbackPrompt(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
