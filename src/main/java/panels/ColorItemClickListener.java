/*
 * Selects the swatch at the position captured when it was bound, and ignores the click while the
 * adapter has no listener, since select passes colors through that listener.
 */
package panels;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorItemClickListener(ColorAdapter colorAdapter, int position) {
        this.adapter = colorAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ColorAdapter colorAdapter = this.adapter;
        if (colorAdapter.listener != null) {
            colorAdapter.select(this.position);
        }
    }
}
