/*
 * Describes one settings list entry: its title and icon, its enabled, checked, expanded,
 * selectable and dismissible states, and its run and toggle actions.
 */
package app.settings;

import app.premium.ui.PremiumClipboardCallback;

public interface SettingsEntry {

    void run();

    boolean isEnabled();

    boolean isActionVisible();

    boolean isSelectable();

    String getTitle();

    boolean isChecked();

    boolean isDismissible();

    void toggle();

    boolean isExpanded();

    PremiumClipboardCallback getIcon();
}
