/*
 * Runnable that asks the shared SettingsStore to report the install source.
 */
package com.ixtebex.settings;

public final class SettingsInitTask implements Runnable {
    @Override
    public void run() {
        SettingsStore.INSTANCE.reportInstallSource();
    }
}
