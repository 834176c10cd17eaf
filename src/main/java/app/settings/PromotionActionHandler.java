/*
 * One Kotlin one-argument function class that serves two callers, chosen by kind. Kind 0 treats
 * target as a VibrationSoundFragment and the argument as a View, and navigates from the
 * vibration-sound page to the click-sound page. Any other kind treats target as a promoted-item
 * icon state and passes p0 and a title string to m2.f0_2.a. Both branches return Unit.
 */
package app.settings;

import android.view.View;

import app.ui.compose.IconState;
import com.ixtebex.R;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.settings.ui.VibrationSoundFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PromotionActionHandler implements Function1 {

  public PromotionActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final Object invoke(Object p0) {
        
    switch(this.kind) {
      case 0: {
        VibrationSoundFragment this$0 = (VibrationSoundFragment) target;
        View view = (View) p0;
    
        // The result of getClass is not used; the call throws NullPointerException when the
        // argument is null.
        view.getClass();
        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this$0);
        NavigationHelper.navigateToSettingsPage(
            navController,
            R.id.actionVibrationSound,
            R.id.actionClickSound,
            null);
        return Unit.INSTANCE;
      }
      default: {
        IconState.PromotedItemState this$0 = (IconState.PromotedItemState) target;
        m2.i0_2 host = (m2.i0_2) p0;
    
        host.getClass();
        PromotedItem promotedItem = this$0.promotedItem;
        // The title falls back to "Promotion" when there is no promoted item, its title is null or
        // the title is blank; e.g. "   " gives "Promotion", while "Sale" stays "Sale".
        String str = "Promotion";
        if (promotedItem != null) {
          String title = promotedItem.getTitle();
          if (title != null) {
            str = !StringsKt.isBlank(title) ? title : null;
            if (str == null) {
              str = "Promotion";
            }
          }
        }
        m2.f0_2.a(host, str);
        return Unit.INSTANCE;
      }
    }
  }
  public final int kind;
  public final Object target;
}
