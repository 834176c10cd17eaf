package app.whatsapp

import app.core.ImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import messaging.MessagingAppInfo
import model.StickerData

/**
 * WhatsApp statuses of the keyboard's status saver: lists the statuses of a WhatsApp variant,
 * newest first, and copies one into the shared Downloads collection. Both run on the IO dispatcher
 * (WhatsAppStatusesFetchJob, WhatsAppStatusSaveJob).
 */
class WhatsAppStatusRepository(@JvmField val ime: ImeService) {

    suspend fun loadStatuses(app: MessagingAppInfo): List<StickerData> =
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (WhatsAppStatusesFetchJob(this@WhatsAppStatusRepository, app, null)
                as suspend CoroutineScope.() -> List<StickerData>).invoke(this)
        }

    suspend fun saveStatus(status: StickerData): Boolean =
        withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (WhatsAppStatusSaveJob(this@WhatsAppStatusRepository, status, null)
                as suspend CoroutineScope.() -> Boolean).invoke(this)
        }
}
