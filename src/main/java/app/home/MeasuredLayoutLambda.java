package app.home;

import ru.Function2;

import g2.CompositionLocalsKt;

import app.fonts.Density;
import app.fonts.DensityImpl;

import s0.Composer;
import s0.CompositionLocalKt;
import s0.ProvidableCompositionLocal;
import s0.o1_2;

import du.Unit;

/**
 * Root content for KeyboardSetupFragment. It collects the view-model states and renders
 * StateCollectLambda under a fixed font scale.
 */
public final class MeasuredLayoutLambda implements Function2 {

   public final KeyboardSetupFragment viewModel;


   public MeasuredLayoutLambda(KeyboardSetupFragment keyboardSetupFragment) {
      this.viewModel = keyboardSetupFragment;
   }


   @Override // ru.Function2
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      int flags = (Integer) obj2;
      if (composer.C(flags & 1, (flags & 3) != 2)) {
         final KeyboardSetupFragment keyboardSetupFragment = this.viewModel;
         // The three states are passed to StateCollectLambda by position, in this order: sections,
         // selected layout, items.
         o1_2 sectionsState = i5.m_2.g(keyboardSetupFragment.getViewModel().layoutSectionsState, composer);
         o1_2 selectedState = a3.g_2.f(keyboardSetupFragment.getViewModel().selectedLayout, composer);
         o1_2 itemsState = i5.m_2.g(keyboardSetupFragment.getViewModel().layoutItemsState, composer);
         ProvidableCompositionLocal localDensity = CompositionLocalsKt.LocalDensity;
         // Example: density 2.75 with font scale 1.3 becomes density 2.75 with font scale 1.0, so
         // text sizes ignore the system font setting.
         float density = ((Density) composer.consume(localDensity)).getDensity();
         // Keep the screen density but pin the font scale to 1
         CompositionLocalKt.CompositionLocalProvider(localDensity.provides(new DensityImpl(density, 1.0f)), a1.e_2.b(-249444077, new StateCollectLambda(keyboardSetupFragment, sectionsState, selectedState, itemsState), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
