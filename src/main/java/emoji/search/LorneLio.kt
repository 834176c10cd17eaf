/*
 * Finds emoji whose tag keys match a typed query, using two tag-to-emoji maps: one decoded from a
 * JSON config value and one held in memory. search builds a word-start pattern and feeds both maps
 * through addMatches. The two passes share one seen-set, so an emoji listed under several keys, or
 * in both maps, is returned once, in first-found order.
 */
package emoji.search

import app.renvivo.EmojiData
import appconfig.settings.AppConfig
import app.core.ImeService
import java.util.regex.Pattern
import kotlinx.serialization.json.Json
import app.keyboard.core.KeyedCache
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

class LorneLio(@JvmField val context: ImeService) {
    companion object {
        @JvmField val extraJsonType: KSerializer<HashMap<String, List<String>>> =
            Json.serializersModule.serializer<HashMap<String, List<String>>>()
    }
    @JvmField var searchMapLoader: Job? = null
    @JvmField var searchDispatcher: Job? = null
    /**
     * Built on first use, by the similarity pass in searchCoroutine.
     */
    internal val lazyIndex = lazy { WordSimilarity() }
    @JvmField var extraTags: HashMap<String, List<String>> = HashMap()
    /**
     * Decodes a JSON object of tag to emoji-string lists, with the config string as the cache key.
     */
    @JvmField val extraJsonStore: KeyedCache<Map<String, List<String>>> =
        KeyedCache { Json.decodeFromString(Json.serializersModule.serializer<Map<String, List<String>>>(), it) }

    internal suspend fun search(query: String): List<EmojiData> {
        // Matches the query at the start of a word, ignoring case
        val queryPattern = Regex("\\b" + Pattern.quote(query.trim()), RegexOption.IGNORE_CASE)
        val results = LinkedHashSet<String>()
        val modernEmojisList = arrayListOf<EmojiData>()
        // A null from the cache counts as no extra tags.
        val extraJson = extraJsonStore.get(AppConfig.getString("emoji_search_map_extra_json")) ?: emptyMap<String, List<String>>()
        addMatches(extraJson, queryPattern, results, modernEmojisList)
        addMatches(extraTags, queryPattern, results, modernEmojisList)
        return modernEmojisList
    }

    private suspend fun addMatches(map: Map<String, List<String>>, queryPattern: Regex, results: MutableSet<String>, modernEmojisList: MutableList<EmojiData>) {
        map.entries.forEach {
            // Lets a cancelled search stop between entries instead of scanning the whole map.
            coroutineContext.ensureActive()
            if (queryPattern.containsMatchIn(it.key)) {
                it.value.forEach {
                    coroutineContext.ensureActive()
                    if (results.add(it))
                        modernEmojisList.add(EmojiData.Factory.createResolved(it, EmojiData.EmojiCategory.SEARCH, false))
                }
            }
        }
    }

    data class TagsAndSimilarity(val word: String, val similarity: Double)
}
