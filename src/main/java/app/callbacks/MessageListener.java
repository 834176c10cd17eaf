/*
 * Callback contract that receives a message identifier as a String.
 */
package app.callbacks;

public interface MessageListener {
    void onMessage(String id);
}
