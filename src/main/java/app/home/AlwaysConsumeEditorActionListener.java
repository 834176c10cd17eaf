/*
 * Reports every editor action as handled by returning true, so the TextView runs none of its
 * default handling.
 */
package app.home;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AlwaysConsumeEditorActionListener implements TextView.OnEditorActionListener {

   @Override // android.widget.TextView.OnEditorActionListener
   public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      return true;
   }
}
