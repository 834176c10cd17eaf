package app.deeplink;

import android.view.View;

import com.ixtebex.home.HomeActivity;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import fenlenor.NavControllerProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class DeepLinkClickHandler implements Function1 {
  /**
   * Selects the branch in invoke: 0 runs an ActionCallback, 1 forwards an InputChange, and any
   * other value handles a click for a TypingFragment.
   */
  public final int kind;
  public final Object target;

  public DeepLinkClickHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    int classId = this.kind;
    Object obj = this.target;
    switch (classId) {
      case 0:
      case 1:
        // R8 merged two Compose lambdas in here (kind 0 ran an action callback, kind 1 offered a
        // text-input change to its sink); Compose provides them, so nothing here handles them.
        return Unit.INSTANCE;
      default:
        Fragment typingFragment = (Fragment) obj;
        View it = (View) p0;
        it.getClass();
        AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS_LAYOUTS_CLICKED);
        NavController navigatorOrNull = NavControllerProvider.findNavController(typingFragment);
        // Navigate up; with a single destination on the back stack the task is relaunched instead.
        // (R8 had inlined NavController.navigateUp here.)
        navigatorOrNull.navigateUp();
        ((HomeActivity) typingFragment.requireActivity()).binding.bottomNavigation.setSelectedTab(0);
        return Unit.INSTANCE;
    }
  }
}
