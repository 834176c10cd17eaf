package com.ixtebex.vellabex

import android.os.Looper
import android.provider.Settings
import app.appcontext.AppContextHolder
import app.core.ImeService
import appconfig.settings.AppConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 29 (promoted tiles above the keys): the tiles request goes to the server named by the
 * promoted_tiles_url setting (a local stand-in here), and the tiles it answers become the page the
 * strip shows.
 */
@RunWith(RobolectricTestRunner::class)
class VellaBexTilesTest {

    private lateinit var server: HttpServer
    private val requested = AtomicReference<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/tiles") { exchange ->
            requested.set(exchange.requestMethod + " " + exchange.requestURI.path)
            val body = ("{\"error\":0,\"section_title\":\"Apps\",\"data\":[" +
                "{\"brand\":\"Maps\",\"package_name\":\"com.example.maps\",\"rurl\":\"https://example.com/maps\"}," +
                "{\"brand\":\"Mail\",\"package_name\":\"com.example.mail\",\"rurl\":\"https://example.com/mail\"}]}")
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.appContext = app
        AppConfig.mSharedPrefs = app.getSharedPreferences("app_config", 0)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

    /** A controller for a text field of another app; the keyboard created and its settings loaded as on input start. */
    private fun newController(): VellaBexController {
        val service = Robolectric.buildService(ImeService::class.java).create().get()
        service.loadSettings()
        service.themeManager.context = service
        service.themeManager.load(service)
        return VellaBexController(service).apply { activePackage = "com.example.notes" }
    }

    @Test
    fun tilesFromTheServerBecomeTheShownPage() {
        AppConfig.setValue("promoted_tiles_url", String::class,
            "http://127.0.0.1:" + server.address.port)
        val controller = newController()
        val campaign = PromotedTileCampaignModel(_campaignName = "test", _isLocalSuggestionsEnabled = false,
            _isRemoteSearchEnabled = true)

        controller.fetchTiles(campaign, emptyList(), "", "")
        waitFor { controller.tilesState != null }

        assertEquals("POST /tiles/static", requested.get())
        assertEquals(listOf("Maps", "Mail"), controller.tilesState!!.response.data.map { it.brand })
    }

    @Test
    fun noServerSettingShowsNothing() {
        AppConfig.setValue("promoted_tiles_url", String::class, "")
        val controller = newController()
        val campaign = PromotedTileCampaignModel(_campaignName = "test", _isLocalSuggestionsEnabled = false,
            _isRemoteSearchEnabled = true)

        controller.fetchTiles(campaign, emptyList(), "", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(requested.get())
        assertNull(controller.tilesState)
    }
}
