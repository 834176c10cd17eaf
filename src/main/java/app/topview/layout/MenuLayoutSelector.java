/*
 * Two singleton selectors decide what TopViewLayout shows below the header: InputLayoutSelector
 * answers false from isUnifiedMenu and NormalUnifiedMenuSelector answers true. TopViewLayout
 * branches on the concrete type and throws for any other implementation.
 */
package app.topview.layout;

public interface MenuLayoutSelector {

    public final class InputLayoutSelector implements MenuLayoutSelector {

        public static final InputLayoutSelector instance = new InputLayoutSelector();
        @Override
        public final boolean isUnifiedMenu() {
                    return false;
                }

        /**
         * Equality depends on type alone, so Compose's changed check treats any two instances of
         * this selector as the same value.
         */
        @Override
        public final boolean equals(Object other) {
                    if (this == other) return true;
                    if (!(other instanceof InputLayoutSelector)) return false;
                    return true;
                }

        /**
         * A fixed hash keeps hashCode consistent with the type-only equals.
         */
        @Override
        public final int hashCode() {
                    return -1206799964;
                }

        @Override
        public final String toString() {
                    return "InputLayoutSelector";
                }
    }

    public final class NormalUnifiedMenuSelector implements MenuLayoutSelector {

        public static final NormalUnifiedMenuSelector instance = new NormalUnifiedMenuSelector();
        @Override
        public final boolean isUnifiedMenu() {
                    return true;
                }

        @Override
        public final boolean equals(Object other) {
                    if (this == other) return true;
                    if (!(other instanceof NormalUnifiedMenuSelector)) return false;
                    return true;
                }

        @Override
        public final int hashCode() {
                    return -81095429;
                }

        @Override
        public final String toString() {
                    return "NormalUnifiedMenu";
                }

    }

    /**
     * When true, TopViewLayout reads the device orientation; when false it treats the layout as
     * not portrait.
     */
    boolean isUnifiedMenu();
}
