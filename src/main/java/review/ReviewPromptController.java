/*
 * Decides when to show an in-keyboard review prompt and hides it again. initReviewPrompt creates
 * the shared Amplify instance if needed and replaces its rules. showPromptIfReady then needs
 * lazyView set and hidden, the typed-word total from sumCounters at or above a remote threshold,
 * and Amplify's approval. lazyView2 holds the input method service that ReviewPromptListener
 * reads.
 */
package review;

import android.view.View;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.SettingsStore;
import com.github.pellafen.amplify.prompt.CustomLayoutPromptView;
import com.github.pellafen.amplify.tracking.Amplify;
import com.github.pellafen.amplify.tracking.PromptInteractionEvent;
import com.github.pellafen.amplify.tracking.PromptViewEvent;
import com.github.pellafen.amplify.tracking.interfaces.IEnvironmentBasedRule;
import com.github.pellafen.amplify.tracking.rules.GooglePlayStoreRule;
import com.github.pellafen.amplify.tracking.rules.MaximumCountRule;
import com.github.pellafen.amplify.tracking.rules.PackageNotInstalledRule;

import app.core.ImeService;

import appconfig.settings.AppConfig;

import app.stats.WordTypingCounter;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewPromptController {
    public final ImeService lazyView2;
    /**
     * Stays null until assigned from outside; both show and hide do nothing while it is null.
     */
    public LazyView lazyView;

    public ReviewPromptController(ImeService lazyView2) {
        this.lazyView2 = lazyView2;
    }

    public static int sumCounters() {
        // Creates the WordTypingCounter singleton on first use so the counts can be read.
        if (WordTypingCounter.instance == null) {
            SettingsStore settings = SettingsStore.INSTANCE;
            WordTypingCounter.instance = new WordTypingCounter();
        }
        WordTypingCounter counter = WordTypingCounter.instance;
        counter.getClass();
        // Sums five int counts as an int, so a very large total would wrap.
        return counter.countSoFar
                + counter.handwritingNativeWordTypedCount
                + counter.voiceNativeWordTypedCount
                + counter.nativeLayoutWordTypedCount
                + counter.voiceRomanizedWordTypedCount;
    }

    public static void initReviewPrompt(IxteBexApplication application) {
        synchronized (Amplify.class) {
            if (Amplify.sharedInstance == null) {
                Amplify.sharedInstance = new Amplify(application);
            }
        }
        Amplify amplify = Amplify.sharedInstance;
        // Rules are replaced on every call. Prompting needs the Google Play Store rule to pass and
        // the package named by the string resource to be absent.
        amplify.environmentBasedRules = new IEnvironmentBasedRule[]{new GooglePlayStoreRule()};
        amplify.packageRules = new IEnvironmentBasedRule[]{
                new PackageNotInstalledRule(new String[]{application.getResources().getString(2132082843)}) };

        // Each opinion may be recorded at most once, and the prompt may be shown at most five
        // times, as counted by Amplify.
        amplify.addTotalEventCountRule(PromptInteractionEvent.USER_INDICATED_POSITIVE_OPINION, new MaximumCountRule(1));
        amplify.addTotalEventCountRule(PromptInteractionEvent.USER_INDICATED_CRITICAL_OPINION, new MaximumCountRule(1));
        amplify.addTotalEventCountRule(PromptViewEvent.PROMPT_SHOWN, new MaximumCountRule(5));
    }

    /**
     * Shows the prompt once the words typed reach review_prompt_threshold and Amplify's rules
     * allow it; the showing counts towards the rule on PROMPT_SHOWN.
     */
    public void showPromptIfReady() {
        // The conditions short-circuit left to right, so the counter sum and shouldPrompt are
        // consulted only while the prompt is set up and not already visible.
        if (lazyView == null || lazyView.getVisibility() == View.VISIBLE
                || sumCounters() < AppConfig.getLong("review_prompt_threshold") || !Amplify.sharedInstance.shouldPrompt()) {
            return;
        }
        lazyView.setVisibility(View.VISIBLE);
        lazyView.inflate(CustomLayoutPromptView.class).setVisibility(View.VISIBLE);
        Amplify.sharedInstance.notifyEventTriggered(PromptViewEvent.PROMPT_SHOWN);
    }

    public void hidePrompt() {
        if (lazyView == null) {
            return;
        }
        LazyView view = lazyView;
        if (view != null) {
            // dismiss(false) runs only if the prompt view was inflated; the container is hidden
            // either way.
            CustomLayoutPromptView customView = view.findInflated(CustomLayoutPromptView.class);
            if (customView != null) customView.dismiss(false);
            lazyView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
    }
}
