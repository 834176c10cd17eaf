/*
 * Holds one SecureRandom, created when the class loads and shared by all callers.
 */
package app.keyboard.core;

import java.security.SecureRandom;

public final class SecureRandomHolder {


    public static final SecureRandom RANDOM = new SecureRandom();


}
