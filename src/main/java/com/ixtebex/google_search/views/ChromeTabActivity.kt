/*
 * Opens the URL from the "url" extra in a partial-height custom tab when a custom-tab browser is
 * present, and otherwise in any app that handles the link. onCreate checks availability, which
 * binds the custom tabs service. The connection callback later warms up the client and creates a
 * session. The tab is started for a result, so closing it finishes the task's activities through
 * onActivityResult. Each first launch logs the query extras and browser details, followed by a
 * per-tab analytics event.
 */
package com.ixtebex.google_search.views

import app.analytics4.AnalyticsLogger
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.ixtebex.google_search.utils.CopyUrlFromChromTabReceiver
import databinding.ChromeTabBinding
import eventlog.EventLogger
import app.analytics.AnalyticsEvent

/*

Values of the "tab" extra, each logged as its own web search event -
1. google_translate
2. google_search
3. image_search

 */
class ChromeTabActivity : AppCompatActivity() {
  /**
   * The connection callback sets this client and a disconnect clears it. A non-null client makes
   * isCustomTabAvailable return true straight away.
   */
  private var customTabsClient: CustomTabsClient? = null
  private var customTabsSession: CustomTabsSession? = null
  /**
   * Holds the package that the custom tab intent is pinned to, and it is logged with each launch.
   * When availability is false, it may name a browser without custom tab support.
   */
  private var browserPackageName: String? = null

  private lateinit var binding: ChromeTabBinding

  private val connection: CustomTabsServiceConnection =
    object : CustomTabsServiceConnection() {
      override fun onCustomTabsServiceConnected(
        name: ComponentName,
        client: CustomTabsClient,
      ) {
        customTabsClient = client
        // warmup asks the browser process to start in advance, so the first tab opens sooner.
        customTabsClient?.warmup(0L)
        customTabsSession = customTabsClient?.newSession(CustomTabsCallback())

        // Warm up the URLs that are likely to be opened.
        customTabsSession?.mayLaunchUrl(Uri.parse("https://google.com"), null, null)
        customTabsSession?.mayLaunchUrl(Uri.parse("https://translate.google.com"), null, null)
      }

      override fun onServiceDisconnected(name: ComponentName) {
        customTabsClient = null
        customTabsSession = null
      }
    }

  private fun isCustomTabAvailable(context: Context): Boolean {
    if (customTabsClient != null) {
      return true
    }

    // Check if chrome custom tab is supported.
    browserPackageName = CustomTabsClient.getPackageName(context, null)

    // If browser with tab support is not present directly open google.com
    if (browserPackageName == null) {
      val BROWSER_PACKAGE_NAME = getDefaultBrowserPackage(this)
      browserPackageName = BROWSER_PACKAGE_NAME
      // Returning false sends onCreate to the plain ACTION_VIEW fallback. The package found here
      // is then used only for logging.
      return false
    } else {
      // The result says whether binding started, not whether the connection has completed. The
      // session may therefore still be null when launchCustomTab builds the tab.
      return CustomTabsClient.bindCustomTabsService(context, browserPackageName, connection)
    }
  }

  private fun getDefaultBrowserPackage(context: Context): String? {
    var packageName: String? = null
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com"))
    val pm: PackageManager = context.packageManager
    // MATCH_DEFAULT_ONLY limits the match to activities that accept the DEFAULT category, as an
    // ordinary link click would.
    val info: ResolveInfo? = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (info != null) {
      packageName = info.activityInfo?.packageName
    }
    if (packageName != null) {
      return packageName
    }
    packageName = findBrowsablePackage()
    return packageName
  }

  private fun getPartialHeight(): Int {
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(metrics)
    // Takes 85% of the screen height, so a display 2000 px tall gives a 1700 px initial tab.
    return (metrics.heightPixels * 0.85f).toInt()
  }

  private fun findBrowsablePackage(): String? {
    val intent = Intent(Intent.ACTION_VIEW, null)
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    intent.data = Uri.parse("https://google.com")
    val resolveInfos = packageManager.queryIntentActivities(intent, 0)
    if (resolveInfos.isEmpty()) {
      return null
    }
    // When several apps match, the first one in the returned order is used.
    return resolveInfos[0].activityInfo?.packageName
  }

  private fun logLaunch(
    savedInstanceState: Bundle?,
    isCustomTab: Boolean,
  ) {
    // Only the first creation logs. A recreated activity carries saved state and is skipped, so
    // the launch is not counted twice.
    if (savedInstanceState == null) {
      val tab: String? = intent.getStringExtra("tab")

      var event =
        hashMapOf<String, Any>(
          "typed_query" to (intent.getStringExtra("typed_query") ?: ""),
          "suggested_query" to
            (intent.getStringExtra("suggested_query") ?: ""),
          "tab" to (tab ?: ""),
          "browser_package_name" to (browserPackageName ?: ""),
          "is_custom_tab_supported" to isCustomTab,
          "parent_app" to (intent.getStringExtra("parent_app") ?: ""),
        )
      EventLogger.logEvent(this, event)

      if (tab != null) {
        dispatchTab(tab)
      }
    }
  }

  private fun dispatchTab(tab: String) {
    var analyticsEvent: AnalyticsEvent? = null

    // An unknown tab value leaves analyticsEvent null, so only the generic event above is logged.
    when (tab) {
      "google_translate" -> analyticsEvent = AnalyticsEvent.WEB_SEARCH_TRANSLATE
      "google_search" -> analyticsEvent = AnalyticsEvent.WEB_SEARCH
      "image_search" -> analyticsEvent = AnalyticsEvent.WEB_SEARCH_IMAGE
    }

    analyticsEvent?.also { event ->
      AnalyticsLogger.logEvent(event)
      AnalyticsLogger.track(event, null, null)
    }
  }

  private fun launchCustomTab(savedInstanceState: Bundle?) {
    val intent = Intent(applicationContext, CopyUrlFromChromTabReceiver::class.java)
    val actionIntent =
      PendingIntent.getBroadcast(applicationContext, 0, intent, PendingIntent.FLAG_MUTABLE)
    val builder = CustomTabsIntent.Builder(customTabsSession)
    builder.setShowTitle(true)
    builder.setInitialActivityHeightPx(getPartialHeight()) // Set the height
    builder.setToolbarCornerRadiusDp(16)
    builder.addMenuItem("Copy Link", actionIntent)
    builder.setUrlBarHidingEnabled(false)
    builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
    val customTabsIntent = builder.build()

    try {
      customTabsIntent.intent.setPackage(browserPackageName)
      customTabsIntent.intent.data = Uri.parse(this.intent.getStringExtra("url"))

      startActivityForResult(customTabsIntent.intent, 0)
      logLaunch(savedInstanceState, true)
    } catch (e: Exception) {
      // Any failure, such as no activity being found for the pinned package, finishes this
      // activity and shows a toast.
      finish()
      Toast.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show()
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // Once the tab returns, this closes this activity and those below it in the task that share
    // its affinity, so the user goes back to what was underneath.
    finishAffinity()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ChromeTabBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val isCustomTab = isCustomTabAvailable(this)
    if (isCustomTab) {
      launchCustomTab(savedInstanceState)
    } else {
      // fallback to launching general intent
      try {
        // This VIEW intent is not pinned to a package, so the system can pick any handler for the
        // URL.
        val googleIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(googleIntent)
        logLaunch(savedInstanceState, false)
        // This activity finishes right after launching, because no result is awaited on this path.
        finish()
      } catch (e: Exception) {
        finish()
        Toast.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show()
      }
    }
  }
}
