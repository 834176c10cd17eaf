/*
 * Three one-argument callbacks, chosen by kind, with payload holding the captured value. Kind 0
 * passes a tapped app suggestion to the view's controller, and kind 1 raises the run attempt count
 * of one work spec in SQLite. Any other kind forwards its argument to every entry of a Dispatcher,
 * along with that entry's token. Any throwable leaves invoke unchanged.
 */
package app.bindings;

import com.ixtebex.vellabex.AppSuggestionModel;
import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import java.util.ArrayList;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import xv.Dispatcher;

public final class TileDispatchFunction implements Function1 {
    public final int kind;
    public final Object payload;

    public TileDispatchFunction(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (kind) {
                case 0:
                    final VellaBexView vellaBexView = (VellaBexView) payload;
                    final AppSuggestionModel appSuggestionModel = (AppSuggestionModel) o;
                    appSuggestionModel.getClass();
                    final VellaBexController controller = vellaBexView.controller;
                    // An unset controller fails as an uninitialised property rather than as a
                    // NullPointerException.
                    if (controller != null) {
                        controller.onSuggestionClick(appSuggestionModel);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("controller");
                    throw null;
                case 1:
                    final String s = (String) payload;
                    final SupportSQLiteDatabase sqliteDatabase = (SupportSQLiteDatabase) o;
                    sqliteDatabase.getClass();
                    final SupportSQLiteStatement compileStatement = sqliteDatabase.compileStatement("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?");
                    try {
                        compileStatement.bindString(1, s);
                        // Returns the number of rows changed, boxed, which is 0 when no row
                        // matches; the statement is closed in finally either way.
                        final int changes = compileStatement.executeUpdateDelete();
                        return changes;
                    } finally {
                        compileStatement.close();
                    }
                default:
                    final ArrayList entries = ((Dispatcher) payload).entries;
                    // The size is read once, so entries appended while dispatching are not reached
                    // in this pass.
                    final int size = entries.size();
                    int i = 0;
                    while (i < size) {
                        final Dispatcher.Entry entry = (Dispatcher.Entry) entries.get(i);
                        i++;
                        // Entries are called in list order, and a listener that throws stops the
                        // rest.
                        entry.listener.dispatch(o, entry.token);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
