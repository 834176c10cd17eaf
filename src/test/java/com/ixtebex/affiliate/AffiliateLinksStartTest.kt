/*
 * Robolectric tests of affiliate links. startWithLinks writes one link entry as JSON into the
 * remote config and binds the keyboard to a text field. Each test then types through the rig and
 * reads the link strip the IME keeps. The strip becomes visible asynchronously, so tests poll with
 * MediaSendSetup.waitUntil before reading the adapter's items; the hidden case idles instead,
 * since nothing appears to wait for.
 */
package com.ixtebex.affiliate

import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.TextView
import appconfig.settings.AppConfig
import com.ixtebex.KeyboardRig
import com.ixtebex.MediaSendSetup
import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Affiliate links from the keyboard's start: the remote config holds affiliate links, the input starts on a
 * field of an app they name, and typing one of a link's keywords shows that link above the keys.
 */
@RunWith(RobolectricTestRunner::class)
class AffiliateLinksStartTest {

    /**
     * apps is spliced in as raw JSON, so callers pass an array literal such as
     * ["com.example.other"]. url keeps a {keyword} or {query} placeholder, and the tests check
     * that it comes back filled.
     */
    private fun startWithLinks(apps: String, url: String = "https://example.com/?q={keyword}"): KeyboardRig {
        // The config is written before KeyboardRig.bind, so it is in place when input starts on
        // the field.
        AppConfig.setValue("app_suggestions_v2", String::class, "[{\"id\":\"shoes\",\"keywords\":[[\"shoes\"]]," +
            "\"text\":\"Deals on {keyword}\",\"button_text\":\"Shop\",\"url\":\"$url\",\"apps\":$apps}]")
        return KeyboardRig.bind(InputType.TYPE_CLASS_TEXT)
    }

    @Test
    fun typedKeywordShowsItsLink() {
        // Naming the test app's own package makes the link apply to the field that the rig binds.
        val rig = startWithLinks("[\"" + RuntimeEnvironment.getApplication().packageName + "\"]")
        rig.type("new shoes ")
        val strip = rig.ime.affiliateLinks.lazyView
        MediaSendSetup.waitUntil { strip.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, strip.visibility)
        val list = strip.findInflated(AffiliateSuggestionsView::class.java)!!.affiliateLinkAdapter
        assertEquals(listOf("Deals on shoes"), list.items.map { it.text })
    }

    @Test
    fun typedTextGoesIntoTheLinkEncoded() {
        val rig = startWithLinks("[\"" + RuntimeEnvironment.getApplication().packageName + "\"]", "https://example.com/?q={query}")
        rig.type("new shoes ")
        val strip = rig.ime.affiliateLinks.lazyView
        MediaSendSetup.waitUntil { strip.visibility == View.VISIBLE }
        val item = strip.findInflated(AffiliateSuggestionsView::class.java)!!.affiliateLinkAdapter.items.single()
        // The field's text (as the keyboard typed it) goes in whole, with its space encoded.
        val query = Uri.parse(item.affiliateUrl).getQueryParameter("q")!!
        // With "new shoes " typed, the parsed query ends in " shoes". Comparing against Uri.encode
        // proves the space is sent as %20 rather than left raw.
        assertTrue(query, query.endsWith(" shoes"))
        assertEquals("https://example.com/?q=" + Uri.encode(query), item.affiliateUrl)
        assertEquals("Deals on shoes", item.webViewTitle)
    }

    @Test
    fun linksOfAnotherAppStayHidden() {
        val rig = startWithLinks("[\"com.example.other\"]")
        rig.type("new shoes ")
        // Nothing becomes visible here, so idle only lets pending work finish before the checks
        // that the list stayed empty and the strip GONE.
        KeyboardRig.idle()

        assertEquals(emptyList<Any>(), rig.ime.affiliateLinks.affiliateItems)
        assertEquals(View.GONE, rig.ime.affiliateLinks.lazyView.visibility)
    }
}
