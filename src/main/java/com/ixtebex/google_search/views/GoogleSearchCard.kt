/*
 * A search card that slides over the keyboard and routes typing into its own search field.
 * attach() links the keyboard and the view model: it registers this card as the model's listener,
 * adds the model's text watcher, and wires the back, clear and chip controls. setCardState()
 * slides the card in and binds the search field to the keyboard's input, or resets the keyboard
 * and slides the card out. The view model reports back through the listener methods to show
 * suggestions, open a tab, or toggle the clear button. Until attach() runs, softKeyboard and
 * viewModel are null, so every ?. call on them does nothing.
 */
package com.ixtebex.google_search.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtebex.R
import com.example.android.softkeyboard.SoftKeyboard
import r8.setClickListener
import r8.setOnEditorAction
import ra.SearchAvailability
import ua.SuggestionsAdapter
import v8.GoogleSearchCardBinding
import xa.SearchChip
import xa.SearchResult
import xa.SearchSuggestion
import za.SearchCardListener
import za.SearchViewModel

class GoogleSearchCard(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), SearchCardListener {
    companion object

    val binding = GoogleSearchCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: SearchViewModel? = null
    private var softKeyboard: SoftKeyboard? = null
    /**
     * The EditorInfo that the keyboard creates for the search field each time bindSearchField()
     * runs.
     */
    var eiGoogleSearch: EditorInfo? = null
    private var suggestionsAdapter = SuggestionsAdapter()
    /**
     * The package of the app being typed into, recorded when the card is shown and sent as
     * "parent_app" when a tab opens.
     */
    private var parentPackage: String? = null
    /**
     * This is true while the slide-out animation runs, so a show request can interrupt a hide that
     * has not finished.
     */
    private var isHiding = false

    init {
        binding.searchSuggestionsCardView.recyclerView.adapter = suggestionsAdapter
        binding.searchSuggestionsCardView.recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * A chip's list position (0, 1, 2) is the index passed to onChipSelected and compared with
     * selectedChip in updateChips() and showResult(). Each chip highlights only itself, changes
     * the hint and resends the current query.
     */
    private val chips = listOf(
        SearchChip(R.drawable.ic_google_search, "Search") {
            binding.googleSearchBar.etSearch.hint = "Search on Google"
            binding.chipList.searchChip.select()
            binding.chipList.imagesChip.deselect()
            binding.chipList.translateChip.deselect()
            viewModel?.onChipSelected(0, currentQuery)
        },
        SearchChip(R.drawable.ic_search_image, "Images") {
            binding.googleSearchBar.etSearch.hint = "Search for images"
            binding.chipList.searchChip.deselect()
            binding.chipList.imagesChip.select()
            binding.chipList.translateChip.deselect()
            viewModel?.onChipSelected(1, currentQuery)
        },
        SearchChip(R.drawable.ic_g_translate, "Translate") {
            binding.googleSearchBar.etSearch.hint = "Translate anything"
            binding.chipList.searchChip.deselect()
            binding.chipList.imagesChip.deselect()
            binding.chipList.translateChip.select()
            viewModel?.onChipSelected(2, currentQuery)
        },
    )

    private fun hideCardView() {
        binding.root.visibility = GONE
    }

    private fun isSearchAvailable(): Boolean {
        return SearchAvailability.isAvailable(context)
    }

    /**
     * This is read from the field on every access, so chip and tab actions always use the text as
     * it is now.
     */
    private val currentQuery: String
        get() = binding.googleSearchBar.etSearch.text.toString()

    /**
     * If settings are shown, Back returns to the keyboard. Otherwise it clears the suggestions and
     * opens settings.
     */
    private fun onBackClick(softKeyboard: SoftKeyboard, v: View) {
        if (softKeyboard.isSettingsShown) {
            softKeyboard.showKeyboard()
        } else {
            clearSuggestions()
            softKeyboard.showSettings(true)
        }
    }

    private fun onClearClick(softKeyboard: SoftKeyboard, v: View) {
        softKeyboard.resetState()
        binding.googleSearchBar.etSearch.text.clear()
    }

    /**
     * A result is shown only if it still matches the trimmed field text and the selected chip, and
     * has at least one suggestion. This drops late answers for older queries or other chips. For
     * example, a field of "cat " matches a result query of "cat".
     */
    private fun showResult(result: SearchResult) {
        val shouldShow = binding.googleSearchBar.etSearch.text.toString().trim() == result.query.trim() &&
            viewModel?.selectedChip == result.chipIndex &&
            result.suggestions?.isNotEmpty() == true
        if (shouldShow) {
            setSuggestions(result.suggestions)
        } else {
            clearSuggestions()
        }
    }

    /**
     * Clears the search state, the composer and the editor action before the keyboard goes back to
     * normal typing or to settings. This way, no leftover search input reaches the restored mode.
     */
    private fun switchKeyboardMode(showKeyboard: Boolean) {
        softKeyboard?.clearSearchState()
        softKeyboard?.inputLogic?.composer?.reset()
        softKeyboard?.resetState()
        binding.googleSearchBar.etSearch.setOnEditorAction(null)

        if (showKeyboard) {
            softKeyboard?.restoreKeyboard()
        } else {
            softKeyboard?.loadSettings()
        }
        softKeyboard?.refresh()
    }

    private fun updateChips() {
        binding.chipList.searchChip.bind(chips[0], viewModel?.selectedChip == 0)
        binding.chipList.imagesChip.bind(chips[1], viewModel?.selectedChip == 1)
        binding.chipList.translateChip.bind(chips[2], viewModel?.selectedChip == 2)
    }

    /**
     * The host package is read from currentInputEditorInfo before startSearch() and
     * attachEditText() move input to the search field. Composing is finished before the switch
     * happens.
     */
    private fun bindSearchField() {
        val editText = binding.googleSearchBar.etSearch
        editText.setOnEditorAction { v, actionId, event -> onEditorAction(v, actionId, event) }

        parentPackage = softKeyboard?.currentInputEditorInfo?.packageName

        val previousText = softKeyboard?.getTextBeforeCursor(999, 0)
        softKeyboard?.inputLogic?.finishComposing()
        softKeyboard?.startSearch()

        eiGoogleSearch = softKeyboard?.createEditorInfo(editText)
        softKeyboard?.attachEditText(editText)

        editText.text.clear()
        editText.setInputLogic(softKeyboard?.inputLogic)

        softKeyboard?.inputLogic?.updateSuggestions()
        editText.requestFocus()
        softKeyboard?.refresh()
    }

    /**
     * Every editor action is consumed by returning true, but only IME_ACTION_SEARCH submits a
     * query, always with an empty previousQuery.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            viewModel?.submitQuery(query = binding.googleSearchBar.etSearch.text.toString(), previousQuery = "")
        }
        return true
    }

    private fun setChipVisibility(shouldShow: Boolean) {
        binding.chipList.root.visibility = if (shouldShow) VISIBLE else GONE
    }

    override fun onSuggestions(result: SearchResult) {
        showResult(result)
    }

    override fun onOpenTab(url: String, query: String, tab: String, suggestedQuery: String?) {
        val intent = Intent(context, ChromeTabActivity::class.java)
        intent.setFlags(1342210048)
        intent.putExtra("url", url)
        intent.putExtra("typed_query", binding.googleSearchBar.etSearch.text.toString())
        intent.putExtra("tab", tab)
        intent.putExtra("suggested_query", suggestedQuery)
        intent.putExtra("parent_app", parentPackage)
        context.startActivity(intent)
    }

    override fun setClearVisible(visible: Boolean) {
        binding.googleSearchBar.ivClearText.visibility = if (visible) VISIBLE else GONE
    }

    override fun onQueryCleared() {
        clearSuggestions()
    }

    /**
     * The list stays hidden whenever search is unavailable, even if there are suggestions. An
     * empty list is also sent to the adapter.
     */
    private fun setSuggestions(suggestions: List<SearchSuggestion>?) {
        if (isSearchAvailable() && !suggestions.isNullOrEmpty()) {
            suggestionsAdapter.submitList(suggestions)
            binding.searchSuggestionsCardView.root.visibility = VISIBLE
        } else {
            suggestionsAdapter.submitList(emptyList())
            binding.searchSuggestionsCardView.root.visibility = GONE
        }
    }

    /**
     * Any value other than VISIBLE hides the card. A show request while already visible is
     * ignored, unless a hide is still animating. In that case the hide is cancelled and the card
     * slides up again from its own height to 0 over 250 ms.
     */
    fun setCardState(shouldBeVisible: Int, showKeyboard: Boolean) {
        if (shouldBeVisible == VISIBLE) {
            if (binding.root.visibility == VISIBLE && !isHiding) return
            binding.root.animate().cancel()
            isHiding = false
            bindSearchField()
            binding.root.visibility = VISIBLE
            binding.root.setTranslationY(height.toFloat())
            binding.root.animate().translationY(0f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(250)
                .start()
        } else {
            // Hiding first gives input back to the keyboard and empties the field, then slides the
            // card down by its height.
            if (binding.root.visibility == GONE) return
            switchKeyboardMode(showKeyboard)
            isHiding = true
            binding.googleSearchBar.etSearch.text.clear()
            setTranslationY(0f)
            binding.root.animate()
                .translationY(binding.root.height.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(250)
                .withEndAction {
                    // The card becomes GONE only after the slide-out finishes normally.
                    isHiding = false
                    hideCardView()
                }
                .start()
        }
    }

    /**
     * The back and clear handlers capture this softKeyboard. Suggestions are cleared before the
     * card registers with the model, so nothing from an earlier session is left on screen.
     */
    fun attach(softKeyboard: SoftKeyboard, vm: SearchViewModel) {
        this.viewModel = vm
        this.softKeyboard = softKeyboard
        clearSuggestions()
        vm.attachCard(this)

        binding.googleSearchBar.etSearch.addTextChangedListener(vm.textWatcher)
        binding.googleSearchBar.ivBackButton.setClickListener { onBackClick(softKeyboard, it) }
        binding.googleSearchBar.ivClearText.setClickListener { onClearClick(softKeyboard, it) }

        setChipVisibility(true)
        updateChips()
    }

    /**
     * Passing null sends an empty list to the adapter and hides the suggestions card.
     */
    fun clearSuggestions() {
        setSuggestions(null)
    }
}
