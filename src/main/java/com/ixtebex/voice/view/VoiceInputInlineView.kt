/*
 * Hosts the inflated voice bar layout, exposes its binding, and holds a voice state set only from
 * within the module.
 */
package com.ixtebex.voice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixtebex.R
import app.ui.binding.VoiceBarBinding

class VoiceInputInlineView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

  @JvmField val binding: VoiceBarBinding =
      LayoutInflater.from(context).inflate(R.layout.voice_bar_layout, this, false).also { addView(it) }
          .let { VoiceBarBinding.bind(it) }

  // Reading it before assignment throws UninitializedPropertyAccessException.
  lateinit var voiceController: VoiceUiState
    internal set

  init {
    with(binding) {
      // Fills the button with the language_name format applied to the language string.
      voiceActionButton.text = context.getString(R.string.language_name, context.getString(R.string.language))
    }
  }
}
