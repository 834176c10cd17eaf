package app.ui.callbacks;

import androidx.compose.ui.layout.Placeable;

import app.dalnevia.SelectableWordAdapter;
import app.network.ResponseException;
import app.stickers.StickerSearchController;
import app.ui.binding.ListPanelBinding;
import app.cylero.ui.AssistantResponseHandler;

import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Room 2.7 / androidx.sqlite 2.5 types of WorkManager's own code (id 2 below, kept as comment):
import roomutil.ConnectionChanges;

import sqlite.SqlConnection;
import sqlite.SqlStatement;
*/

/**
 * Function1 whose behaviour is picked by id. checkTimer holds the captured object, and each branch
 * casts it and the event to different types, so a mismatched id and object fails with
 * ClassCastException.
 */
public final class MultiCallback implements Function1 {
    public final int id;
    public final Object checkTimer;

    public MultiCallback(int id, Object checkTimer) {
        this.id = id;
        this.checkTimer = checkTimer;
    }

    @Override
    public final Object invoke(Object event) {
        int id = this.id;
        Object obj = this.checkTimer;
        switch (id) {
            case 0:
                Placeable placeable = (Placeable) obj;
                // Places the measured child at offset 0,0. FractionalSizeModifier.measure builds
                // this case with its placeable.
                ((Placeable.PlacementScope) event).placeRelative(placeable, 0, 0, 0f);
                return Unit.INSTANCE;
            case 1:
                UserNativeWordListActivity userNativeWordListActivity = (UserNativeWordListActivity) obj;
                int intValue = ((Integer) event).intValue();
                SelectableWordAdapter selectableWordAdapter = userNativeWordListActivity.mAdapter;
                boolean enabled = false;
                // mAdapter must already be assigned. Reading it earlier throws instead of
                // returning null.
                if (selectableWordAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Only the first selection turns selection mode on and shows the action button and
                // panel. Later calls only refresh the enabled state below.
                if (!selectableWordAdapter.selectionMode) {
                    selectableWordAdapter.setSelectionMode(true);
                    ListPanelBinding listPanelBinding = userNativeWordListActivity.listBinding;
                    if (listPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                        throw null;
                    }
                    listPanelBinding.actionButton.setVisibility(0);
                    ListPanelBinding listPanelBinding2 = userNativeWordListActivity.listBinding;
                    if (listPanelBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                        throw null;
                    }
                    listPanelBinding2.emptyText.setVisibility(0);
                }
                ListPanelBinding listPanelBinding3 = userNativeWordListActivity.listBinding;
                if (listPanelBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                    throw null;
                }
                // The event is the selected count. The button is enabled only above zero, so a
                // count of 0 disables it.
                if (intValue > 0) {
                    enabled = true;
                }
                listPanelBinding3.actionButton.setEnabled(enabled);
                return Unit.INSTANCE;
            case 2:
                // R8 merged WorkManager's own WorkSpecDao_Impl lambda in here (set a work spec cancelled, on
                // Room 2.7's SQLiteConnection). WorkManager does this itself, and nothing in the app creates
                // this class with id 2; the branch is kept below as it was.
                /*
                String workSpecId = (String) obj;
                SqlConnection connection = (SqlConnection) event;
                connection.getClass();
                // SQL evaluates the CASE against the row before the update, so stop_reason depends
                // on the old state even though state is set in the same statement.
                SqlStatement statement = connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                int changedRows;
                try {
                    statement.bindText(1, workSpecId);
                    statement.step();
                    // Read while the statement is still open. The finally block closes the
                    // statement even if binding or stepping throws.
                    changedRows = ConnectionChanges.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
                return changedRows;
                */
                return 0;
            case 3:
                AssistantResponseHandler assistantResponseHandler = (AssistantResponseHandler) obj;
                ((ResponseException) event).getClass();
                // An error always produces a null result. The exception is only null-checked.
                assistantResponseHandler.invoke(null);
                return Unit.INSTANCE;
            default:
                StickerSearchController stickerSearchController = (StickerSearchController) obj;
                ((MediaSendTask.PostErrorArgs) event).getClass();
                // A failed sticker send ends with a keyboard refresh.
                stickerSearchController.keyboard.refresh();
                return Unit.INSTANCE;
        }
    }
}
