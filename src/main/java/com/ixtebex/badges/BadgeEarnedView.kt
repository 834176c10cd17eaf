/*
 * Shows the message for an earned badge: an icon, title and text taken from a Badge, a background
 * colour chosen per keyboard, and a 'View all' button whose click runs a callback supplied by the
 * caller.
 */
package com.ixtebex.badges

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import colors.CustomColorSource
import core.AppComponent
import databinding.BadgeEarnedBinding
import extensions.onClick
import keyboard.DeshSoftKeyboard
import theme.ThemeProvider

class BadgeEarnedView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
  // Inflated with attachToParent set to true, so the layout's views become children of this
  // FrameLayout.
  private val binding = BadgeEarnedBinding.inflate(LayoutInflater.from(context), this, true)

  fun setBackgroundColor(deshSoftKeyboard: DeshSoftKeyboard) {
    val colorSource =
        AppComponent.get().colorSourceProvider().colorSourceFor(deshSoftKeyboard)

    val background =
        ColorDrawable().apply {
          // The custom source's colour is used only when it is not -1; any other kind of source,
          // or a -1 result, falls back to the current theme's default colour.
          val color =
              if (colorSource is CustomColorSource &&
                  colorSource.colorFor(deshSoftKeyboard) != -1) {
                colorSource.colorFor(deshSoftKeyboard)
              } else {
                ThemeProvider.get().theme.defaultColor()
              }
          setColor(color)
        }

    this.background = background
  }

  fun setMessageFor(badge: Badge) {
    binding.achievementIcon.setImageResource(badge.achievementIcon)
    binding.achievementTitle.text = badge.getAchievementTitle(context)
    binding.achievementMsg.text = badge.getAchievementMessage(context)
  }

  /* invoked when 'View all' is clicked. */
  fun setViewAllAction(action: () -> Unit) {
    binding.btnViewAllBadges.onClick { action() }
  }
}
