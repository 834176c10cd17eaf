package lambdas;

import android.content.Context;

import com.ixtebex.autofill.AutoFillSuggestionsView;

import kotlin.jvm.functions.Function1;

/**
 * View factories handed to AndroidView; kind picks the view. 1: the autofill suggestions bar of
 * AutoFillSuggestionsHost (target is the host's selection callback, which the factory is rebuilt
 * for; taps on a suggestion reach the controller through SuggestionClickHandler).
 */
public final class IndexedLambda implements Function1<Context, Object> {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Context context) {
        switch (kind) {
            case 1:
                return new AutoFillSuggestionsView(context);
            default:
                throw new IllegalStateException("Unknown view factory " + kind);
        }
    }
}
