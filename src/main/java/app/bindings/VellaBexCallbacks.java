package app.bindings;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.core.ImeService;
import app.keyboard.core.Callback;
import app.keyboard.core.InflateListener;

import com.ixtebex.vellabex.VellaBexController;
import com.ixtebex.vellabex.VellaBexView;

import androidx.core.util.Consumer;

/**
 * Shared implementation of {@link InflateListener}, {@link Callback} and
 * {@link Listeners.Listener}; each method casts the owner to the type it needs.
 */
public final class VellaBexCallbacks
        implements InflateListener, Callback, Consumer {

    /**
     * Owning object on which each action takes place.
     */
    public final Object owner;

    /**
     * @param obj Owning object on which each action takes place
     */
    public VellaBexCallbacks(Object obj) {

        // The owner must match the method called: a VellaBexController for onAttached, an
        // ImeService for done. Otherwise a ClassCastException follows.
        this.owner = obj;
    }

    /**
     * @param source unused
     * @param data   data passed to each notified payload
     */
    public VellaBexCallbacks(Object source, Object data) {

        // The source is ignored. Only onResult works with this owner.
        this.owner = data;
    }

    /**
     * Hands the controller to the inflated tiles view.
     */
    @Override
    public void onAttached(View view) {

        VellaBexController controller = (VellaBexController) owner;
        VellaBexView tilesView = (VellaBexView) view;
        // The inflated view must be a VellaBexView.
        tilesView.setController(controller);
    }

    /**
     * Logs the click and opens the emoji suggestion settings.
     */
    @Override
    public void onDone() {

        ImeService service = (ImeService) owner;

        AnalyticsLogger.logEvent(AnalyticsEvent.EMOJI_SUGGESTION_SETTINGS_CLICKED);
        // Opens home settings on a raw resource id together with the emoji suggestions preference
        // key.
        service.openHomeSettings(2131427421, "emoji_suggestions_enabled");
    }

    /**
     * Passes the stored data to the given payload.
     */
    @Override
    public void accept(Object arg) {

        // The same stored data is handed to every payload passed in.
        Object data = owner;

        ((Consumer) arg).accept(data);
    }
}
