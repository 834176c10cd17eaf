/*
 * Decides at each input start whether to show a status download button, from a remote config flag,
 * a user preference and the focused editor's package, input type and options. It builds a
 * bottom-sheet viewer inside an overlay dialog and fills it from the repository on a main-thread
 * coroutine. refreshDownloadButton is the entry point: it first closes any open saver, then picks
 * the app variant, sets the button's visibility and, when a download was pending and folder access
 * is granted, opens the viewer. The visibility result and the refresh time carry over to the next
 * refresh. dismissStatusSaver cancels the load, save and send work and closes the dialog;
 * downloadStatus also calls it when a save fails.
 */
package app.whatsapp.status

import android.content.res.Configuration
import android.graphics.Color
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.bindings.StickerNavClickListener
import com.ixtebex.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.media.senders.MediaSendTask
import com.ixtebex.settings.SettingsStore
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity
import app.whatsapp.WhatsAppStatusRepository
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.ImeService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.StickerData
import app.qualaria.BannerClickListener
import statusaccess.StatusFolderAccess
import app.dialog2.DialogType
import app.dialog2.OverlayView
import mediapanel.DismissClickListener
import mediapanel.ItemSelectedCallback
import mediapanel.NavigationClickListener
import mediapanel.SheetCallback
import mediapanel.MediaSpanSizeLookup
import mediapanel.ThemePreviewView
import app.quickmessage.MultiActionClickListener
import ui.stickers.StickerPackAdapter
import promoted.apps.ChatApp
import app.ui.decor.GridSpacingDecoration
import app.keyboard.core.DebouncedClickListener
import app.keyboard.core.ViewListenerBinder
import messaging.MessagingAppInfo
import app.appcontext.AppContextHolder
import appconfig.settings.AppConfig
import kotlinx.coroutines.CancellationException

class WhatsAppStatusController(@JvmField val ime: ImeService) {

    /**
     * Set only by refreshDownloadButton, so reading it before the first refresh throws.
     */
    lateinit var currentWhatsappVariant: MessagingAppInfo
        private set

    /**
     * Must be assigned before refreshDownloadButton or createStatusSaverView runs, as both read
     * it.
     */
    lateinit var downloadStatusButtonLazyView: LazyView
    val repository = WhatsAppStatusRepository(ime)
    /**
     * Holds the previous refresh's result, which the edit-text branch of the next refresh requires
     * to be true.
     */
    private var statusSaverVisible = false
    private var lastInputTime: Long = 0
    /**
     * Records the flag passed to the latest dismissStatusSaver call.
     */
    private var dialogVisible = false
    /**
     * When true and folder access is granted, the next refresh that gets past the package check
     * opens the viewer; that refresh then clears it.
     */
    @JvmField var pendingDownload = false
    @JvmField var pendingStatuses: StickerData? = null
    @JvmField var sender: MediaSendTask? = null
    @JvmField var saveJob: Job? = null
    /**
     * The running load, cancelled before a new load starts and on dismiss.
     */
    private var loadJob: Job? = null

    fun refreshDownloadButton() {
        // Any open saver is closed and its work cancelled before visibility is decided again.
        dismissStatusSaver(false)
        // Only the business package name selects the business variant; any other name, or no
        // editor info, selects the standard one.
        currentWhatsappVariant =
            if (ime.currentInputEditorInfo?.packageName == "com.whatsapp.w4b")
                MessagingAppInfo.WhatsAppBusinessApp.WHATSAPP_BUSINESS
            else
                MessagingAppInfo.WhatsAppApp.WHATSAPP
        // Because && binds tighter than ||, the time and previous-visibility checks apply only to
        // the edit-text branch. Example: a refresh at 0 ms leaves the saver visible; a refresh at
        // 400 ms on an editor with input type 0 keeps it visible, but at 1500 ms it hides it. A
        // portrait compose box passes regardless of timing. The preference defaults to true.
        statusSaverVisible = AppConfig.getBoolean("enable_whatsapp_status_saver")
                && ime.currentInputEditorInfo != null
                && (isStatusComposeBox(
            editorInfo = ime.currentInputEditorInfo,
            orientation = ime.resources.configuration.orientation
        ) || isStatusEditTextBox(
            editorInfo = ime.currentInputEditorInfo
        ) && System.currentTimeMillis() - lastInputTime < 1000 && statusSaverVisible)
                && SettingsStore.INSTANCE.prefs.getBoolean("show_whatsapp_status_saver", true)
        // The next input start's 1000 ms window counts from this one.
        lastInputTime = System.currentTimeMillis()
        // Returning here leaves pendingDownload set for a later refresh.
        if (!statusSaverVisible) {
            downloadStatusButtonLazyView.visibility = View.GONE
            return
        }
        downloadStatusButtonLazyView.visibility = View.VISIBLE
        downloadStatusButtonLazyView.inflate(View::class.java)
        // Editors from ALLOWED_PACKAGES keep the button but return before the pending download is
        // handled or cleared.
        if (ime.currentInputEditorInfo
            ?.packageName in DocumentUriWaStickerPermissionActivity.ALLOWED_PACKAGES
        ) {
            return
        }
        // If no granted folder URI is found, nothing loads, yet the pending flag is still cleared
        // below.
        if (pendingDownload
            && StatusFolderAccess.findGrantedUri(ime, currentWhatsappVariant) != null
        ) {
            loadAndDisplayStatuses()
        }
        pendingDownload = false
    }

    /**
     * Matches an editor of the ChatApp.WHATSAPP packages whose input type is 0, meaning it
     * declares no input class.
     */
    private fun isStatusEditTextBox(editorInfo: EditorInfo?): Boolean {
        return editorInfo != null
                && ChatApp.WHATSAPP.hasPackageName(editorInfo.packageName)
                && editorInfo.inputType == 0
    }

    /**
     * Every test must pass: portrait orientation, text class without auto-correct or
     * no-suggestions flags, those action bits not all set, fullscreen not suppressed, no hint, and
     * an IME that can send images.
     */
    private fun isStatusComposeBox(editorInfo: EditorInfo?, orientation: Int): Boolean {
        return editorInfo != null
                && orientation != Configuration.ORIENTATION_LANDSCAPE
                && editorInfo.packageName != null
                && ChatApp.WHATSAPP_OFFICIAL.hasPackageName(editorInfo.packageName)
                && editorInfo.imeOptions and EditorInfo.IME_ACTION_SEARCH != EditorInfo.IME_ACTION_SEARCH
                && editorInfo.inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT
                && editorInfo.inputType and InputType.TYPE_TEXT_FLAG_AUTO_CORRECT == 0
                && editorInfo.inputType and InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS == 0
                && editorInfo.imeOptions and EditorInfo.IME_FLAG_NO_FULLSCREEN == 0
                && editorInfo.hintText.isNullOrEmpty()
                && editorInfo.inputType != 0
                && ime.canSendImage()
    }

    /**
     * Wires the listeners and the grid, starts the sheet hidden, then shows it in an overlay that
     * replaces any open status saver dialog; closing that overlay calls dismissStatusSaver(false).
     */
    fun createStatusSaverView(): ThemePreviewView {
        val statusSaverView = ThemePreviewView(downloadStatusButtonLazyView.context).apply {
            controller = this@WhatsAppStatusController
        }

        statusSaverView.adapter = StickerPackAdapter(ItemSelectedCallback(statusSaverView))
        statusSaverView.binding.run {
            ViewListenerBinder.setOptionalClickListener(overlayView, BannerClickListener(statusSaverView, 1))
            contentLayout.setOnClickListener(DismissClickListener())
            toolbarInclude.rootView.also { navigationButton ->
                ViewListenerBinder.setOptionalClickListener(navigationButton, MultiActionClickListener(2, statusSaverView))
            }
            bodyInclude.viewDivider1.setOnClickListener(DebouncedClickListener(300,
                NavigationClickListener(0, statusSaverView), // straight to the page: kind 2 of the R8-merged app.stickers.actions.ThemeClickListener only hands the click on
                false,
                false
            ))
            bodyInclude.viewDivider2.setOnClickListener(DebouncedClickListener(300,
                StickerNavClickListener(1, statusSaverView), // as above
                false,
                false
            ))
            itemList.run {
                adapter = statusSaverView.adapter
                setHasFixedSize(true)
                // maxPeekHeight serves as the span count here and as the column count of the
                // spacing decoration, so the spacing matches the columns.
                val layMan = GridLayoutManager(context, statusSaverView.maxPeekHeight)
                layoutManager = layMan
                layMan.spanSizeLookup = MediaSpanSizeLookup(this, statusSaverView)
                addItemDecoration(
                    GridSpacingDecoration(
                        statusSaverView.maxPeekHeight,
                        context.resources.getDimensionPixelSize(R.dimen.gen_sticker_padding_2)
                    )
                )
            }
            val layoutParams = contentLayout.layoutParams as CoordinatorLayout.LayoutParams
            (layoutParams.behavior as? BottomSheetBehavior<*>)?.run {
                // isHideable is set first because the behavior accepts STATE_HIDDEN only for a
                // hideable sheet; skipCollapsed makes the sheet skip the collapsed state when
                // hiding.
                isHideable = true
                setState(BottomSheetBehavior.STATE_HIDDEN)
                skipCollapsed = true
                addBottomSheetCallback(SheetCallback(statusSaverView))
            }
            contentLayout.layoutParams = layoutParams
        }
        val systemBarStyle =
            OverlayView.SystemBarStyle(Color.BLACK, Color.BLACK)
        // The !! throws if the keyboard views or their second frame are missing.
        val overlayView = OverlayView(ime,
            ime.mKeyboardSwitcher.keyboardViews?.secondFrame!!,
            statusSaverView,
            systemBarStyle,
            { _: ThemePreviewView -> dismissStatusSaver(false) })
        ime.dialogManager.replaceAndShow(DialogType.StatusSaverDialog, overlayView, true)
        return statusSaverView
    }

    /**
     * Requires currentWhatsappVariant to be set, and each call builds a fresh view that replaces
     * the dialog.
     */
    fun loadAndDisplayStatuses() {
        loadJob?.cancel()
        val statusSaverView = createStatusSaverView()
        statusSaverView.setLoading(true)
        statusSaverView.initPlayer()
        // A new scope on the main thread is created for each call; loadJob is the only handle that
        // can cancel it.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val statuses = repository.loadStatuses(currentWhatsappVariant)
                statusSaverView.setItems(statuses)
            } catch (ignore: CancellationException) {
            } catch (e: Exception) {
                // On any other failure the items are not set; showContent ends the loading state
                // and the error is logged as nonfatal.
                statusSaverView.showContent()
                AppContextHolder.crashLogger.logNonfatal(e)
            }
        }
    }

    fun dismissStatusSaver(dialogVisible: Boolean) {
        // Pending data is cleared and all running work cancelled before the dialog closes; null
        // jobs are skipped.
        pendingStatuses = null
        sender?.cancel()
        loadJob?.cancel()
        saveJob?.cancel()
        this.dialogVisible = dialogVisible
        ime.dialogManager.dismiss(DialogType.StatusSaverDialog)
    }
}
