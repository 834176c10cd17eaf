package util;

import android.view.View;

import com.ixtebex.licenses.LicensesActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer body of the licenses screen (kind 2, receiver LicensesActivity): null means the list is
 * still loading; a list hides the progress bar, shows the empty text when it has no entries and
 * hands it to the adapter.
 */
public final class SheetView implements Function1 {
    public final int kind;

    public final Object receiver;

    public SheetView(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        LicensesActivity activity = (LicensesActivity) receiver;
        List libraries = (List) obj;
        if (libraries != null) {
            activity.binding.progressBar.setVisibility(View.GONE);
            activity.binding.emptyText.setVisibility(libraries.isEmpty() ? View.VISIBLE : View.GONE);
            activity.adapter.differ.submitList(libraries);
        }
        return Unit.INSTANCE;
    }
}
