/*
 * Hosts a Compose row of feature icons inside a classic view tree and keeps it in step with the
 * view model's TopViewState. setViewModel seeds the state and registers this view as a listener;
 * each change writes into a Compose state that Content reads, so the icons recompose.
 */
package com.ixtebex.topview.unifiedmenu.v3

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.ixtebex.topview.TopViewState
import com.ixtebex.topview.TopViewViewModel
import com.ixtebex.topview.unifiedmenu.UnifiedMenuState
import featureicons.NormalStateFeatureIcons
import theme.NoRippleTheme
import util.onPress

class NormalStateFeatureIconsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr), TopViewViewModel.TopViewStateListener {

    private lateinit var vm: TopViewViewModel
    // Holding the state in mutableStateOf is what makes Content recompose when
    // onTopViewStateChanged writes a new value.
    private val topViewState = mutableStateOf(TopViewState.INITIAL)
    private val unifiedMenuState = UnifiedMenuState.create(false)

    init {
        // Registers an empty action on the view itself
        onPress { }
    }

    fun setViewModel(vm: TopViewViewModel) {
        this.vm = vm
        // The current state is read before listening starts, so the first composition does not
        // show INITIAL while waiting for a change.
        topViewState.value = vm.currentState()
        this.vm.addStateListener(this)
    }

    override fun onTopViewStateChanged(state: TopViewState) {
        topViewState.value = state
    }

    @Composable
    override fun Content() {
        CompositionLocalProvider(
            LocalDensity provides Density(LocalDensity.current.density, 1f),
            k0.p_2.d() provides NoRippleTheme(),
        ) {
            NormalStateFeatureIcons(
                topViewState = topViewState.value,
                viewModel = vm,
                unifiedMenuState = unifiedMenuState,
            )
        }
    }

    // A view attached again after a detach registers again, with the state it missed meanwhile.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before setViewModel has run there is nothing to register with, and the membership check
        // keeps a repeat attach from adding this view twice.
        if (this::vm.isInitialized && this !in vm.stateListeners) setViewModel(vm)
    }

    override fun onDetachedFromWindow() {
        vm.removeStateListener(this)
        super.onDetachedFromWindow()
    }
}
