/*
 * Kotlin one-argument function class whose kind selects the behaviour. Kind 0 navigates a
 * VibrationSoundFragment from the vibration-sound page to the haptics page and logs a
 * vibration-level click. Any other kind stores a layout string on the tooltip controller's IME
 * service and asks that service to hide itself.
 */
package app.settings;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import com.ixtebex.R;
import com.ixtebex.settings.ui.VibrationSoundFragment;
import solnonor.SolnoNorTooltipController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {

  public ViewActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke(Object p0) {
        
    switch(this.kind) {
      case 0: {
        VibrationSoundFragment this$0 = (VibrationSoundFragment) target;
        View view = (View) p0;
    
        view.getClass();
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this$0);
        NavigationHelper.navigateToSettingsPage(
            navController,
            R.id.actionVibrationSound,
            R.id.actionHaptics,
            null);
        // The analytics event is logged only after the navigation call returns.
        AnalyticsLogger.logEvent(AnalyticsEvent.VIBRATION_LEVEL_CLICKED);
        return Unit.INSTANCE;
      }
      default: {
        SolnoNorTooltipController this$0 = (SolnoNorTooltipController) target;
        String currentLayout = (String) p0;
    
        // The result of getClass is not used; a null layout throws NullPointerException before the
        // IME service is touched.
        currentLayout.getClass();
        this$0.imeService.pendingLanguage = currentLayout;
        // pendingLanguage is set before the hide request, and the 0 passes no hide flags.
        this$0.imeService.requestHideSelf(0);
        return Unit.INSTANCE;
      }
    }
  }
  public final int kind;
  public final Object target;
}
