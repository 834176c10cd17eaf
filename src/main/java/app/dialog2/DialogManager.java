package app.dialog2;

import android.os.IBinder;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class DialogManager {

    /**
     * At most one request per type. An entry stays here even when its show() returned false.
     */
    public final HashMap<DialogType, Showable> requests = new HashMap<>();

    /**
     * Shows a dialog attached to the given window token after closing all others.
     * Bit 0x10 of {@code flags} replaces {@code paddingHorizontal} with -1.
     */
    public static void showKeyboardDialog(
            app.dialog2.DialogManager manager,
            DialogType type,
            AlertDialog.Builder alertDialogBuilder,
            IBinder windowToken,
            int paddingHorizontal,
            int flags
    ) {
        if ((flags & 0x10) != 0) {
            paddingHorizontal = -1;
        }

        final boolean windowTokenIsSet = true;
        int paddingVertical = -1;
        // 192: keep the default dimming and window size
        DialogDisplay display = new DialogDisplay(
                Objects.requireNonNull(alertDialogBuilder.create()),
                windowToken,
                windowTokenIsSet,
                paddingHorizontal,
                paddingVertical,
                192
        );
        // closeAll first, so this becomes the only open request.
        display = manager.replaceAndShow(type, display, true);
    }

    public void closeAll() {
        HashMap<DialogType, Showable> requests = this.requests;
        boolean isEmpty = requests.isEmpty();
        if (!isEmpty) {
            // copy the keys, dismiss() removes entries from the map
            ArrayList<DialogType> types = new ArrayList<>(requests.keySet());
            int size = types.size();
            for (int i = 0; i < size; i++) {
                DialogType type = types.get(i);
                dismiss(type);
            }
        }
    }

    public void dismiss(DialogType type) {
        HashMap<DialogType, Showable> requests = this.requests;
        Showable openRequest = requests.get(type);
        // The entry is removed before close(), so a dismissal that calls back into this manager
        // finds nothing to close again.
        requests.remove(type);
        if (openRequest != null) {
            openRequest.close();
        }
    }

    public <T extends Showable> T replaceAndShow(DialogType type, T request, boolean closeAllFirst) {
        if (closeAllFirst) {
            this.closeAll();
        }

        // Still needed when closeAllFirst is false, to close an older request of the same type.
        this.dismiss(type);
        this.requests.put(type, request);
        // The request stays in the map even when show() declines.
        return !request.show() ? null : request;
    }

    /** Shows the request registered for the type again, if there is one. */
    public void show(DialogType type) {
        Showable request = this.requests.get(type);
        if (request != null) {
            // A panel still on screen stays there: its view can't be added again.
            if (request instanceof OverlayView && ((OverlayView<?>) request).view.getParent() != null) {
                return;
            }
            request.show();
        }
    }

    /** Same as replaceAndShow. */
    public <T extends Showable> T show(DialogType type, T request, boolean closeAllFirst) {
        return replaceAndShow(type, request, closeAllFirst);
    }

    /** Closes every dialog. */
    public void dismiss() {
        closeAll();
    }
}
