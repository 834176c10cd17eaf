/*
 * Renders a keyboard panel of promoted app tiles, a banner image and a bottom row of pills, all
 * driven by VellaBexState events passed to handleEvent. The constructor inflates the layout,
 * builds four tile styles and gives the root a background with rounded top corners. handleEvent
 * applies each state: Tiles swaps the adapter and layout manager, submits items and reports
 * impressions; Banner shows an image; Pills and NavigationCleared only update the pill row and
 * header. adapter, bottomAdapter and lastTileType carry over between events, and controller must
 * be set before a Tiles event that sends impressions.
 */
package com.ixtebex.vellabex

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.PillActionListener
import app.bindings.PillAnimationTask
import app.bindings.PillClickHandler
import app.bindings.PillClickListener
import app.bindings.PillImpressionHandler
import app.bindings.PillRemovalFunction
import app.bindings.PillRowAdapter
import app.bindings.PillTapListener
import app.bindings.PromotedTileClickListener
import app.bindings.ResetControllerAction
import app.bindings.ScrollableTileAction
import app.bindings.ShowVellaBexAction
import app.bindings.SwitchingActionHandler
import app.bindings.TileDispatchFunction
import app.bindings.TilePillRow
import app.theme.KeyboardTheme
import com.bumptech.glide.Glide
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore
import com.ixtebex.themes.ResourceTheme
import app.keyboard.core.VisibleItemTracker
import app.keyboard.core.setOptionalClickListener
import app.ui.binding.ShimmerListBinding
import app.ui.extensions.ThemeMode
import app.ui.extensions.setHorizontalPadding
import app.ui.extensions.setImageTintIfChanged
import theme.tiles.DefaultTilesStyle
import theme.tiles.Style
import theme.tiles.SystemThemedTilesStyle
import theming.createThemedContext
import tiles.TileLayout

class VellaBexView : FrameLayout {
    /**
     * Null until the first Tiles event, and replaced whenever the tile layout changes; a Query
     * event does nothing while it is null.
     */
    private var adapter: VellaBexAdapter? = null
    @JvmField val appsList = VisibleItemTracker(SwitchingActionHandler(0, this) as (Any?) -> Unit)
    @JvmField val bottomItems = VisibleItemTracker(PillImpressionHandler(0, this) as (Any?) -> Unit)

    /**
     * A one-column grid, used for vertical tile layouts.
     */
    private val verticalLayoutManager = GridLayoutManager(context, 1)
    /**
     * A five-column grid, used for every layout that is neither vertical nor scrollable.
     */
    private val gridLayoutManager = GridLayoutManager(context, 5)
    @JvmField val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Kept apart from horizontalLayoutManager because a LayoutManager can be attached to only one
     * RecyclerView at a time, and this one belongs to secondList.
     */
    private val bottomLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * A null value makes the next Tiles event build a fresh adapter; resetState sets it back to
     * null.
     */
    private var lastTileType: TileLayout? = null
    /**
     * Created on the first non-empty pill list and kept after that.
     */
    private var bottomAdapter: PillRowAdapter? = null

    private val systemStyle: SystemThemedTilesStyle
    private val lightStyle: SystemThemedTilesStyle
    private val darkStyle: SystemThemedTilesStyle
    private val followKeyboardStyle: Style
    private val dimens: TileDimens
    /**
     * Falls back to the default surface color when the active theme gives no color, and is used as
     * the card color for Banner events.
     */
    private val backgroundColor: Int
    @JvmField val binding: ShimmerListBinding

    /**
     * Read in the Tiles branch, so it must be assigned before any Tiles event with a
     * non-scrollable layout and at least one tile.
     */
    lateinit var controller: VellaBexController

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        // Inflating with attachToRoot false returns the layout's own root rather than this
        // FrameLayout, which is the view the binding needs; it is then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.shimmer_tiles, this, false)
        addView(view)
        binding = ShimmerListBinds.bind(view)

        // -1 means the theme has no color of its own
        val selectedColorOrNull =
            (SettingsStore.INSTANCE.activeTheme as? ResourceTheme)?.resolveColor(context)
                ?.let { it.takeIf { color -> color != -1 } }

        // The light and dark styles come from contexts created for a fixed ThemeMode, so both are
        // resolved once here.
        systemStyle = SystemThemedTilesStyle(context)
        lightStyle = SystemThemedTilesStyle(context.createThemedContext(ThemeMode.LIGHT))
        darkStyle = SystemThemedTilesStyle(context.createThemedContext(ThemeMode.DARK))
        followKeyboardStyle = DefaultTilesStyle(selectedColorOrNull)
        dimens = TileDimens(context)
        backgroundColor = selectedColorOrNull ?: KeyboardTheme.defaultColors.surface.value

        // Converts 10dp to pixels, with a floor of 1px; at a density of 2.75 this gives 27.5px.
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics
        ).coerceAtLeast(1f)

        (binding.root).background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // GradientDrawable reads these as x/y pairs for the top-left, top-right, bottom-right
            // and bottom-left corners, so only the top two corners are rounded.
            cornerRadii = floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx, 0f, 0f, 0f, 0f)
            setColor(backgroundColor)
        }

        // The shimmer stays off from the start and runs only after setLoading(true).
        binding.shimmerView.safeStopShimmer()
    }

    /**
     * The separator is shown only while loading, together with the shimmer.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.separatorView.isVisible = true
            binding.shimmerView.showShimmer(true)
        } else {
            binding.separatorView.isGone = true
            binding.shimmerView.safeStopShimmer()
        }
    }

    /**
     * LIGHT builds a new style on each call, copying lightStyle but replacing its root background
     * color; the other modes return the instances cached in the constructor.
     */
    fun resolveStyle(mode: ThemeMode, forceLightBgColor: String?) : Style {
        return when (mode) {
            ThemeMode.LIGHT -> {
                val basedStyle = lightStyle
                // A valid string such as "#FFEEEEEE" overrides the color; null, or a string
                // parseColor rejects, keeps lightStyle.rootBackgroundColor.
                val bgColor = forceLightBgColor?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e : Exception) {
                        null
                    }
                } ?: basedStyle.rootBackgroundColor
                SystemThemedTilesStyle(
                    basedStyle.context,
                    bgColor,
                    basedStyle.textColor,
                    basedStyle.dividerColor,
                    basedStyle.containerColor,
                    basedStyle.onSurfaceTrail,
                    basedStyle.loadingLottie,
                    basedStyle.rippleDrawableRes,
                    basedStyle.verticalTilesInstallButtonBackground,
                    basedStyle.verticalTilesInstallButtonTextColor,
                    basedStyle.horizontalScrollableTileBackgroundAlpha,
                    basedStyle.rvBackgroundColor,
                )
            }
            ThemeMode.DARK -> darkStyle
            ThemeMode.FOLLOW_KEYBOARD -> followKeyboardStyle
            ThemeMode.FOLLOW_SYSTEM -> systemStyle
        }
    }

    fun handleEvent(event: VellaBexState) {
        when (event) {
            is VellaBexState.Tiles -> {
                val tilesType = event.tileType
                val tiles = event.tiles as ArrayList<AppSuggestionModel>
                val sectionTitle = event.sectionTitle
                // When the layout type is unchanged, the existing adapter is reused, so the new
                // list is submitted against its current one instead of starting empty.
                if (lastTileType != tilesType) {
                    adapter = VellaBexAdapter(
                        dimens,
                        TileDispatchFunction(0, this),
                        ResetControllerAction(0, this)
                    )
                    binding.firstList.adapter = adapter
                }

                // Large icons get itemMarginEnd as horizontal padding on the list; otherwise the
                // padding is zero.
                binding.firstList.setHorizontalPadding(if (event.isLargeIcon) dimens.itemMarginEnd else 0)
                val style = resolveStyle(event.themeMode, event.forceLightBgColor)
                // The card takes the style's own root color, so a forceLightBgColor in LIGHT mode
                // reaches the card too.
                applyStyle(style, style.rootBackgroundColor)
                // Scrolling is stopped before the layout manager and the data are swapped.
                binding.firstList.stopScroll()
                binding.footerText.text = sectionTitle
                binding.titleText.text = sectionTitle
                // Vertical is checked first, so a type for which both checks are true gets the
                // one-column grid.
                binding.firstList.layoutManager = when {
                    tilesType.isVertical() -> verticalLayoutManager
                    tilesType.isScrollableTile() -> horizontalLayoutManager
                    else -> gridLayoutManager
                }

                adapter?.let {
                    val searchQuery = event.query
                    // Changes the first search-query tile in place before the adapter items are
                    // built; only that first match gets the query.
                    tiles.find { it.isSearchQuery }?.brand = searchQuery
                    // Worked out once, so every item is flagged true if even one tile has a
                    // non-empty description.
                    val hasDescription = tiles.any { it.description.isNotEmpty() }
                    val isLargeIcon = event.isLargeIcon
                    // With a single tile, that item is both first and last.
                    val items = tiles.mapIndexed { idx, tile ->
                        VellaBexAdapter.AdapterItem(
                            type = tilesType,
                            item = tile,
                            isLastItem = idx == tiles.size - 1,
                            isFirstItem = idx == 0,
                            style = style,
                            isLargeIcon = isLargeIcon,
                            anyOfTheItemHasDescription = hasDescription
                        )

                    }
                    it.differ.submitList(items, ScrollableTileAction(tilesType, this, event)::invoke)
                }
                // Impressions are sent one call per tile, even when a tile's list is empty because
                // orEmpty turns null into an empty list.
                if (!tilesType.isScrollableTile()) {
                    binding.firstList.scrollToPosition(event.scrollToPosition)
                    for (item in tiles) {
                        val impressions = item.impressionUrls.orEmpty()
                        controller.sendImpressions(impressions)
                    }
                }
                // visible is true here, so secondList stops scrolling before the new rows are
                // submitted.
                showBottomItems(
                    event.pillRows as List<TilePillRow>,
                    style,
                    true
                )
                // Must come after showBottomItems, because showHeader picks its bottom padding
                // from whether itemsLayout is visible.
                showHeader(event.canGoBack, event.levelTitle, style)
                setLoading(false)
                binding.avatarView.isGone = true
                binding.firstList.isVisible = true
                binding.dividerView.isVisible = event.showHeaderDivider
                binding.firstList.itemAnimator = if (event.animateItemChanges) DefaultItemAnimator() else null
                // Recorded only after the adapter choice, so the next event compares against this
                // type.
                lastTileType = tilesType
                binding.badgeView.setOptionalClickListener(
                    PromotedTileClickListener(
                        this,
                        event
                    )
                )
            }

            is VellaBexState.Banner -> {
                // Banner ignores any theme mode and always uses the keyboard-following style with
                // the color resolved in the constructor.
                applyStyle(followKeyboardStyle, backgroundColor)
                // Clears lastTileType, so the next Tiles event builds a new adapter even if its
                // layout matches the one shown before.
                resetState()
                binding.firstList.stopScroll()
                binding.avatarView.let {
                    binding.footerText.text = event.sectionTitle
                    // canGoBack false hides contentLayout, shows headerLayout and returns before
                    // any styling.
                    showHeader(false, null, style = followKeyboardStyle)
                    it.setOptionalClickListener(PillTapListener(this, event))
                    binding.firstList.isGone = true
                    binding.itemsLayout.isGone = true
                    it.isVisible = true
                    binding.dividerView.isGone = true
                    Glide.with(context).asDrawable().load(event.image).into(it)
                    // When the event has no color, the background is cleared so a color from an
                    // earlier banner does not stay.
                    event.backgroundColor?.let { color -> it.setBackgroundColor(color) }
                        ?: run { it.background = null }
                }

                binding.badgeView.setOptionalClickListener(
                    PillActionListener(this, event)
                )
            }

            is VellaBexState.Pills -> {
                // Only the pill row changes; the tile list and header are left as they are.
                val style = resolveStyle(event.themeMode, event.forceLightBgColor)
                // Passing false skips the secondList reset at the start of showBottomItems. The
                // same flag also goes to ShowVellaBexAction.
                showBottomItems(pillRows = event.pillRows as List<TilePillRow>, style = style, visible = false)
            }

            is VellaBexState.NavigationCleared -> {
                val style = resolveStyle(event.themeMode, event.forceLightBgColor)
                // An empty list hides itemsLayout, and the header is then reset to its non-back
                // state.
                showBottomItems(pillRows = emptyList(), style = style, visible = true)
                showHeader(canGoBack = false, levelTitle = null, style = style)
            }

            is VellaBexState.Loading -> setLoading(event.isLoading)
            is VellaBexState.Query -> {
                binding.firstList.stopScroll()
                adapter?.run {
                    val items = differ.currentList
                    // Nothing happens when the list is empty or holds no search-query item.
                    if (items.isNullOrEmpty()) return@run
                    val index = items.indexOfFirst { it.item.isSearchQuery }
                    if (index == -1) return@run
                    val updated = items.toMutableList()
                    val old = items[index]
                    // Builds a new model instead of changing the old one, and keeps every other
                    // AdapterItem field, so only the search-query entry differs in the submitted
                    // list.
                    val new = AppSuggestionModel(
                        _name = event.query,
                        _itemType = "search_query"
                    )
                    updated[index] = VellaBexAdapter.AdapterItem(old.type, new, old.isLastItem, old.isFirstItem, old.style, old.isLargeIcon, old.anyOfTheItemHasDescription)
                    val commitCallback = null
                    differ.submitList(updated, commitCallback)
                }
            }

            // Idle clears loading, scrolling and the pill row but leaves the tile list and its
            // adapter in place.
            VellaBexState.Idle.INSTANCE -> {
                resetState()
            }
        }
    }

    /**
     * Leaves firstList and both adapters as they are, so the previous tiles stay until another
     * event replaces them.
     */
    fun resetState() {
        setLoading(false)
        binding.firstList.stopScroll()
        binding.secondList.stopScroll()
        lastTileType = null
        binding.itemsLayout.isGone = true
    }

    /**
     * The card background is set only when its color actually changes; the other views are set on
     * every call.
     */
    private fun applyStyle(style: Style, bgColor: Int) = binding.run {
        footerText.setTextColor(style.textColor)
        badgeView.setImageTintIfChanged(style.textColor)
        dividerView.setBackgroundColor(style.dividerColor)
        cardView.also {
            if (it.cardBackgroundColor.defaultColor != bgColor) {
                it.setCardBackgroundColor(bgColor)
            }
        }
        headerLayout.setBackgroundColor(style.rvBackgroundColor)
        contentLayout.setBackgroundColor(style.rvBackgroundColor)
        firstList.setBackgroundColor(style.rvBackgroundColor)
    }

    /**
     * An empty pillRows hides itemsLayout and returns before any adapter is created; otherwise the
     * rows are wrapped with the style and itemsLayout is shown. The visible flag decides whether
     * secondList stops scrolling and is passed on to ShowVellaBexAction.
     */
    fun showBottomItems(pillRows: List<TilePillRow>, style: Style, visible: Boolean) {
        val binding = binding
        if (visible) binding.secondList.stopScroll()
        if (pillRows.isEmpty()) {
            binding.itemsLayout.isGone = true
            return
        }
        // The adapter and layout manager are attached once; later calls only submit new lists.
        if (bottomAdapter == null) {
            bottomAdapter = PillRowAdapter(
                PillClickHandler(0, this),
                PillRemovalFunction(0, this)
            )
            binding.secondList.apply {
                layoutManager = bottomLayoutManager
                adapter = bottomAdapter
            }
        }

        binding.itemsLayout.setBackgroundColor(style.rvBackgroundColor)

        bottomAdapter?.run {
            differ.submitList(
                pillRows.map {
                    PillRowAdapter.StyledRow(
                        it,
                        style
                    )
                },
                PillAnimationTask(0, ShowVellaBexAction(visible, this@VellaBexView))
            )
        }
        // Set after submitting, so a previously hidden row reappears once there are rows to show.
        binding.itemsLayout.isVisible = true
    }

    /**
     * canGoBack true shows contentLayout and hides headerLayout, then sets padding, tint, back
     * click and title; false does the reverse and returns early.
     */
    fun showHeader(canGoBack: Boolean, levelTitle: String?, style: Style) {
        binding.let { binding ->
            val contentContainer = binding.contentLayout
            val levelTitleView = binding.subtitleText
            val backButton = binding.thumbnailView

            contentContainer.isVisible = canGoBack
            binding.headerLayout.isGone = canGoBack

            if (!canGoBack) return

            //MARGIN HANDLING
            val bottomMargin = if (binding.itemsLayout.isVisible) {
                R.dimen.deshmargin
            } else {
                R.dimen.deshmargin_low
            }
            contentContainer.setPadding(
                contentContainer.paddingLeft,
                contentContainer.paddingTop,
                contentContainer.paddingRight,
                resources.getDimensionPixelSize(bottomMargin)
            )

            backButton.setImageTintIfChanged(style.textColor)
            backButton.setOptionalClickListener(PillClickListener(this))

            // Posted so the relayout runs after the padding and title changes in this call have
            // been applied.
            contentContainer.post {
                contentContainer.requestLayout()
            }

            levelTitleView.text = levelTitle
            levelTitleView.setTextColor(style.textColor)
            binding.titleText.setTextColor(style.textColor)
        }
    }

    /**
     * Every size is read once, when the object is created; pixelSize gives whole pixels, floatSize
     * keeps fractions.
     */
    class TileDimens(val context: Context) {
        val iconPadding = pixelSize(R.dimen.deshsmallmarginlow)
        val iconSize = pixelSize(R.dimen.deshmarginandroid9 )
        val spacing = pixelSize(R.dimen.deshmarginlarge )
        val textSize = floatSize(R.dimen.xsmall)
        val textSizeSmall = floatSize(R.dimen.xxsmall)
        val titleSize = floatSize(R.dimen.level_title)
        val subtitleSize = floatSize(R.dimen.normal_text)
        val strokeWidth = floatSize(R.dimen.deshmicromargin)
        val elevation = floatSize(R.dimen.deshdmedium)

        val itemPadding = pixelSize(R.dimen.deshmargintriple)
        val itemSpacingStart = pixelSize(R.dimen.deshmargindoublleandquarter)
        val itemSpacingTop = pixelSize(R.dimen.deshmarginmemediumandquarter)
        val itemSpacingBottom = pixelSize(R.dimen.deshmarginmemediumandquartersmaller)
        val itemPaddingEnd = pixelSize(R.dimen.deshmarginvmedium)
        val itemMarginStart = pixelSize(R.dimen.deshmargintadiummenormqtr)
        val itemMarginEnd = pixelSize(R.dimen.deshmargintileend)
        val iconPaddingSmall = pixelSize(R.dimen.deshsmallmarginlow)
        @JvmField val radiusLarge = context.resources.getDimension(R.dimen.deshradiuslarger)
        @JvmField val radiusSmall = context.resources.getDimension(R.dimen.deshradius_large)

        val labelSize = pixelSize(R.dimen.promoted_tile_label_size)
        val labelSizeSmall = pixelSize(R.dimen.promoted_tile_label_size_small)
        val labelWidth = pixelSize(R.dimen.promoted_tile_label_width)
        val labelHeight = pixelSize(R.dimen.promoted_tile_label_height)
        val labelMargin = pixelSize(R.dimen.promoted_tile_label_margin)

        /* The sizes VellaBexAdapter lays the tiles out with. */
        val compactTileHeight = pixelSize(R.dimen.promoted_tile_compact_height)
        val largeTileHeight = pixelSize(R.dimen.promoted_tile_large_height)
        val tileCornerRadius = floatSize(R.dimen.promoted_tile_corner_radius)
        val scrollableIconRadius = floatSize(R.dimen.promoted_tile_scrollable_icon_radius)
        val verticalIconRadius = floatSize(R.dimen.promoted_tile_vertical_icon_radius)
        val installCardIconRadius = floatSize(R.dimen.promoted_tile_install_icon_radius)
        val productIconRadius = floatSize(R.dimen.promoted_tile_product_icon_radius)
        val horizontalIconRadius = floatSize(R.dimen.promoted_tile_horizontal_icon_radius)
        val edgeMargin = pixelSize(R.dimen.promoted_tile_edge_margin)
        val tileSpacing = pixelSize(R.dimen.promoted_tile_spacing)
        val tileBottomMargin = pixelSize(R.dimen.promoted_tile_bottom_margin)
        val verticalEdgeMargin = pixelSize(R.dimen.promoted_tile_vertical_edge_margin)
        val autoSizeMinTextSize = pixelSize(R.dimen.promoted_tile_autosize_min)
        val autoSizeMaxTextSize = pixelSize(R.dimen.promoted_tile_autosize_max)
        val autoSizeStepGranularity = pixelSize(R.dimen.promoted_tile_autosize_step)
        val largeIconVerticalPadding = pixelSize(R.dimen.promoted_tile_large_icon_vertical_padding)
        val largeIconSize = pixelSize(R.dimen.promoted_tile_large_icon_size)
        val largeLabelHorizontalPadding = pixelSize(R.dimen.promoted_tile_large_label_padding)
        val iconVerticalPadding = pixelSize(R.dimen.promoted_tile_icon_vertical_padding)
        val labelHorizontalPadding = pixelSize(R.dimen.promoted_tile_label_padding)
        /** The label starts at radiusLarge and shrinks at most to radiusSmall (TextTileViewHolder). */
        val labelTextSize get() = radiusLarge
        val minLabelTextSize get() = radiusSmall


        /**
         * getDimensionPixelSize rounds to an int and turns any non-zero size below one pixel into
         * 1, so 0.3px becomes 1.
         */
        private fun pixelSize(@DimenRes dimenRes: Int) =
            context.resources.getDimensionPixelSize(dimenRes)

        private fun floatSize(@DimenRes dimenRes: Int) = context.resources.getDimension(dimenRes)
    }

    companion object {
        const val ZERO_INDEX = 0
    }

}
