/*
 * Contract for DialogManager entries; show() reports whether anything appeared.
 */
package app.dialog2;

public interface Showable {

    boolean show();

    void close();
}
