package za

import xa.SearchResult

/** What the search view model tells the card (GoogleSearchCard). */
interface SearchCardListener {
    fun onSuggestions(result: SearchResult)

    fun onOpenTab(url: String, query: String, tab: String, suggestedQuery: String?)

    fun setClearVisible(visible: Boolean)

    fun onQueryCleared()
}
