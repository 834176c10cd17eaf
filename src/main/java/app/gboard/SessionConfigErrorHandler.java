/*
 * Function1 with three jobs chosen by kind. Kind 0 shows the given DialogDisplay and returns
 * whatever show returns. Kind 1 configures a SessionDataStore builder through
 * SessionDataStoreUtils.setup with the character 't'. Any other kind handles a CorruptionException
 * from the session configs DataStore.
 */
package app.gboard;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import app.datastore.SessionDataStore;
import app.datastore.SessionDataStoreUtils;
import app.dialog2.DialogDisplay;
import app.sessions.SessionConfigSerializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionConfigErrorHandler implements Function1 {
    public final int kind;
    public SessionConfigErrorHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DialogDisplay dialogDisplay = (DialogDisplay) obj;
                dialogDisplay.getClass();
                return dialogDisplay.show();
            case 1:
                SessionDataStore.Builder builder = (SessionDataStore.Builder) obj;
                builder.getClass();
                SessionDataStoreUtils.setup(builder, 't');
                return Unit.INSTANCE;
            default:
                CorruptionException ex = (CorruptionException) obj;
                ex.getClass();
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", ex);
                // The corruption is logged as a warning, not rethrown, and the serializer's
                // default config is returned, so the read yields that default instead of the
                // exception.
                return SessionConfigSerializer.DEFAULT_CONFIG;
        }
    }
}
