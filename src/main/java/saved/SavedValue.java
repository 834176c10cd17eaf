package saved;

/**
 * Second element of the restored list that LicenseFilterFunction's non-licence kind reads; only its
 * type is checked there.
 */
public final class SavedValue {
}
