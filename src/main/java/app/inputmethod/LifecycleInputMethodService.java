/*
 * Gives an InputMethodService the owner roles AndroidX views look for: a lifecycle, a
 * ViewModelStore and a saved-state registry. Service callbacks drive the registry: onCreate sends
 * ON_CREATE, onWindowShown moves it to RESUMED, onWindowHidden brings it back down with ON_STOP,
 * and onDestroy sends pause if needed, then stop and destroy, before clearing the view models.
 * onCreateInputView tags the input window's decor view with this service before building the view.
 */
package app.inputmethod;

import android.app.Dialog;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;

public class LifecycleInputMethodService extends InputMethodService implements LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {

    /**
     * The registry starts at INITIALIZED and only moves through the events this class sends.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ViewModelStore viewModelStore = new ViewModelStore();
    public final SavedStateRegistryController savedStateController;

    public LifecycleInputMethodService() {
        SavedStateRegistryController controller = SavedStateRegistryController.create(this);
        // Restoring with no bundle here happens before any lifecycle event, while the lifecycle is
        // still INITIALIZED, which the controller requires.
        controller.performRestore(null);
        savedStateController = controller;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public View onCreateInputView() {
        // getWindow gives the service's Dialog; either it or its Window can be missing, in which
        // case no tags are set.
        Dialog window = getWindow();
        View decor;
        Window windowWindow;
        if (window != null && (windowWindow = window.getWindow()) != null) {
            decor = windowWindow.getDecorView();
        } else {
            decor = null;
        }
        // Register this service as the view tree owner of the decor view.
        if (decor != null) {
            decor.setTag(2131429228, this);
        }
        if (decor != null) {
            decor.setTag(2131429231, this);
        }
        if (decor != null) {
            decor.setTag(2131429230, this);
        }
        return super.onCreateInputView();
    }

    @Override
    public void onDestroy() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        // ON_PAUSE is sent only from RESUMED; ON_STOP and ON_DESTROY then follow in that order, so
        // observers see a full teardown.
        if (registry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // View models are cleared only after ON_DESTROY has been dispatched.
        this.viewModelStore.clear();
        super.onDestroy();
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        // After destruction, late window callbacks return early so the registry never moves back
        // up.
        if (this.lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public final void onWindowShown() {
        super.onWindowShown();
        if (this.lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // From CREATED, ON_RESUME makes the registry dispatch ON_START and then ON_RESUME;
        // onWindowHidden's ON_STOP returns it to CREATED.
        this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }
}
