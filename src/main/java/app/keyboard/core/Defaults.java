/*
 * Holds DEFAULT_POSITION, a shared constant position of zero.
 */
package app.keyboard.core;

import java.util.HashMap;

public final class Defaults {

    public static final int DEFAULT_POSITION = 0;

    static {
        new HashMap<>();
    }

}
