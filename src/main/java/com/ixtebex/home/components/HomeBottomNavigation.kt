/*
 * Draws a three-tab bottom bar in Compose inside a classic View and hides it while the soft
 * keyboard is open. The selected index lives in a LiveData that the composition observes, so any
 * write to it restyles the radio buttons. A tap goes through onTabClicked, which logs an analytics
 * event, stores the index and then tells the listener. setSelectedTab skips logging and tells the
 * listener before it stores. Changes made before setOnTabChangeListener reach only a no-op lambda.
 */
package com.ixtebex.home.components

import app.analytics.AnalyticsEvent
import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.ixtebex.R
import app.analytics4.AnalyticsLogger

class HomeBottomNavigation @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

  /**
   * Starts at -1, so no button matches and none shows as selected until a tab is chosen.
   */
  private val selectedTabData = MutableLiveData(-1)
  private var onTabChangeListener: (Int) -> Unit = {}

  @Composable
  override fun Content() {
    // Keep the system font scale from resizing the navigation
    val density = LocalDensity.current.density
    // Keeps the pixel density but fixes fontScale at 1, so sp sizes match dp sizes: at a system
    // font scale of 1.3, 14sp text still renders as 14dp.
    CompositionLocalProvider(LocalDensity provides Density(density, 1f)) {
      BottomNavigation()
    }
  }

  @Composable
  fun BottomNavigation(modifier: Modifier = Modifier) {
    val selectedTab = selectedTabData.observeAsState()
    val isKeyboardVisible = remember { mutableStateOf(false) }
    val view = LocalView.current

    // Hides the navigation while the soft keyboard is shown
    DisposableEffect(view) {
      // A global layout pass follows an insets change, so the bar's visibility follows the IME as
      // it appears or goes; null root insets count as keyboard hidden.
      val listener = ViewTreeObserver.OnGlobalLayoutListener {
        isKeyboardVisible.value = ViewCompat.getRootWindowInsets(view)
          ?.isVisible(WindowInsetsCompat.Type.ime()) == true
      }
      view.viewTreeObserver.addOnGlobalLayoutListener(listener)
      // Removing the listener stops the observer from holding the state after this composable
      // leaves or the view changes.
      onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }

    // remember keeps the same transition objects across recompositions.
    val enter = remember {
      slideInVertically() +
        expandVertically(expandFrom = Alignment.Top) +
        fadeIn(initialAlpha = 0.3f)
    }
    val exit = remember {
      slideOutVertically() + shrinkVertically() + fadeOut()
    }

    AnimatedVisibility(
      visible = !isKeyboardVisible.value,
      modifier = modifier,
      enter = enter,
      exit = exit,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // The indexes 0, 1 and 2 here must match the cases in onTabClicked.
        RadioButton(
          title = stringResource(id = R.string.scripts),
          selected = selectedTab.value == 0,
          onClick = { onTabClicked(0) },
        )

        RadioButton(
          title = stringResource(id = R.string.themes),
          selected = selectedTab.value == 1,
          onClick = { onTabClicked(1) },
        )

        RadioButton(
          title = stringResource(id = R.string.settings),
          selected = selectedTab.value == 2,
          onClick = { onTabClicked(2) },
        )
      }
    }
  }

  fun onTabClicked(position: Int) {
    // A position outside 0..2 returns early: nothing is logged, nothing is stored and the listener
    // is not called.
    val event = when (position) {
      0 -> AnalyticsEvent.HOME_PAGE_TAB_LAYOUTS_CLICKED
      1 -> AnalyticsEvent.HOME_PAGE_TAB_THEMES_CLICKED
      2 -> AnalyticsEvent.HOME_PAGE_TAB_SETTINGS_CLICKED
      else -> return
    }
    AnalyticsLogger.logEvent(event)
    // The index is stored before the listener runs, so getSelectedTab inside the listener already
    // returns the new tab.
    selectedTabData.value = position
    onTabChangeListener.invoke(position)
  }

  /**
   * Returns -1 before any tab has been set.
   */
  fun getSelectedTab(): Int = selectedTabData.value!!

  fun setOnTabChangeListener(onTabChange: (Int) -> Unit) {
    onTabChangeListener = onTabChange
  }

  fun setSelectedTab(position: Int) {
    // The listener runs before the store, so getSelectedTab inside it still returns the previous
    // index; no range check is done here.
    onTabChangeListener.invoke(position)
    selectedTabData.value = position
  }
}
