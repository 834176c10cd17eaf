/*
 * Shows the words of the user history dictionary in a scrollable status text, lets the user
 * highlight case-insensitive matches in that text, and can zip a directory and share the archive.
 * On create, the activity builds its view binding by hand, loads the words and observes a shared
 * refresh timestamp so dictionary tasks can trigger later updates. Loading runs in a lifecycle
 * coroutine: WordsLoadTask first loads dictionaries for indianEnglish if the session does not
 * already match, then WordsLookupTask dumps the user history dictionary on a background executor
 * under its read lock and resumes through WordsResultCallback. Export goes from ZipExportTask to
 * ShareFileTask on the main thread, which shares the file and dismisses progressDialog.
 */
package com.ixtebex.vellabex.testing

import app.inputui.UserDictClickListener
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.ixtebex.R
import com.ixtebex.common.ui.InsetsPaddingListener
import app.ui.binding.FormScreenBinding
import casing.BackgroundExecutor
import app.dictionary.jobs.DictionaryDumpTask
import app.dictionary.jobs.LockedRunnable
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.files.ActionClickListener
import app.files.AutoCapsCheckedListener
import app.files.ClearDictionaryClickListener
import app.files.TestingEditorActionListener
import app.files.ToggleVisibilityClickListener
import app.files.UserDictScrollTask
import app.files.UserDictViewerAction
import app.files.UserHistoryEventListener
import app.files.WriteDictionaryClickListener
import locale.LocaleConstants.indianEnglish
import app.dictionary.DictionaryOption
import dictionary.DictionaryProvider
import app.dictionary.session.DictionarySession
import app.keyboard.core.DeviceUtils
import app.keyboard.core.MediaCopyCallback
import app.keyboard.core.ViewInsetsCallback
import app.keyboard.core.ViewListenerBinder

class UserDictViewerActivity : BaseActivity() {

    companion object {
        /**
         * Starts at 0 so the LiveData already holds a value, which means the observer registered
         * in onCreate also fires once when it first becomes active, not only after a real refresh.
         */
        @JvmField val lastRefreshTime = MutableLiveData(0L)

        fun updateLastRefreshTime() {
            // The dictionary tasks call this from their own thread, so the value is posted.
            lastRefreshTime.postValue(System.currentTimeMillis())
        }
    }

    lateinit var binding: FormScreenBinding

    /**
     * Only one load may run at a time; refreshWordsInDict cancels the previous job before starting
     * a new one.
     */
    var wordsJob: Job? = null
    /**
     * Character offsets in the status text where the current filter matched, refilled on each
     * filter change.
     */
    @JvmField val words = ArrayList<Int>()
    /**
     * Index into words of the current match; -1 means no match, and a filter with at least one hit
     * sets it to 0.
     */
    @JvmField var matchIndex = -1
    @JvmField var progressDialog: ProgressDialog? = null

    /**
     * The 5000 ms timeout covers both dictionary loading and the dump, so a session that never
     * reports back ends in the error toast rather than a spinner that keeps turning.
     */
    fun refreshWordsInDict(dictSession: DictionarySession) {
        binding.progressBar.visibility = View.VISIBLE
        wordsJob?.cancel()
        wordsJob = lifecycleScope.launch {
            val wordsInDict = withTimeoutOrNull(5000L) {
                WordsLoadTask(this@UserDictViewerActivity, dictSession).run()
            }

            // The bar is hidden on both success and timeout, because this runs whichever way
            // withTimeoutOrNull ends.
            binding.progressBar.visibility = View.GONE
            if (wordsInDict != null) {
                binding.txtStatus.text = wordsInDict
            } else {
                cancel()
                Toast.makeText(
                    this@UserDictViewerActivity,
                    "Error getting words from dict, open page again",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the system bar appearance is in place before the base
        // activity sets up its window.
        DeviceUtils.setSystemBarsAppearance(this, true, true)
        super.onCreate(savedInstanceState)

        val inflated = layoutInflater.inflate(R.layout.form_screen, null, false)
        // Each lookup below fails fast with the resource name of the absent view, so a layout
        // change shows up at once instead of as a null view later.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: ".plus(inflated.resources.getResourceName(id))
        )
        val buttonClear = ViewBindings.findChildViewById<Button>(inflated, R.id.button_clear)
            ?: throw missingView(R.id.button_clear)
        val buttonHide = ViewBindings.findChildViewById<Button>(inflated, R.id.button_hide)
            ?: throw missingView(R.id.button_hide)
        val buttonRefresh = ViewBindings.findChildViewById<Button>(inflated, R.id.button_refresh)
            ?: throw missingView(R.id.button_refresh)
        val buttonWrite = ViewBindings.findChildViewById<Button>(inflated, R.id.button_write)
            ?: throw missingView(R.id.button_write)
        val checkboxAutoCaps = ViewBindings.findChildViewById<CheckBox>(inflated, R.id.checkbox_auto_caps)
            ?: throw missingView(R.id.checkbox_auto_caps)
        val editTextInput = ViewBindings.findChildViewById<EditText>(inflated, R.id.edit_text_input)
            ?: throw missingView(R.id.edit_text_input)
        val editTextFilter = ViewBindings.findChildViewById<EditText>(inflated, R.id.edit_text_filter)
            ?: throw missingView(R.id.edit_text_filter)
        val scrollButtons = ViewBindings.findChildViewById<HorizontalScrollView>(inflated, R.id.scroll_buttons)
            ?: throw missingView(R.id.scroll_buttons)
        val shareButton = ViewBindings.findChildViewById<ImageView>(inflated, R.id.share_button)
            ?: throw missingView(R.id.share_button)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(inflated, R.id.progress_bar)
            ?: throw missingView(R.id.progress_bar)
        val scrollContent = ViewBindings.findChildViewById<ScrollView>(inflated, R.id.scroll_container)
            ?: throw missingView(R.id.scroll_container)
        val textStatus = ViewBindings.findChildViewById<TextView>(inflated, R.id.status_text)
            ?: throw missingView(R.id.status_text)
        // The layout root must be a ConstraintLayout; any other root type makes this cast throw.
        val root = inflated as ConstraintLayout
        binding = FormScreenBinding(
            root,
            buttonClear,
            buttonHide,
            buttonRefresh,
            buttonWrite,
            checkboxAutoCaps,
            editTextInput,
            editTextFilter,
            scrollButtons,
            shareButton,
            progressBar,
            scrollContent,
            textStatus,
        )
        setContentView(root)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            ViewInsetsCallback(
                655,
                InsetsPaddingListener(binding.root),
            )
        )

        val dictSession = DictionaryProvider.getSession()
        refreshWordsInDict(dictSession)

        // The observer is tied to this activity's lifecycle, so updates posted by dictionary tasks
        // reach it only while the screen is active.
        lastRefreshTime.observe(this, Observer(UserDictViewerAction(this, 0, dictSession)::invoke))

        ViewListenerBinder.setNoHapticClickListener(binding.referencesButton,
            ActionClickListener(this, 0, dictSession)
        )
        ViewListenerBinder.setNoHapticClickListener(binding.muteButton,
            ClearDictionaryClickListener(this, dictSession)
        )
        ViewListenerBinder.setNoHapticClickListener(binding.templatesButton,
            WriteDictionaryClickListener(this, dictSession)
        )
        ViewListenerBinder.setNoHapticClickListener(binding.paragraphButton,
            ToggleVisibilityClickListener(this, 0)
        )
        // Filtering runs on every edit, so each keystroke recomputes every match from scratch.
        binding.editTextMinimal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val filter = s.toString()
                this@UserDictViewerActivity.filterText(filter)
            }
            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.editText.setOnEditorActionListener(TestingEditorActionListener(this))
        binding.checkbox.setOnCheckedChangeListener(AutoCapsCheckedListener(this))
        ViewListenerBinder.setNoHapticClickListener(binding.imgLogo, UserDictClickListener(1, this))
    }

    /**
     * Bridges the dump task's callback into the suspended coroutine; a cancelled continuation
     * counts as completed, so a result that arrives after the timeout or after cancellation is
     * dropped instead of resuming twice.
     */
    class WordsResultCallback(
        private val continuation: CancellableContinuation<String?>
    ) : MediaCopyCallback<String?> {
        override fun accept(result: String?) {
            if (continuation.isCompleted) return
            continuation.resume(result)
        }
    }

    class WordsLookupTask(
        private val dictSession: DictionarySession,
    ) {
        // Suspends until the user history dictionary reports its words; with no dictionary it never resumes
        suspend fun run(): String? = suspendCancellableCoroutine { cont ->
            dictSession.getUserHistoryDictionary()
                ?.let { userHistoryDictionary ->
                    val callback = WordsResultCallback(cont)
                    // The dictionary is made ready for reading here, before the read lock is
                    // fetched and the dump is handed to the executor.
                    userHistoryDictionary.prepareForRead()
                    val readLock = userHistoryDictionary.lock.readLock()
                    // The dump runs off the caller's thread while holding the read lock, and its
                    // result comes back only through the callback.
                    BackgroundExecutor.executor.execute(
                        LockedRunnable(readLock, DictionaryDumpTask(userHistoryDictionary, 0, callback))
                    )
                }
        }
    }

    class WordsLoadTask(
        private val activity: UserDictViewerActivity,
        private val dictSession: DictionarySession,
    ) {
        suspend fun run(): String? {
            // Dictionaries are reloaded only when the session's locale differs; the coroutine then
            // waits until UserHistoryEventListener resumes it.
            if (!dictSession.matchesLocale(indianEnglish)) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    dictSession.loadDictionaries(
                        activity,
                        indianEnglish,
                        true,
                        true,
                        true,
                        DictionaryOption.DictionaryOptionCompanion.loadSavedOption(),
                        UserHistoryEventListener(continuation)
                    )
                }
            }
            // The lookup is started from the IO dispatcher once the session matches the locale.
            return withContext(Dispatchers.IO) {
                WordsLookupTask(dictSession).run()
            }
        }
    }

    class ZipExportTask(
        private val zipFile: File,
        private val sourceDir: File,
        private val activity: UserDictViewerActivity,
    ) {
        suspend fun run() {
            // Deleting any old archive first means the output never mixes entries from an earlier
            // export.
            if (zipFile.exists()) {
                zipFile.delete()
            }
            // Entry names are paths relative to sourceDir, so sourceDir/a/b.txt becomes "a/b.txt",
            // and directories themselves get no entries; an empty directory gives an archive with
            // no entries.
            ZipOutputStream(zipFile.outputStream()).use { zipOutput ->
                sourceDir
                    .walkTopDown()
                    .filter { it.isFile }
                    .forEach { file ->
                        val entryName = file.relativeTo(sourceDir).path
                        // Each entry must be opened, filled and closed in this order before the
                        // next one starts, or the stream would mix file contents.
                        zipOutput.putNextEntry(ZipEntry(entryName))
                        file.inputStream().use { input ->
                            input.copyTo(zipOutput)
                        }
                        zipOutput.closeEntry()
                    }
            }
            // Sharing starts an activity and dismisses a dialog, so it is moved to the main
            // thread.
            withContext(Dispatchers.Main) {
                ShareFileTask(activity, zipFile).run()
            }
        }
    }

    /**
     * The text to search is read before anything changes, so the search always runs over the full
     * status text, whatever spans it held before.
     */
    private fun filterText(text: String) {
        val foundIndexes = words
        val statusText = binding.txtStatus.text.toString()
        foundIndexes.clear()
        matchIndex = -1
        if (text.isEmpty()) {
            // Putting back the plain String removes any highlight spans left by the previous
            // filter.
            binding.txtStatus.text = statusText
            return
        }
        val spannableForHighlighting = SpannableString(statusText)
        // The search ignores case, so "app" finds matches at 0 and 6 in "Apple apple".
        var foundIndex = statusText.indexOf(text, 0, true)
        while (foundIndex >= 0) {
            foundIndexes.add(foundIndex)

            // Highlight the found text
            spannableForHighlighting.setSpan(
                BackgroundColorSpan(Color.YELLOW),
                foundIndex,
                foundIndex + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The next search starts after the current match, so matches never overlap: "aa" in
            // "aaa" finds only offset 0.
            foundIndex = statusText.indexOf(text, foundIndex + text.length, true)
        }
        binding.txtStatus.text = spannableForHighlighting
        if (foundIndexes.isNotEmpty()) {
            matchIndex = 0

            val statusView = binding.txtStatus
            // The scroll runs just before the next draw, after the new spanned text has been laid
            // out, so positions of the first match are available.
            OneShotPreDrawListener.add(statusView, UserDictScrollTask(statusView, this, 0))
        }
    }

    /**
     * Dismisses the progress dialog only after the share chooser has been launched.
     */
    class ShareFileTask(
        private val activity: UserDictViewerActivity,
        private val file: File,
    ) {
        fun run() {
            activity.shareFile(file)
            activity.progressDialog?.dismiss()
        }
    }

    fun shareFile(file: File) {
        // The URI authority comes from a string resource and must match the FileProvider declared
        // for the app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, getString(R.string.dictionary_dump_authority), file)
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The read grant lets the app chosen in the chooser open the content URI without any
            // storage permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "application/zip"
        }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }
}
