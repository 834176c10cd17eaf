package pelbevio

import android.content.Context
import android.net.Uri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a photo theme image to [file]. The bytes go to a temporary file first and replace
 * [file] only when the download is complete, so a failed download leaves no partial image.
 * Returns whether the file now holds the image.
 */
fun downloadToFile(context: Context, uri: Uri, file: File): Boolean {
    val partial = File(file.parentFile, file.name + ".part")
    return try {
        val connection = URL(uri.toString()).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 15_000
        try {
            if (connection.responseCode / 100 != 2) return false
            connection.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        partial.renameTo(file)
    } catch (e: Exception) {
        partial.delete()
        false
    }
}
