package ra

import android.content.Context
import android.net.ConnectivityManager

/** Whether the web search card can show results: a network connection is up. */
object SearchAvailability {
    @JvmStatic
    fun isAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
