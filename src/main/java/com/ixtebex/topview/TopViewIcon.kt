/*
 * Draws one top-bar icon whose look comes from a state enum plus a rounded-background flag. XML
 * attributes supply the first icon, the flag and two tint colors, and init ends by applying the
 * NORMAL state. setIcon and updateIcon both change the image and share iconResId, so a resource
 * load is skipped only when the same id is set twice in a row. setState rebuilds visibility,
 * alpha, highlights and tint on every call, so a change made through setHasRoundedBg shows only at
 * the next setState.
 */
package com.ixtebex.topview

import A4.TopViewStyleables
import N5.TopViewIconBinding
import Z8.IconState
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.zendator.ZendaTorAnimations
import g9.ThemeHolder

@SuppressLint("CustomViewStyleable")
class TopViewIcon
@JvmOverloads
constructor(
    cxt: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(cxt, attrs, defStyleAttr) {
  private var hasRoundedBg: Boolean = false

  private val binding: TopViewIconBinding =
      TopViewIconBinding.inflate(LayoutInflater.from(context), this, true)

  // Resource id last loaded by setIcon; 0 means none, or a drawable that updateIcon supplied.
  private var iconResId: Int = 0
  private var roundedTint: Int? = null
  private var normalTint: Int? = null
  // Tint last written to ivIcon, used to skip repeated writes; null means no tint has been written
  // since creation or the last updateIcon.
  private var appliedTint: Int? = null
  private var enabled: Boolean = true

  init {
    val a = context.obtainStyledAttributes(attrs, TopViewStyleables.TopViewIconStyleable, 0, 0)
    setIcon(a.getResourceId(TopViewStyleables.iconSrc, 0))
    setHasRoundedBg(a.getBoolean(TopViewStyleables.hasRoundedBg, false))

    val b = context.obtainStyledAttributes(attrs, TopViewStyleables.TopViewIconColors, 0, 0)
    // Both tints are read before the setState call below, which uses them; a missing attribute
    // gives color 0, not null.
    roundedTint = b.getColor(TopViewStyleables.roundedTint, 0)
    normalTint = b.getColor(TopViewStyleables.normalTint, 0)
    b.recycle()
    a.recycle()

    setState(IconState.NORMAL)
  }

  // Asks the lazy view for its instance before making it visible.
  private fun setLottieHighlightedState(lazyLottie: LazyView) {
    lazyLottie.getInstance(View::class.java)
    lazyLottie.setVisibility(View.VISIBLE)
  }

  fun updateIcon(
      drawable: Drawable?,
      iconState: TopViewState.IconInfo.AnimatedIconState,
      onAnimCallIdSeen: (Long) -> Unit,
  ) {
    binding.ivIcon.setImageDrawable(drawable)
    // Reset so that a later setIcon with any non-zero id loads again instead of matching the old
    // id.
    iconResId = 0
    val callId = iconState.callId
    // Each callId animates at most once, because the callback hands it back so the caller can
    // store it as seenCallId.
    if (iconState.seenCallId != callId) {
      // This call is not yet seen, lets animate the icon.
      ZendaTorAnimations.animator.animate(
          binding.ivIcon,
          animation = iconState.animation,
      )
      onAnimCallIdSeen(callId)
    }
    // The tint is cleared so the supplied drawable keeps its own colors. appliedTint is reset
    // here, so a later setState applies its tint again.
    binding.ivIcon.imageTintList = null
    appliedTint = null
  }

  fun setHasRoundedBg(hasRoundedBg: Boolean) {
    this.hasRoundedBg = hasRoundedBg
  }

  fun setIcon(@DrawableRes icon: Int) {
    if (iconResId != icon) {
      iconResId = icon
      binding.ivIcon.setImageResource(iconResId)
    }
  }

  fun setState(state: IconState) {
    // Removes any accent filter left by an earlier ICON_HIGHLIGHT before the new state is applied.
    binding.ivIcon.clearColorFilter()

    // Hide views by default
    binding.ivBackground.visibility = View.GONE
    binding.normalRipple.visibility = View.GONE
    binding.chatbotHighlightLottieView.visibility = View.GONE
    binding.unifiedMenuHighlightLottie.visibility = View.GONE
    binding.vNew.visibility = View.GONE

    // Exactly one of the ripple and the rounded background is shown, picked by hasRoundedBg.
    binding.normalRipple.visibility = if (!hasRoundedBg) VISIBLE else GONE
    binding.ivBackground.visibility = if (hasRoundedBg) VISIBLE else GONE

    enabled = state.isEnabled
    // Disabled states draw the icon at half opacity.
    binding.ivIcon.alpha = if (state.isEnabled) 1f else 0.5f
    when (state) {
      IconState.ICON_HIGHLIGHT -> {
        setLottieHighlightedState(binding.unifiedMenuHighlightLottie)
        if (hasRoundedBg) {
          binding.ivIcon.setColorFilter(ThemeHolder.get().accentColor.get())
        }
      }
      IconState.CHAT_BOT_HIGHLIGHT -> {
        setLottieHighlightedState(binding.chatbotHighlightLottieView)
      }
      IconState.RED_DOT_HIGHLIGHT -> {
        binding.vNew.visibility = View.VISIBLE
      }
      IconState.NORMAL,
      IconState.UNSUPPORTED,
      IconState.DISABLED_FOR_FIELD,
      IconState.DISABLED_NO_ACTION -> {} /* no-op*/
    }

    // Example: with hasRoundedBg false and appliedTint null, normalTint is written; a second
    // setState finds it equal and skips the write.
    val tint = if (hasRoundedBg) roundedTint else normalTint
    if (tint != appliedTint) {
      appliedTint = tint
      binding.ivIcon.imageTintList = tint?.let { ColorStateList.valueOf(it) }
    }
  }
}
