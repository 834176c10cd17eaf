/*
 * Root composable content for the keyboard setup fragment. It turns the view model's sections and
 * items flows into Compose State, and its selected-layout LiveData as well. It then renders
 * StateCollectLambda under a Density that keeps the screen density but overrides the font scale.
 * When the skip check allows, it skips to the group end instead.
 */
package app.home;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import app.compose.ComposeJava;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

public final class MeasuredLayoutLambda implements Function2 {

   /**
    * Holds the fragment itself; the view model is reached through getViewModel() on each
    * composition.
    */
   public final KeyboardSetupFragment viewModel;


   public MeasuredLayoutLambda(KeyboardSetupFragment keyboardSetupFragment) {
      this.viewModel = keyboardSetupFragment;
   }


   @Override // ru.Function2
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      int flags = (Integer) obj2;
      // The hint (flags & 3) != 2 is false only for flags whose low two bits are 2, i.e. nothing
      // changed.
      if (ComposeJava.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
         final KeyboardSetupFragment keyboardSetupFragment = this.viewModel;
         // Each collectAsState call is tied to this composition, so collection stops when the
         // content leaves composition.
         State sectionsState = SnapshotStateKt.collectAsState(keyboardSetupFragment.getViewModel().layoutSectionsState, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
         State selectedState = LiveDataAdapterKt.observeAsState(keyboardSetupFragment.getViewModel().selectedLayout, composer, 0);
         State itemsState = SnapshotStateKt.collectAsState(keyboardSetupFragment.getViewModel().layoutItemsState, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
         ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
         // The ambient density is read first, so only the font scale differs for the children.
         float density = ((Density) composer.consume(localDensity)).getDensity();
         // Keep the screen density but pin the font scale to 1
         CompositionLocalKt.CompositionLocalProvider(localDensity.provides(DensityKt.Density(density, 1.0f)), (Function2) ComposableLambdaKt.rememberComposableLambda(-249444077, true, new StateCollectLambda(keyboardSetupFragment, sectionsState, selectedState, itemsState), composer, 54), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
