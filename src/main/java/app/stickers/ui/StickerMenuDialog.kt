/*
 * Shows a bottom-sheet preview of one sticker inside the keyboard's input view. The constructor
 * inflates the layout, paints the sheet background and wires the close, more, navigation and share
 * buttons. Every dismiss path clears currentItem and calls listener.reset(). showItem stores
 * currentItem, rebuilds the action icons and starts an image load. A successful load enables
 * sending and favouriting, and a failed one shows an error footer; then the sheet is sized and
 * expanded once layout is known. accept switches between a progress view and the action row as a
 * send moves through its states, and animateIn plays the entry animation.
 */
package app.stickers.ui

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.bumptech.glide.Glide
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore
import com.ixtebex.themes.ResourceTheme
import com.ixtebex.themes.Theme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.keyboard.core.ViewListenerBinder
import jj.FavouriteStickerStore
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.core.ImeService
import kotlin.math.max
import app.media.MediaItem
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import app.sticker.NetworkStickerItem
import app.sticker.image.StickerImageLoader
import app.theme.KeyboardTheme
import app.bindings.StickerNavClickListener
import app.sticker.whatsapp.WhatsAppStickerUtils
import app.stickers.suggestions.SuggestionClickListener
import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics4.AnalyticsLogger
import ixvolor.IxvoLor

internal class StickerMenuDialog(
    @JvmField val keyboardService: ImeService,
    @JvmField val listener: StickerPreviewController,
) : StickerSendCallback {
    /**
     * View binding for the inflated dialog layout; every method reads its views from here.
     */
    @JvmField val binding: StickerMenuBinding
    /**
     * Sticker currently shown; it is null after a dismiss or a send, which makes the more and
     * share buttons do nothing.
     */
    @JvmField var currentItem: MediaItem? = null
    /**
     * True in landscape, or when the keyboard frame is shorter than the sheet plus its peek
     * height; it is fixed once at construction.
     */
    @JvmField val isCompact: Boolean
    @JvmField var animating = false

    init {
        // Inflate with the keyboard view's context
        val controller = keyboardService.mKeyboardSwitcher
        val themedContext = controller.inputView.context
        val inflater = LayoutInflater.from(themedContext)
        // Inflated without a parent, so the caller decides where the view is attached.
        val dialogView = inflater.inflate(R.layout.sticker_menu_dialog, null, false)
        binding = StickerMenuBinding.bind(dialogView)

        binding.contentLayout?.let { contentLayout ->
            val theme: Theme = SettingsStore.INSTANCE.activeTheme.resolve(keyboardService)

            // One radius value is used for both the x and y parts of each rounded corner.
            val r = keyboardService.resources.getDimension(R.dimen.dialog_radius)
            val bg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Only the top corners are rounded
                val radii = FloatArray(8)
                for (i in 0 until 8) {
                    // Top-left and top-right corners rounded with dialog_radius
                    radii[i] = if (i < 4) r else 0f
                }
                cornerRadii = radii
                // Theme color when the theme resolves one, default color otherwise
                val color = if (theme is ResourceTheme && theme.resolveColor(keyboardService) != Color.WHITE) {
                    theme.resolveColor(keyboardService)
                } else {
                    KeyboardTheme.defaultColors.primaryContainer.value
                }
                setColor(color)
            }
            contentLayout.background = bg
        }

        // isHeightEnough reads binding, so this must run after binding is assigned.
        isCompact = keyboardService.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || !isHeightEnough

        // Tapping outside the sheet content dismisses the preview.
        binding.rootView.setOnClickListener {
            currentItem = null
            listener.reset()
        }

        ViewListenerBinder.setOptionalClickListener(binding.firstIcon) {
            currentItem = null
            listener.reset()
        }

        // The popup opens only while a sticker is shown; otherwise the tap is ignored.
        ViewListenerBinder.setOptionalClickListener(binding.moreButton) {
            (currentItem)?.let { item ->
                listener.showStickerPopup(binding.moreButton)
            }
        }

        ViewListenerBinder.setOptionalClickListener(binding.nextButton) {
            StickerNavClickListener(2, this).onClick(it)
        }

        ViewListenerBinder.setOptionalClickListener(binding.previousButton) {
            // Kind 2 of the R8-merged mediapanel.NavigationClickListener: back to the previous sticker.
            showPrevious()
        }

        // Reads currentItem at click time, so the share popup is for whichever sticker is shown
        // now.
        ViewListenerBinder.setOptionalClickListener(binding.thirdIcon) {
            currentItem?.let {
                keyboardService.showSharePopup(it)
            }
        }

        val contentLayout = binding.contentLayout
        if (contentLayout != null) {
            val params = (contentLayout.layoutParams as CoordinatorLayout.LayoutParams)
            // If the content has no BottomSheetBehavior, the sheet setup is skipped and only the
            // params are re-applied.
            val behavior = params.behavior as? BottomSheetBehavior<*>
            if (behavior != null) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                behavior.skipCollapsed = true
                behavior.isHideable = true
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(v: View, newState: Int) {
                        // Swiping the sheet away counts as a dismiss, the same as tapping the root
                        // view.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            listener.reset()
                        }
                    }

                    override fun onSlide(v: View, slideOffset: Float) {
                    }
                })
            }
            contentLayout.setLayoutParams(params)
        }
    }

    /**
     * Only Sending shows the progress view. Failed, Sent and Abort all return to the action row
     * for the state's current sticker.
     */
    override fun accept(state: StickerSendState) {
        when (state) {
            is StickerSendState.Failed -> {
                showLoaded(state.currentSticker)
            }

            is StickerSendState.Sending -> {
                showProgress(state.progress)
            }

            is StickerSendState.Sent -> {
                showLoaded(state.currentSticker)
            }

            is StickerSendState.Abort -> {
                showLoaded(state.currentSticker)
            }
        }
    }

    private val isHeightEnough: Boolean
        get() {
            // Compares the keyboard frame height with the sheet height plus peek height. For
            // example, 400 px is enough when those dimensions are 300 and 100, but 399 px is not.
            val contentHeight = keyboardService.mKeyboardSwitcher.keyboardViews.frameLayout.height
            val sheetHeight = binding.rootView.resources.getDimensionPixelSize(R.dimen.menu_sheet_height_bigger)
            val peekHeight = binding.rootView.resources.getDimensionPixelSize(R.dimen.sticker_peek_height)
            return contentHeight >= sheetHeight + peekHeight
        }

    fun hideActions() {
        binding.thirdIcon.setVisibility(View.GONE)
        with(binding.iconView) {
            setVisibility(View.GONE)
            // A no-op listener replaces any earlier share or download action, so the hidden icon
            // cannot fire it.
            setOnClickListener { _: View? -> }
        }
    }

    private fun showProgress(progress: Int) {
        hideActions()

        with(binding) {
            innerLayout.setVisibility(View.VISIBLE)
            actionsLayout.setVisibility(View.GONE)
            // Set before the indeterminate flag, so a value of -1 is stored but not drawn while
            // the bar is indeterminate.
            secondProgress.progress = progress

            // -1 means the progress is unknown
            if (progress == -1) {
                secondProgress.isIndeterminate = true
            } else {
                secondProgress.isIndeterminate = false
            }
        }
    }

    /** Steps back one sticker, wrapping around to the last one (the sheet's previous button). */
    private fun showPrevious() {
        val controller = listener
        val list = controller.stickers
        val currentIndex = controller.tabIndex
        // Wraps from the first sticker to the last. For example, with five stickers index 0
        // becomes 4 and index 3 becomes 2; with an empty list lastIndex is -1 and item is null.
        controller.tabIndex = if (currentIndex <= 0) list.lastIndex else currentIndex - 1
        val item = list.getOrNull(controller.tabIndex)
        if (item != null) {
            val bundle = Bundle()
            bundle.putString("item_category", item.title)
            // The logged position is one-based, so index 4 is reported as 5.
            bundle.putInt("sticker_position", controller.tabIndex + 1)
            AnalyticsLogger.logEventWithParams(AnalyticsEvent.STICKER_PREVIEW_BACK_BUTTON, bundle)
        }
        // With a single sticker the index stays 0 and the event is still logged, but the toast is
        // shown instead of re-showing the item.
        if (item != null && controller.stickers.size > 1) {
            controller.selectedSticker = item
            controller.stickerMenu?.showItem(item)
            return
        }
        IxvoLor.show("No more stickers in this section")
    }

    fun showItem(item: MediaItem) {
        currentItem = item

        // Runs before the image load, so the action icons match the new sticker even if the load
        // later fails.
        updateActions(item)

        binding.firstProgress.setVisibility(View.VISIBLE)
        binding.footerLayout.setVisibility(View.GONE)
        binding.sendButton.setText(R.string.loading)

        val requestBuilder = Glide.with(keyboardService)

        val stickerImage = binding.closeIcon // always non-null; target view for Glide

        // Cancels any pending load on this view, so a callback for a previous sticker does not
        // bind over the new one.
        requestBuilder.clear(stickerImage)

        // The error footer needs both loads to fail. Each flag is set by one listener, and both
        // listeners pass both flags to showLoadedState.
        var firstFailed = false
        var secondFailed = false

        val listener =
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide still put the drawable into the target view.
                    bindItem(item); return false
                }

                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>, isFirstResource: Boolean,
                ): Boolean {
                    firstFailed = true
                    showLoadedState(secondFailed, firstFailed, item); return false
                }
            }

        // Either listener's success binds the item. The second listener is passed separately after
        // the first, and the trailing null and 0 are forwarded unchanged.
        StickerImageLoader.loadSticker(
            item,
            stickerImage,
            false,
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean,
                ): Boolean {
                    bindItem(item); return false
                }

                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Drawable>, isFirstResource: Boolean,
                ): Boolean {
                    secondFailed = true
                    showLoadedState(secondFailed, firstFailed, item); return false
                }
            },
            listener, null, 0,
        )

        binding.contentLayout?.let { contentLayout ->
            if (contentLayout.isLaidOut && !contentLayout.isLayoutRequested) {
                // Get mainView height
                val controller = keyboardService.mKeyboardSwitcher
                // With no switcher the main height is 0, so the max below falls back to the
                // content's own height.
                val mainViewHeight = if (controller != null) controller.keyboardViews.sectionView.root.height else 0
                val contentLayoutHeight = contentLayout.getHeight()

                // Update layout params
                val params = contentLayout.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as? BottomSheetBehavior<*>

                if (!isHeightEnough) {
                    // Not enough room: at least as tall as the main view
                    params.height = max(mainViewHeight, contentLayoutHeight)
                }

                // Peek at the measured height and expand
                if (behavior != null) {
                    behavior.setPeekHeight(contentLayout.getHeight())
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }

                contentLayout.setLayoutParams(params)
            } else {
                // Not laid out yet: wait for the next layout pass
                contentLayout.addOnLayoutChangeListener(
                    object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                        ) {
                            // Removed on the first call, so the sizing runs once per showItem, not
                            // on every later layout.
                            v.removeOnLayoutChangeListener(this)

                            // Get mainView height
                            val controller = keyboardService.mKeyboardSwitcher
                            val mainViewHeight = if (controller != null) controller.keyboardViews.sectionView.root.height else 0
                            val contentLayoutHeight = v.getHeight()

                            // Update layout params
                            val params = v.layoutParams as CoordinatorLayout.LayoutParams
                            val behavior = params.behavior as? BottomSheetBehavior<*>

                            if (!isHeightEnough) {
                                // Not enough room: at least as tall as the main view
                                params.height = max(mainViewHeight, contentLayoutHeight)
                            }

                            // Peek at the measured height and expand
                            if (behavior != null) {
                                behavior.setPeekHeight(v.getHeight())
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }

                            v.layoutParams = params
                        }
                    },
                )
            }
        }
    }

    private fun updateActions(item: MediaItem) {
        // Both icons are hidden first, so an icon left over from the previous sticker never stays
        // visible.
        binding.iconView.setVisibility(View.GONE)
        binding.thirdIcon.setVisibility(View.GONE)

        // The four cases are: an unavailable network sticker shows thirdIcon; an available network
        // sticker shows share on iconView; any other unavailable item shows download; everything
        // else shows no icon.
        if (item is NetworkStickerItem && item.isUnavailable) {
            binding.thirdIcon.setVisibility(View.VISIBLE)
        } else if (item is NetworkStickerItem) {
            // Reads currentItem when clicked rather than capturing item, so a dismissed preview
            // shares nothing.
            val shareListener = { currentItem?.let { keyboardService.showSharePopup(it) } }
            binding.iconView.setVisibility(View.VISIBLE)
            with(binding.iconView) {
                setImageResource(R.drawable.ic_general_share)
                setOnClickListener(
                    ActionClickListener(shareListener),
                )
            }
        } else if (item.isUnavailable) {
            val downloadListener = { currentItem?.let { listener.showStickerPopup(binding.iconView) } }
            binding.iconView.setVisibility(View.VISIBLE)
            with(binding.iconView) {
                setImageResource(R.drawable.ic_action_bar_download)
                setOnClickListener(
                    ActionClickListener(downloadListener),
                )
            }
        }
    }

    private fun bindItem(item: MediaItem) {
        val binding = binding

        binding.firstProgress.setVisibility(View.GONE)

        binding.sendButton.setEnabled(true)
        binding.sendButton.setText(R.string.sticker_send)
        binding.footerLayout.setVisibility(View.GONE)

        // Clears currentItem before sending, so the more and share buttons stop acting on a
        // sticker that has already been sent.
        binding.sendButton
            .setOnClickListener {
                currentItem = null
                SuggestionClickListener(this, 2, item).onClick(it)
            }

        val favourites = FavouriteStickerStore.Holder.getInstance()
        binding.secondIcon.setSelected(
            item.artist?.let {
                // The favourite state is looked up by the normalized artist path; an item with no
                // artist is shown as not favourited.
                favourites.favourites.containsKey(WhatsAppStickerUtils.normalizePath(it))
            } ?: false
        )

        binding.frameLayout
            .setOnClickListener(
                FavouriteToggleListener(item, this),
            )
    }

    /**
     * The non-null assertion throws if a send state arrives without a current sticker.
     */
    private fun showLoaded(item: MediaItem?) {
        // Only the action icons are refreshed here
        updateActions(item!!)

        with(binding) {
            innerLayout.setVisibility(View.GONE)
            actionsLayout.setVisibility(View.VISIBLE)
            // Resets the bar to a determinate 0 so the next send starts from an empty bar.
            secondProgress.progress = 0
            secondProgress.isIndeterminate = false
        }
    }

    private fun showLoadedState(
        secondFailed: Boolean,
        firstFailed: Boolean,
        item: MediaItem,
    ) {
        // Does nothing while at least one load is still pending or has succeeded; only a double
        // failure turns the send button into a dismiss button.
        if (firstFailed && secondFailed) {
            val progressBar = binding.firstProgress
            val expandButton = binding.sendButton

            progressBar.setVisibility(View.GONE)
            binding.footerLayout.setVisibility(View.VISIBLE)

            expandButton.setText(keyboardService.getString(R.string.expand))
            expandButton
                .setOnClickListener {
                    currentItem = null
                    listener.reset()
                }
        }
    }

    companion object {
        /**
         * Fades in the overlay and slides the content up.
         */
        @JvmStatic
        fun animateIn(dialog: StickerMenuDialog) {
            // Sets animating to false before the animations start.
            dialog.animating = false // Reset flag
            with(dialog.binding) {
                // Animate overlay fade in
                overlayView?.let {
                    it.alpha = 0f
                    it.animate()?.alpha(1f)?.setDuration(300)?.start()
                }

                // Slide content up
                contentLayout?.let {
                    // Starts one full content height below its resting place; if the content has
                    // not been laid out, its height is 0 and nothing visibly slides.
                    it.translationY = it.height.toFloat()
                    it.animate()
                        .setDuration(300)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .translationY(0f)
                        .start()
                }
            }
        }
    }
}
