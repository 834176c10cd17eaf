// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify): the prompt may
// show only while none of the named packages is installed.
package com.github.pellafen.amplify.tracking.rules;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.pellafen.amplify.tracking.interfaces.IEnvironmentBasedRule;

public final class PackageNotInstalledRule implements IEnvironmentBasedRule {
    private final String[] packageNames;

    public PackageNotInstalledRule(String[] packageNames) {
        this.packageNames = packageNames;
    }

    @Override
    public boolean shouldAllowFeedbackPrompt(Context context) {
        for (String packageName : packageNames) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                return false;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: this one does not block the prompt
            }
        }
        return true;
    }
}
