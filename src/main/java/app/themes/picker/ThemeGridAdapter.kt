/*
 * Feeds a RecyclerView grid of theme preview cards, framed by a title row at position 0 and an
 * expand row at the last position. The constructor turns the ThemeList into one card per theme, or
 * one per family using each family's first theme. It then uses the SpanMode and the active theme
 * in SettingsStore to decide whether the grid starts cut to limit cards. Binding a card draws its
 * preview by theme type, variant dots for families, photo badges and a selection overlay, and
 * routes taps to a ThemeClickListener built with the shared OnThemeClickListener. Tapping the
 * expand row sets showAll and rebinds everything, which reveals all cards and shrinks that row to
 * zero height.
 */
package app.themes.picker

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThemePreviewBinding
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.Glide
import com.ixtebex.R
import com.ixtebex.settings.SettingsStore.INSTANCE as SettingsStore
import com.ixtebex.themes.ColorResourceTheme
import com.ixtebex.themes.CustomLorvaTix
import com.ixtebex.themes.DownloadableLorvaTix
import com.ixtebex.themes.ImageTheme
import com.ixtebex.themes.LabeledTheme
import com.ixtebex.themes.Theme
import com.ixtebex.themes.ThemeFamily
import com.ixtebex.themes.ThemeRegistry
import app.ui.binding.ThemeExpandBinding
import android.view.ContextThemeWrapper

import titlebindings.TitleBinding
import viewclicks.setNoHapticClickListener
import androidx.viewbinding.ViewBindings

class ThemeGridAdapter(
        val title: String,
        val callbacks: OnThemeClickListener,
        var data: ThemeList,
        spanMode: SpanMode,
        forceAll: Boolean,
        val showLabels: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One entry per card: a Families list contributes only each family's first theme, so card i
     * maps to family i in data. The list is computed once here, so assigning a new data later does
     * not change it.
     */
    var themes: List<Theme> =
            when (val d = data) {
                is ThemeList.Flat -> d.themes
                is ThemeList.Families -> d.families.map { it.first }
            }

    val limit: Int
    var showAll: Boolean

    /**
     * Example: ShowLimited(3) gives limit 6. With 10 themes and the active theme at index 2,
     * showAll is false and the grid starts with 6 cards. With the active theme at index 8, showAll
     * is true, so that card is not hidden. An index of -1 (no match) also leaves the grid
     * collapsed.
     */
    init {
        if (spanMode is SpanMode.ShowLimited && !forceAll) {
            limit = spanMode.limit
            // Collapse only when the active theme is already among the visible items
            showAll =
                    themes.size <= limit ||
                            indexOfActiveTheme(SettingsStore.activeTheme) >= limit
        } else {
            // With ShowAll or forceAll, limit is just the theme count and no card is ever cut.
            limit = themes.size
            showAll = true
        }
    }

    /**
     * Returns the card index holding theme, or -1 if none does. Flat lists match by themeId;
     * family lists match by whether a family contains the theme.
     */
    private fun indexOfActiveTheme(theme: Theme): Int =
            when (val d = data) {
                is ThemeList.Flat ->
                        d.themes.indexOfFirst { it.matches(theme.themeId) }
                is ThemeList.Families ->
                        d.families.indexOfFirst { family -> family.containsTheme(theme) }
            }

    sealed interface ThemeList {
        data class Families(val families: List<ThemeFamily>) : ThemeList
        data class Flat(val themes: List<Theme>) : ThemeList
    }

    class ThemeViewHolder(
            @JvmField val binding: ThemePreviewBinding,
            listener: OnThemeClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val listener: OnThemeClickListener = listener
    }

    class ExpandViewHolder(val binding: ThemeExpandBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.expandButton.setNoHapticClickListener {
                // A holder with no adapter, or a different one, makes the tap do nothing.
                // notifyDataSetChanged is needed because getItemCount and the expand row's height
                // both read showAll.
                val adapter = bindingAdapter as? ThemeGridAdapter ?: return@setNoHapticClickListener
                adapter.showAll = true
                adapter.notifyDataSetChanged()
            }
        }
    }

    class TitleViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnThemeClickListener {
        fun onThemeClick(theme: Theme)

        fun onMoreClick()

        fun isLorvaTixLocked(theme: DownloadableLorvaTix): Boolean
    }

    sealed interface SpanMode {
        data class ShowLimited(val spanCount: Int) : SpanMode {
            /**
             * Two rows' worth of cards: spanCount 4 gives 8.
             */
            val limit = spanCount * 2
        }

        data object ShowAll : SpanMode
    }

    override fun getItemCount(): Int {
        val innerCount = if (showAll) themes.size else minOf(themes.size, limit)
        // The expand row is counted even when showAll is true; onBindViewHolder then gives it zero
        // height instead of dropping it. Example: 10 themes, limit 6, collapsed gives 6 + 2 = 8
        // items.
        return innerCount + /*first heading*/1 + /*collapsed view*/1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return /*first heading*/ 1
        // This is checked after position 0, so an empty theme list yields just the title at 0 and
        // the expand row at 1, and no card is ever created.
        if (position == itemCount - 1) return /*collapsed view*/ 3

        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            /*first heading*/ 1 -> {
                val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding)
            }
            /*card*/ 2 -> {
                val binding = ThemePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ThemeViewHolder(binding, callbacks)
            }
            /*expand-view*/ 3 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131624160, parent, false)
                val layout = view as ConstraintLayout
                // Both child views must be present before the row can be used
                var missingId = 2131428134
                // missingId holds the id being checked, so the exception names the first child
                // that is absent.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131428134) != null) {
                    missingId = 2131429097
                    if (ViewBindings.findChildViewById<TextView>(view, 2131429097) != null) {
                        return ExpandViewHolder(ThemeExpandBinding(layout, 3, layout))
                    }
                }
                throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> error("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThemeViewHolder) {
            // Position 0 is the title row, so cards are offset by one.
            val theme = themes[position - 1]
            // For family lists, this finds the family whose first theme is this card's theme. It
            // is null for flat lists, which turns off the dots and the family-aware preview,
            // selection and description below.
            val family = (data as? ThemeList.Families)?.families
                ?.find { it.first.matches(theme.themeId) }
            val binding = holder.binding
            val root = binding.root
            binding.firstSection.isVisible = true
            binding.titleText.isVisible = showLabels

            /* Icon */
            binding.iconView.isVisible = theme != ThemeRegistry.addNewTheme

            /* Preview */
            val preview = binding.previewView
            // Cancels any load still pending from an earlier bind of this recycled view and
            // empties it. Without this, an old preview could land on this card, and theme types
            // with no branch below would keep a stale picture.
            Glide.with(root.context).clear(preview)
            preview.setImageDrawable(null)
            when (theme) {
                is ImageTheme -> {
                    Glide.with(root.context).load(theme.previewDrawable)
                            .placeholder(R.drawable.preview_placeholder)
                            .into(preview)
                }
                is LabeledTheme -> {
                    val activeTheme = SettingsStore.activeTheme
                    // Shows the family variant that is currently active, else the family's first
                    // theme. Without a family, the card's own theme is shown.
                    val activeVariant = family?.let {
                        it.variants.find { v -> v.matches(activeTheme.themeId) }
                                ?: it.first
                    } ?: theme
                    val themeIcon = activeVariant.resolve(root.context).iconRes
                    // The drawable is inflated through a ContextThemeWrapper built from the
                    // variant's iconRes, so theme attributes it references resolve against that
                    // style.
                    preview.setImageDrawable(
                            ContextThemeWrapper(preview.context, themeIcon).getDrawable(
                                activeVariant.previewDrawable
                            )
                    )
                }
                is CustomLorvaTix -> {
                    val file = ThemeRegistry.lorvaTixFile(root.context, theme.themeId)
                    // The signature ties Glide's cache entry to the file's modification time, so
                    // rewriting the file at the same path loads the new picture instead of a
                    // cached one.
                    Glide.with(root.context)
                            .load(file)
                            .signature(ObjectKey(file.lastModified().toString()))
                            .placeholder(R.drawable.preview_placeholder)
                            .into(preview)
                }
                is ColorResourceTheme -> {
                    Glide.with(root.context).load(theme.previewDrawable)
                            .placeholder(R.drawable.preview_placeholder)
                            .into(preview)
                }
            }

            /* Card-view */
            root.setNoHapticClickListener { ThemeClickListener(holder, family, theme).onClick(it) }

            /* Dots */
            val dotsSection = binding.secondSection
            if (family != null) {
                // A recycled holder may still hold dots from another family.
                dotsSection.removeAllViews()
                dotsSection.isVisible = true

                val ctx = root.context
                val dotSize = ctx.resources.getDimensionPixelSize(R.dimen.theme_dot_size)
                val dotMargin = ctx.resources.getDimensionPixelSize(R.dimen.theme_dot_margin)

                // A zero resource id means no colour was set, so a fixed fallback colour is used.
                val containerColor = if (family.dotsContainerColor != 0) ctx.getColor(family.dotsContainerColor) else ctx.getColor(R.color.black_79)
                val radius = ctx.resources.getDimension(R.dimen.preview_border_radius)

                dotsSection.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // GradientDrawable takes x/y radius pairs for top-left, top-right,
                    // bottom-right and bottom-left, so only the top-right and bottom-left corners
                    // are rounded.
                    cornerRadii = floatArrayOf(0f, 0f, radius, radius, 0f, 0f, radius, radius)
                    setColor(containerColor)
                }

                // At most five dots are drawn, and further variants get none. Each variant's
                // sortOrder is passed to getColor as a colour resource, with grey used when it is
                // zero.
                family.variants.take(5).forEach { variant ->
                    val dot = View(ctx)
                    dot.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(if (variant.sortOrder != 0) ctx.getColor(variant.sortOrder) else 0xFF808080.toInt())
                    }
                    val dotParams = LinearLayout.LayoutParams(dotSize, dotSize)
                    dotParams.marginEnd = dotMargin
                    dot.layoutParams = dotParams
                    dotsSection.addView(dot)
                }
            } else {
                dotsSection.isVisible = false
            }

            /* Photo theme badges */
            val firstImage = binding.firstImage
            val isPhoto = theme is DownloadableLorvaTix
            val isLocked = isPhoto && holder.listener.isLorvaTixLocked(theme as DownloadableLorvaTix)
            // The free badge shows only for a photo theme that is neither in the downloaded set
            // nor locked. Locked ones show frameLayout instead, so at most one of the two is
            // visible.
            val shoFreeBg = isPhoto && !(SettingsStore.prefs.getStringSet("downloaded_photo_themes", emptySet())
                !!.contains((theme as DownloadableLorvaTix).themeId) || isLocked)
            binding.frameLayout.isVisible = isLocked
            firstImage.isVisible = shoFreeBg

            /* Selection overlay */
            val overlay = binding.secondImage
            val activeTheme = SettingsStore.activeTheme
            // A family card counts as selected when any of its variants is active, not only the
            // first one.
            val isSelected = family?.containsTheme(activeTheme)
                ?: theme.matches(activeTheme.themeId)
            overlay.isVisible = isSelected

            /* Label */
            binding.titleText.text = theme.displayName
            // The card's name where its label is hidden (the photo themes show only their picture): a
            // family's card shows, and so is named after, its active variant.
            root.contentDescription = family?.variants?.find { it.matches(activeTheme.themeId) }?.displayName
                ?: theme.displayName
        } else if (holder is ExpandViewHolder) {
            holder.binding.root.let {
                it.updateLayoutParams {
                    // Zero height hides the expand row once everything is shown, since
                    // getItemCount still includes it.
                    height = if (showAll) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        } else if (holder is TitleViewHolder) {
            holder.binding.title.text = title
        } else {
            error("Unknown ViewHolder type")
        }
    }
}
