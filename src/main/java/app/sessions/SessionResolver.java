/*
 * Contract that resolves configs for a session source, scope and callback.
 */
package app.sessions;

import java.util.Map;

public interface SessionResolver {
    Object resolve(Map configs, SessionSource source, LocaleAliases.Callback listener, SessionScope scope);
}
