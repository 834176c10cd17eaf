/*
 * Feeds a RecyclerView of GIF results in one of three modes, chosen by its public fields: ten
 * loading placeholders, the list of result images, or those images followed by one trailing item
 * for further search. The fields are set from outside and the adapter never notifies itself, so
 * each change must be followed by a notify call. GIF cells and placeholder cells share one binding
 * and holder, while the trailing item uses its own layout. Binding a GIF cell sets its aspect
 * ratio, starts the image load and attaches a click handler.
 */
package app.gifs2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.gifs.ImageObject
import app.keyboard.core.ViewListenerBinder
import app.settings.SettingsItemClickListener
import app.ui.binding.GifLoadingBinding
import com.ixtebex.R

class GifAdapter(
    @JvmField val listener: TimeoutAction,
    @JvmField val clickHandler: GifSearchAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val SHOW_GIF = 0
        private const val SHOW_SEARCH = 1
        private const val SHOW_PLACEHOLDER = 2
    }

    /**
     * While true, the other fields are ignored: the count is fixed at ten and every position is a
     * placeholder.
     */
    var showPlaceholders: Boolean = false
    var items: List<ImageObject> = emptyList()
    var hasMore: Boolean = false

    override fun getItemCount(): Int = when {
        showPlaceholders -> 10
        else -> items.size + if (hasMore) 1 else 0
    }

    override fun getItemViewType(position: Int): Int = when {
        showPlaceholders -> SHOW_PLACEHOLDER
        // The trailing item sits just past the last image. With 10 items and hasMore set, the
        // count is 11 and only position 10 gets this type.
        position == items.size && hasMore -> SHOW_SEARCH
        else -> SHOW_GIF
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (holder is PlaceholderViewHolder) {
            ViewListenerBinder.setOptionalClickListener(view, SettingsItemClickListener(1, this))
            return
        }

        val binding = (holder as GifViewHolder).binding
        val progressBar = binding.progressBar
        val closeIcon = binding.closeIcon
        val gifView = binding.gifView
        val loadingAnimation = binding.loadingAnimation
        progressBar.isGone = true

        // If we are showing placeholders, set those and return.
        if (showPlaceholders) {
            loadingAnimation.isVisible = true
            loadingAnimation.playAnimation()
            closeIcon.isGone = true
            gifView.setImageResource(0)
            // Holders are recycled, so a listener left from an earlier GIF binding is cleared
            // here. Otherwise a tap on a placeholder could act on that old GIF.
            view.setOnClickListener(null)
            return
        }

        val gif = items[position]
        (gifView.layoutParams as ConstraintLayout.LayoutParams).let {
            // This keeps each cell's shape matching its image. For example, a 200 by 100 GIF gives
            // "200:100", a cell twice as wide as it is tall.
            it.dimensionRatio = "${gif.width}:${gif.height}"
            gifView.layoutParams = it
        }
        gifView.loadGif(gif.lowResUrl, loadingAnimation, closeIcon)
        ViewListenerBinder.setOptionalClickListener(view, GifClickListener(binding, this, gif, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SHOW_SEARCH -> {
                val binding = LayoutInflater.from(parent.context).inflate(R.layout.gif_search_more_item, parent, false)
                // The inflated root is cast to ConstraintLayout, so this layout must keep a
                // ConstraintLayout root or creating the holder throws.
                PlaceholderViewHolder(binding as ConstraintLayout)
            }

            SHOW_GIF, SHOW_PLACEHOLDER -> {
                val binding = GifLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val viewHolder = GifViewHolder(binding)
                viewHolder
            }

            else -> throw IllegalArgumentException("Invalid viewType")
        }
    }

    class GifViewHolder(val binding: GifLoadingBinding) : RecyclerView.ViewHolder(binding.root)
    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
