/*
 * Shows a list of SearchSuggestion items, one TextView row each; ListAdapter diffs each submitted
 * list off the main thread using Diff and rebinds only the rows that changed.
 */
package ua

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtebex.R
import xa.SearchSuggestion

/** The suggested queries under the search card's field; a tap runs the suggestion's action. */
class SuggestionsAdapter : ListAdapter<SearchSuggestion, SuggestionsAdapter.Holder>(Diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.search_suggestion_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.text
        /**
         * The listener captures the item bound now, so a recycled row runs the action of the
         * suggestion it currently shows.
         */
        holder.text.setOnClickListener { item.onClick() }
    }

    private object Diff : DiffUtil.ItemCallback<SearchSuggestion>() {
        /**
         * Both checks compare only the text, so rows are matched and kept across lists by their
         * text alone.
         */
        override fun areItemsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion) = oldItem.text == newItem.text

        override fun areContentsTheSame(oldItem: SearchSuggestion, newItem: SearchSuggestion) = oldItem.text == newItem.text
    }
}
