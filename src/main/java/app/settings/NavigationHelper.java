package app.settings;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

/**
 * Utility object for Navigation operations
 */
public final class NavigationHelper {

    /**
     * Navigate with the given action when the given page is the current destination
     * @param navController The NavController to use for navigation
     * @param sourcePage The destination id that must be current
     * @param destinationAction The action to navigate with
     * @param args Optional arguments to pass to the navigation (can be null)
     */
    public static final void navigateToSettingsPage(NavController navController, int sourcePage, int destinationAction, Bundle args) {
        // Only navigate if we're on the specified source page
        NavDestination currentDestination = navController.getCurrentDestination();
        // Does nothing when the back stack has no current destination or the user has already left
        // sourcePage.
        if (currentDestination != null && currentDestination.getId() == sourcePage) {
            navController.navigate(destinationAction, args,
                new NavOptions(false, false, -1, false, false,
                    com.ixtebex.R.anim.settings_slide_in_right, com.ixtebex.R.anim.settings_slide_out_left,
                    com.ixtebex.R.anim.settings_slide_in_left, com.ixtebex.R.anim.settings_slide_out_right));
        }
    }
}
