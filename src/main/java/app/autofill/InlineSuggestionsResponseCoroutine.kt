/*
 * Inflates every suggestion of an inline response concurrently in the given scope and keeps those
 * that produced a view, with pinned ones first. Then, on the main thread, it swaps them in for the
 * suggestions shown before.
 */
package app.autofill

import android.os.Build
import android.view.inputmethod.InlineSuggestion
import androidx.annotation.RequiresApi
import app.ui.extensions.removeFromParent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.R)
internal suspend fun InlineSuggestionsResponseCoroutine(coroutineScope: CoroutineScope, response: List<InlineSuggestion>, owner: AutoFillSuggestionsController) {
    val deferred = ArrayList<Deferred<InflatedSuggestion?>>(response.size)
    for (element in response) {
        deferred.add(coroutineScope.async { AutoFillInflateCoroutine(element, owner) })
    }
    // Each inflation that timed out or got no frame yields null and is dropped here.
    val list = deferred.awaitAll().filterNotNull()
    // Pinned suggestions go to the front, keeping their relative order.
    val ordered = ArrayList<InflatedSuggestion>()
    var pinnedCount = 0
    for (element1 in list) {
        if (element1.info.isPinned()) {
            // Inserting at pinnedCount keeps pinned items in their order: A, P1, B, P2 becomes P1,
            // P2, A, B.
            ordered.add(pinnedCount, element1)
            pinnedCount++
        } else {
            ordered.add(element1)
        }
    }
    val newSuggestions = ordered
    withContext(Dispatchers.Main) {
        // The old views leave their parents before the state is replaced.
        for (item in owner.suggestionsState.value) {
            item.view.removeFromParent()
        }
        owner.suggestionsState.value = newSuggestions
        owner.inputService.dismissTopView()
    }
}
