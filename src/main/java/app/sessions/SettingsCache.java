/*
 * Contract for cached session settings, with nullable values and a continuation-based
 * updateConfigs taking a StickerViewState.
 */
package app.sessions;

import continuations.ContinuationImpl;

public interface SettingsCache {
    Boolean getEnabledFlag();
    Integer getRestartTimeout();
    Double getSamplingRate();
    boolean isEnabled();
    Object updateConfigs(StickerViewState configs, ContinuationImpl continuation);
}
