/*
 * getRoot is narrowed to TextView, so callers can set the header text on the root without a cast.
 */
package databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of storage_settings_category_header_row: the root is the header's TextView.
 */
public final class StorageSettingsCategoryHeaderRowBinding implements ViewBinding {
    public final TextView rootView;

    public StorageSettingsCategoryHeaderRowBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
