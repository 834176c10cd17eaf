/*
 * Saves one status through the controller's repository; on success passes it to the handler and
 * logs a saved event, otherwise closes the saver with true and shows an error message.
 */
package app.whatsapp.status

import app.bindings.SwitchingActionHandler
import com.ixtebex.R
import model.StickerData
import ixvolor.IxvoLor
import app.analytics.AnalyticsEvent
import app.analytics4.AnalyticsLogger

suspend fun downloadStatus(
    whatsAppStatusController: WhatsAppStatusController,
    status: StickerData,
    handler: SwitchingActionHandler
) {
    if (whatsAppStatusController.repository.saveStatus(status)) {
        handler.invoke(status)
        AnalyticsLogger.logEvent(AnalyticsEvent.WH_STATUS_SAVED)
    } else {
        whatsAppStatusController.dismissStatusSaver(true)
        IxvoLor.show(R.string.error_cannot_save_to_app_db)
    }
}
