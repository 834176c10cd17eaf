/*
 * Settings host fragment that answers the SettingsEntry queries by reading the nav controller's
 * current destination id on every call and comparing it with fixed destination ids. onResume
 * re-registers a destination listener that makes HomeActivity refresh its navigation on each
 * destination change. onViewCreated sends back presses to navigateUp and finishes the activity
 * when there is nothing to go up to. Each query method except toggle first returns a fixed
 * fallback when the fragment is not added or not visible. Only the autoTextFormat and feedback
 * destinations get a toggle action and an icon.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.premium.ui.PremiumClipboardCallback;
import com.ixtebex.R;
import com.ixtebex.home.HomeActivity;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Fragment hosting the settings navigation and reporting the state of the current destination.
 */
public final class MainNavFragment extends Fragment implements SettingsEntry {

    /**
     * Passing the layout id to the Fragment constructor lets the base class inflate
     * main_nav_fragment, so no onCreateView override is needed.
     */
    public MainNavFragment() {
        super(R.layout.main_nav_fragment);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume can run many times in one fragment lifetime, and each run builds new listener
        // instances, so the remove-then-add below depends on equality rather than identity.
        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);

        // Remove previous listener if exists
        final class FirstListener implements NavController.OnDestinationChangedListener, FunctionAdapter {
            @Override
            public final Function<?> getFunctionDelegate() {
                // The delegate is a new reference to onNavDestinationChanged bound to this
                // fragment; Kotlin function references compare equal by receiver, owner, name and
                // signature, so a listener made now matches one made on an earlier resume.
                return new FunctionReferenceImpl(3, MainNavFragment.this, MainNavFragment.class, "onNavDestinationChanged",
                        "onNavDestinationChanged(Landroidx/navigation/NavController;Landroidx/navigation/NavDestination;Landroid/os/Bundle;)V",
                        0);
            }

            /**
             * Ignores all three arguments and casts the host activity to HomeActivity, so this
             * fragment must be hosted by HomeActivity or the cast throws ClassCastException.
             */
            @Override
            public final void onDestinationChanged(
                    NavController controller,
                    NavDestination destination,
                    Bundle arguments) {
                ((HomeActivity) MainNavFragment.this.requireActivity()).updateNavigation();
            }

            // Listeners compare equal by their function reference so removal finds an earlier one
            @Override
            public final boolean equals(Object o) {
                // Both interfaces are required, so a plain destination listener without a function
                // delegate never equals this one.
                if (o instanceof NavController.OnDestinationChangedListener && o instanceof FunctionAdapter) {
                    return getFunctionDelegate().equals(((FunctionAdapter) o).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                // Hashing the delegate keeps hashCode consistent with equals.
                return getFunctionDelegate().hashCode();
            }
        }
        FirstListener firstListener = new FirstListener();
        // FirstListener and SecondListener share the same delegate, so this removes a
        // SecondListener added by an earlier onResume and prevents duplicate updateNavigation
        // calls.
        navController.removeOnDestinationChangedListener(firstListener);

        // Add our destination listener; it is called at once for the current destination
        final class SecondListener implements NavController.OnDestinationChangedListener, FunctionAdapter {
            @Override
            public final Function<?> getFunctionDelegate() {
                // Must keep the same owner, name and signature strings as FirstListener, or the
                // removal on the next resume stops matching this listener.
                return new FunctionReferenceImpl(3, MainNavFragment.this, MainNavFragment.class, "onNavDestinationChanged",
                        "onNavDestinationChanged(Landroidx/navigation/NavController;Landroidx/navigation/NavDestination;Landroid/os/Bundle;)V",
                        0);
            }

            @Override
            public final void onDestinationChanged(
                    NavController controller,
                    NavDestination destination,
                    Bundle arguments) {
                ((HomeActivity) MainNavFragment.this.requireActivity()).updateNavigation();
            }

            @Override
            public final boolean equals(Object o) {
                if (o instanceof NavController.OnDestinationChangedListener && o instanceof FunctionAdapter) {
                    return getFunctionDelegate().equals(((FunctionAdapter) o).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        SecondListener secondListener = new SecondListener();
        navController.addOnDestinationChangedListener(secondListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The callback is enabled from the start and is registered with the view lifecycle owner,
        // so the dispatcher drops it when the view is destroyed.
        OnBackPressedCallback callback = 
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    NavController navC = androidx.navigation.fragment.NavHostFragment.findNavController(MainNavFragment.this);
                    // navigateUp returns false when there is no destination to go up to, e.g. at
                    // the start destination; back then closes the whole activity instead of doing
                    // nothing.
                    if (!navC.navigateUp()) {
                        requireActivity().finish();
                    }
                }
            };
        requireActivity()
            .getOnBackPressedDispatcher()
            .addCallback(getViewLifecycleOwner(), callback);
    }

    @Override
    public final void run() {
        // Does nothing until the fragment is added and visible.
        if (!isAdded() || !isVisible()) return;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        // Boxed so a missing current destination gives null rather than a real id.
        Integer destId = destination != null ? destination.getId() : null;

        // The keyboard destination is the stopping point: there run does nothing, and from any
        // other destination, including none, it goes up one level.
        if (destId != null && destId == R.id.keyboard) {
            return;
        }

        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public final boolean isEnabled() {
        if (!isAdded() || !isVisible()) return false;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        // Enabled everywhere except autoTextFormat, feedback and miniKeyboard; with no current
        // destination it returns true.
        return !(destType != null && destType.intValue() == R.id.autoTextFormat)
            && !(destType != null && destType.intValue() == R.id.feedback)
            && !(destType != null && destType.intValue() == R.id.miniKeyboard);
    }

    @Override
    public final boolean isActionVisible() {
        if (!isAdded() || !isVisible()) return false;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        // Same rule as isEnabled, but favoriteSettingsFragment also hides the action.
        return !(destType != null && destType.intValue() == R.id.autoTextFormat)
            && !(destType != null && destType.intValue() == R.id.favoriteSettingsFragment)
            && !(destType != null && destType.intValue() == R.id.feedback)
            && !(destType != null && destType.intValue() == R.id.miniKeyboard);
    }

    @Override
    public final boolean isChecked() {
        // Unlike most queries, the fallback here is true, and only favoriteSettingsFragment
        // reports false.
        if (!isAdded() || !isVisible()) return true;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        return !(destType != null && destType.intValue() == R.id.favoriteSettingsFragment);
    }

    @Override
    public final String getTitle() {
        // Returns null when the fragment is not shown, when there is no current destination, or
        // when that destination has no label.
        if (!isAdded() || !isVisible()) return null;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        String title = null;

        if (destination != null) {
            CharSequence label = destination.getLabel();
            if (label != null) {
                title = label.toString();
            }
        }

        return title;
    }

    @Override
    public final boolean isSelectable() {
        if (!isAdded() || !isVisible()) return false;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        // On a shown fragment this is the exact negation of isEnabled, including the case with no
        // current destination.
        return (destType != null && destType.intValue() == R.id.autoTextFormat)
            || (destType != null && destType.intValue() == R.id.feedback)
            || (destType != null && destType.intValue() == R.id.miniKeyboard);
    }

    @Override
    public final boolean isExpanded() {
        if (!isAdded() || !isVisible()) return false;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        // Checks the same destination set and fallback as isSelectable, so the two always return
        // the same value.
        return (destType != null && destType.intValue() == R.id.autoTextFormat)
            || (destType != null && destType.intValue() == R.id.feedback)
            || (destType != null && destType.intValue() == R.id.miniKeyboard);
    }

    @Override
    public final void toggle() {
        // Unlike the other methods, toggle has no added or visible check and acts whenever the
        // current destination matches.
        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        int fragmentID = 0;
        // Maps the current destination to the action that leaves it: autoTextFormat to
        // actionAutoTextFormat and feedback to actionFeedback. miniKeyboard and every other
        // destination return early, so the initial 0 never reaches the helper.
        if (destType != null && destType.intValue() == R.id.autoTextFormat) {
            fragmentID = R.id.actionAutoTextFormat;
        } else if (destType != null && destType.intValue() == R.id.feedback) {
            fragmentID = R.id.actionFeedback;
        } else {
            return;
        }

        NavigationHelper.navigateToSettingsPage(
            navController, destType, fragmentID, null);
    }

    @Override
    public final boolean isDismissible() {
        if (!isAdded() || !isVisible()) return true;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        // Dismissible only on the keyboard destination, where run does nothing; a fragment that is
        // not shown reports true.
        return destType != null && destType.intValue() == R.id.keyboard;
    }

    @Override
    public final PremiumClipboardCallback getIcon() {
        if (!isAdded() || !isVisible()) return null;

        final NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDestination destination = navController.getCurrentDestination();
        Integer destType = destination != null ? destination.getId() : null;

        // && binds tighter than ||, so this is true for autoTextFormat or feedback, the same two
        // destinations that toggle handles.
        if (destType != null && destType.intValue() == R.id.autoTextFormat
            || destType != null && destType.intValue() == R.id.feedback) {
            // A new callback object is created on each call, so callers get a different instance
            // every time.
            return new PremiumClipboardCallback(4, this);
        }

        return null;
    }
}
