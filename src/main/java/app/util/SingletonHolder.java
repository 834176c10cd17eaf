/*
 * Declares a generic holder exposing one shared static Instance object.
 */
package app.util;

public final class SingletonHolder<R> {
    public static final Instance INSTANCE = new Instance();

    public static final class Instance<R> {
    }
}
