/*
 * Shows a paged grid of GIFs from a GifSource, either for a keyword or for trending, and loads
 * more as the user scrolls. The constructor sets up a staggered grid over the gifs list and starts
 * the first request. requestGifs sets the loading flag, shows the progress bar and sends each
 * result to onResult. onResult hides the bar and passes control to showGifs, showLoadError or
 * showError. The nested scroll listener calls requestGifs again unless a load is pending or 1000
 * items are held, and detaching from the window cancels the pending request.
 */
package com.ixtebex.gifs.gifex.view

import res.Drawables
import res.Integers
import res.Strings

import models.GifItem

import util.RetryListener
import util.clicked
import util.spanCount

import requests.GifRequest

import analytics.Analytics

import databinding.GifGalleryBinding

import listeners.EndlessListener

import sources.GifSource

import adapters.GifAdapter

import loaders.GifLoader
import loaders.GifResult

import events.TrackingEvents

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.ixtebex.gifs.gifex.source.tenor.model.TenorResponse

/**
 * Displays a list of Gifs.
 *
 *
 * It can either show the trending images or the search images based on the keyword.
 */
internal class GifGalleryView(
    context: Context,
    retryListener: RetryListener,
    private val source: GifSource,
    // Stores the keyword for which the result are being displayed.
    private val keyword: String,
    private val contentFilter: Boolean,
    selectionListener: GifAdapter.SelectionListener,
    tag: Int
) : FrameLayout(context) {

    /**
     * Passed to GifAdapter when it is built; showGifs appends each page here before it notifies
     * the adapter, so the list and the adapter positions must grow together.
     */
    private val gifs: MutableList<GifItem> = ArrayList()
    private val binding =
        GifGalleryBinding.inflate(LayoutInflater.from(context), this)
    private val adapter: GifAdapter
    /**
     * True from requestGifs until onResult or detach; the scroll listener reads it so a second
     * request is not started while one is pending.
     */
    private var loading = false
    /**
     * Handle of the pending load, kept so cancelRequest can cancel it; null before the first
     * request and after each cancellation.
     */
    private var request: GifRequest<TenorResponse>?=null


    init {
        val spanCount = spanCount(context, Integers.gifSpanCount, 2)
        val manager = StaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.gifsRecycler.layoutManager = manager
        manager.E1(true)
        // Avoid the full layout pass when modifying the view content.
        binding.gifsRecycler.setHasFixedSize(true)
        // Disable item change animations.
        binding.gifsRecycler.itemAnimator = null
        // Keep the tag of the recycler view.
        binding.gifsRecycler.tag = tag

        adapter = GifAdapter(gifs, selectionListener)
        binding.gifsRecycler.adapter = adapter

        binding.errorLayout.btnRetryGifs.clicked { _: View ->
            retryListener()

        }
        binding.gifsRecycler.l(EndlessScrollListener(manager, this))

        cancelRequest()
        gifs.clear()
        // The list is empty at this point, so the first request shows a centered progress bar and
        // passes isEmpty as true.
        requestGifs()
    }

    private fun cancelRequest() {
        request?.cancel()
        request = null
    }

    /**
     * Handles the result of the request.
     *
     * This can be called many times because images are loaded in chunks.
     */
    private fun onResult(result: GifResult) {
        // Runs for every result, errors included, so the progress bar and the loading flag are
        // always reset before the new content is shown.
        binding.gifsProgressBar.visibility = GONE
        loading = false
        when (result) {
            is GifResult.LoadError -> showLoadError()
            is GifResult.Success -> showGifs(result)
            is GifResult.Error -> showError(Strings.gifError, Drawables.gifError)
        }
    }

    private fun hideResultViews() {
        binding.errorLayout.root.visibility = GONE
        binding.noResultsLayout.root.visibility = GONE
    }

    private fun requestGifs() {
        loading = true
        showLoading()
        // Tells the loader whether any GIFs are held yet, along with the source, keyword and
        // content filter setting.
        val isEmpty = gifs.isEmpty()
        request = GifLoader.load(context, source, keyword, isEmpty, contentFilter, 50) {
            onResult(it)
        }
    }

    private fun showError(errorTextRes: Int, errorIconRes: Int) {
        binding.llResultContainer.visibility = VISIBLE
        hideResultViews()
        binding.errorLayout.errorText.setText(errorTextRes)
        binding.errorLayout.errorIcon.setImageResource(errorIconRes)
        binding.errorLayout.root.visibility = VISIBLE
    }

    private fun showGifs(result: GifResult.Success) {
        binding.llResultContainer.visibility = VISIBLE
        hideResultViews()
        // This local gifs shadows the field; this.gifs below is the list built up over all pages.
        val gifs = result.items
        val page = result.page
        val isTrending = result.page.keyword
        val noResultsFound = gifs.isEmpty()
        // Only non-trending pages are reported to analytics, together with whether anything was
        // found.
        if (!page.isTrending) {
            Analytics.trackGifSearch(TrackingEvents.Screen.GIF_GALLERY, !noResultsFound, isTrending)
        }
        // Handle no results.
        if (noResultsFound) {
            Log.e("Gifex", "no results found with keyword : $isTrending")
            // An empty page shows the no-results layout even if earlier pages are already in the
            // grid.
            showNoResults()
            return
        }
        Log.d("Gifex", "size of urls " + gifs.size)
        // Example: with 50 items held and 50 new ones, insertPosition is 50 and addRange(50, 50)
        // runs; on the first page insertPosition is 0, so the whole adapter is refreshed instead.
        val insertPosition = this.gifs.size
        this.gifs.addAll(gifs)
        if (insertPosition - 1 >= 0) {
            adapter.addRange(insertPosition, gifs.size)
        } else {
            adapter.refresh()
        }
    }

    private fun showLoading() {
        binding.llResultContainer.visibility = VISIBLE
        hideResultViews()
        binding.gifsProgressBar.visibility = VISIBLE
        (binding.gifsProgressBar.layoutParams as LayoutParams).apply {
            // requestGifs calls this before the new page is added, so gifs still holds only the
            // earlier pages here.
            if (gifs.isEmpty()) {
                // Center the load bar.
                gravity = Gravity.CENTER
            } else {
                // Move the loading bar to the bottom.
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
        }
    }

    private fun showLoadError() {
        binding.llResultContainer.visibility = GONE
        showError(Strings.gifLoadError, Drawables.gifLoadError)
    }

    private fun showNoResults() {
        hideResultViews()
        binding.noResultsLayout.root.visibility = VISIBLE
    }

    fun scrollToTop() = binding.gifsRecycler.r1(0)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The view is no longer shown, so cancel the request.
        cancelRequest()
        // Cleared so the cancelled request does not block a later onLoadMore.
        loading = false
        binding.gifsProgressBar.visibility = GONE
    }


    private class EndlessScrollListener(
        manager: StaggeredGridLayoutManager,
        private val view: GifGalleryView
    ) : EndlessListener(50, manager) {

        /**
         * Called by EndlessListener when more items are needed; the page argument is not used, and
         * each call only passes the two checks below before requesting.
         */
        override fun onLoadMore(page: Int) {
            if (view.loading) {
                // Ignore scroll events while loading so that we don't end up loading multiple times.
                return
            }
            if (view.gifs.size >= 1000) {
                // Stop loading once 1000 Gifs have been loaded.
                view.binding.gifsProgressBar.visibility = View.GONE
                return
            }

            view.requestGifs()
        }
    }

}
