package nd;

import android.os.SystemClock;
import android.view.View;

import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * A top bar button's click guarded against repeated taps: a tap within 300 ms of the last one that
 * went through is dropped. The time of the last accepted tap lives in a remembered state, so it
 * survives when this handler is rebuilt.
 */
public final class ClickSource implements Function0 {
    public final MutableLongState lastClick;
    public final CoroutineScope scope;
    public final View view;
    public final Function0 onClick;

    public ClickSource(MutableLongState lastClick, CoroutineScope scope, View view, Function0 onClick) {
        this.lastClick = lastClick;
        this.scope = scope;
        this.view = view;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        long now = SystemClock.uptimeMillis();
        long last = lastClick.getLongValue();
        // 0 is the initial value: no tap has gone through yet.
        if (last == 0L || now - last >= 300L) {
            lastClick.setLongValue(now);
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
