package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.keyboard.core.MediaCopyCallback
import app.premium.ui.PremiumStateConsumer
import fragments.BaseFragment
import com.ixtebex.premium.PremiumfeaturesActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Collects the provided StateFlow into [callback] whenever this activity's lifecycle is
 * at least in the STARTED state.
 */
fun <T> PremiumfeaturesActivity.observe(
    flow: StateFlow<T>,
    callback: PremiumStateConsumer,
) {
    // Collection stops when the activity drops below STARTED and restarts on return. The StateFlow
    // then re-emits its current value, so the callback may receive it again.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { callback.accept(it) } }
    }
}

/**
 * Collects the provided StateFlow into [callback] whenever the given [BaseFragment]'s lifecycle
 * is at least in the STARTED state.
 */
fun <T> BaseFragment.observe(
    flow: StateFlow<T>,
    callback: MediaCopyCallback<T>,
) {
    // The same restart rule applies here, tied to this fragment's lifecycle.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { callback.accept(it) } }
    }
}
