package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import solnonor.SolnoNorEmpty;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

import com.ixtebex.topview.TopViewController;

/**
 * Behaviour depends on kind. Kind 0 takes a SolnoNorEmpty for the fragment, kind 1 decodes a
 * string through JsonDelegate, and any other kind updates TopViewController's size ratio.
 */
public final class ClickDispatchLambda implements Function1 {

   public final int kind;

   public final Object target;


   public ClickDispatchLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }


   @Override // ru.Function1
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            KeyboardSetupFragment keyboardSetupFragment = (KeyboardSetupFragment) this.target;
            SolnoNorEmpty video = (SolnoNorEmpty) obj;
            video.getClass();
            keyboardSetupFragment.requireContext();
            throw null;
         case 1:
            // R8 merged a Moshi decoding lambda in here (a string decoded by a JSON adapter);
            // nothing in the app creates it with kind 1, so nothing here handles it.
            return Unit.INSTANCE;
         default:
            TopViewController topViewController = (TopViewController) this.target;
            LayoutCoordinates coordinates = (LayoutCoordinates) obj;
            coordinates.getClass();
            // The upper 32 bits of the packed value hold the first float component
            float intBitsToFloat = LayoutCoordinatesKt.boundsInRoot(coordinates).getLeft();
            // Example: upper bits 0x3F000000 give a ratio of 0.5f. The lower 32 bits are ignored.
            topViewController.setSizeRatio(intBitsToFloat);
            return Unit.INSTANCE;
      }
   }
}
