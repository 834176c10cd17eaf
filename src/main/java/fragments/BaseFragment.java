package fragments;

import androidx.fragment.app.Fragment;

/**
 * The one base of the app's own fragments. Its subclasses import it from fragments., x4. and
 * app.ui.base.; all of them point here. They override only Fragment's own lifecycle methods.
 */
public class BaseFragment extends Fragment {
}
