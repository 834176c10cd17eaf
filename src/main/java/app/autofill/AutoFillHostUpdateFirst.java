package app.autofill;

import com.ixtebex.topview.TopViewController;

import du.e0_2;

import ru.p_2;

/** Re-runs the host when it returned early because no suggestion source was available. */
public final class AutoFillHostUpdateFirst implements p_2 {
    public final boolean visible;
    public final TopViewController topView;
    public final ru.l_2 onChange;
    public final f1.i_2 modifier;
    public final int changed;

    public AutoFillHostUpdateFirst(boolean visible, TopViewController topView, ru.l_2 onChange, f1.i_2 modifier, int changed) {
        this.visible = visible;
        this.topView = topView;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The second argument must be a non-null Integer; its value is not used.
     */
    @Override
    public final Object m(Object o, Object o1) {
        s0.l_2 composer = (s0.l_2) o;
        ((Integer) o1).getClass();
        // Passes the caller's original flags with bit 1 set, not the computed dirty value, so
        // every parameter check runs again on the next pass.
        int updatedChanged = ah.b.c(changed | 1);
        AutoFillSuggestionsHostKt.AutoFillSuggestionsHost(visible, topView, onChange, modifier, composer, updatedChanged);
        return e0_2.a;
    }
}
