/*
 * Binds a list of app suggestion tiles to a RecyclerView, picking one of several tile layouts for
 * each entry and filling it with text, colors, spacing and an icon. The list lives in an
 * AsyncListDiffer, and getItemCount, getItemViewType and onBindViewHolder all read its current
 * list, so the count, the view types and the bound data come from the same snapshot.
 * getItemViewType maps each entry to a view type, onCreateViewHolder turns that type into a
 * matching holder, and onBindViewHolder branches on the holder's class to fill it. Every branch
 * except the AppSuggestionSecondaryViewHolder one ends in TileBinder.bindSuggestion, which resets
 * the icon views and then shows an image, a Lottie animation or a package icon.
 */
package com.ixtebex.vellabex

import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.icon.PackageIconKey
import app.vellabex.adapter.SwitchClickListener
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixtebex.R
import app.ui.binding.AnimatedAvatarBinding
import app.ui.binding.IconTextRowBinding
import app.ui.binding.LottieCardBinding
import app.ui.binding.LottieCardBinding2
import app.ui.binding.LottieCardBinding4
import app.ui.binding.WideFormBinding
import androidx.core.widget.TextViewCompat
import imageloading.ImageLoader
import app.bindings.AnimationErrorCallback
import app.bindings.AnimationSwapCallback
import app.bindings.ResetControllerAction
import app.bindings.TileDispatchFunction
import app.vellabex.adapter.AppSuggestionSecondaryViewHolder
import app.vellabex.adapter.AppSuggestionViewHolder
import app.vellabex.adapter.AppTileClickListener
import app.vellabex.adapter.AppTileViewHolder
import app.vellabex.adapter.AutoSizeTextListener
import app.vellabex.adapter.ButtonTileViewHolder
import app.vellabex.adapter.CardTileViewHolder
import app.inputmode.ClipboardClickListener
import app.vellabex.adapter.HolderClickListener
import app.vellabex.adapter.ImageTileViewHolder
import app.vellabex.adapter.ItemClickListener
import app.vellabex.adapter.MaxLinesRunnable
import app.vellabex.adapter.PromotedTileClickListener
import app.vellabex.adapter.PromotedTileSecondaryClickListener
import app.vellabex.adapter.SwitchingClickListener
import app.vellabex.adapter.TextTileViewHolder
import app.vellabex.adapter.TileClickListener
import tiles.TileLayout
import theme.tiles.Style
import app.keyboard.core.setOptionalClickListener
import app.ui.extensions.setForegroundIfChanged
import app.ui.extensions.setHeight
import app.ui.extensions.setHorizontalPadding
import app.ui.extensions.setImageTintIfChanged
import app.ui.extensions.setLottieAnimationIfChanged
import app.ui.extensions.setMarginsKeepingUnset
import app.ui.extensions.setSize

/**
 * Every holder gets style and listener. Only ButtonTileViewHolder also gets iconListener.
 */
class VellaBexAdapter(
    val style: VellaBexView.TileDimens,
    val listener: TileDispatchFunction,
    val iconListener: ResetControllerAction,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One row of the adapter: the model plus flags computed for the whole list. Because this is a
     * data class, ItemDiffCallback compares every field, so a change in isFirstItem, isLastItem,
     * style or anyOfTheItemHasDescription rebinds the row even when the model is unchanged.
     */
    data class AdapterItem(
        val type: TileLayout,
        @JvmField val item: AppSuggestionModel,
        val isLastItem: Boolean,
        val isFirstItem: Boolean,
        val style: Style,
        val isLargeIcon: Boolean,
        val anyOfTheItemHasDescription: Boolean,
    )

    /**
     * Icon binding and corner rules shared by all holder kinds, so each tile type shows its icon
     * in the same way.
     */
    object TileBinder {
        /**
         * Holders are recycled, so this first undoes any earlier binding and then shows at most
         * one icon source. Search and empty items are checked first, then the sources by priority.
         * blankIcon may be null; holders without a search icon pass null, and then a search item
         * shows nothing.
         */
        fun bindSuggestion(
            item: AppSuggestionModel,
            icon: ImageView,
            blankIcon: View?,
            animation: LottieAnimationView,
            lottieAnimationView: LottieAnimationView,
            placeholder: ImageView,
        ) {
            val str = item.lottieUrl
            // Cancels any Glide request still tied to this ImageView, so a slow load for the
            // previous item cannot land in the recycled view.
            Glide
                .with(icon.context)
                .clear(icon)
            lottieAnimationView.cancelAnimation()
            // Removes the old load and failure listeners, so callbacks built for the previous item
            // cannot swap or hide views for this one.
            lottieAnimationView.removeAllLottieOnCompositionLoadedListener()
            lottieAnimationView.setFailureListener(null)
            // Everything starts hidden, and only the branch taken below makes its views visible
            // again. An empty tile therefore returns with every icon view GONE.
            animation.visibility = View.GONE
            icon.visibility = View.GONE
            lottieAnimationView.visibility = View.GONE
            placeholder.visibility = View.GONE
            blankIcon?.visibility = View.GONE
            // A search row shows only the blank or search icon and loads no image, even if the
            // item has an imageUrl or lottieUrl.
            if (item.icon == "search" || item.isSearchQuery) {
                blankIcon?.visibility = View.VISIBLE
            } else if (item.isEmptyTile) {
                // Empty tiles should not be bound to any data.
                return
            } else if (item.imageUrl.isNotEmpty()) {
                // Priority: image URL > lottie animation > package icon
                animation.visibility = View.VISIBLE
                // Example: an item with both an imageUrl and a lottieUrl takes this branch only,
                // so the Lottie URL is never loaded.
                icon.visibility = View.VISIBLE
                // The loading animation is shown together with the icon; the image, the loading
                // view and the placeholder are all handed to ImageLoader.
                ImageLoader.load(icon, item.imageUrl, animation, placeholder)
            } else if ((str ?: "").isNotEmpty()) {
                animation.visibility = View.VISIBLE
                // The URL is passed both as the source and as the cache key, so the same URL is
                // cached once across tiles.
                lottieAnimationView.setAnimationFromUrl(str ?: "", str ?: "")
                // Only the loading animation is made visible here; the Lottie view stays GONE
                // until the swap callback gets a composition.
                val swapCallback = AnimationSwapCallback(lottieAnimationView, animation)
                // A composition already present on the view is passed to the callback right away;
                // the listener added next covers compositions that arrive later.
                if (lottieAnimationView.composition != null) {
                    swapCallback.onCompositionLoaded(lottieAnimationView.composition!!)
                }

                lottieAnimationView.addLottieOnCompositionLoadedListener(swapCallback)
                // On a failed load, the error callback receives the loading animation and the
                // placeholder.
                lottieAnimationView.setFailureListener(AnimationErrorCallback(animation, placeholder) as com.airbnb.lottie.LottieListener<Throwable>)
            } else if (item.packageName.isNotEmpty()) {
                animation.visibility = View.VISIBLE
                icon.visibility = View.VISIBLE
                // A null componentName becomes an empty string in the icon key. The key is built
                // from packageName and componentName.
                ImageLoader.load(icon, PackageIconKey(item.packageName, item.componentName ?: ""), animation, placeholder)
            }
        }

        /**
         * Elvis binds tighter than ||, so this is (roundIcon ?: false) || a package name is
         * present. Example: roundIcon null and packageName "x" gives true; roundIcon false and no
         * package gives false. A package icon always gets rounded corners, even when roundIcon is
         * false.
         */
        fun isRounded(item: AppSuggestionModel) = item.roundIcon ?: false || item.packageName.isNotEmpty()
    }

    /**
     * Decides how the differ maps old rows to new rows when a list is submitted.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
        /**
         * Uses full data-class equality, so the style and the position flags count as content too.
         */
        override fun areContentsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem,
        ): Boolean = oldItem == newItem

        /**
         * Row identity is the model's contentHash alone. Two rows with the same hash are treated
         * as one moved or changed item, so the hash must be unique within a list.
         */
        override fun areItemsTheSame(
            oldItem: AdapterItem,
            newItem: AdapterItem,
        ): Boolean = oldItem.item.contentHash == newItem.item.contentHash
    }

    /**
     * Diffing runs off the main thread, and the differ then dispatches the updates to this
     * adapter. All reads below go through currentList, not through a separate copy.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback())

    override fun getItemCount() = differ.currentList.size

    /**
     * The when order matters: the install-card check runs first, so a vertical install card that
     * is also a more action still gets the install card layout. Example: layout VERTICAL with
     * itemType "install_card" gives VERTICAL_INSTALL_CARD.value; the same model under HORIZONTAL
     * with isMoreAction gives MORE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        val items = differ.currentList
        // Fall back to the horizontal layout while the list is empty.
        return if (items.isEmpty()) {
            TileLayout.HORIZONTAL.value
        } else {
            val adapterItem = items[position]
            val layout = adapterItem.type
            val model = adapterItem.item
            when {
                // Only vertical layouts are promoted to the install card. A horizontal
                // install_card item keeps its own layout value.
                layout.isVertical && model.itemType == "install_card" -> TileLayout.VERTICAL_INSTALL_CARD.value
                model.isMoreAction -> MORE_ITEM
                else -> adapterItem.type.value
            }
        }
    }

    /**
     * The view type comes only from getItemViewType, so each value here is either MORE_ITEM or a
     * TileLayout value.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val tileStyle = style
        val func = listener
        // MORE_ITEM is checked before findByValue, because it is not one of the TileLayout values.
        if (viewType == MORE_ITEM) {
            return AppSuggestionSecondaryViewHolder(
                IconTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                tileStyle,
                func,
            )
        }
        // Every TileLayout entry is listed, so the when is exhaustive and no else branch is
        // needed.
        return when (TileLayout.Companion.findByValue(viewType)) {
            TileLayout.HORIZONTAL ->
                TextTileViewHolder(
                    AnimatedAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    func,
                    tileStyle,
                )

            // Compact and regular vertical rows share a holder. onBindViewHolder tells them apart
            // by the row's layout.
            TileLayout.VERTICAL,
            TileLayout.VERTICAL_COMPACT,
            ->
                ButtonTileViewHolder(
                    WideFormBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    func,
                    iconListener,
                    tileStyle,
                )

            TileLayout.VERTICAL_INSTALL_CARD ->
                AppSuggestionViewHolder(
                    LottieCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false),
                    func,
                    tileStyle,
                )

            // The two scrollable sizes use one factory; the boolean is the only thing that differs
            // between them.
            TileLayout.HORIZONTAL_SCROLLABLE_SM ->
                AppTileViewHolder.Factory.create(
                    parent,
                    true,
                    func,
                    tileStyle,
                )!!

            TileLayout.HORIZONTAL_SCROLLABLE_L ->
                AppTileViewHolder.Factory.create(
                    parent,
                    false,
                    func,
                    tileStyle,
                )!!

            TileLayout.PRODUCT_TILE ->
                ImageTileViewHolder(
                    LottieCardBinding4.inflate(LayoutInflater.from(parent.context), parent, false),
                    tileStyle,
                    func,
                )

            TileLayout.PRODUCT_TILES_V3 ->
                CardTileViewHolder(
                    LottieCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    tileStyle,
                    func,
                )
            // A BANNER type reaching this adapter throws IllegalStateException from error().
            TileLayout.BANNER -> error("Banner type is not supported in this adapter")
        }
    }

    /**
     * Each branch sets every view property it uses in both directions (visible and hidden, colored
     * and default), because holders come back with the state of an earlier row.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val adapterItem = differ.currentList[position]
        val item = adapterItem.item
        val layoutStyle = adapterItem.type
        val isLastItem = adapterItem.isLastItem
        val isFirstItem = adapterItem.isFirstItem
        val itemStyle = adapterItem.style
        // The bound model is stored as a tag under R.id.adapter_position on the row view, so code
        // holding only the view can get the item.
        holder.itemView.setTag(R.id.adapter_position, item)
        if (holder is AppTileViewHolder) {
            val compact = holder.compact
            val style = holder.style
            val binding = holder.binding
            val root = binding.root
            val loadingAnimation = binding.loadingAnimation
            val description = binding.description
            val iconCard = binding.iconCard
            val divider = binding.divider
            val tileCard = binding.tileCard
            val subtitle = binding.subtitle
            val brand = binding.brand

            // The tile height comes from the holder's compact flag, not from the row's layout.
            val height = if (compact) style.compactTileHeight else style.largeTileHeight
            root.setHeight(height)

            root.setOptionalClickListener(AppTileClickListener(holder, adapterItem))

            // Both the card and the icon card use TileBinder.isRounded. Square items get a radius
            // of 0 rather than keeping an old value.
            tileCard.radius = if (TileBinder.isRounded(item)) style.tileCornerRadius else 0F
            brand.setTextColor(itemStyle.textColor)
            subtitle.setTextColor(itemStyle.textColor)
            divider.setBackgroundColor(itemStyle.dividerColor)
            divider.alpha = itemStyle.dividerAlpha
            iconCard.radius = if (TileBinder.isRounded(item)) style.scrollableIconRadius else 0F

            brand.isVisible = item.brand.isNotEmpty()
            subtitle.isVisible = item.subtitle.isNotEmpty()
            description.isVisible = item.description.isNotEmpty()
            subtitle.text = item.subtitle
            brand.text = item.brand
            description.text = item.description
            binding.lastItemSpace.isVisible = isLastItem
            // An empty tile hides the whole icon card; bindSuggestion also returns early for it.
            iconCard.isVisible = !item.isEmptyTile

            // Example: a compact tile allows 2 lines, or 1 when a description is present; a large
            // tile allows 3, or 2.
            val maxItemLines = if (compact) 2 else 3
            val maxLinesWithDescription = if (compact) 1 else 2
            // With a description, brand and subtitle are both capped at the lower limit right
            // away. Otherwise MaxLinesRunnable gets both limits and runs once, just before the
            // next draw of brand.
            if (item.description.isNotEmpty()) {
                brand.maxLines = maxLinesWithDescription
                subtitle.maxLines = maxLinesWithDescription
            } else {
                // Line limits are decided once the brand text has been measured.
                OneShotPreDrawListener.add(brand, MaxLinesRunnable(brand, holder, maxItemLines, maxLinesWithDescription))
            }

            loadingAnimation.setLottieAnimationIfChanged(itemStyle.loadingAnimationRes)
            tileCard.setForegroundIfChanged(itemStyle.foregroundRes)

            // No blank icon is passed, so search items show no icon in this tile.
            TileBinder.bindSuggestion(adapterItem.item, binding.icon, null, loadingAnimation, binding.lottieIcon, binding.placeholderIcon)
        } else if (holder is ButtonTileViewHolder) {
            val style = holder.style
            val binding = holder.binding
            val root = binding.root
            val divider = binding.divider
            val actionIcon = binding.actionIcon
            val brand = binding.brand
            val compactSpaceStart = binding.compactSpaceStart
            val searchSpaceStart = binding.searchSpaceStart
            val searchSpaceEnd = binding.searchSpaceEnd
            val compactSpaceEnd = binding.compactSpaceEnd
            val clearIcon = binding.clearIcon
            val searchField = binding.searchField
            val subtitle = binding.subtitle

            // Only the outer rows get the edge margin. Example: a list with a single row has it on
            // both sides.
            val leftMargin = if (isFirstItem) style.verticalEdgeMargin else 0
            val rightMargin = if (isLastItem) style.verticalEdgeMargin else 0

            // Only left and right are given, so the helper keeps the top and bottom margins as
            // they are.
            root.setMarginsKeepingUnset(
                left = leftMargin,
                right = rightMargin,
            )
            // Blank rows and the search row get no ripple foreground and no click listener. All
            // other rows switch on a click, using index 0.
            if (item.itemType == "blank" || item.isSearchQuery) {
                root.setForegroundIfChanged(0)
                root.setOptionalClickListener(null)
            } else {
                root.setForegroundIfChanged(itemStyle.foregroundRes)
                root.setOptionalClickListener(SwitchClickListener(holder, 0, adapterItem))
            }
            clearIcon.setOptionalClickListener(ClipboardClickListener(2, holder))

            binding.iconCard.radius = if (TileBinder.isRounded(item)) style.verticalIconRadius else 0F
            // INVISIBLE keeps the divider's space, so the last row and blank rows keep the same
            // height as the others.
            divider.isInvisible = isLastItem || item.itemType == "blank"
            binding.contentLayout.isInvisible = item.itemType == "blank"
            // A "top" padding request shows one of two spacers, depending on whether the row is
            // compact. The other spacer is hidden.
            val topSpaceVisibility = if (item.showPadding == "top" && layoutStyle != TileLayout.VERTICAL_COMPACT) View.VISIBLE else View.GONE
            binding.topSpace.visibility = topSpaceVisibility
            val topSpaceCompactVisibility = if (item.showPadding == "top" && layoutStyle == TileLayout.VERTICAL_COMPACT) View.VISIBLE else View.GONE
            binding.topSpaceCompact.visibility = topSpaceCompactVisibility
            val isCompact = layoutStyle == TileLayout.VERTICAL_COMPACT
            // Exactly one pair of side spacers is shown: the horizontal pair on regular rows, the
            // search pair on compact search rows, the compact pair on other compact rows.
            if (isCompact) {
                binding.horizontalSpaceEnd.visibility = View.GONE
                binding.horizontalSpaceStart.visibility = View.GONE
                if (item.isSearchQuery) {
                    compactSpaceEnd.visibility = View.GONE
                    compactSpaceStart.visibility = View.GONE
                    searchSpaceEnd.visibility = View.VISIBLE
                    searchSpaceStart.visibility = View.VISIBLE
                } else {
                    searchSpaceEnd.visibility = View.GONE
                    searchSpaceStart.visibility = View.GONE
                    compactSpaceEnd.visibility = View.VISIBLE
                    compactSpaceStart.visibility = View.VISIBLE
                }
            } else {
                searchSpaceEnd.visibility = View.GONE
                searchSpaceStart.visibility = View.GONE
                compactSpaceEnd.visibility = View.GONE
                compactSpaceStart.visibility = View.GONE
                binding.horizontalSpaceEnd.visibility = View.VISIBLE
                binding.horizontalSpaceStart.visibility = View.VISIBLE
            }
            // The search row replaces brand and subtitle with an editable field, prefilled with
            // the brand text.
            if (item.isSearchQuery) {
                brand.visibility = View.GONE
                subtitle.visibility = View.GONE
                binding.searchContainer.visibility = View.VISIBLE
                searchField.setText(item.brand)
                searchField.requestFocus()
                // Puts the cursor after the last character, without a selection. Example: brand
                // "abc" gives selection 3 to 3.
                searchField.setSelection(item.brand.length, item.brand.length)
                binding.searchActionContainer.visibility = View.VISIBLE
                clearIcon.visibility = View.VISIBLE
                actionIcon.visibility = View.GONE
            } else {
                brand.visibility = View.VISIBLE
                binding.searchContainer.visibility = View.GONE
                brand.text = item.brand
                subtitle.text = item.subtitle
                // Only the non-search branch sets the subtitle's visibility from its text, because
                // the search branch has already hidden it.
                subtitle.isVisible = item.subtitle.isNotEmpty()
                binding.searchActionContainer.visibility = View.GONE
                actionIcon.visibility = View.VISIBLE
            }

            brand.setTextColor(itemStyle.textColor)
            searchField.setTextColor(itemStyle.textColor)
            subtitle.setTextColor(itemStyle.textColor)

            // The icons are tinted with the text color, so they follow the same style as the
            // labels.
            actionIcon.setImageTintIfChanged(itemStyle.textColor)
            binding.secondaryIcon.setImageTintIfChanged(itemStyle.textColor)
            binding.tertiaryIcon.setImageTintIfChanged(itemStyle.textColor)
            divider.setBackgroundColor(itemStyle.separatorColor)
            binding.loadingAnimation.setLottieAnimationIfChanged(itemStyle.loadingAnimationRes)
            clearIcon.setImageTintIfChanged(itemStyle.textColor)

            // Only this holder passes searchIconContainer as the blank icon, so here a search row
            // shows its search icon.
            TileBinder.bindSuggestion(adapterItem.item, binding.icon, binding.searchIconContainer, binding.loadingAnimation, binding.lottieIcon, binding.placeholderIcon)
        } else if (holder is AppSuggestionViewHolder) {
            val style = holder.style
            val binding = holder.binding
            val root = binding.root
            val subtitle = binding.subtitle
            val brand = binding.brand
            val installButton = binding.installButton

            val leftMargin = if (isFirstItem) style.verticalEdgeMargin else 0
            val rightMargin = if (isLastItem) style.verticalEdgeMargin else 0

            root.setMarginsKeepingUnset(
                left = leftMargin,
                right = rightMargin,
            )
            root.setForegroundIfChanged(itemStyle.foregroundRes)
            // The whole row switches on a click, while the install button gets its own listener.
            root.setOptionalClickListener(SwitchingClickListener(holder, 0, adapterItem))
            installButton.setOptionalClickListener(PromotedTileClickListener(holder, adapterItem))

            // Visible here rather than invisible, so the last row loses the divider's space.
            binding.divider.isVisible = !isLastItem

            brand.isVisible = true
            brand.text = item.brand
            subtitle.text = item.subtitle
            subtitle.isVisible = item.subtitle.isNotEmpty()

            brand.setTextColor(itemStyle.textColor)
            subtitle.setTextColor(itemStyle.textColor)
            binding.divider.setBackgroundColor(itemStyle.separatorColor)

            binding.iconCard.radius = if (TileBinder.isRounded(item)) style.installCardIconRadius else 0F

            // The button needs both the install_card item type and non-empty button text.
            // TextUtils.isEmpty treats null as empty.
            installButton.visibility = if (item.itemType == "install_card" && !TextUtils.isEmpty(item.installButtonText)) View.VISIBLE else View.GONE
            installButton.text = item.installButtonText ?: ""
            installButton.setTextColor(itemStyle.buttonTextColor)
            installButton.setBackgroundResource(itemStyle.buttonBackgroundRes)
            // Compact rows drop both side spacers. All other layouts show them.
            binding.horizontalSpaceEnd.visibility = if (layoutStyle == TileLayout.VERTICAL_COMPACT) View.GONE else View.VISIBLE
            binding.horizontalSpaceStart.visibility = if (layoutStyle == TileLayout.VERTICAL_COMPACT) View.GONE else View.VISIBLE

            binding.loadingAnimation.setLottieAnimationIfChanged(itemStyle.loadingAnimationRes)
            TileBinder.bindSuggestion(adapterItem.item, binding.icon, null, binding.loadingAnimation, binding.lottieIcon, binding.placeholderIcon)
        } else if (holder is ImageTileViewHolder) {
            val style = holder.style
            val binding = holder.binding
            val root = binding.root

            root.setForegroundIfChanged(itemStyle.foregroundRes)
            root.setOptionalClickListener(HolderClickListener(holder, adapterItem))

            binding.productName.setTextColor(itemStyle.textColor)
            binding.separator.setBackgroundColor(itemStyle.separatorColor)

            binding.separator.isVisible = !isLastItem
            binding.productName.text = item.brand
            binding.iconCard.radius = if (TileBinder.isRounded(item)) style.productIconRadius else 0F

            binding.productSubtitle.text = item.subtitle
            binding.description.text = item.description
            // Uses the list-wide flag, not this item's own text, so tiles line up when only some
            // items have a description.
            binding.description.isVisible = adapterItem.anyOfTheItemHasDescription

            // toColorInt throws on a string it cannot parse. Both a null and a bad value fall back
            // to the style's text color.
            val textColor =
                try {
                    if (item.subtitleColor == null) {
                        itemStyle.textColor
                    } else {
                        item.subtitleColor!!.toColorInt()
                    }
                } catch (e: Exception) {
                    itemStyle.textColor
                }
            binding.productSubtitle.setTextColor(textColor)

            // Spacing is applied as padding inside the root here, while the card branches below
            // use margins.
            val leftPadding = if (isFirstItem) style.edgeMargin else 0
            val rightPadding = if (isLastItem) style.edgeMargin else 0

            root.setPadding(leftPadding, 0, rightPadding, 0)

            binding.productLoadingAnimation.setLottieAnimationIfChanged(itemStyle.loadingAnimationRes)
            TileBinder.bindSuggestion(adapterItem.item, binding.productImage, null, binding.productLoadingAnimation, binding.productLottie, binding.placeholderIcon)
        } else if (holder is CardTileViewHolder) {
            val style = holder.style
            val binding = holder.binding
            val root = binding.root
            val subtitleIcon = binding.subtitleIcon
            val subtitleContainer = binding.subtitleContainer
            val brandLabel = binding.brandLabel
            val subtitleLabel = binding.subtitleLabel
            val context = root.context

            // Inner tiles get tileSpacing on both sides and the outer tiles get the edge margin.
            // Example: the first of three has edgeMargin on the left and tileSpacing on the right.
            val leftMarginPx = if (isFirstItem) style.edgeMargin else style.tileSpacing
            val rightMarginPx = if (isLastItem) style.edgeMargin else style.tileSpacing
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMarginPx, 0, rightMarginPx, style.tileBottomMargin)
            }
            val subtitleIconUrl = item.subtitleIcon

            // The background shape follows isRoundedThumbnail. clipToOutline then clips the
            // children to that background's outline.
            val backgroundRes = if (item.isRoundedThumbnail) R.drawable.widget_thumbnail else R.drawable.widget_thumbnail_rect
            root.setBackgroundResource(backgroundRes)
            root.setForegroundIfChanged(itemStyle.foregroundRes)
            root.setOptionalClickListener(ItemClickListener(holder, adapterItem))
            root.clipToOutline = true

            // Brand and subtitle are parsed as HTML with flags 0.
            brandLabel.text = HtmlCompat.fromHtml(item.brand, 0)
            subtitleLabel.text = HtmlCompat.fromHtml(item.subtitle, 0)

            // Each of the four colors below is parsed from an optional string. Null or unparsable
            // values fall back: a resource color for the two containers, black for the two texts.
            val brandBackgroundColorInt =
                try {
                    if (item.nameContainerColor == null) {
                        context.getColor(R.color.brand_bg_color)
                    } else {
                        item.nameContainerColor!!.toColorInt()
                    }
                } catch (e: Exception) {
                    context.getColor(R.color.brand_bg_color)
                }

            val brandTextColorInt =
                try {
                    if (item.nameColor == null) {
                        Color.BLACK
                    } else {
                        item.nameColor!!.toColorInt()
                    }
                } catch (e: Exception) {
                    Color.BLACK
                }

            val subtitleTextColorInt =
                try {
                    if (item.subtitleColor == null) {
                        Color.BLACK
                    } else {
                        item.subtitleColor!!.toColorInt()
                    }
                } catch (e: Exception) {
                    Color.BLACK
                }

            val subtitleBackgroundColorInt =
                try {
                    if (item.subtitleContainerColor == null) {
                        context.getColor(R.color.background)
                    } else {
                        item.subtitleContainerColor!!.toColorInt()
                    }
                } catch (e: Exception) {
                    context.getColor(R.color.background)
                }

            brandLabel.setBackgroundColor(brandBackgroundColorInt)
            brandLabel.setTextColor(brandTextColorInt)
            subtitleLabel.setTextColor(subtitleTextColorInt)
            subtitleContainer.setBackgroundColor(subtitleBackgroundColorInt)

            // A subtitle icon URL alone is enough to show the container, even with empty subtitle
            // text.
            val showSubtitle = !subtitleIconUrl.isNullOrEmpty() || item.subtitle.isNotEmpty()

            subtitleContainer.isVisible = showSubtitle
            // Reads the visibility just set, so the brand gets 2 lines beside a subtitle and 3
            // without one.
            brandLabel.maxLines = if (subtitleContainer.isVisible) 2 else 3

            // A null enableBrandAutoResize counts as off. Sizes are in pixels, from minimum to
            // maximum, in steps of the style's granularity.
            if (item.enableBrandAutoResize ?: false) {
                if (SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(brandLabel, style.autoSizeMinTextSize, style.autoSizeMaxTextSize, style.autoSizeStepGranularity, TypedValue.COMPLEX_UNIT_PX)
                } else {
                    brandLabel.setAutoSizeTextTypeUniformWithConfiguration(
                        style.autoSizeMinTextSize,
                        style.autoSizeMaxTextSize,
                        style.autoSizeStepGranularity,
                        TypedValue.COMPLEX_UNIT_PX,
                    )
                }
            } else {
                if (SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(brandLabel, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                } else {
                    brandLabel.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                }
                // With auto-size off, the text is reset to the maximum size, so a size left on a
                // recycled view by auto-sizing does not carry over.
                brandLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.autoSizeMaxTextSize.toFloat())
            }

            // bringToFront moves a child to the last index of textContainer, changing its order
            // among the children. The check on index 0 moves only a child that is first. Example:
            // children [subtitle, brand] with bottom alignment become [brand, subtitle].
            val bottomAligned = item.isBottomAlignedSubtitle ?: false
            if (bottomAligned) {
                if (binding.textContainer.indexOfChild(subtitleContainer) == 0) {
                    subtitleContainer.bringToFront()
                }
            } else {
                if (binding.textContainer.indexOfChild(brandLabel) == 0) {
                    brandLabel.bringToFront()
                }
            }
            binding.productLoadingAnimation.setLottieAnimationIfChanged(itemStyle.loadingAnimationRes)
            subtitleIcon.isVisible = !subtitleIconUrl.isNullOrEmpty()
            binding.subtitleBorder.isVisible = item.enableSubtitleContainerBorder ?: false
            // The old request is cleared before the new load, so a recycled view does not show the
            // previous item's subtitle icon.
            Glide
                .with(context)
                .clear(subtitleIcon)
            Glide
                .with(context)
                .load(subtitleIconUrl)
                .into(subtitleIcon)
            TileBinder.bindSuggestion(adapterItem.item, binding.productImage, null, binding.productLoadingAnimation, binding.productLottie, binding.placeholderIcon)
        } else if (holder is AppSuggestionSecondaryViewHolder) {
            // This holder has no bindSuggestion call. Its image comes straight from imageUrl
            // through Glide.
            val binding = holder.binding
            val tileStyle = holder.style
            // Uses the same edge and spacing rule as the card branch above.
            val leftMarginPx = if (isFirstItem) tileStyle.edgeMargin else tileStyle.tileSpacing
            val rightMarginPx = if (isLastItem) tileStyle.edgeMargin else tileStyle.tileSpacing
            val image = binding.image
            val title = binding.title
            val root = binding.root
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMarginPx, 0, rightMarginPx, tileStyle.tileBottomMargin)
            }

            root.setForegroundIfChanged(itemStyle.foregroundRes)
            root.setOptionalClickListener(PromotedTileSecondaryClickListener(holder, adapterItem))

            title.text = HtmlCompat.fromHtml(item.brand, 0)
            title.setTextColor(itemStyle.textColor)
            Glide
                .with(root.context)
                .load(item.imageUrl)
                .into(image)
        } else if (holder is TextTileViewHolder) {
            val style = holder.style
            val binding = holder.binding
            val root = binding.root
            val description = binding.brand
            // Large-icon rows use the larger padding, icon size and label padding. Each row gets
            // one set in full, so no value from another mode stays behind.
            root.setOptionalClickListener(TileClickListener(holder, adapterItem))

            val verticalPadding: Int
            val iconSize: Int
            val labelPadding: Int

            if (adapterItem.isLargeIcon) {
                verticalPadding = style.largeIconVerticalPadding
                iconSize = style.largeIconSize
                labelPadding = style.largeLabelHorizontalPadding
            } else {
                verticalPadding = style.iconVerticalPadding
                iconSize = style.iconSize
                labelPadding = style.labelHorizontalPadding
            }

            val container = binding.tileContainer
            // Only the top and bottom padding change. The container's left and right padding are
            // kept.
            container
                .setPadding(container.paddingLeft, verticalPadding, container.paddingRight, verticalPadding)
            binding
                .iconCard
                .setSize(iconSize, iconSize)
            description.isVisible = item.brand.isNotEmpty()
            description.setTextColor(itemStyle.textColor)
            description.text = item.brand
            description.setHorizontalPadding(labelPadding)

            binding.iconCard.radius = if (TileBinder.isRounded(item)) style.horizontalIconRadius else 0F

            binding.loadingAnimation.setLottieAnimationIfChanged(itemStyle.loadingAnimationRes)
            root.setForegroundIfChanged(itemStyle.foregroundRes)
            // Sets the label's base size before fitting, so the measurement starts from the style
            // size and not from the last row's.
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.labelTextSize)

            // Clears ellipsizing, so the fitting below works on the full text.
            description.ellipsize = null
            // The width is only reliable once the view is laid out with no layout pending.
            // Otherwise AutoSizeTextListener does the fitting after the next layout change.
            if (description.isLaidOut && !description.isLayoutRequested) {
                val text = description.text?.toString() ?: ""
                if (text.isNotEmpty()) {
                    // Labels with spaces, or that would need the minimum size, are fitted as a title instead.
                    val containsSpace = text.contains(' ')
                    // The text width excludes the label's own horizontal padding.
                    val availableWidth = description.width - description.paddingLeft - description.paddingRight
                    // Measures a one-line size for the available width. Reaching the style's
                    // minimum means the text does not fit well on one line.
                    val size = holder.measureTextSize(availableWidth, text, 1)
                    // Text with a space, or text that needs the minimum size on one line, goes to
                    // fitTitle. Other text keeps the measured one-line size.
                    if (containsSpace) {
                        TextTileViewHolder.fitTitle(
                            holder,
                            availableWidth,
                            text,
                        )
                    } else if (size == style.minLabelTextSize) {
                        TextTileViewHolder.fitTitle(
                            holder,
                            availableWidth,
                            text,
                        )
                    } else {
                        description.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
                    }
                }
            } else {
                description.addOnLayoutChangeListener(
                    AutoSizeTextListener(
                        description,
                        holder,
                    ),
                )
            }

            // The squircle icon shape is turned on only for large-icon rows.
            binding.icon.setSquircleEnabled(adapterItem.isLargeIcon)
            TileBinder.bindSuggestion(adapterItem.item, binding.icon, null, binding.loadingAnimation, binding.lottieIcon, binding.placeholderIcon)
        }
    }

    /**
     * MORE_ITEM has to differ from every TileLayout value, because onCreateViewHolder checks it
     * before looking the type up as a TileLayout.
     */
    companion object {
        // Value for the More item
        const val MORE_ITEM = 100
    }
}
