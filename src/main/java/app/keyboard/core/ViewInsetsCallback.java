/*
 * Insets listener that reads the insets for the type mask given at construction. It passes their
 * left, top, right and bottom pixel values to the LayoutListener. It returns CONSUMED, so the
 * view's children get no insets from this dispatch.
 */
package app.keyboard.core;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import app.layout.LayoutListener;

public final class ViewInsetsCallback implements OnApplyWindowInsetsListener {


    public final int insetsType;

    public final LayoutListener insetsCallback;

    public ViewInsetsCallback(int insetsType, LayoutListener callback) {
        this.insetsType = insetsType;
        this.insetsCallback = callback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets insetsStruct = insets.getInsets(insetsType);
        insetsCallback.onLayoutChanged(insetsStruct.left, insetsStruct.top, insetsStruct.right, insetsStruct.bottom);
        return WindowInsetsCompat.CONSUMED;
    }


}
