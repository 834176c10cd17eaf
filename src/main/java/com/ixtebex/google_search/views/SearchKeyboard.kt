package com.ixtebex.google_search.views

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.keyboard.KeyboardPanelType
import com.example.android.softkeyboard.SoftKeyboard

/*
 * What the search card asks of the keyboard service. While the card is open the keys type into
 * its field (attachEditText); these start and end that, and switch between the keys and the
 * feature menu ("settings") under the card's back button.
 */

/** True while the feature menu covers the keys. */
val SoftKeyboard.isSettingsShown: Boolean
    get() = mKeyboardSwitcher.keyboardViews.fifteenthLazyView.visibility == View.VISIBLE

/** Shows the keys, closing the panels over them. */
fun SoftKeyboard.showKeyboard() {
    mKeyboardSwitcher.showKeyboardViews()
}

/** Shows the feature menu in place of the keys. */
fun SoftKeyboard.showSettings(show: Boolean) {
    if (show) mKeyboardSwitcher.showPanel(KeyboardPanelType.UNIFIED_MENU) else showKeyboard()
}

/** The search begins: the keys show, ready to type into the card. */
fun SoftKeyboard.startSearch() {
    showKeyboard()
}

/** The search ends: typing goes to the app's field again. */
fun SoftKeyboard.clearSearchState() {
    inputLogic.startInput(currentInputEditorInfo, true)
}

/** The editor info of a field of the keyboard's own, as the field describes itself. */
fun SoftKeyboard.createEditorInfo(editText: EditText): EditorInfo {
    val info = EditorInfo()
    editText.onCreateInputConnection(info)
    info.packageName = packageName
    return info
}

fun SoftKeyboard.getTextBeforeCursor(length: Int, flags: Int): CharSequence? =
    currentInputConnection?.getTextBeforeCursor(length, flags)
