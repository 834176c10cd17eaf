package saved;

/**
 * What LicenseFilterFunction's non-licence kind restores: the Boolean at index 0 of a saved list.
 */
public final class RestoredFlag {
    public final boolean value;

    public RestoredFlag(boolean value) {
        this.value = value;
    }
}
