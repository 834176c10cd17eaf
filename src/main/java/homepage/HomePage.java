package homepage;

/** A page of the home screen that has an action of its own, run when a hint of the keyboard asks. */
public interface HomePage {

    void performAction();
}
