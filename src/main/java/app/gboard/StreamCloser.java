/*
 * Function1 with two jobs chosen by kind. Kind 0 closes the given DialogDisplay. Any other kind
 * configures a SessionDataStore builder through SessionDataStoreUtils.setup with the character
 * 'T'. Both return Unit, and both reject a null argument through getClass first.
 */
package app.gboard;

import app.datastore.SessionDataStore;
import app.datastore.SessionDataStoreUtils;
import app.dialog2.DialogDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreamCloser implements Function1 {
    public final int kind;
    public StreamCloser(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DialogDisplay dialogDisplay = (DialogDisplay) obj;
                dialogDisplay.getClass();
                dialogDisplay.close();
                return Unit.INSTANCE;
            default:
                SessionDataStore.Builder builder = (SessionDataStore.Builder) obj;
                builder.getClass();
                SessionDataStoreUtils.setup(builder, 'T');
                return Unit.INSTANCE;
        }
    }
}
