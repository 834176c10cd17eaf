/*
 * Builds the theme picker screen: one grid list made of several section adapters joined in a
 * ConcatAdapter, plus a key-border switch, a row of color swatches and a panel for custom photo
 * themes. Each card click reaches onThemeClick. It either starts a download for a
 * DownloadableLorvaTix that is not yet recorded as downloaded, or applies the theme at once.
 * Applying stores the theme in SettingsStore and calls refreshAdapters, which rebinds every card,
 * scrolls to the active theme, rebuilds the swatches and panel, and finally runs
 * openKeyboardSetup. The binding exists only between onCreateView and onDestroyView, and
 * mergedAdapter and pelbeVioAdapters are assigned in onCreateView, so the refresh methods need a
 * live view.
 */
package app.themes.picker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics4.AnalyticsLogger
import app.ui.binding.SwitchRecyclerBinding
import app.appcontext.AppContextHolder
import app.media.PickedImageCallback
import grid.ColumnCalculator
import app.keyboard.core.DeviceUtils
import app.keyboard.core.ViewListenerBinder
import com.ixtebex.settings.SettingsStore.INSTANCE as SettingsStore
import com.ixtebex.themes.CustomLorvaTix
import com.ixtebex.themes.DownloadableLorvaTix
import com.ixtebex.themes.ImageTheme
import com.ixtebex.themes.Theme
import com.ixtebex.themes.ThemeRegistry
import com.example.android.softkeyboard.R
import com.example.android.softkeyboard.evnefen.EvneFen
import pelbevio.PelbeVio
import pelbevio.downloadTheme

/**
 * Registers itself as the callbacks object of every section adapter, so card clicks, the new-theme
 * card and the lock state all route back here.
 */
class ThemesFragment :
    Fragment(),
    ThemeGridAdapter.OnThemeClickListener {
    /**
     * Non-null only from onCreateView until onDestroyView; each binding!! below throws
     * NullPointerException if it runs outside that window.
     */
    private var binding: SwitchRecyclerBinding? = null
    private lateinit var myThemesAdapter: ThemeGridAdapter
    /**
     * Kept apart from mergedAdapter so refreshPhotoAdapters can rebind only the photo sections
     * while a download runs.
     */
    private lateinit var pelbeVioAdapters: ArrayList<ThemeGridAdapter>
    lateinit var mergedAdapter: ConcatAdapter

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created; the picked image goes to PickedImageCallback.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PickedImageCallback(this))
    /**
     * Last theme this screen applied or saw; onResume compares it with SettingsStore to detect a
     * theme change made elsewhere.
     */
    private var currentTheme: Theme = SettingsStore.activeTheme
    /**
     * Last clicked card. A finished download applies its theme only if this still equals that
     * theme: click A (download starts), then click B, and A's success does not override B.
     */
    @JvmField var selectedTheme: Theme? = null

    // IDs of photo themes whose download was started from this screen.
    @JvmField val downloadedPelbeVio = mutableSetOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SwitchRecyclerBinding.inflate(inflater, container, false)
        // Each new view starts with no card shown as locked.
        downloadedPelbeVio.clear()

        ViewListenerBinder.setHapticClickListener(binding!!.rightIcon) {
            onMoreClick()
        }

        ViewListenerBinder.setHapticClickListener(binding!!.leftIcon) {
            requireActivity().finish()
        }

        // Set initial switch state
        binding!!.switchView.isChecked = SettingsStore.keyboardSettings.keyBorders
        // The listener is attached after isChecked is set, so the initial value does not fire it.
        binding!!.switchView.setOnCheckedChangeListener(SettingToggleListener(this))

        // Show the custom photo theme options only for a custom photo theme
        updateLorvaTixVisibility()

        // Also sets the list's bottom margin, which depends on whether the swatch row is shown.
        updateColorSwatches()

        // The same span count drives the GridLayoutManager and every ShowLimited section.
        val spanCount = ColumnCalculator.calculate(requireContext(), R.dimen.grid_column_width, 3)

        // Build the section adapters
        val myThemesTitle = getString(R.string.my_themes)
        // Copied into a new ArrayList so the insert below leaves the registry's list untouched.
        // The add-new card is prepended only when absent: [A, B] becomes [addNewTheme, A, B]. A
        // list that already holds it anywhere is left unchanged.
        val rawMyThemes = ArrayList<Theme>(ThemeRegistry.lorvaTixList())
        if (!rawMyThemes.contains(ThemeRegistry.addNewTheme)) {
            rawMyThemes.add(0, ThemeRegistry.addNewTheme)
        }
        myThemesAdapter =
            ThemeGridAdapter(
                title = myThemesTitle,
                callbacks = this,
                data = ThemeGridAdapter.ThemeList.Flat(rawMyThemes),
                spanMode = ThemeGridAdapter.SpanMode.ShowAll,
                forceAll = false,
                showLabels = false,
            )

        val quickThemesTitle = getString(R.string.themes_quick)
        val quickThemesAdapter =
            ThemeGridAdapter(
                title = quickThemesTitle,
                callbacks = this,
                data = ThemeGridAdapter.ThemeList.Flat(ThemeRegistry.quickThemes!!),
                spanMode = ThemeGridAdapter.SpanMode.ShowAll,
                forceAll = false,
                showLabels = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
            )

        val colorThemesTitle = getString(R.string.color_themes)
        val colorThemesAdapter =
            ThemeGridAdapter(
                title = colorThemesTitle,
                callbacks = this,
                data = ThemeGridAdapter.ThemeList.Families(
                    ThemeRegistry.themeGroups!!
                ),
                spanMode = ThemeGridAdapter.SpanMode.ShowLimited(spanCount),
                forceAll = false,
                showLabels = false,
            )

        val rippleThemesTitle = getString(R.string.themes_ripple)
        val rippleThemesAdapter =
            ThemeGridAdapter(
                title = rippleThemesTitle,
                callbacks = this,
                data = ThemeGridAdapter.ThemeList.Flat(ThemeRegistry.rippleThemes!!),
                spanMode = ThemeGridAdapter.SpanMode.ShowLimited(spanCount),
                forceAll = false,
                showLabels = false,
            )

        // One section per PelbeVio category, titled with the category name, placed between the
        // ripple and high-contrast sections.
        pelbeVioAdapters = PelbeVio.themeCategories.map {
            ThemeGridAdapter(
                title = it.name,
                callbacks = this,
                data = ThemeGridAdapter.ThemeList.Flat(it.themes),
                spanMode = ThemeGridAdapter.SpanMode.ShowLimited(spanCount),
                forceAll = false,
                showLabels = false,
            )
        } as ArrayList<ThemeGridAdapter>

        val highContrastTitle = getString(R.string.themes_high_contrast)
        val highContrastAdapter =
            ThemeGridAdapter(
                title = highContrastTitle,
                callbacks = this,
                data = ThemeGridAdapter.ThemeList.Flat(ThemeRegistry.highContrastThemes!!),
                spanMode = ThemeGridAdapter.SpanMode.ShowLimited(spanCount),
                forceAll = true,
                showLabels = false,
            )

        // The argument order fixes the section order and so the absolute positions updateScroll
        // computes. With isolated view types off, child adapters share view types, so holders are
        // recycled across sections.
        mergedAdapter =
            ConcatAdapter(
                ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                myThemesAdapter,
                quickThemesAdapter,
                colorThemesAdapter,
                rippleThemesAdapter,
                *pelbeVioAdapters.toTypedArray(),
                highContrastAdapter,
            )

        binding!!.list.adapter = mergedAdapter
        binding!!.list.setHasFixedSize(true)
        // With no item animator, the full-range notifyItemRangeChanged calls rebind cards without
        // running change animations.
        binding!!.list.itemAnimator = null

        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        binding!!.list.layoutManager = layoutManager
        layoutManager.spanSizeLookup = ThemeSpanSizeLookup(layoutManager, this)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners are removed while binding is still set, because binding is the only way
        // to reach these views.
        binding!!.list.removeOnLayoutChangeListener(layoutChangeListener)
        binding!!.switchView.setOnCheckedChangeListener(null)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides any keyboard that openKeyboardSetup or updateMyThemes showed.
        DeviceUtils.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        val updatedTheme = SettingsStore.activeTheme
        // Refresh when the active theme was changed elsewhere.
        if (!currentTheme.matches(updatedTheme.themeId)) {
            currentTheme = updatedTheme
            refreshAdapters()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Paired with the removal in onDestroyView, so the listener lives exactly as long as the
        // view.
        binding!!.list.addOnLayoutChangeListener(layoutChangeListener)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 2 reloads My themes, focuses the title field
        // and resyncs the switch with the stored key-border setting.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            updateMyThemes(true)
            binding!!.switchView.isChecked = SettingsStore.keyboardSettings.keyBorders
        }
    }

    /**
     * Handles layout changes of the list.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { view, left, top, right, bottom,
            oldLeft, oldTop, oldRight, oldBottom ->
            val newWidth = right - left
            val oldWidth = oldRight - oldLeft
            // Only a width change triggers a full rebind; a change in height alone is skipped. For
            // example, a width going from 1080 to 2340 rebinds every card.
            if (newWidth != oldWidth) {
                // Width changed: rebind all items.
                mergedAdapter.notifyItemRangeChanged(0, mergedAdapter.itemCount)
            }
        }

    /**
     * Handles click on a theme-card.
     */
    override fun onThemeClick(theme: Theme) {
        // Recorded before the download branch so the success callback can tell whether the user
        // has since picked another theme.
        selectedTheme = theme
        // Locked case: if the clicked theme is a photo theme that is not yet downloaded.
        if (theme is DownloadableLorvaTix) {
            val themeId = theme.themeId
            // Downloads are recorded in prefs under "downloaded_photo_themes". A theme found
            // there, and any non-downloadable theme, falls through to applyTheme.
            if (!SettingsStore.prefs.getStringSet("downloaded_photo_themes", emptySet())!!.contains(themeId)) {
                // Not downloaded yet: mark it as in progress and start the download.
                downloadedPelbeVio.add(themeId)
                refreshPhotoAdapters()

                val scope = viewLifecycleOwner.lifecycleScope
                val appContext = requireContext().applicationContext

                // Success and failure both remove the id from the in-progress set, and onFinished
                // rebinds the photo sections so the lock is redrawn. Only success applies the
                // theme.
                downloadTheme(
                    scope,
                    appContext,
                    theme,
                    onFinished = { refreshPhotoAdapters() },
                    onSuccess = {
                        downloadedPelbeVio.remove(theme.themeId)
                        if (selectedTheme == theme) {
                            applyTheme(theme)
                        }
                    },
                    onFailure = { downloadedPelbeVio.remove(theme.themeId) },
                )
                // Returns so the theme is not applied before its download completes.
                return
            }
        }

        // Otherwise apply the theme directly.
        applyTheme(theme)
    }

    /**
     * Handles a new-theme click by opening the image picker.
     */
    override fun onMoreClick() {
        AnalyticsLogger.logEvent(AnalyticsEvent.NEW_THEME_CLICKED)
        try {
            // Requests images only. If no activity can handle the request, the catch shows a toast
            // and logs a non-fatal error instead of crashing.
            filePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "File manager not found in device",
                Toast.LENGTH_SHORT,
            ).show()
            AppContextHolder.crashLogger.logNonfatal(e)
        }
    }

    /**
     * Locked means a download started on this screen has not yet succeeded or failed; the prefs
     * record is not consulted here.
     */
    override fun isLorvaTixLocked(theme: DownloadableLorvaTix) =
        downloadedPelbeVio.contains(theme.themeId)

    /**
     * currentTheme is updated first so the next onResume sees no change. setTheme runs before
     * refreshAdapters because updateScroll, updateColorSwatches and updateLorvaTixVisibility all
     * read SettingsStore.activeTheme. The hardware-acceleration toast appears only for an
     * ImageTheme.
     */
    fun applyTheme(theme: Theme) {
        currentTheme = theme
        SettingsStore.setTheme(theme)
        refreshAdapters()
        if (theme is ImageTheme) {
            // Inform about missing hardware acceleration
            if (!binding!!.root.isHardwareAccelerated) {
                val message = getString(R.string.hardware_acceleration_disabled_warning)
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reached at the end of every refreshAdapters call and from updateMyThemes(false), so a theme
     * change can end in this screen's activity being finished.
     */
    fun openKeyboardSetup() {
        // Opens the keyboard setup when the keyboard isn't set up, otherwise shows the keyboard
        val ctx = requireContext().applicationContext
        // When this app's input method is not the default, EvneFen is started with NEW_TASK and
        // CLEAR_TOP and this activity finishes. Otherwise the keyboard is toggled for the
        // expander_title field, which is null when no view exists.
        if (!DeviceUtils.isOwnInputMethodDefault(ctx)) {
            val intent =
                Intent(requireContext(), EvneFen::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("referring_screen", 1)
                }
            startActivity(intent)
            activity?.finish()
        } else {
            val editText = view?.findViewById<EditText>(R.id.expander_title)
            DeviceUtils.toggleKeyboard(requireActivity(), editText)
        }
    }

    /**
     * The key-border switch was toggled (SettingToggleListener): the cards are redrawn with the new setting.
     */
    fun onKeyBorderChanged() {
        // Goes through the full refresh, so toggling borders also scrolls to the active theme and
        // runs openKeyboardSetup.
        refreshAdapters()
    }

    /**
     * Refreshes content for displayed adapters
     */
    fun refreshAdapters() {
        // mergedAdapter.itemCount sums all sections, so every card in every section is rebound.
        mergedAdapter.notifyItemRangeChanged(0, mergedAdapter.itemCount)
        updateScroll()
        updateLorvaTixVisibility()
        updateColorSwatches()
        openKeyboardSetup()
    }

    /**
     * Rebinds only the photo sections, without the scroll, swatch and keyboard side effects of
     * refreshAdapters.
     */
    fun refreshPhotoAdapters() {
        for (adapter in pelbeVioAdapters) {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /**
     * Rebuilds My themes the same way as onCreateView. Both data and themes are replaced, and
     * notifyDataSetChanged is used because the item count can change.
     */
    fun updateMyThemes(scrollToFocus: Boolean) {
        val rawMyThemes = ArrayList<Theme>(ThemeRegistry.lorvaTixList())
        if (!rawMyThemes.contains(ThemeRegistry.addNewTheme)) {
            rawMyThemes.add(0, ThemeRegistry.addNewTheme)
        }
        myThemesAdapter.data = ThemeGridAdapter.ThemeList.Flat(rawMyThemes)
        myThemesAdapter.themes = rawMyThemes
        myThemesAdapter.notifyDataSetChanged()
        updateLorvaTixVisibility()

        if (scrollToFocus) {
            val imeRequestView = view?.findViewById<EditText>(R.id.expander_title)
            imeRequestView?.requestFocus()
            // On API 24 and later the IME is shown through WindowInsetsControllerCompat. Older
            // versions post the toggle so it runs after the focus request is handled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val window = requireActivity().window
                WindowInsetsControllerCompat(
                    window,
                    window.decorView,
                ).show(WindowInsetsCompat.Type.ime())
            } else {
                imeRequestView?.post { DeviceUtils.toggleKeyboard(requireActivity(), imeRequestView) }
            }
        } else {
            // Without the focus request, this takes the same keyboard path as a theme change.
            openKeyboardSetup()
        }
    }

    /**
     * After refresh adapters, scroll to start of current theme.
     */
    fun updateScroll() {
        // Walks the sections in concat order, keeping the sum of itemCount over the sections
        // already passed. The first section holding the active theme wins, so a theme listed in
        // two sections scrolls to the earlier one. Example: sections with 5 and 8 items and the
        // theme at local index 2 of the second give 5 + 2 = 7, and the list scrolls to 8. No match
        // means no scroll.
        val theme = SettingsStore.activeTheme
        var adapterStartPosition = 0
        var adapterLocalIndex = -1

        var targetAdapterPosition = RecyclerView.NO_POSITION

        outerLoop@ for (adapter in mergedAdapter.adapters) {
            if (adapter is ThemeGridAdapter) {
                val list = adapter.data
                adapterLocalIndex = when (list) {
                    is ThemeGridAdapter.ThemeList.Flat -> {
                        list.themes.indexOfFirst { it.matches(theme.themeId) }
                    }

                    is ThemeGridAdapter.ThemeList.Families -> {
                        list.families.indexOfFirst { it.containsTheme(theme) }
                    }
                }
                if (adapterLocalIndex != -1) {
                    targetAdapterPosition = adapterStartPosition + adapterLocalIndex
                    break@outerLoop
                }
                adapterStartPosition += adapter.itemCount
            }
        }

        if (targetAdapterPosition != RecyclerView.NO_POSITION) {
            binding!!.list.scrollToPosition(targetAdapterPosition + 1)
        }
    }

    /**
     * Updates the color swatches row based on the theme family of the current theme.
     */
    fun updateColorSwatches() {
        val currentTheme = SettingsStore.activeTheme
        // The first family containing the active theme decides the row; with none, the swatch row
        // and divider are hidden.
        val theme = ThemeRegistry.themeGroups.firstOrNull { it.containsTheme(currentTheme) }

        binding!!.scrollView.visibility = if (theme != null) View.VISIBLE else View.GONE
        binding!!.viewDivider.visibility = if (theme != null) View.VISIBLE else View.GONE

        binding!!.list.layoutParams =
            (binding!!.list.layoutParams as FrameLayout.LayoutParams).apply {
                // Example: panel_height 100 and bottom_panel_height 60 give a margin of 100 + 60 +
                // 2 = 162 px while the row is shown, and 100 px when it is hidden.
                bottomMargin = resources.getDimensionPixelSize(R.dimen.panel_height) +
                    if (theme != null) {
                        resources.getDimensionPixelSize(R.dimen.bottom_panel_height) + 2
                    } else {
                        0
                    }
            }

        // Cleared first so repeated calls rebuild the row rather than appending to it.
        binding!!.layoutTop.removeAllViews()
        if (theme != null) {
            val selectedSize = resources.getDimensionPixelSize(R.dimen.color_swatch_selected_size)
            val strokeWidth = resources.getDimensionPixelSize(R.dimen.color_swatch_stroke_width)
            val innerInset = resources.getDimensionPixelSize(R.dimen.color_swatch_color_inset)
            val margin = resources.getDimensionPixelSize(R.dimen.color_swatch_margin)

            theme.variants.forEach { colorTheme ->
                // Create and add a swatch view.
                val swatchBackgroundColor = colorTheme.sortOrder
                val isSelected = colorTheme.matches(currentTheme.themeId)

                // Create appropriate background based on theme
                val backgroundColor: Int =
                    if (swatchBackgroundColor != 0) {
                        requireContext().getColor(swatchBackgroundColor)
                    } else {
                        // Fallback to default color
                        Color.DKGRAY
                    }

                // For the selected variant, the rings come from the insets: with strokeWidth 2 and
                // innerInset 6, the outer ring is 2 px wide and the white gap 4 px. An unselected
                // variant is one oval with a faint stroke at alpha 30 of 255.
                val d =
                    if (isSelected) {
                        // Create layer list with outer stroke, inner gap (white), and color
                        val strokeDrawable =
                            GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(
                                    requireContext().getColor(
                                        R.color.color_swatch_selected_outer_ring,
                                    ),
                                )
                            }
                        val whiteGapDrawable =
                            GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(Color.WHITE)
                            }
                        val swatchDrawable =
                            GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(backgroundColor)
                            }
                        val layers =
                            arrayOf(
                                strokeDrawable,
                                whiteGapDrawable,
                                swatchDrawable,
                            )
                        LayerDrawable(layers).apply {
                            // Layer index 0: stroke (full size)
                            // Layer index 1: white gap (smaller)
                            setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth)
                            // Layer index 2: swatch (smallest, centered)
                            setLayerInset(2, innerInset, innerInset, innerInset, innerInset)
                        }
                    } else {
                        GradientDrawable().apply {
                            shape = GradientDrawable.OVAL
                            setColor(backgroundColor)
                            setStroke(strokeWidth, Color.argb(30, 0, 0, 0))
                        }
                    }
                // Every swatch has the same size whether selected or not; a click applies that
                // variant, which runs refreshAdapters and rebuilds this row.
                val thumb =
                    View(requireContext()).apply {
                        layoutParams =
                            LinearLayout.LayoutParams(selectedSize, selectedSize).apply {
                                setMargins(margin, 0, margin, 0)
                            }
                        background = d
                        contentDescription = colorTheme.displayName
                        setOnClickListener {
                            applyTheme(colorTheme)
                        }
                    }
                binding!!.layoutTop.addView(thumb)
            }
        }
    }

    /**
     * Shows the custom photo theme options only while a custom photo theme is active.
     */
    fun updateLorvaTixVisibility() {
        // Reads the stored theme, so it reflects a new theme only after SettingsStore.setTheme has
        // run.
        binding!!.layoutBottom.visibility = when (SettingsStore.activeTheme) {
            is CustomLorvaTix -> View.VISIBLE
            else -> View.GONE
        }
    }
}
