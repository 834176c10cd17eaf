/*
 * Re-runs TopViewKt.ModeContent with the page, suggestion state, reverted-suggestion state, pill
 * state, feature-icons state, key size and controller captured at construction. It passes the
 * stored changed flags with bit 0 set.
 */
package app.topview.compose;

import com.ixtebex.topview.TopViewKt;
import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import zendator.PillState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class TopViewPanelLambda implements Function2 {
    public final TopViewState.TopViewPage state;
    public final TopViewState.SuggestionState scroll;
    public final TopViewState.RevertedSuggestionState content;
    public final PillState onSelect;
    public final TopViewState.FeatureIconsState slot;
    public final TopViewState.KeySize style;
    public final TopViewController callbacks;
    /**
     * The caller's changed flags. invoke sets bit 0 on them before updateChangedFlags.
     */
    public final int changed;

    /**
     * The parameters are stored one-to-one into the fields in the order given, and invoke passes
     * them to ModeContent in that same order.
     */
    public TopViewPanelLambda(TopViewState.TopViewPage topViewPage, TopViewState.SuggestionState suggestionState, TopViewState.RevertedSuggestionState revertedSuggestionState, PillState pillState, TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize, TopViewController topViewController, int i) {
        this.state = topViewPage;
        this.scroll = suggestionState;
        this.content = revertedSuggestionState;
        this.onSelect = pillState;
        this.slot = featureIconsState;
        this.style = keySize;
        this.callbacks = topViewController;
        this.changed = i;
    }

    @Override // ru.Function2
    public final Object invoke(Object obj, Object obj2) {
        TopViewController topViewController = this.callbacks;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // The field names do not match their types, so check each field's declared type when
        // changing the argument order. The Integer argument is ignored.
        TopViewKt.ModeContent(this.state, this.scroll, this.content, this.onSelect, this.slot, this.style, topViewController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
