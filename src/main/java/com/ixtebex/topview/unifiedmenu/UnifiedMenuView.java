/*
 * Draws the unified menu through Compose from a TopMenuState that setViewModel supplies, and
 * renderContent throws UninitializedPropertyAccessException if it composes before that. Each
 * composition reads seven values from the state through getValue. It hands them, with its topView
 * and a remembered scroll state, to TopViewLayout.layoutTopView. Content is the entry point
 * Compose calls, and it only forwards to renderContent.
 */
package com.ixtebex.topview.unifiedmenu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AbstractComposeView;

import app.obdelia.InputMode;
import app.topview.layout.MenuLayoutSelector;
import app.topview.layout.TopMenuState;
import app.topview.layout.TopViewLayout;
import app.topview.layout.UnifiedMenuLambda;

import com.ixtebex.topview.TopViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * The unified feature menu that opens from the top bar's menu icon. It draws the menu layout from
 * the values its {@link TopMenuState} holds.
 */
public final class UnifiedMenuView extends AbstractComposeView {
    public static final int DEFAULT_VALUE = 0;

    public TopMenuState viewModel;

    public UnifiedMenuView(Context context) {
        this(context, null);
    }

    public UnifiedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final void setViewModel(TopMenuState viewModel) {
        this.viewModel = viewModel;
    }

    public final void renderContent(int changed, Composer composer) {
        composer = composer.startRestartGroup(1268716093);
        int dirty = changed | (composer.changed(this) ? 4 : 2);
        // The first test is false only when nothing is marked changed. For example, changed 0 with
        // the same view gives dirty 2, and 2 & 3 = 2, so the composer may skip. A changed view
        // gives dirty 4, and 4 & 3 = 0, so the body runs.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            TopMenuState menuState = viewModel;
            if (menuState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The scroll state is remembered at this call site and starts at 0, so the menu keeps
            // its scroll position across recompositions.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            TopViewLayout.layoutTopView(menuState.topView, scrollState,
                    (MenuLayoutSelector) menuState.layoutSelector.getValue(),
                    (TopViewState.KeySize) menuState.layoutMode.getValue(),
                    (TopViewState.FeatureIconsState) menuState.menuState.getValue(),
                    (kotlinx.collections.immutable.ImmutableList) menuState.layouts.getValue(),
                    (Boolean) menuState.isExpanded.getValue(),
                    (kotlinx.collections.immutable.ImmutableList) menuState.selectedLayout.getValue(),
                    (InputMode) menuState.pendingLayout.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is non-null only when this group can be recomposed on its own. It then gets a
        // UnifiedMenuLambda built from this view and the original changed bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UnifiedMenuLambda(this, changed));
        }
    }

    @Override
    public void Content(Composer composer, int changed) {
        renderContent(changed, composer);
    }
}
