package fenlenor;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Gives a settings fragment the NavController of the navigation host it sits in.
 */
public final class NavControllerProvider {

    private NavControllerProvider() {
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController get(Fragment fragment) {
        return findNavController(fragment);
    }

    public static NavController navController(Fragment fragment) {
        return findNavController(fragment);
    }
}
