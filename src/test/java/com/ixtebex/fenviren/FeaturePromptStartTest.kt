package com.ixtebex.fenviren

import android.inputmethodservice.InputMethodService
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import com.ixtebex.KeyboardRig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feature prompt from the keyboard's start: after enough words typed, the input starting on a chat app's
 * text field shows the voice feature prompt above the keys; in another app it stays hidden.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturePromptStartTest {

    /** After 15 words typed (the feature_prompt_threshold), the input starts again on the rig's field, as in the app named. */
    private fun startIn(pkg: String): KeyboardRig {
        val rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT)
        rig.type("ok ".repeat(15))
        val info = EditorInfo().apply { packageName = pkg }
        val ic = rig.field.onCreateInputConnection(info)
        rig.startInput(ic, info, false)
        rig.ime.onStartInputView(info, false)
        KeyboardRig.idle()
        return rig
    }

    @Test
    fun chatAppShowsTheVoicePrompt() {
        val prompt = startIn("com.whatsapp").ime.fenviRen
        assertEquals(View.VISIBLE, prompt.view.visibility)
        val text = prompt.view.findInflated(FenviRenView::class.java)!!.binding.descriptionText as TextView
        assertTrue(text.text.toString(), text.text.isNotEmpty())
    }

    @Test
    fun otherAppShowsNoPrompt() {
        assertEquals(View.GONE, startIn("com.example.notes").ime.fenviRen.view.visibility)
    }
}
