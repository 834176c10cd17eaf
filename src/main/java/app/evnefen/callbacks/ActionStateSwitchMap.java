/*
 * Builds, once at class load, a table from variant ordinals to switch labels in which only V12
 * maps to 1.
 */
package app.evnefen.callbacks;

public final class ActionStateSwitchMap {
    // Maps AssistantPanel.Variant ordinals to switch case labels.
    public static final int[] VARIANT_SWITCH_MAP;

    static {
        int[] ordinals = new int[AssistantPanel.Variant.values().length];
        try {
            // If V12 is missing at run time, the NoSuchFieldError is swallowed and every entry
            // stays 0.
            ordinals[AssistantPanel.Variant.V12.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        VARIANT_SWITCH_MAP = ordinals;
    }
}
