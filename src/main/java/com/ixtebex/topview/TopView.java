package com.ixtebex.topview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AbstractComposeView;

import app.topview.compose.TopViewContentComposable;

import com.ixtebex.common.ui.inflate.LazyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The top bar above the keys. It draws {@link TopViewKt#TopView} from the controller's current
 * state and draws again whenever the controller reports a new state.
 */
public final class TopView extends AbstractComposeView implements TopViewController2.StateListener {
    /** A Compose state, so a new TopViewState recomposes the content. */
    public final MutableState state = SnapshotStateKt.mutableStateOf(TopViewState.DEFAULT, SnapshotStateKt.structuralEqualityPolicy());
    public TopViewController controller;
    /** The candidate strip and autofill views, handed back by the strip once they are created. */
    public View candidateView;
    public View autoFillView;
    /** The inline voice typing view that shows over the bar while voice input runs. */
    public LazyView voiceInlineView;

    public final Function1 onCandidateViewCreated = view -> {
        candidateView = (View) view;
        return Unit.INSTANCE;
    };

    public final Function1 onAutoFillViewCreated = view -> {
        autoFillView = (View) view;
        return Unit.INSTANCE;
    };

    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Connects the bar to its controller. The controller hands the current state to the listener
     * as soon as it registers.
     */
    public final void setController(TopViewController controller) {
        if (this.controller != null) {
            this.controller.removeListener(this);
        }
        this.controller = controller;
        controller.setStickerSuggestionListener(this);
    }

    /** Binds the bar to the keyboard's controller and keeps the inline voice view beside it. */
    public final void bind(TopViewController2 controller, LazyView voiceInlineView) {
        this.voiceInlineView = voiceInlineView;
        setController(controller);
    }

    @Override
    public void onStateChanged(TopViewState topViewState) {
        state.setValue(topViewState);
    }

    public final void renderContent(int changed, Composer composer) {
        composer = composer.startRestartGroup(-1563431029);
        int dirty = changed | (composer.changed(this) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TopViewController topViewController = controller;
            if (topViewController != null) {
                TopViewKt.TopView((TopViewState) state.getValue(), topViewController, onCandidateViewCreated,
                        onAutoFillViewCreated, Modifier.Companion, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewContentComposable(this, changed));
        }
    }

    @Override
    public void Content(Composer composer, int changed) {
        renderContent(changed, composer);
    }
}
