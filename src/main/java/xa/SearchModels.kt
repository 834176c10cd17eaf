package xa

/** A chip of the search card (Search, Images, Translate): its icon, title and what a tap does. */
class SearchChip(val iconRes: Int, val title: String, val onClick: () -> Unit)

/** A suggested query under the search field; a tap opens it. */
class SearchSuggestion(val text: String, val onClick: () -> Unit)

/** The suggestions for a query typed under a chip (index as in GoogleSearchCard's chip list). */
class SearchResult(val query: String, val chipIndex: Int, val suggestions: List<SearchSuggestion>?)
