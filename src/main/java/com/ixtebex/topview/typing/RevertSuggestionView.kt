/*
 * Shows a one-line revert suggestion whose start icon depends on the state type and whose tap goes
 * to the view model. setState rebinds both the text and the click handler on each call, so a tap
 * always reports the state set most recently. setViewModel must run before the first tap, because
 * the handler reads the lateinit field only when it fires.
 */
package com.ixtebex.topview.typing

import A4.RevertSuggestionStrings
import G5.clickWithKeySound
import N5.RevertSuggestionBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtebex.topview.TopViewState.RevertSuggestionState
import com.ixtebex.topview.TopViewState.RevertSuggestionState.ActionState
import com.ixtebex.topview.TopViewState.RevertSuggestionState.Empty
import com.ixtebex.topview.TopViewState.RevertSuggestionState.TextState
import com.ixtebex.topview.TopViewViewModel

class RevertSuggestionView @JvmOverloads constructor(cxt: Context, attrs: AttributeSet) :
    ConstraintLayout(cxt, attrs) {
  private lateinit var topViewViewModel: TopViewViewModel

  private val binding: RevertSuggestionBinding =
      RevertSuggestionBinding.inflate(LayoutInflater.from(context), this)

  fun setState(state: RevertSuggestionState) {
    when (state) {
      is TextState -> {
        // TextState and ActionState differ only in which start drawable they set.
        binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, RevertSuggestionStrings.TEXT_STATE_ICON),
            null,
            null,
            null)
        binding.tvText.text = state.text
      }
      is ActionState -> {
        binding.tvText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            AppCompatResources.getDrawable(context, RevertSuggestionStrings.ACTION_STATE_ICON),
            null,
            null,
            null)
        binding.tvText.text = state.text
      }
      // Empty clears the text but keeps whatever start icon an earlier state set.
      Empty -> binding.tvText.text = ""
    }
    binding.flItem.clickWithKeySound { topViewViewModel.onRevertSuggestionClicked(state) }
  }

  fun setViewModel(topViewViewModel: TopViewViewModel) {
    this.topViewViewModel = topViewViewModel
  }

  companion object
}
