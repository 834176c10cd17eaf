package app.ui.callbacks;

import android.content.Context;

import com.ixtebex.home.HomeActivity;

import app.settings.SettingsEntry;

import collect.ListUtils;

import datamigration.MigrationKeySets;
import datamigration.PreferencesMigration;

import datastorage.sync.SyncPreferences;

import events.LoggedEvent;

import inspection.InspectorInfoData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;

import prefsmigration.MigrationAction;
import prefsmigration.MigrationCondition;
import prefsmigration.MigrationDefaults;

import java.util.LinkedHashSet;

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
                PaddingValuesSpec paddingValues = (PaddingValuesSpec) obj;
                InspectorInfoData inspectorInfo = (InspectorInfoData) event;
                inspectorInfo.getClass();
                // Exposes the captured padding to inspection under the key "paddingValues".
                inspectorInfo.properties.set("paddingValues", paddingValues);
                return Unit.INSTANCE;
            case 1:
                SyncPreferences syncPreferences = (SyncPreferences) obj;
                Context context = (Context) event;
                context.getClass();
                String str = syncPreferences.fileName;
                LinkedHashSet keys = MigrationDefaults.KEYS;
                keys.getClass();
                MigrationCondition builderFactory = new MigrationCondition(keys, null);
                MigrationAction optionsApplier = new MigrationAction(3, null);
                LinkedHashSet config = MigrationKeySets.ALL_KEYS;
                // Returns a one-element list holding a migration for the sync preferences file.
                // The default key set goes to the condition and ALL_KEYS as the key config.
                return ListUtils.listOf(new PreferencesMigration<>(context, str, config, builderFactory, optionsApplier));
            case 2:
                Function1 transformer = (Function1) obj;
                LoggedEvent loggedEvent = (LoggedEvent) event;
                loggedEvent.getClass();
                // Logs before the transformer runs, so the event is recorded even if the
                // transformer throws.
                Logger.instance.log(loggedEvent);
                transformer.invoke(loggedEvent);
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
                    if (position.intValue() == 2 && homeActivity.binding.viewPager.getCurrentItem() == 2 && homeActivity.binding.tabBar.getSelectedTab() == 2) {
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
