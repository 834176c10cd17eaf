package app.handler;

import android.view.View;

/**
 * Holds no state, and its only method never returns normally.
 */
public final class ViewBinder
{
    // Always throws a NullPointerException.
    public final void bind(View view)
    {
        throw null;
    }
}
