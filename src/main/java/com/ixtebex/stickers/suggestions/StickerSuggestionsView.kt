/*
 * Shows sticker suggestions as a small collapsed button, canvasLayout, that can open into a
 * bottom-sheet panel holding a grid of items. The controller in vm hands over a StickerGroup
 * through setStickerSuggestions, which fills the adapter, the title, the listeners and a pill
 * preview. The preview is either a styled text sticker for text models or a round network
 * thumbnail for other models. show and hide post their work to canvasLayout, where animateShow and
 * animateHide in the companion swap the button and the panel, scaling around the button's centre.
 * vm and adapter are lateinit and must be assigned before reset, setStickerSuggestions or a sheet
 * state change use them, and pendingAnimationId marks the newest show animation.
 */
package com.ixtebex.stickers.suggestions

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import callbacks.ShowCallback
import app.keyboard.core.setOptionalClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtebex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import app.ui.binding.TextStickerBindings
import app.ui.extensions.setWidth
import androidx.core.text.HtmlCompat
import grid.ColumnCalculator
import java.util.UUID
import timber.log.Timber as Logger
import suggestions.DefaultLoadAction
import app.stickers.suggestions.StickerGroup
import app.stickers.suggestions.StickerShowAnimationListener
import app.stickers.suggestions.StickerSuggestionsAdapter
import app.stickers.suggestions.StickerSuggestionsModel
import app.stickers.suggestions.SuggestionClickListener
import app.stickers.suggestions.SuggestionExpandListener
import app.stickers.suggestions.SuggestionLoadAction
import app.stickers.suggestions.SuggestionRefreshListener
import app.stickers.suggestions.TagAnimationListener
import app.stickers.suggestions.TextStickerSuggestionsModel
import app.textsticker.ThemePresets
import units.DimensionUtils

class StickerSuggestionsView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs), StickerSuggestionsController.SuggestionsHost {

    /**
     * The layout is inflated without attaching and then added by hand, so the binding is built
     * from the very view that ends up as this frame's child.
     */
    @JvmField val binding = TextStickerBindings.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.text_sticker, this, false).also { addView(it) }
    )

    /**
     * While true, onInterceptTouchEvent takes every touch away from the child views; reset turns
     * it back off.
     */
    @JvmField var interceptTouches = false
    /**
     * peakHeight has no backing field, so this reads resources once during construction and keeps
     * the result for every later peek height.
     */
    private val sheetPeakHeight = peakHeight
    @JvmField val gridSpanCount =
        ColumnCalculator.calculate(context, R.dimen.tenor_column_width, 3)
    private val networkPreviewPadding =
        context.resources.getDimensionPixelSize(R.dimen.sticker_preview_padding)
    private val textPreviewPadding =
        context.resources.getDimensionPixelSize(R.dimen.tag_text_preview_padding)
    /**
     * Text pills get one column fewer than network stickers, but never fewer than 3: a grid span
     * of 5 gives 4, and 3 or 2 give 3.
     */
    private val textSpanCount = 3.coerceAtLeast(gridSpanCount - 1)

    lateinit var vm: StickerSuggestionsController
    lateinit var adapter: StickerSuggestionsAdapter
    /**
     * Set to a fresh random id each time animateShow starts an animation and cleared by reset, so
     * it names only the latest pending show.
     */
    @JvmField var pendingAnimationId: String? = null

    private val peakHeight: Int
        get() {
            val dimension = context.resources.getDimension(R.dimen.tenor_column_width)
            // One and a quarter column widths plus 46 dp: a 100 px column gives 125 px plus the
            // pixel size of 46 dp.
            return (dimension * 1.25).toInt() + DimensionUtils.dpToPx(context, 46)
        }

    fun hide(animate: Boolean) {
        // Posting to canvasLayout delays the work until after pending layout, so getAnimPivot sees
        // real positions instead of zeros.
        binding.canvasLayout.post { animateHide(this, animate) }
    }

    fun show(stickerGroup: StickerGroup, refresh: Boolean) {
        val isTag = stickerGroup is TextStickerSuggestionsModel
        // isTag is worked out here, before the post, and animateShow uses it to choose an expanded
        // rather than a collapsed sheet.
        binding.canvasLayout.post { animateShow(this, stickerGroup, refresh, isTag) }
    }

    fun reset() {
        pendingAnimationId = null
        // animateHide runs at once rather than posted through hide(), so the INVISIBLE set and
        // the cancelled loader below are the state that remains.
        animateHide(this, false)
        // With no model and a default action, the grid is rebuilt empty and item clicks no longer
        // reach the previous group.
        adapter.model = null
        adapter.clickListener = DefaultLoadAction(0)
        adapter.notifyDataSetChanged()
        binding.canvasLayout.visibility = INVISIBLE
        binding.loadingAnimation.apply {
            cancelAnimation()
        }
        // Lets touches reach the children again after a reset.
        interceptTouches = false
    }

    override fun getCollapsedButtonRect(): Rect {
        val rect = Rect()
        // The hit rect is in the parent's coordinates, the same space getAnimPivot uses for the
        // scale pivot.
        binding.canvasLayout.getHitRect(rect)
        return rect
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        if (interceptTouches) true else super.onInterceptTouchEvent(ev)

    /**
     * Every listener set here captures this stickerGroup, so the method must run again whenever
     * the group changes.
     */
    override fun setStickerSuggestions(stickerGroup: StickerGroup) = binding.run {
        bottomPanel.thirdIcon.setOptionalClickListener(
            SuggestionClickListener(this@StickerSuggestionsView, 0, stickerGroup)
        )
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        bottomPanel.emojiText.text = HtmlCompat.fromHtml(
            stickerGroup.title,
            63
        )
        // Any StickerGroup other than these two models throws here, before the adapter or the
        // listeners are touched.
        val spanCount = when (stickerGroup) {
            is TextStickerSuggestionsModel -> textSpanCount
            is StickerSuggestionsModel -> gridSpanCount
            else -> throw NoWhenBranchMatchedException()
        }
        (bottomPanel.itemList.layoutManager as? GridLayoutManager)?.spanCount = spanCount
        adapter.let {
            val loadAction = SuggestionLoadAction(this@StickerSuggestionsView, stickerGroup)
            val oldModel = it.model
            it.model = stickerGroup
            it.clickListener = loadAction
            when (stickerGroup) {
                is StickerSuggestionsModel -> it.notifyDataSetChanged()

                is TextStickerSuggestionsModel -> {
                    // Going from text to text rebinds rows in place over the new model's item
                    // count; every other switch needs a full reset because the row kind changes.
                    if (oldModel is TextStickerSuggestionsModel) {
                        it.notifyItemRangeChanged(0, it.itemCount)
                    } else {
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
        canvasLayout.setOptionalClickListener(
            SuggestionExpandListener(this@StickerSuggestionsView, 0, stickerGroup)
        )
        bottomPanel.actionButton.setOptionalClickListener(
            SuggestionRefreshListener(this@StickerSuggestionsView, stickerGroup)
        )
        // The info icon appears only when infoLink is neither null nor empty.
        bottomPanel.thirdIcon.isVisible = stickerGroup.infoLink.isNullOrEmpty() == false
        when (stickerGroup) {
            is TextStickerSuggestionsModel -> {
                setTextPillPreview(stickerGroup)
                // Text models hide the footer and network models show it, so the footer always
                // matches the current group.
                bottomPanel.footerLayout.isVisible = false
            }

            is StickerSuggestionsModel -> {
                setNetworkPillPreview(stickerGroup.previewThumbUrl?.toUri())
                bottomPanel.footerLayout.isVisible = true
            }
        }
    }

    /**
     * Hides the network-only views and shows the text sticker sized with the tag padding.
     */
    private fun setTextPillPreview(model: TextStickerSuggestionsModel) = binding.run {
        loadingAnimation.isVisible = false
        toolsLayout.apply {
            isVisible = true
            setWidth(textPreviewPadding)
        }
        closeButton.isVisible = false
        helperAnimation.isVisible = false
        doneButton.isVisible = false
        textStickerView.run cache@{
            isVisible = true
            fontCache = model.textStickerCacheHolder
            text = model.text
            // previewVariantIndex must be a valid index into ThemePresets.themes, otherwise this
            // throws.
            sticker = ThemePresets.themes[model.previewVariantIndex]
            isSingleLine = true
            // Forces a redraw, since the font cache, text and style were all swapped at once.
            invalidate()
        }
    }

    private fun setNetworkPillPreview(uri: Uri?): Unit = binding.run {
        // With no thumbnail URL, the loading animation stays in place of the preview, and
        // textStickerView and closeButton are left as they were.
        if (uri == null) {
            loadingAnimation.isVisible = true
            toolsLayout.isVisible = false
            helperAnimation.isVisible = false
            return@run
        }
        textStickerView.isVisible = false
        loadingAnimation.isVisible = false
        toolsLayout.apply {
            isVisible = true
            setWidth(networkPreviewPadding)
        }
        closeButton.apply {
            isVisible = true
            // Clearing first cancels any earlier request into closeButton, so a slow old thumbnail
            // cannot land over the new one.
            Glide.with(this@StickerSuggestionsView.context)
                .clear(this)
        }
        helperAnimation.isVisible = true
        doneButton.isVisible = false
        Glide.with(context)
            .load(uri)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .transform(com.bumptech.glide.integration.webp.decoder.WebpDrawable::class.java, com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation(com.bumptech.glide.load.resource.bitmap.CircleCrop()))
            .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean = false.also {
                    binding.helperAnimation.isVisible = false
                    binding.doneButton.isVisible = false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean = false.also {
                    binding.helperAnimation.isVisible = false
                    // A failed load leaves doneButton visible in place of the helper animation.
                    binding.doneButton.isVisible = true
                }
            })
            .into(closeButton)
    }

    private fun getAnimPivot(): PointF? {
        val collapsedButton = binding.canvasLayout
        // The centre of the collapsed button in parent coordinates; width / 2 is integer division,
        // so x 40 with width 101 gives 90.
        val pivotX = (collapsedButton.x + collapsedButton.width / 2)
        val pivotY = (collapsedButton.y + collapsedButton.height / 2)
        // A coordinate of exactly zero is read as a button not yet laid out, and then there is no
        // pivot and no scale animation.
        return if (pivotX == 0F || pivotY == 0F) {
            null
        } else {
            PointF(pivotX, pivotY)
        }
    }

    private val bottomSheetCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // isHideable is set true in setBottomSheetPeaking, so swiping the sheet away
                // reaches STATE_HIDDEN and asks the controller to hide with animation.
                BottomSheetBehavior.STATE_HIDDEN -> vm.hide(true)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    private fun setBottomSheetPeaking(expanded: Boolean) = binding.bottomPanel.headerLayout.apply {
        val params = layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as? BottomSheetBehavior<*>)?.run {
            state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            peekHeight = this@StickerSuggestionsView.sheetPeakHeight
            isHideable = true
            // Removing before adding keeps exactly one registration, however many times the sheet
            // is opened.
            removeBottomSheetCallback(bottomSheetCallback)
            addBottomSheetCallback(bottomSheetCallback)
        }
        // Assigning the params back requests a new layout with the updated behavior.
        layoutParams = params
    }

    private fun setExpandedVisibilities(expanded: Boolean) = binding.run {
        // INVISIBLE rather than GONE keeps the button's bounds, so getCollapsedButtonRect and
        // getAnimPivot still read its real place.
        canvasLayout.visibility = INVISIBLE
        bottomPanel.root.visibility = VISIBLE
        setBottomSheetPeaking(expanded)
    }

    companion object {

        /**
         * Scales are built as DEFAULT_STATE and DEFAULT_STATE + 1, that is from 0 to 1 for a show
         * and from 1 to 0 for a hide.
         */
        const val DEFAULT_STATE = 0

        private fun animateHide(v: StickerSuggestionsView, animate: Boolean): Unit = v.binding.run {
            bottomPanel.apply {
                // Scrolling back to the top means the next group opens at its first row.
                itemList.scrollToPosition(0)
                root.clearAnimation()
            }
            canvasLayout.clearAnimation()
            if (!animate) {
                // Without animation, the collapsed button reappears at once; with an animation but
                // no pivot, its visibility is not changed here.
                canvasLayout.isVisible = true
            } else {
                // Try animating to collapsed canvas button.
                v.getAnimPivot()?.let { pivot ->
                    Logger.d("Pivot : %s", pivot)
                    val animation = ScaleAnimation(
                        DEFAULT_STATE.toFloat() + 1,
                        DEFAULT_STATE.toFloat(),
                        DEFAULT_STATE.toFloat() + 1,
                        DEFAULT_STATE.toFloat(),
                        pivot.x,
                        pivot.y
                    )
                    animation.setAnimationListener(StickerShowAnimationListener(v))
                    animation.duration = v.resources.getInteger(R.integer.animation_duration).toLong()
                    bottomPanel.root.startAnimation(animation)
                }
            }

            bottomPanel.let {
                val root = it.root
                val loader = loadingAnimation
                // The panel is set GONE right after any animation starts, and the loader is
                // started only if it is not already running.
                root.visibility = View.GONE
                if (!loader.isAnimating) {
                    loader.playAnimation()
                }
            }
        }

        private fun animateShow(
            view: StickerSuggestionsView,
            stickerGroup: StickerGroup,
            refresh: Boolean,
            isTag: Boolean,
        ): Unit = view.binding.run {
            bottomPanel.apply {
                itemList.scrollToPosition(0)
                root.clearAnimation()
            }
            canvasLayout.clearAnimation()
            // Text models that are not being refreshed skip both the animation and ShowCallback
            // and open expanded at once.
            if (stickerGroup is TextStickerSuggestionsModel && !refresh) {
                // Tags are not animated unless refreshed.
                view.setExpandedVisibilities(isTag)
                return@run
            }
            // Try animate transform from Collapsed canvas button.
            val show = ShowCallback(view, 1, stickerGroup)
            // A first show uses the pop-in resource; a refresh grows the panel from the button's
            // centre, and yields null when there is no pivot.
            val animation = if (!refresh) {
                // Plain pop-in animation.
                AnimationUtils.loadAnimation(view.context, R.anim.sticker_suggestion_pop_in)
            } else {
                view.getAnimPivot()?.let { pivot ->
                    Logger.d("Pivot : %s", pivot)
                    ScaleAnimation(
                        DEFAULT_STATE.toFloat(),
                        DEFAULT_STATE.toFloat() + 1,
                        DEFAULT_STATE.toFloat(),
                        DEFAULT_STATE.toFloat() + 1,
                        pivot.x,
                        pivot.y
                    )
                } ?: run {
                    // Without a pivot, show without animation.
                    return@run null
                }
            }
            animation?.let {
                // A fresh id per animation, stored on the view and also given to the listener,
                // lets a later show or a reset replace or clear it.
                val pending = UUID.randomUUID().toString().also { p ->
                    view.pendingAnimationId = p
                }
                animation.setAnimationListener(TagAnimationListener(view, pending, show))
                animation.duration = view.resources.getInteger(R.integer.animation_duration).toLong()
                bottomPanel.root.startAnimation(animation)
            } ?: run {
                // With no animation, the done callback runs at once instead of from a listener.
                show.onDone()
            }
            // isTag is true only for text models, so those open fully expanded and network models
            // open collapsed at sheetPeakHeight.
            view.setExpandedVisibilities(isTag)
        }
    }
}
