package rowbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** A row that is a single TextView: the root and the title are the same view (chooser_row_item). */
public final class ItemBinding implements ViewBinding {
    @NonNull public final TextView root;
    @NonNull public final TextView titleText;

    public ItemBinding(@NonNull TextView root, @NonNull TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
