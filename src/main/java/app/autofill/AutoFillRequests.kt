package app.autofill

import android.content.res.ColorStateList
import android.os.Build
import android.util.Size
import android.view.inputmethod.InlineSuggestionsRequest
import android.view.inputmethod.InlineSuggestionsResponse
import android.widget.inline.InlinePresentationSpec
import androidx.annotation.RequiresApi
import androidx.autofill.inline.UiVersions
import androidx.autofill.inline.common.ImageViewStyle
import androidx.autofill.inline.common.TextViewStyle
import androidx.autofill.inline.common.ViewStyle
import androidx.autofill.inline.v1.InlineSuggestionUi
import androidx.lifecycle.lifecycleScope
import com.ixtebex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The keyboard's side of inline autofill: the request the service answers the system with (the
 * chips' sizes and style, worked out once per bound keyboard view: KeyboardHost resets them), and
 * the response, whose chips are inflated and shown in the top bar's autofill page.
 */

/** The chips' sizes and text colour, from the keyboard view's theme. */
private fun AutoFillSuggestionsController.sizes(): AutoFillSuggestionsController.AutoFillSizes {
    suggestion?.let { return it }
    val context = inputService.mKeyboardSwitcher.getKeyboardView().context
    val res = context.resources
    val height = res.getDimensionPixelSize(R.dimen.autofill_suggestion_height)
    val minWidth = res.getDimensionPixelSize(R.dimen.autofill_suggestion_min_width)
    val maxWidth = res.getDimensionPixelSize(R.dimen.autofill_suggestion_max_width)
    val colors = context.obtainStyledAttributes(intArrayOf(R.attr.candidateViewTextColor))
    val textColor = ColorStateList.valueOf(colors.getColor(0, 0))
    colors.recycle()
    return AutoFillSuggestionsController.AutoFillSizes(height, minWidth, maxWidth, textColor,
        Size(minWidth, height), Size(maxWidth, height)).also { suggestion = it }
}

@RequiresApi(Build.VERSION_CODES.R)
fun AutoFillSuggestionsController.createRequest(): InlineSuggestionsRequest {
    val sizes = sizes()
    val chip = ViewStyle.Builder()
    AutoFillSuggestionsController.removeSpacing(chip)
    val style = InlineSuggestionUi.newStyleBuilder()
        .setChipStyle(chip.build())
        .setTitleStyle(TextViewStyle.Builder().setTextColor(sizes.primaryTextColorTintColor.defaultColor).build())
        .setSubtitleStyle(TextViewStyle.Builder().setTextColor(sizes.primaryTextColorTintColor.defaultColor).build())
        .setStartIconStyle(ImageViewStyle.Builder().setTintList(sizes.primaryTextColorTintColor).build())
        .build()
    val styles = UiVersions.newStylesBuilder().addStyle(style).build()
    val spec = InlinePresentationSpec.Builder(sizes.minSize, sizes.maxSize).setStyle(styles).build()
    return InlineSuggestionsRequest.Builder(listOf(spec))
        .setMaxSuggestionCount(InlineSuggestionsRequest.SUGGESTION_COUNT_UNLIMITED)
        .build()
}

/** Inflates the response's chips off the main thread (a newer response replaces an older one). */
@RequiresApi(Build.VERSION_CODES.R)
fun AutoFillSuggestionsController.showResponse(response: InlineSuggestionsResponse): Boolean {
    scope?.cancel()
    scope = inputService.lifecycleScope.launch(Dispatchers.Default) {
        InlineSuggestionsResponseCoroutine(this, response.inlineSuggestions, this@showResponse)
    }
    return true
}
