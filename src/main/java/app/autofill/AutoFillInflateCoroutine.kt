/*
 * Turns one inline autofill suggestion into a tappable view. The platform inflates the suggestion
 * on a background executor, and the result is awaited for at most five seconds. The view is then
 * placed inside a frame inflated from a layout resource, with haptic click and long-click
 * handlers. A timeout or a null frame yields null, so the caller drops that suggestion.
 */
package app.autofill

import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InlineSuggestion
import android.widget.FrameLayout
import android.widget.inline.InlineContentView
import androidx.annotation.RequiresApi
import app.R
import app.keyboard.core.ViewListenerBinder
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import errors.ErrorReporter

@RequiresApi(Build.VERSION_CODES.R)
internal suspend fun AutoFillInflateCoroutine(item: InlineSuggestion, owner: AutoFillSuggestionsController): InflatedSuggestion? {
    val info = item.getInfo()
    val context = owner.inputService.mKeyboardSwitcher.getKeyboardView().getContext()
    // The view gets the spec's minimum height, while its width wraps its content.
    val height = info.getInlinePresentationSpec().getMinSize().getHeight()
    // After 5000 ms the wait is cancelled and withTimeoutOrNull gives null, which makes this
    // function return null.
    val it = withTimeoutOrNull(5000L) {
        return@withTimeoutOrNull suspendCancellableCoroutine<InlineContentView?> {
            item.inflate(context, Size(WindowManager.LayoutParams.WRAP_CONTENT, height), Dispatchers.Default.asExecutor(), Consumer<InlineContentView> { view ->
                if (it.isCancelled) {
                    // A view delivered after the wait was cancelled is not resumed.
                    return@Consumer
                }
                it.resume(view)
            })
        }
    } ?: return null
    val rootView = LayoutInflater.from(owner.inputService.mKeyboardSwitcher.getKeyboardView().getContext()).inflate(R.layout.autofill_button_source, null, false)
    val frameLayout = if (rootView != null) rootView as FrameLayout else {
        ErrorReporter.missingView("rootView")
        return null
    }
    frameLayout.addView(it)
    // The handlers go on the inline view itself, not on the surrounding frame.
    ViewListenerBinder.setHapticClickListener(it, SuggestionClickHandler(owner, info))
    ViewListenerBinder.setHapticLongClickListener(it, SuggestionLongClickHandler(owner, info))
    return InflatedSuggestion(info, frameLayout)
}
