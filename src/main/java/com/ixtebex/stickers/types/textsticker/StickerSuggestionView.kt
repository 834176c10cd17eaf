/*
 * Hosts a sticker preview that shows either a rendered text sticker or a custom sticker image,
 * animating in from a start point and shrinking back out to it. Composing text flows through
 * trySetText into the TextStickerCanvas. Tapping the canvas turns its bitmap into a 512×512 WebP
 * file under 100 KiB and passes it to stickerClickListener as a TextSticker. A two-flag handshake
 * tracks a send: trySetText raises textCheckPending, markPendingSend promotes it to
 * stickerSendPending, and consumePendingSend reads and clears that flag once.
 */
package com.ixtebex.stickers.types.textsticker

import analytics.EventLogger
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.ixtebex.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import common.StickerClickListener
import common.TextSticker
import common.dp
import customsticker.CustomSticker
import customsticker.CustomStickerStore
import databinding.StickerSuggestionBinding
import events.TrackingEvent
import extensions.onClick
import prefs.AppPrefs
import toast.Toaster
import tracking.trackEventWithValue
import webp.WebPEncoder
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

@SuppressLint("ViewConstructor")
class StickerSuggestionView(val cxt: Context, attrs: AttributeSet) :
    LinearLayout(cxt, attrs) {

    /**
     * Size step passed to every updateText call; only increaseTextSizeIndex changes it.
     */
    private var textSizeIndex = 0
    /**
     * Set when trySetText accepts non-blank text, and cleared on rejection or when markPendingSend
     * promotes it.
     */
    private var textCheckPending = false
    /**
     * Raised by markPendingSend and cleared by the single consumePendingSend call that reads it as
     * true.
     */
    private var stickerSendPending = false
    private val binding: StickerSuggestionBinding =
        StickerSuggestionBinding.inflate(LayoutInflater.from(cxt), this, true)
    /**
     * Last text accepted by trySetText; hide clears it, and a text-sticker tap sends it as the
     * analytics value. Blank or rejected text leaves it unchanged.
     */
    var stickerText: String = ""

    /**
     * Must be set before any sticker tap, because both click paths call it.
     */
    lateinit var stickerClickListener: StickerClickListener
    var animXPos = (-50f).dp
    /**
     * Vertical offset that hide shrinks the view toward; it starts at the sticker height and is
     * replaced by startY on each animateIn.
     */
    private var animYPos = resources.getDimensionPixelSize(R.dimen.ts_height).toFloat()
    val textStickerView = findViewById<TextStickerCanvas>(R.id.textStickerView)
    /**
     * Limits the too-long toast to once per run of rejections; it resets when text is accepted
     * again.
     */
    var shownLongTextMessage = false

    /**
     * Click Listeners
     */
    init {
        textStickerView.onClick {
            onTextStickerClicked(this)
        }
    }

    fun increaseTextSizeIndex() {
        textSizeIndex++
    }

    /**
     * Centres the bitmap on a transparent square whose side is the longer edge, then scales the
     * square to 512×512. Example: a 300×120 bitmap is drawn at (0, 90) on a 300×300 canvas, so its
     * aspect ratio survives the scaling.
     */
    private fun toStickerBitmap(bitmap: Bitmap): Bitmap {
        val h = bitmap.height
        val w = bitmap.width
        val max = Math.max(h, w)

        val newBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888)
        Canvas(newBitmap).apply {
            drawBitmap(
                bitmap,
                ((max - w) / 2).toFloat(),
                ((max - h) / 2).toFloat(),
                null
            )
        }
        return Bitmap.createScaledBitmap(newBitmap, 512, 512, false)
    }

    @Throws(IOException::class)
    fun saveAsWebp(bitmap: Bitmap, file: File) {
        val outputStream = FileOutputStream(file, false)
        try {

        if (isNougatSdk) {
            val bytes = bitmap.byteCount
            val buffer = ByteBuffer.allocate(bytes)

            bitmap.copyPixelsToBuffer(buffer)

            val byteArray = buffer.array()
            // Row length in bytes: for a 512×512 ARGB_8888 bitmap, 1,048,576 / 512 = 2048, which
            // is 4 bytes per pixel.
            val stride = bytes / bitmap.height
            var quality = 100
            var webpData: ByteArray

            do {
                webpData = WebPEncoder.WebPEncodeRGBA(
                    byteArray, bitmap.width, bitmap.height, stride, quality.toFloat()
                )
                quality -= 10
            } while (webpData.size / 1024 >= 100)

            BufferedOutputStream(outputStream).apply {
                write(webpData)
                flush()
                close()
            }
        } else {
            var quality = 100
            var stream: ByteArrayOutputStream

            do {
                // A fresh stream for each attempt, so each size check sees only the latest
                // encoding.
                stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.WEBP, quality, stream)
                quality -= 10
            } while (stream.toByteArray().size / 1024 >= 100)

            outputStream.write(stream.toByteArray())
            outputStream.close()
        }
        } finally {
            outputStream.close()
        }
    }

    /**
     * Animates only when the view is not already visible, so repeated calls while it is shown just
     * swap the inner views. setListener(null) removes any listener left by hide, which would
     * otherwise set the view GONE when this animation ends.
     */
    private fun animateIn(startX: Float, startY: Float) {
        animXPos = -50f
        animYPos = startY
        binding.placeholderView.visibility = View.GONE
        binding.suggestionView.visibility = View.VISIBLE

        if (visibility != VISIBLE) {
            visibility = VISIBLE
            translationY = animYPos
            translationX = startX
            scaleX = 0f
            scaleY = 0f

            animate().translationY(0f).translationX(0f).scaleY(1f).scaleX(1f)
                .setDuration(250L)
                .setInterpolator(
                    AccelerateDecelerateInterpolator()
                ).setListener(null)
        }
    }

    /**
     * Clears stickerText even when the view is already gone. Animated hiding shrinks the view
     * toward the point it came from and sets GONE on end or on cancel, so an interrupted hide
     * still leaves it GONE.
     */
    fun hide(animated: Boolean) {
        stickerText = ""
        if (visibility != GONE) {
            if (animated) {
                animate().translationY(animYPos).translationX(animXPos).scaleY(0f)
                    .scaleX(0f)
                    .setDuration(250L)
                    .setInterpolator(AccelerateDecelerateInterpolator())
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                            visibility = GONE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            visibility = GONE
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {}
                    })
            } else {
                visibility = GONE
            }
        }
    }

    /**
     * isShown also requires every ancestor to be visible, so these are false while any parent is
     * hidden.
     */
    val isCustomStickerShown: Boolean
        get() = isShown && binding.ivCustomSticker.isShown

    val isTextStickerShown: Boolean
        get() = isShown && binding.textStickerLayout.isShown

    fun showCustomSticker(startY: Float, uri: String) {
        binding.ivCustomSticker.visibility = View.VISIBLE
        binding.textStickerLayout.visibility = View.GONE
        val file = File(Uri.parse(uri).path!!)
        CustomStickerStore.setCurrentSticker(null)

        Glide
            .with(this)
            .load(file)
            .into(binding.ivCustomSticker)

        // Registered again on every call, so a tap sends the file shown most recently.
        binding.ivCustomSticker.onClick { onCustomStickerClicked(file) }
        animateIn(-50f, startY)
    }

    fun markPendingSend(hasSent: Boolean) {
        // Only a confirmed send of text that trySetText accepted becomes pending; any other call
        // changes nothing.
        if (!hasSent || !textCheckPending) return

        textCheckPending = false
        stickerSendPending = true
    }

    /**
     * Returns true when the text is blank or fits, and false after showing the too-long toast at
     * most once. Text longer than 40 characters is rejected before the canvas is asked.
     */
    fun trySetText(composingText: String): Boolean {
        // Treat blank (white-space only) as empty
        if (composingText.isBlank()) {
            // Blank text still reaches the canvas but does not touch stickerText or the pending
            // flags.
            textStickerView.updateText(composingText, textSizeIndex)
            return true
        }

        // From here on: we do have actual non whitespace text!
        textCheckPending = true

        // If updateText returns false, text of 40 characters or fewer is rejected as well.
        if (composingText.length <= 40 && textStickerView.updateText(composingText, textSizeIndex)) {
            this.stickerText = composingText
            this.shownLongTextMessage = false
            return true
        }

        showOnceToast(R.string.ts_too_many_lines)
        textCheckPending = false
        return false
    }

    /**
     * Warning: don't call this method when you not want to consume the state
     */
    fun consumePendingSend(): Boolean {
        return if (stickerSendPending) {
            stickerSendPending = false
            true
        } else {
            false
        }
    }

    private fun showOnceToast(@StringRes messageRes: Int) {
        if (!shownLongTextMessage) {
            shownLongTextMessage = true
            Toaster.show(messageRes)
        }
    }

    fun showTextSticker(startX: Float, startY: Float) {
        binding.ivCustomSticker.visibility = View.GONE
        binding.textStickerLayout.visibility = View.VISIBLE

        AppPrefs.getInstance().onTextStickerShown()

        animateIn(startX, startY)
    }

    private fun onCustomStickerClicked(stickerFile: File) {
        val customSticker = CustomSticker.fromPath(stickerFile.absolutePath)
        stickerClickListener.onStickerClicked(customSticker)
    }

    private fun onTextStickerClicked(stickerView: StickerSuggestionView) {
        if (stickerView.textStickerView.isInvalid()) {
            Toaster.show(R.string.ts_cannot_send)
        } else {
            cxt.trackEventWithValue(TrackingEvent.TEXT_STICKER_PREVIEW_CLICKED, stickerView.stickerText)

            EventLogger.logCustomEvent("sticker_sent_text")

            val stickerBitmap = stickerView.toStickerBitmap(stickerView.textStickerView.bitmap)

            // Every tap overwrites the same InstantStickers/TS.webp file, so a listener that keeps
            // the File sees it replaced on the next tap.
            val stickerPath = File(context.filesDir, "InstantStickers")
            if (!stickerPath.exists()) {
                stickerPath.mkdirs()
            }
            val wallpaperFile = File(stickerPath, "TS.webp")

            // On IOException the listener is not called; instead the error is recorded and a toast
            // is shown.
            try {
                wallpaperFile.createNewFile()
                stickerView.saveAsWebp(stickerBitmap, wallpaperFile)
                stickerView.stickerClickListener.onStickerClicked(TextSticker(wallpaperFile))
            } catch (e: IOException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Toaster.show(R.string.str_gif_failed)
            }
        }
    }

    /**
     * Loads the native WebP encoder when running on Nougat (API 24 or 25)
     */
    companion object {
        /**
         * Runs when the class is initialized, so the native library is loaded before saveAsWebp
         * can call the encoder.
         */
        init {
            if (isNougatSdk) {
                System.loadLibrary("webp_wrap")
            }
        }

        val isNougatSdk: Boolean
            get() {
                val sdkInt = Build.VERSION.SDK_INT
                return sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1
            }
    }
}
