package za

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher

/**
 * The state of the web search card: the selected chip (0 Search, 1 Images, 2 Translate) and the
 * query typed. A submitted query opens the chip's page in a tab (ChromeTabActivity, whose "tab"
 * values are google_search, image_search and google_translate).
 */
class SearchViewModel {
    var selectedChip: Int = 0
        private set

    private var card: SearchCardListener? = null

    fun attachCard(card: SearchCardListener) {
        this.card = card
    }

    /** Shows the clear button while the field holds text; an emptied field clears the list. */
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val empty = s.isNullOrEmpty()
            card?.setClearVisible(!empty)
            if (empty) card?.onQueryCleared()
        }
    }

    fun onChipSelected(index: Int, query: String) {
        selectedChip = index
    }

    /** A blank query opens nothing. */
    fun submitQuery(query: String, previousQuery: String) {
        val text = query.trim()
        if (text.isEmpty()) return
        val q = Uri.encode(text)
        when (selectedChip) {
            1 -> card?.onOpenTab("https://google.com/search?tbm=isch&q=$q", text, "image_search", null)
            2 -> card?.onOpenTab("https://translate.google.com/?text=$q", text, "google_translate", null)
            else -> card?.onOpenTab("https://google.com/search?q=$q", text, "google_search", null)
        }
    }
}
