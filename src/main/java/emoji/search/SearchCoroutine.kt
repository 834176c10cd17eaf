/*
 * Runs an emoji search as a child coroutine of the caller's scope and returns as soon as it is
 * launched. The job waits for the tag-map loader and can pause first. It then runs the direct
 * search and repeats it for each stored tag spelled like the query. Finally it hands the merged
 * list to the callback on the main thread.
 */
package emoji.search

import app.appcontext.AppContextHolder
import app.perf2.PerfTrace
import app.perf2.Tracer
import lornelio.LorneLioResultsCallback
import sampling.Sampler
import flags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.perf.FirebasePerformance

internal suspend fun LorneLio.searchCoroutine(
    owner: CoroutineScope,
    delay: Boolean,
    query: String,
    resultCallback: LorneLioResultsCallback
) {
    owner.launch {
        // Wait until the tag map has been loaded
        searchMapLoader?.join()
        if (delay)
            // The optional 300 ms pause leaves room for this job to be cancelled before any lookup
            // starts.
            kotlinx.coroutines.delay(300L)
        var trace: Tracer? = null
        if (Sampler.isSampled(FeatureFlags.PERFORMANCE_TRACING)) {
            val lookupTrace: Tracer = PerfTrace(AppContextHolder.traceFactory.perfProvider as FirebasePerformance, "emoji_search_lookup")
            trace = lookupTrace
            lookupTrace.start()
        }
        // Stops the trace however the job ends, including on cancellation.
        coroutineContext.job.invokeOnCompletion { trace?.stop() }
        coroutineContext.ensureActive()
        val searchResults = buildList {
            addAll(search(query))
            val tagsAndSimilarity = ArrayList<LorneLio.TagsAndSimilarity>()
            extraTags.keys.forEach {
                coroutineContext.ensureActive()
                val similarity = lazyIndex.value.similarity(query, it)
                // Only tags close enough to the query are searched as well
                if (similarity >= 0.8) {
                    tagsAndSimilarity.add(LorneLio.TagsAndSimilarity(it, similarity))
                }
            }
            // The closest tags are searched first, so their emoji come earlier in the results.
            tagsAndSimilarity.sortByDescending { it.similarity }
            val similarTags = tagsAndSimilarity.ifEmpty { null }?.map { it.word }
            similarTags?.forEach { word ->
                ensureActive()
                addAll(search(word))
            }
        }
        // Each search call only removes repeats within its own results, so emoji found through a
        // similar tag can repeat direct hits; distinct keeps the first.
        val sortedSearch = searchResults.distinct()
        ensureActive()
        withContext(Dispatchers.Main) {
            resultCallback.invoke(sortedSearch)
        }
    }
}
