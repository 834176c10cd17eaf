/*
 * A click listener that deliberately does nothing.
 */
package voice2;

import android.view.View;

public final class ExplainerNoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Intentionally does nothing.
    }
}
