package app.settings;

import android.view.View;

import com.ixtebex.R;
import com.ixtebex.settings.ui.TypingFragment;

public final class TypingActionHandler implements kotlin.jvm.functions.Function1 {
    public final TypingFragment fragment;

    public TypingActionHandler(TypingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = TypingFragment.UNSET_VALUE;
        view.getClass();
        // The clicked view is only null-checked. Navigation moves from the typing page to
        // topic_input with no arguments.
        NavigationHelper.navigateToSettingsPage(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), R.id.typing, R.id.topic_input, null);
        return kotlin.Unit.INSTANCE;
    }
}
