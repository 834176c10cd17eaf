// Stand-in for com.google.mlkit.common.model.DownloadConditions (ML Kit, not served by the
// registries here): whether a model download needs Wi-Fi and charging.
package com.google.mlkit.common.model;

/**
 * Holds the Wi-Fi and charging flags that the builder sets; unlike ML Kit's class, it has no
 * device-idle condition.
 */
public class DownloadConditions {
    private final boolean requireWifi;
    private final boolean requireCharging;

    private DownloadConditions(boolean requireWifi, boolean requireCharging) {
        this.requireWifi = requireWifi;
        this.requireCharging = requireCharging;
    }

    public boolean isWifiRequired() {
        return requireWifi;
    }

    public boolean isChargingRequired() {
        return requireCharging;
    }

    public static class Builder {
        private boolean requireWifi;
        private boolean requireCharging;

        public Builder requireWifi() {
            requireWifi = true;
            return this;
        }

        public Builder requireCharging() {
            requireCharging = true;
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions(requireWifi, requireCharging);
        }
    }
}
