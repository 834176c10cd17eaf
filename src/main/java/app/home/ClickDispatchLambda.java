package app.home;

import ru.Function1;

import du.Unit;

import solnonor.SolnoNorEmpty;

import wt.JsonDelegate;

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
            JsonDelegate jsonDelegate = (JsonDelegate) this.target;
            String string = (String) obj;
            // A null string throws NullPointerException before decoding starts.
            string.getClass();
            return jsonDelegate.decode(string);
         default:
            TopViewController topViewController = (TopViewController) this.target;
            d2.o_2 coordinates = (d2.o_2) obj;
            coordinates.getClass();
            // The upper 32 bits of the packed value hold the first float component
            float intBitsToFloat = Float.intBitsToFloat((int) (d2.p_2.b(coordinates).a() >> 32));
            // Example: upper bits 0x3F000000 give a ratio of 0.5f. The lower 32 bits are ignored.
            topViewController.setSizeRatio(intBitsToFloat);
            return Unit.INSTANCE;
      }
   }
}
