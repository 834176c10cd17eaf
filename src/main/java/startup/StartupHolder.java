package startup;

/**
 * Marker object of the start-up work; IxteBexApplication reads INSTANCE before it launches
 * StartupTask.
 */
public final class StartupHolder {
    public static final StartupHolder INSTANCE = new StartupHolder();

    private StartupHolder() {
    }
}
