/*
 * Single-method interface whose toEventMap returns a value of type T.
 */
package app.keyboard.core;

public interface ValueProvider<T> {


    T toEventMap();
}
