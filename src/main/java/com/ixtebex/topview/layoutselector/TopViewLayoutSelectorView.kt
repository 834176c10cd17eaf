/*
 * Shows input method modes in a RecyclerView and passes taps to the TopViewViewModel. setViewModel
 * must run before any other call, because it sets the lateinit adapter, grid manager and view
 * model that those calls use. In landscape the list is a vertical grid; otherwise it is a
 * horizontal row. setBusy disables the root and dims the list, and a tap while disabled shows a
 * toast instead of selecting.
 */
package com.ixtebex.topview.layoutselector

import adapters.LayoutSelectorAdapter
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtebex.keyboard.cutominputmethodswitcher.InternalInputMethodModes
import com.ixtebex.topview.TopViewViewModel
import databinding.TopViewLayoutSelectorBinding
import resources.StringIds
import toast.ToastUtils

class TopViewLayoutSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TopViewLayoutSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var vm: TopViewViewModel
    private lateinit var adapter: LayoutSelectorAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    private fun onClickItem(item: InternalInputMethodModes, pos: Int) {
        // The root's enabled flag is set by setBusy. The scroll call below runs whether or not the
        // tap selected anything.
        if (binding.root.isEnabled) {
            vm.selectInputMethodMode(item)
        } else {
            ToastUtils.show(StringIds.layoutSelectorDisabled)
        }
        binding.recyclerView.p1(pos)
    }

    fun setBusy(busy: Boolean) {
        binding.root.isEnabled = !busy
        binding.recyclerView.alpha = if (busy) 0.5f else 1.0f
    }

    fun updateLayout(keepScrollPosition: Boolean) {
        if (!keepScrollPosition) {
            // Reset the scroll position to the start.
            binding.recyclerView.p1(0)
        }
        // The grid's span count is refreshed even in portrait, where the list uses a
        // LinearLayoutManager instead of this grid.
        gridLayoutManager.spanCount = adapter.f()
        adapter.O()
    }

    fun setViewModel(viewModel: TopViewViewModel) {
        vm = viewModel
        // Orientation is read only here, so a later rotation changes nothing until setViewModel is
        // called again.
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        adapter = LayoutSelectorAdapter(isLandscape, ::onClickItem)
        val columnCount = adapter.f()
        gridLayoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = if (isLandscape) {
            gridLayoutManager
        } else {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
}
