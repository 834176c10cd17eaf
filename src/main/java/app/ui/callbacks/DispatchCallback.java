package app.ui.callbacks;

import android.content.Context;

import com.ixtebex.home.HomeActivity;

import app.settings.SettingsEntry;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Same id-dispatch pattern as MultiCallback. checkTimer's type must match the branch chosen by id.
 */
public final class DispatchCallback implements Function1 {
    public final int id;
    public final Object checkTimer;

    public DispatchCallback(int id, Object checkTimer) {
        this.id = id;
        this.checkTimer = checkTimer;
    }

    @Override
    public final Object invoke(Object event) {
        int id = this.id;
        Object obj = this.checkTimer;
        switch (id) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                InspectorInfo inspectorInfo = (InspectorInfo) event;
                inspectorInfo.getClass();
                // Exposes the captured padding to inspection under the key "paddingValues".
                inspectorInfo.getProperties().set("paddingValues", paddingValues);
                return Unit.INSTANCE;
            case 1:
            case 2:
                // R8 merged two library lambdas in here: kind 1 was firebase-common's data-store
                // migration list (one SharedPreferencesMigration of its preferences file), kind 2 a
                // library's event hook that logs an event and hands it on. The libraries run their
                // own, and nothing in the app creates this class with kind 1 or 2.
                return Unit.INSTANCE;
            default:
                HomeActivity homeActivity = (HomeActivity) obj;
                Integer position = (Integer) event;
                int initialTab = HomeActivity.INITIAL_TAB;
                SettingsEntry entry = homeActivity.currentSettingsEntry();
                if (entry != null) {
                    // Tapping tab 2 while the pager and tab bar are already on 2 runs the current
                    // settings entry instead of switching pages. This branch returns null, not
                    // Unit.
                    if (position.intValue() == 2 && homeActivity.binding.viewPager.getCurrentItem() == 2 && homeActivity.binding.bottomNavigation.getSelectedTab() == 2) {
                        entry.run();
                        return null;
                    }
                }
                // Switches the page only when it differs, so re-selecting the current tab leaves
                // the pager untouched.
                if (position.intValue() != homeActivity.binding.viewPager.getCurrentItem()) {
                    homeActivity.binding.viewPager.setCurrentItem(position, false);
                }
                return null;
        }
    }
}
