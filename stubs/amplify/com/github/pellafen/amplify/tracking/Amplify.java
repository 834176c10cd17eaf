// Stand-in for the Amplify review-prompt library (com.github.pellafen.amplify, no registry serves
// it): holds the prompt's rules and counts each triggered event in shared preferences; the prompt
// may show while every rule allows it.
package com.github.pellafen.amplify.tracking;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.github.pellafen.amplify.tracking.interfaces.IEnvironmentBasedRule;
import com.github.pellafen.amplify.tracking.interfaces.IEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEventBasedRule;
import com.github.pellafen.amplify.tracking.interfaces.IEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Amplify implements IEventListener {

    public static Amplify sharedInstance;

    /** Rules on the device; all must allow the prompt. */
    public IEnvironmentBasedRule[] environmentBasedRules = new IEnvironmentBasedRule[0];
    /** Rules on the installed apps; all must allow the prompt. */
    public IEnvironmentBasedRule[] packageRules = new IEnvironmentBasedRule[0];

    private final Context context;
    private final SharedPreferences prefs;
    private final Map<IEvent, IEventBasedRule<Integer>> totalEventCountRules = new LinkedHashMap<>();

    public Amplify(Application app) {
        this.context = app.getApplicationContext();
        this.prefs = app.getSharedPreferences("amplify_preferences", Context.MODE_PRIVATE);
    }

    public Amplify addTotalEventCountRule(IEvent event, IEventBasedRule<Integer> rule) {
        totalEventCountRules.put(event, rule);
        return this;
    }

    @Override
    public void notifyEventTriggered(IEvent event) {
        String key = "total_count_" + event.getTrackingKey();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public boolean shouldPrompt() {
        for (IEnvironmentBasedRule rule : environmentBasedRules) {
            if (!rule.shouldAllowFeedbackPrompt(context)) {
                return false;
            }
        }
        for (IEnvironmentBasedRule rule : packageRules) {
            if (!rule.shouldAllowFeedbackPrompt(context)) {
                return false;
            }
        }
        for (Map.Entry<IEvent, IEventBasedRule<Integer>> entry : totalEventCountRules.entrySet()) {
            int count = prefs.getInt("total_count_" + entry.getKey().getTrackingKey(), 0);
            if (!entry.getValue().shouldAllowFeedbackPrompt(count)) {
                return false;
            }
        }
        return true;
    }
}
