/*
 * Single-method callback that receives one value of type T.
 */
package app.keyboard.core;

public interface MediaCopyCallback<T> {
    void accept(T t);
}
