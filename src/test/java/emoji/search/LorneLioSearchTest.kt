package emoji.search

import app.core.ImeService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Emoji search matches the typed word at the start of a tag word, ignoring case, and lists each emoji once. */
@RunWith(RobolectricTestRunner::class)
class LorneLioSearchTest {

    @Test
    fun wordStartMatchesEachEmojiOnce() = runBlocking {
        val search = LorneLio(Robolectric.buildService(ImeService::class.java).create().get())
        search.extraTags = hashMapOf(
            "smile" to listOf("1f642", "1f60a"),
            "cat smiley" to listOf("1f63a", "1f642"),
            "resmile" to listOf("1f600"),
        )
        val heads = search.search(" SMI ").map { it.head }.sorted()
        assertEquals(listOf("1f60a", "1f63a", "1f642"), heads)
        assertEquals(emptyList<String>(), search.search("cry").map { it.head })
    }
}
