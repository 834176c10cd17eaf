/*
 * Contract for registering a MessageListener to receive message callbacks.
 */
package app.callbacks;

public interface MessageRegistrar {
    void register(MessageListener listener);
}
