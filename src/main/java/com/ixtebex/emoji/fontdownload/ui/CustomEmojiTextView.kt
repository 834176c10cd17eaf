/*
 * Wraps two text views from one layout, an EmojiTextView and a plain TextView, and shows only one
 * of them, chosen once at construction by EmojiFontDownload.isEmojiFontVerified(). The text and
 * colour setters write to both views, so whichever one is visible shows the same content.
 */
package com.ixtebex.emoji.fontdownload.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.emoji2.widget.EmojiTextView
import com.ixtebex.R
import app.emoji.EmojiFontDownload

class CustomEmojiTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @JvmField val emojiText: EmojiTextView
    @JvmField val plainText: TextView

    // The getter reads plainText only; it matches emojiText as long as text is changed through
    // this property.
    var text: CharSequence
        get() = plainText.text
        set(text) {
            plainText.text = text
            emojiText.text = text
        }

    init {
        inflate(context, R.layout.emoji_custom_font_download_view, this)
        // The !! throws a NullPointerException here if the inflated layout lacks either id.
        emojiText = findViewById<EmojiTextView>(R.id.emoji_text)!!
        plainText = findViewById<TextView>(R.id.plain_text)!!

        if (EmojiFontDownload.isEmojiFontVerified()) {
            emojiText.visibility = View.GONE
            plainText.visibility = View.VISIBLE
            // The downloaded typeface is applied only in the verified branch; otherwise
            // EmojiTextView renders emoji itself.
            plainText.setTypeface(EmojiFontDownload.typeface)
        } else {
            emojiText.visibility = View.VISIBLE
            plainText.visibility = View.GONE
        }
    }

    fun setTextColor(i: Int) {
        emojiText.setTextColor(i)
        plainText.setTextColor(i)
    }
}
