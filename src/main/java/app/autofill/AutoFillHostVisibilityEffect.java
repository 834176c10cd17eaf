package app.autofill;

import du.e0_2;
import du.q_2;

import jv.d0_2;

import ru.p_2;

import s0.o1_2;

/** Remembers that the host has been visible at least once. */
@ju.e_2(c = "com.ixtebex.autofill.AutoFillSuggestionsHostKt$AutoFillSuggestionsHost$1$1", f = "AutoFillSuggestionsHost.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AutoFillHostVisibilityEffect extends ju.i_2 implements p_2 {
    public final boolean visible;
    public final o1_2<Boolean> visibleState;

    public AutoFillHostVisibilityEffect(boolean visible, o1_2<Boolean> visibleState, hu.f_2<? super AutoFillHostVisibilityEffect> completion) {
        super(2, (hu.f_2) completion);
        this.visible = visible;
        this.visibleState = visibleState;
    }

    @Override
    public final Object m(Object o, Object o2) {
        d0_2 coroutineScope = (d0_2) o;
        return ((AutoFillHostVisibilityEffect) o((hu.f_2) o2, coroutineScope)).q(e0_2.a);
    }

    @Override
    public final hu.f_2 o(hu.f_2 completion, Object value) {
        // The value argument is ignored; each run gets a fresh instance holding the same visible
        // and visibleState.
        return new AutoFillHostVisibilityEffect(visible, visibleState, completion);
    }

    @Override
    public final Object q(Object result) {
        iu.a_2 suspended = iu.a_2.COROUTINE_SUSPENDED;
        q_2.b(result);
        // Only ever sets true, never false, so once the host has been visible the flag stays set
        // as long as visibleState lives.
        if (visible) {
            visibleState.setValue(Boolean.TRUE);
        }
        return e0_2.a;
    }
}
