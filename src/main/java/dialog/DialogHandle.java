package dialog;

/**
 * A dialog the setup screen keeps open; closed before another step shows.
 */
public interface DialogHandle {

    void close();
}
