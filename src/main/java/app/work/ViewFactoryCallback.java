package app.work;

import android.content.Context;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.typing.CandidateView;

import kotlin.jvm.functions.Function1;

/**
 * The view factory of the candidate strip's AndroidView. Kind 1 (the only one the app creates)
 * builds the CandidateView for the given context, hands it the top-bar controller, and reports the
 * new view through onCreated (TopView keeps it as its candidate view).
 */
public final class ViewFactoryCallback implements Function1 {
    public final Function1 onCreated;
    public final int kind;
    public final Object target;

    public ViewFactoryCallback(Function1 onCreated, int kind, Object target) {
        this.onCreated = onCreated;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object context) {
        CandidateView view = new CandidateView((Context) context);
        view.setViewModel((TopViewController) this.target);
        this.onCreated.invoke(view);
        return view;
    }
}
