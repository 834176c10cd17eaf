/*
 * Drives the keyboard's promoted tiles against a local HttpServer. setUp serves three contexts on
 * a free loopback port and fixes ANDROID_ID. startWithCampaign points promoted_tiles_url at that
 * server, optionally under a path prefix, stores one campaign as the cached tiles config, and
 * binds a text field. Each test then waits for vellaBex.tilesState or the tile list, and checks
 * which request reached the server and which brands show. The search context holds its answer on a
 * latch, so a test can see a pre-fetched answer before the server's own.
 */
package com.ixtebex.vellabex

import android.provider.Settings
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import appconfig.settings.AppConfig
import com.ixtebex.ImeWindow
import com.ixtebex.KeyboardRig
import com.ixtebex.MediaSendSetup
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Promoted tiles from the keyboard's start: the input starts on a field, the cached tiles config names a
 * campaign for that field's app, and the tiles that the stand-in server answers show above the keys; typing
 * asks for the tiles of the text before the cursor.
 */
@RunWith(RobolectricTestRunner::class)
class VellaBexStartTest {

    /**
     * A new server is created in each setUp and stopped in tearDown.
     */
    private lateinit var server: HttpServer
    /**
     * Holds the path and body of the latest request handled by the /tiles context. It stays null
     * when no such request arrives, which the last test asserts.
     */
    private val requested = AtomicReference<String>()
    /**
     * A StringBuffer, because handler threads append to it while the test thread reads it. Each
     * query is wrapped in brackets, e.g. "[sh]".
     */
    private val searched = StringBuffer()
    /**
     * Released once. Until then every search handler waits, up to 20 seconds, before answering.
     */
    private val searchAnswers = CountDownLatch(1)

    @Before
    fun setUp() {
        // Port 0 lets the OS choose a free port, which startWithCampaign reads back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // HttpServer picks the longest matching context prefix, so /tiles/search requests come
        // here and not to /tiles.
        server.createContext("/tiles/search") { exchange ->
            val query = Regex("\"q\":\"([^\"]*)\"").find(exchange.requestBody.readBytes().toString(Charsets.UTF_8))!!.groupValues[1]
            // The query is recorded before the await, so the test sees it while the answer is
            // still held.
            searched.append("[$query]")
            // The await's timeout result is ignored, so after 20 seconds the answer is sent
            // anyway.
            searchAnswers.await(20, TimeUnit.SECONDS)
            // The brand echoes the query: after "sh", typing "o" gives the brand "Shop sho".
            val body = ("{\"error\":0,\"data\":[{\"brand\":\"Shop $query\",\"package_name\":\"com.example.shop\"," +
                "\"rurl\":\"https://example.com/shop?q=$query\"}]}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // This context takes the other /tiles paths, such as /tiles/static.
        server.createContext("/tiles") { exchange ->
            val sent = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            requested.set(exchange.requestURI.path + " " + sent)
            // Maps and Mail are the live answer. cache_data maps query text to ready answers: ""
            // holds Notes and "sh" holds Shoe Mart.
            val body = ("{\"error\":0,\"section_title\":\"Apps\",\"data\":[" +
                "{\"brand\":\"Maps\",\"package_name\":\"com.example.maps\",\"rurl\":\"https://example.com/maps\"}," +
                "{\"brand\":\"Mail\",\"package_name\":\"com.example.mail\",\"rurl\":\"https://example.com/mail\"}]," +
                // The server pre-fetches the field's next answer: the static tiles (query "") with one app.
                "\"cache_data\":{\"\":{\"error\":0,\"section_title\":\"Apps\",\"data\":[" +
                "{\"brand\":\"Notes\",\"package_name\":\"com.example.notes\",\"rurl\":\"https://example.com/notes\"}]}," +
                // and the search of the prefix "sh".
                "\"sh\":{\"error\":0,\"data\":[{\"brand\":\"Shoe Mart\",\"package_name\":\"com.example.shoes\"," +
                "\"rurl\":\"https://example.com/shoes\"}]}}}")
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Product tiles drawn in the keyboard's own colours (force_theme follow_keyboard).
        server.createContext("/products/tiles") { exchange ->
            val body = ("{\"error\":0,\"section_title\":\"Deals\",\"data_type\":\"product_tiles_v2\",\"force_theme\":\"follow_keyboard\"," +
                "\"data\":[{\"brand\":\"Kurta 699\",\"subtitle\":\"30% off\",\"rurl\":\"https://shop.example/kurta\"}," +
                "{\"brand\":\"Watch 1299\",\"subtitle\":\"10% off\",\"rurl\":\"https://shop.example/watch\"}]}").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Handlers run on a pool, so a search handler blocked on the latch does not hold up the
        // other requests.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
    }

    @After
    fun tearDown() {
        // The latch is released before stop(0), so a handler still waiting can finish instead of
        // hanging.
        searchAnswers.countDown()
        server.stop(0)
    }

    private fun startWithCampaign(campaign: String, path: String = ""): KeyboardRig {
        // The product test passes "/products", and its requests then land on the /products/tiles
        // context.
        AppConfig.setValue("promoted_tiles_url", String::class, "http://127.0.0.1:" + server.address.port + path)
        // The campaign is wrapped in brackets to make a one-element array. commit() writes it
        // before bind runs.
        SettingsStore.INSTANCE.localPrefs.edit().putString("tiles_config_cache", "[$campaign]").commit()
        return KeyboardRig.bind(InputType.TYPE_CLASS_TEXT)
    }

    @Test
    fun campaignForTheAppShowsItsTiles() {
        val pkg = RuntimeEnvironment.getApplication().packageName
        val rig = startWithCampaign("{\"campaign_name\":\"notes\",\"show_in_apps\":[\"$pkg\"]," +
            "\"enable_local_suggestions\":false,\"enable_remote_search\":true," +
            "\"field_must_match_any\":[{\"input_type_class_in\":[\"text\"]}]}")
        // Polls up to 200 times at 25 ms each, idling the main thread in between. The loop never
        // fails on its own; the assertions after it do.
        for (i in 0 until 200) {
            if (rig.ime.vellaBex.tilesState != null) break
            KeyboardRig.idle()
            Thread.sleep(25)
        }

        // The first fetch goes to /tiles/static, and its body carries the campaign name.
        assertTrue(requested.get(), requested.get().startsWith("/tiles/static "))
        assertTrue(requested.get(), requested.get().contains("\"notes\""))
        assertEquals(listOf("Maps", "Mail"), rig.ime.vellaBex.tilesState!!.response.data.map { it.brand })
        assertEquals(View.VISIBLE, rig.ime.vellaBex.lazyView.visibility)

        // The input starts again on the field: the pre-fetched answer shows at once, before the server answers.
        val info = EditorInfo().apply { packageName = pkg }
        // Restarting input on the same field shows the cached "" entry (Notes) at once, with no
        // new wait.
        rig.startInput(rig.field.onCreateInputConnection(info), info, false)
        rig.ime.onStartInputView(info, false)
        assertEquals(listOf("Notes"), rig.ime.vellaBex.tilesState?.response?.data?.map { it.brand })

        // Typing searches as it goes: the pre-fetched answer for "sh" shows while the server has not answered.
        val brands = { rig.ime.vellaBex.tilesState?.response?.data?.map { it.brand } }
        // "sh" is a cache_data key, so Shoe Mart shows while the search sent for "sh" stays held
        // by the latch.
        rig.type("sh")
        MediaSendSetup.waitUntil { searched.contains("[sh]") && brands() == listOf("Shoe Mart") }
        assertTrue(searched.toString(), searched.contains("[sh]"))
        assertEquals(listOf("Shoe Mart"), brands())
        // A text with nothing pre-fetched shows the server's answer for it.
        searchAnswers.countDown()
        // "sho" has no cached entry, so the now-released server answer "Shop sho" shows.
        rig.type("o")
        MediaSendSetup.waitUntil { brands() == listOf("Shop sho") }
        assertEquals(listOf("Shop sho"), brands())
        assertEquals(View.VISIBLE, rig.ime.vellaBex.lazyView.visibility)
    }

    @Test
    fun campaignWithLocalSuggestionsShowsItsTiles() {
        val pkg = RuntimeEnvironment.getApplication().packageName
        val rig = startWithCampaign("{\"campaign_name\":\"notes\",\"show_in_apps\":[\"$pkg\"]," +
            "\"enable_local_suggestions\":true,\"enable_remote_search\":true," +
            "\"field_must_match_any\":[{\"input_type_class_in\":[\"text\"]}]}")
        // Enabling local suggestions does not change the static answer: it is still Maps and Mail.
        MediaSendSetup.waitUntil { rig.ime.vellaBex.tilesState != null }

        assertEquals(listOf("Maps", "Mail"), rig.ime.vellaBex.tilesState?.response?.data?.map { it.brand })
        assertTrue(requested.get(), requested.get().startsWith("/tiles/static "))
    }

    @Test
    fun productTilesInTheKeyboardsColoursShowAndOpen() {
        val pkg = RuntimeEnvironment.getApplication().packageName
        val rig = startWithCampaign("{\"campaign_name\":\"deals\",\"show_in_apps\":[\"$pkg\"]," +
            "\"enable_local_suggestions\":false,\"enable_remote_search\":false,\"field_must_match_any\":[{\"input_type_class_in\":[\"text\"]}]}", "/products")
        // Showing the window lays out the root, which the recycler needs before it can create
        // child views.
        ImeWindow.show(rig)
        val list = { rig.root.findViewById<RecyclerView>(R.id.rv_list1) }
        // Two children, one for each product entry in the /products/tiles answer.
        MediaSendSetup.waitUntil { list()?.childCount == 2 }

        // Index 1 is the second entry, Watch 1299.
        val tile = list()!!.getChildAt(1)
        assertEquals("Watch 1299", tile.findViewById<TextView>(R.id.tile_product_name)!!.text.toString())
        // The tile loads with the light theme's animation (the default keyboard theme is light).
        assertEquals(R.raw.tiles_loading_light, tile.findViewById<View>(R.id.tile_product_loading_animation)!!.getTag(R.id.lottie_animation))
        // The click starts an activity whose data begins with that tile's rurl.
        tile.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(opened.dataString, opened.dataString!!.startsWith("https://shop.example/watch"))
    }

    @Test
    fun campaignForAnotherKindOfFieldAsksNothing() {
        // This campaign has no show_in_apps, and it requires a search IME action that the plain
        // text field does not have.
        val rig = startWithCampaign("{\"campaign_name\":\"search\",\"enable_local_suggestions\":false," +
            "\"enable_remote_search\":true,\"field_must_match_any\":[{\"ime_action_in\":[\"search\"]}]}")
        KeyboardRig.idle()

        // Nothing reached /tiles, and no tiles state was set.
        assertNull(requested.get())
        assertNull(rig.ime.vellaBex.tilesState)
    }
}
