/*
 * Three one-argument callbacks, chosen by kind, with payload carrying the captured value. Kind 0
 * undoes a pill selection: it finds the selection on the current tiles page whose pill has the
 * same key hash, cancels and clears the pending tile, and shows the page recorded before that
 * pill. Kind 1 handles a corrupt DataStore file by logging it and starting from empty preferences.
 * Any other kind deletes one work spec row by id. Any throwable leaves invoke unchanged.
 */
package app.bindings;

import android.util.Log;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;
import com.ixtebex.vellabex.TilePillModel;

import com.google.firebase.datastorage.JavaDataStorage;
import kotlin.Unit;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.PreferencesFactory;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;

public final class PillRemovalFunction implements Function1 {
    public final int kind;
    public final Object payload;

    public PillRemovalFunction(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (kind) {
                case 0:
                    final VellaBexView vellaBexView = (VellaBexView) payload;
                    final TilePillModel tilePillModel = (TilePillModel) o;
                    tilePillModel.getClass();
                    final VellaBexController controller = vellaBexView.controller;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("controller");
                        throw null;
                    }
                    final TilesPage tilesState = controller.tilesState;
                    if (tilesState != null) {
                        // This is a linear search for the first selection with a matching keyHash.
                        // next is reset to null on each pass, so an exhausted iterator leaves no
                        // match.
                        final Iterator<PillSelection> iterator = tilesState.selections.iterator();
                        PillSelection next;
                        while (true) {
                            final boolean hasNext = iterator.hasNext();
                            next = null;
                            if (!hasNext) {
                                break;
                            }
                            next = iterator.next();
                            if (next.pill.keyHash == tilePillModel.keyHash) {
                                break;
                            }
                        }
                        final PillSelection pillSelection = next;
                        if (pillSelection != null) {
                            // Nothing happens unless a matching selection exists; then the
                            // in-flight request is cancelled and the pending tile cleared before
                            // the earlier page is restored.
                            controller.cancelPendingRequest(true);
                            controller.clearPendingTile();
                            final TilesPage tilesPage = controller.stateByKey.get(pillSelection.previousPage);
                            // If the previous page is no longer in stateByKey, the pending work is
                            // still cleared but no page is shown again.
                            if (tilesPage != null) {
                                controller.showFetchedState(tilesPage, null);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    final JavaDataStorage dataStoreHolder = (JavaDataStorage) payload;
                    final CorruptionException ex = (CorruptionException) o;
                    ex.getClass();
                    Log.w(Reflection.getOrCreateKotlinClass(JavaDataStorage.class).getSimpleName(), "CorruptionException in " + dataStoreHolder.getName() + " DataStore running in process " + android.os.Process.myPid(), (Throwable)ex);
                    // The log line names the store and the process id. The empty preferences
                    // returned here become the DataStore's contents in place of the corrupt data.
                    return PreferencesFactory.createEmpty();
                default:
                    final String s = (String) payload;
                    final SupportSQLiteDatabase sqliteDatabase = (SupportSQLiteDatabase) o;
                    sqliteDatabase.getClass();
                    // The statement is closed in finally whether binding or the delete fails; an
                    // id with no row deletes nothing.
                    final SupportSQLiteStatement compileStatement = sqliteDatabase.compileStatement("DELETE FROM workspec WHERE id=?");
                    try {
                        compileStatement.bindString(1, s);
                        compileStatement.executeUpdateDelete();
                    } finally {
                        compileStatement.close();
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
