package app.fenviren;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtebex.fenviren.FenviRenView;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.JsonIOException;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

// Holds either a FenviRenController (inflate listener) or an error message (failing constructor).
public final class PromptBinder implements InflateListener, ObjectConstructor {
    public final Object value;

    public PromptBinder(Object obj) {
        this.value = obj;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Only valid when value holds a String message, and it always throws.
        throw new JsonIOException((String) this.value);
    }

    @Override // app.keyboard.core.InflateListener
    public void onAttached(View view) {
        // Only valid when value is a FenviRenController. The close button then clears the
        // prompt.
        FenviRenController fenviRenController = (FenviRenController) this.value;
        ViewListenerBinder.setOptionalClickListener((AppCompatImageView) ((FenviRenView) view).binding.closeButton, new PromptClickListener(0, fenviRenController));
    }
}
