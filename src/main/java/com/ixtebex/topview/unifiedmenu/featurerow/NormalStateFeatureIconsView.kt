/*
 * Hosts a Compose feature row inside the classic view hierarchy. Callers push new TopViewState
 * values through updateTopViewState, and because Content reads that MutableState, the row
 * recomposes after each change. Until the first update it shows TopViewState.DEFAULT. The view
 * model must be set before the view first composes, because Content reads the lateinit vm.
 */
package com.ixtebex.topview.unifiedmenu.featurerow

import G5.ignoreClicks
import L.y_2
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import c9.UnifiedMenuFeatureRow
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import com.ixtebex.topview.unifiedmenu.UnifiedMenuState
import g9.ComposeTheme

class NormalStateFeatureIconsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
  private lateinit var vm: TopViewViewModel
  private val topViewStateStore: MutableState<TopViewState> = mutableStateOf(TopViewState.DEFAULT)
  // Created once for each view instance, so this menu state lasts across recompositions.
  private val unifiedMenuStateStore: UnifiedMenuState =
      UnifiedMenuState.UnifiedMenuStateFactory.create(false)

  init {
    ignoreClicks {}
  }

  fun updateTopViewState(topViewState: TopViewState) {
    // Assigning a new value is what triggers recomposition; the previous state object is simply
    // replaced.
    topViewStateStore.value = topViewState
  }

  @Composable
  override fun Content() {
    // Ignore the system font scale inside this view.
    val currentFontScale = Density(LocalDensity.current.density, 1.0f)

    CompositionLocalProvider(
        LocalDensity provides currentFontScale,
        y_2.d() provides ComposeTheme.localValue(),
    ) {
      val modifier = Modifier.fillMaxSize()

      UnifiedMenuFeatureRow(
          state = topViewStateStore.value,
          viewModel = vm,
          modifier = modifier,
          unifiedMenuState = unifiedMenuStateStore,
      )
    }
  }

  fun setViewModel(vm: TopViewViewModel) {
    this.vm = vm
  }
}
