/*
 * Builds a preview panel that inflates a coordinator layout, wraps its child views in nested
 * binding objects, and switches between a sticker item list and a media detail area that shows
 * either a thumbnail or an ExoPlayer video. The adapter must be assigned before any list method
 * runs. The player stays null until initPlayer, so the safe calls in bindItem do nothing with
 * video before then. setItems, showContent and setLoading swap the list and toolbar visibility,
 * while bindItem and setPlayerActive drive the detail area. A volume-change receiver is registered
 * only while the view is attached.
 */
package mediapanel

import android.content.Context
import android.content.IntentFilter
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import panels.ToolbarClickListener
import app.ui.binding.CoordinatorScreenBinding
import app.ui.binding.PlainLayoutBinding
import app.ui.binding.ProgressStatusBinding
import app.ui.binding.RootOnlyBinding
import app.ui.binding.VideoPlayerBinding
import app.ui.header.MediaHeaderBinding
import app.ui.tasks.PostedAction
import app.keyboard.core.ViewListenerBinder
import app.keyboard.core.DeviceUtils.isAndroidQOrLater
import grid.ColumnCalculator
import com.airbnb.lottie.LottieAnimationView
import com.ixtebex.R
import com.ixtebex.R.id
import com.ixtebex.R.string
import com.google.android.material.bottomsheet.BottomSheetBehavior
import media.thumbnails.ThumbnailLoader
import app.whatsapp.status.WhatsAppStatusController
import ui.stickers.StickerPackAdapter
import model.StickerData

class ThemePreviewView(context: Context) : FrameLayout(context, null, 0) {
    
    companion object {
        // Click handler that does nothing.
        fun ignoreClick(view: View) {}

        // Finds a child view of a binding root or fails with the missing view's resource name.
        private fun <T : View> requireViewById(root: View, viewId: Int): T =
            ViewBindings.findChildViewById<T>(root, viewId)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(viewId))
                )
    }
    /**
     * Built once in init; if any required child id is missing, construction throws instead of
     * leaving a half-bound view.
     */
    @JvmField val binding: CoordinatorScreenBinding
    /**
     * setItems and setLoading read this (showContent through setLoading), so it must be assigned
     * first or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var adapter: StickerPackAdapter
    lateinit var controller: WhatsAppStatusController
    /**
     * Column count from the calculator, capped at 6: a result of 8 gives 6, a result of 4 stays 4.
     */
    @JvmField val maxPeekHeight = run {
        val columns = ColumnCalculator.calculate(context, R.dimen.sticker_pack_column_width_default, 2)
        if (columns > 6) 6 else columns
    }

    /**
     * Lazy, so the system service is looked up only when getInitialVolume first runs.
     */
    private val audioManagerLazy = lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private val audioManager: AudioManager by audioManagerLazy
    /**
     * Stays null until initPlayer assigns it.
     */
    @JvmField var player: ExoPlayer? = null
    /**
     * Kept so bindItem can remove the previous listener before adding a new one, so listeners do
     * not pile up when items are rebound.
     */
    private var playerEventListener: PlayerEventListener? = null

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow.
     */
    private val volumeReceiver = PlaybackSpeedReceiver(this)
    @JvmField var items: List<StickerData> = emptyList()
    @JvmField var selectedIndex = -1

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added by hand, so the returned view is the layout
        // root itself, which the CoordinatorLayout cast below depends on.
        val view = inflater.inflate(R.layout.theme_preview_view, this, false)
        addView(view)
        
        binding = CoordinatorScreenBinding(
            view as CoordinatorLayout,
            PlainLayoutBinding(requireViewById(view, R.id.toolbar_layout)),

            run {
                // The title, icon and icon-frame lookups are discarded but still throw if those
                // ids are absent, so the whole header is checked even though only the image and
                // message are kept.
                val headerView = requireViewById<View>(view, R.id.header_layout)
                requireViewById<TextView>(headerView, R.id.header_title)
                requireViewById<AppCompatImageView>(headerView, R.id.header_icon)
                requireViewById<FrameLayout>(headerView, R.id.header_icon_frame)
                MediaHeaderBinding(
                    headerView as FrameLayout,
                    requireViewById<AppCompatImageView>(headerView, R.id.header_image),
                    requireViewById<TextView>(headerView, R.id.header_message),
                )
            },

            run {
                val bodyView = requireViewById<View>(view, R.id.content_body_layout)
                // As with the header, this lookup only checks that the actions layout exists.
                requireViewById<LinearLayout>(bodyView, R.id.actions_layout)
                VideoPlayerBinding(
                    bodyView as FrameLayout,
                    requireViewById<LottieAnimationView>(bodyView, R.id.lottie_view),
                    run {
                        val  overlayView = requireViewById<LinearLayout>(bodyView, R.id.overlay_layout)
                        ProgressStatusBinding(
                            overlayView,
                            requireViewById<AppCompatTextView>(overlayView, R.id.status_label),
                            requireViewById<ProgressBar>(overlayView, R.id.status_progress_bar),
                        )
                    },
                    requireViewById<ImageView>(bodyView, R.id.thumbnailView),
                    requireViewById<ProgressBar>(bodyView, R.id.progressBar),
                    requireViewById<LinearLayout>(bodyView, R.id.controlsLayout),
                    requireViewById<View>(bodyView, R.id.divider1),
                    requireViewById<View>(bodyView, R.id.divider2),
                    run {
                        val infoView = requireViewById<View>(bodyView, R.id.info_layout)
                        // These two lookups only check that the info children exist; the binding
                        // keeps just the root.
                        requireViewById<AppCompatImageView>(infoView, R.id.media_info_icon)
                        requireViewById<AppCompatTextView>(infoView, R.id.media_info_text)
                        RootOnlyBinding(
                            infoView as LinearLayout,
                        )
                    },
                    requireViewById<PlayerView>(bodyView, R.id.player_view),
                )
            },
            requireViewById<ConstraintLayout>(view, R.id.content_layout),
            requireViewById<RecyclerView>(view, R.id.item_list),
            requireViewById<View>(view, R.id.backdrop),
        )

        // Fills the header message from a format string, with the gallery label as its argument.
        binding.bottomSheet.message.setText(
            context.getString(string.media_type_title, context.getString(string.gallery))
        )
    }

    /** Returns 0 while the ringer is silent or on vibrate, else 1. */
    private fun getInitialVolume(): Float {
        // Ringer silent or vibrate gives 0f (muted start); normal ringer gives 1f.
        val ringerMode = audioManager.ringerMode
        return if (ringerMode == AudioManager.RINGER_MODE_SILENT ||
            ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            0f
        } else {
            1f
        }
    }

    /**
     * Shows either the overlay's progress bar or its label.
     */
    fun setPlayerVisible(showPlayer: Boolean) {
        binding.bodyInclude.overlayIncludeId.progressBar.visibility =
            if (showPlayer) View.VISIBLE else View.GONE
        binding.bodyInclude.overlayIncludeId.label.visibility =
            if (showPlayer) View.GONE else View.VISIBLE
    }

    fun setItems(newItems: List<StickerData>) {
        items = newItems
        // Replaces the adapter's contents wholesale and clears its loading flag before a full
        // refresh.
        adapter.items.clear(); adapter.items.addAll(newItems); adapter.isLoading = false; adapter.notifyDataSetChanged()
        binding.toolbarInclude.rootView.visibility = View.GONE
        binding.itemList.visibility = View.VISIBLE
    }

    fun showContent() {
        setLoading(false)
        visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE
        binding.toolbarInclude.rootView.visibility = View.VISIBLE
    }

    fun bindItem(item: StickerData) {
        setPlayerVisible(false)

        // Pauses any current playback before the view switches to the new item.
        if (player?.isPlaying == true) {
            player?.pause()
        }

        val mediaDetailView = binding.bodyInclude

        // Set initial visibility before asynchronous operations.
        val messageView = mediaDetailView.toolbarHeader
        val playerView = mediaDetailView.videoViewExo
        val thumbnailView = mediaDetailView.previewImage

        messageView.visibility = View.INVISIBLE
        // Hides the item list and shows the detail body before the media-type toggle below.
        setPlayerActive(true)
        thumbnailView.visibility = View.VISIBLE

        // Toggle between thumbnail and player based on media type
        playerView.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        thumbnailView.visibility = if (item.isVideo) View.GONE else View.VISIBLE

        mediaDetailView.progressSeekbar.visibility = View.VISIBLE

        // Returns Unit explicitly so the lambda fits a Unit-returning function type; when run, it
        // hides the body's progress indicator.
        val loadAction = { binding.bodyInclude.progressSeekbar.visibility = View.GONE; Unit }

        val hideViews = HideViewsAction(this, mediaDetailView)

        // Receives the item, the thumbnail target, the progress-hiding callback and the hide-views
        // action.
        ThumbnailLoader.load(item, context, thumbnailView, loadAction, hideViews)

        // For video the order is: set the media item, prepare, set the volume, swap the listener,
        // attach the player to the view, then play.
        if (item.isVideo) {
            mediaDetailView.videoViewExo.visibility = View.GONE
            player?.setMediaItem(MediaItem.fromUri(item.getUri()))
            player?.prepare()
            // For example, with the ringer on vibrate the video starts at volume 0.
            player?.setVolume(getInitialVolume())
            // Drops the listener from the previous bind, if any, before adding a fresh one.
            playerEventListener?.let { player?.removeListener(it) }
            val listener = PlayerEventListener(this)
            playerEventListener = listener
            player?.addListener(listener)
            mediaDetailView.videoViewExo.setPlayer(player)
            player?.play()
        } else {
            // Detaches the player from the view for images; the paused player keeps whatever item
            // it had.
            playerView.setPlayer(null)
        }

        ViewListenerBinder.setOptionalClickListener(mediaDetailView.videoInfoIncludeId.root, ToolbarClickListener(1, this))

        // The overlay gets a click listener only on Android Q or later, matching setPlayerActive,
        // which shows the overlay in player mode only on those versions.
        if (isAndroidQOrLater()) {
            ViewListenerBinder.setOptionalClickListener(mediaDetailView.overlayIncludeId.root, SwitchClickListener(this, mediaDetailView, 0))
        }
    }

    // Creates the player and shows the view.
    fun initPlayer() {
        visibility = View.VISIBLE
        val newPlayer = ExoPlayer.Builder(context).build()
        // 2 is Player.REPEAT_MODE_ALL, so the current item loops.
        newPlayer.setRepeatMode(2)
        this.player = newPlayer
        
        // Posted to the root's message queue, so it runs on the UI thread after the current work
        // finishes rather than inside this call.
        binding.root.post(PostedAction(3, this))
    }

    fun setPeekHeight(h: Int) {
        val contentLayout = binding.contentLayout
        val contentLayoutParams: CoordinatorLayout.LayoutParams =
            contentLayout.layoutParams as CoordinatorLayout.LayoutParams
        val layoutBehavior: BottomSheetBehavior<*>? =
            contentLayoutParams.behavior as? BottomSheetBehavior<*>

        // If the content layout has no BottomSheetBehavior, the peek height is left unchanged.
        layoutBehavior?.setPeekHeight(h)

        // Assigning the params again requests a new layout.
        contentLayout.layoutParams = contentLayoutParams
    }

    /**
     * Updates the UI to reflect whether the preview is in player mode or list mode.
     */
    fun setPlayerActive(isPlayerMode: Boolean) {
        val itemList = binding.itemList
        val mediaDetailView = binding.bodyInclude
        
        // Toggle visibility between the item list and the media layout.
        itemList.visibility = if (isPlayerMode) View.GONE else View.VISIBLE
        mediaDetailView.rootView.visibility = if (isPlayerMode) View.VISIBLE else View.GONE

        // List mode always shows the overlay; player mode shows it only on Android Q or later.
        val shouldShowAndroidQOrLater = if (!isPlayerMode) true else isAndroidQOrLater()
        mediaDetailView.overlayIncludeId.root.visibility =
            if (shouldShowAndroidQOrLater) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listen for volume changes.
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        // Pairs with the unregister in onDetachedFromWindow; each attach registers once.
        context.registerReceiver(volumeReceiver, filter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException; any
            // exception here is swallowed, so detach never fails.
            context.unregisterReceiver(volumeReceiver)
        } catch (_: Exception) {
        }
    }

    fun setLoading(isLoading: Boolean) {
        // Whatever the flag, the list is shown and the toolbar hidden; showContent calls this and
        // then reverses both.
        adapter.isLoading = isLoading
        adapter.notifyDataSetChanged()
        binding.itemList.visibility = View.VISIBLE
        binding.toolbarInclude.rootView.visibility = View.GONE
    }
}
