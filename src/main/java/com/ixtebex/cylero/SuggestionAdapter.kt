/*
 * Shows a suggestions state in a RecyclerView, choosing one of three holder layouts for each item
 * from its suggestion type. Everything is read from the mutable state property, and setting that
 * property does not notify the list by itself. Binding first fills the holder's views through its
 * own bind. It then attaches a choose listener that carries the state, element and position. Last,
 * it sets the scroll cap, item height and margins from the list length and whether the item is
 * expanded.
 */
package com.ixtebex.cylero

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import units.DimensionUtils
import app.ui.extensions.setHeight
import app.ui.extensions.setMargins
import app.cylero.ui.Suggestion
import app.cylero.ui.SuggestionChooseClickListener
import app.cylero.ui.SuggestionType
import app.cylero.ui.TouchConsumer
import app.keyboard.core.setOptionalClickListener
import app.ui.binding.ButtonTextLayoutBinding
import app.ui.binding.NestedCardBinding
import app.ui.binding.ScrollableFormLayoutBinding

class SuggestionAdapter(
    val listener: CyleRoController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null state acts as an empty list, and binding then does nothing.
     */
    var state: AssistantState.Suggestions? = null

    override fun getItemCount(): Int {
        // A null state or a null list both count as 0 items.
        return state?.suggestions?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        val state = state ?: return 0
        // Looks-good suggestions give type 2 and user-selected options give 1. Any other type, or
        // a null state, gives 0. These codes must match the branches in onCreateViewHolder.
        return when (state.suggestions?.get(position)?.type) {
            SuggestionType.LooksGoodSuggestion -> 2
            SuggestionType.UserSelectedOptionSuggestion -> 1
            else -> 0
        }
    }

    /**
     * Responsible for creating a viewHolder for this item.
     *
     * @param viewGroup the parent
     * @param viewType  the type returned by [getItemViewType]
     * @return A new instance of [SuggestionViewHolder]
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Type 2 gets a text-and-button layout with no scroll view, and type 1 gets a scrollable
        // form. Any other type gets a card. Each is inflated without attaching, because
        // RecyclerView adds the view itself.
        return when (viewType) {
            2 -> SuggestionViewHolder.TextOnlyViewHolder(
                ButtonTextLayoutBinding.inflate(
                    inflater,
                    viewGroup,
                    false
                ),
                listener
            )
            1 -> SuggestionViewHolder.ExpandedViewHolder(
                ScrollableFormLayoutBinding.inflate(
                    inflater,
                    viewGroup,
                    false
                ),
                listener
            )
            else -> SuggestionViewHolder.CardViewHolder(
                NestedCardBinding.inflate(
                    inflater,
                    viewGroup,
                    false
                ),
                listener
            )
        }
    }

    /**
     * Responsible for making changes to the viewHolder.
     * <br></br>
     * Happens whenever there is new data to be shown.
     *
     * @param holder   the view holder
     * @param position the position of the item in the list
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val suggestionViewHolder = holder as SuggestionViewHolder
        val itemView = suggestionViewHolder.itemView
        // With no state the method returns early, leaving a recycled view as it was.
        val state = state ?: return
        val size = itemCount
        val isSingle = size == 1
        // This is true for every position before the final one. For example, with 3 items
        // positions 0 and 1 get true and position 2 gets false.
        val isLastElement = position < itemCount - 1
        val element = state.suggestions[position]
        val scrollView = suggestionViewHolder.scrollView
        // The touch listener is set again on each bind and replaces the one a recycled holder had.
        scrollView?.setOnTouchListener(TouchConsumer())
        // Tell the view holder to display the suggestion we have at this position.
        suggestionViewHolder.bind(element, isLastElement)
        // The listener is rebuilt on each bind so it holds this state, element and position
        // instead of a recycled holder's old values.
        suggestionViewHolder.button.setOptionalClickListener(
            SuggestionChooseClickListener(
                suggestionViewHolder,
                state,
                element,
                position
            )
        )
        // Final form means the item is the only one and is expanded. In that case the scroll
        // view's max height is set to 0 and the item matches its parent's height. Otherwise the
        // max is 85 dp and the item wraps its content.
        val finalForm = isSingle && element.expanded
        if (scrollView != null) {
            val clp = scrollView.layoutParams as ConstraintLayout.LayoutParams
            clp.matchConstraintMaxHeight = if (finalForm) 0 else DimensionUtils.dpToPx(itemView.context, 85)
            scrollView.layoutParams = clp
        }
        itemView.setHeight(if (finalForm) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
        // A single item gets margins of (10 dp, 0, 10 dp, 5). With more items the third argument
        // drops to 0, giving (10 dp, 0, 0, 5).
        val margin = DimensionUtils.dpToPx(itemView.context, 10)
        if (isSingle) {
            itemView.setMargins(margin, 0, margin, 5)
            return
        }
        itemView.setMargins(margin, 0, 0, 5)
    }

    /**
     * This is the base for all three holders. scrollView is null only for the text-only holder, so
     * onBindViewHolder checks it before use. The button is where the choose listener goes.
     */
    abstract class SuggestionViewHolder(
        itemView: View,
        val scrollView: NestedScrollView?,
        val button: Button,
        val listener: CyleRoController
    ) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            element: Suggestion,
            isLastElement: Boolean
        )

        /** View holder that shows a suggestion's subtitle and text in a card. */
        class CardViewHolder(
            val binding: NestedCardBinding,
            listener: CyleRoController
        ) :
            SuggestionViewHolder(binding.root, binding.scrollContent, binding.actionButton, listener) {
            override fun bind(
                element: Suggestion,
                isLastElement: Boolean
            ) {
                // The card shows the result's subtitle resource above the suggestion text.
                binding.titleText.setText(element.result.resultSubTitle)
                binding.bodyText.text = element.text
            }
        }

        /** View holder that shows a suggestion's subtitle and text, plus a line shown for all but the last item. */
        class ExpandedViewHolder(
            val binding: ScrollableFormLayoutBinding,
            listener: CyleRoController
        ) :
            SuggestionViewHolder(
                binding.root,
                binding.scrollView,
                binding.submitButton,
                listener
            ) {
            override fun bind(
                element: Suggestion,
                isLastElement: Boolean
            ) {
                binding.firstTextView.setText(element.result.resultSubTitle)
                binding.thirdTextView.text = element.text
                binding.secondTextView.visibility =
                    if (isLastElement) View.VISIBLE else View.GONE
            }
        }

        /**
         * This holder serves looks-good suggestions. Its bind sets no text and only shows the
         * message view when isLastElement is true.
         */
        class TextOnlyViewHolder(
            val binding: ButtonTextLayoutBinding,
            listener: CyleRoController
        ) :
            SuggestionViewHolder(binding.root, null, binding.actionButton, listener) {
            override fun bind(
                element: Suggestion,
                isLastElement: Boolean
            ) {
                binding.messageView.visibility =
                    if (isLastElement) View.VISIBLE else View.GONE
            }

        }
    }
}
