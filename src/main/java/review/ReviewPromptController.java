package review;

import android.view.View;

import com.ixtebex.IxteBexApplication;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.settings.SettingsStore;
import com.github.pellafen.amplify.prompt.CustomLayoutPromptView;

import app.core.ImeService;

import remote.h_2;

import app.stats.WordTypingCounter;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewPromptController {
    public final ImeService lazyView2;
    public LazyView lazyView;

    public ReviewPromptController(ImeService lazyView2) {
        this.lazyView2 = lazyView2;
    }

    /**
     * Total words typed across all input modes. The counter singleton is created on first use.
     */
    public static int sumCounters() {
        if (WordTypingCounter.instance == null) {
            SettingsStore settings = SettingsStore.INSTANCE;
            WordTypingCounter.instance = new WordTypingCounter();
        }
        WordTypingCounter counter = WordTypingCounter.instance;
        counter.getClass();
        return counter.countSoFar
                + counter.handwritingNativeWordTypedCount
                + counter.voiceNativeWordTypedCount
                + counter.nativeLayoutWordTypedCount
                + counter.voiceRomanizedWordTypedCount;
    }

    public static void initReviewPrompt(IxteBexApplication application) {
        // Synchronized on the class, so concurrent callers create only one instance.
        synchronized (zm.a_2.class) {
            if (zm.a_2.l == null) {
                zm.a_2.l = new zm.a_2(application);
            }
        }
        zm.a_2 amplify = zm.a_2.l;
        amplify.j = new wm.b[]{new wm.a_2()};
        amplify.k = new wm.b[]{
                new h_2(new String[]{application.getResources().getString(2132082843)}) };

        amplify.b(zm.b.USER_INDICATED_POSITIVE_OPINION, new cn.a_2(1));
        amplify.b(zm.b.USER_INDICATED_CRITICAL_OPINION, new cn.a_2(1));
        amplify.b(zm.c_2.PROMPT_SHOWN, new cn.a_2(5));
    }

    /**
     * Does nothing if the prompt view was never set up.
     */
    public void hidePrompt() {
        if (lazyView == null) {
            return;
        }
        LazyView view = lazyView;
        if (view != null) {
            // The prompt view is told to close only if it is found inflated. The container is
            // hidden either way.
            CustomLayoutPromptView customView = view.findInflated(CustomLayoutPromptView.class);
            if (customView != null) customView.a(false);
            lazyView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lazyView");
            throw null;
        }
    }
}
