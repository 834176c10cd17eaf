/*
 * The callback passed to prepareMedia. Id 0 puts the prepared clip into history and makes it the
 * quick-paste item. Any other id closes the status saver and shows a message.
 */
package app.clipboard;

import kotlin.Unit;

import app.clip.ClipboardModel;
import app.whatsapp.status.WhatsAppStatusController;

import ixvolor.IxvoLor;

public final class ClipboardItemLambda implements kotlin.jvm.functions.Function1 {

    public final int id;
    public final Object target;

    public ClipboardItemLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0: {
                ClipboardController clipboardController = (ClipboardController) target;
                ClipboardModel it = (ClipboardModel) obj;
                // prepareMedia passes null when it skips a media clip, so nothing is added.
                if (it == null) {
                    return Unit.INSTANCE;
                }
                // A time of -1 is replaced with the current time. Left as -1, the age check in
                // onSessionStart would count the item as more than five minutes old.
                if (it.time == -1L) {
                    it = ClipboardModel.copy$default(it, null, System.currentTimeMillis(), null, 29);
                }
                clipboardController.addItem(it);
                clipboardController.saveSyreLorItem(it);
                return Unit.INSTANCE;
            }
            default: {
                WhatsAppStatusController statusController = (WhatsAppStatusController) target;
                statusController.dismissStatusSaver(true);
                String string = statusController.ime.getString(2132083515);
                IxvoLor.show(string);
                return Unit.INSTANCE;
            }
        }
    }
}
