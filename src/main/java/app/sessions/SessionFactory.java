/*
 * Factory that pulls one value from each of five providers and passes them in constructor order to
 * a new LocaleAliases. The providers are resolved at get time, not in the constructor, so
 * dependencies are looked up only when an instance is requested. Each call returns a fresh
 * LocaleAliases.
 */
package app.sessions;

import appinfo.AppInfo;
import appinfo.SessionEnvironment;

import ime.Factory;
import ime.Provider;

import identity.IdentityProvider;

public final class SessionFactory
    implements Factory
{
    public final Provider<SessionEnvironment> firstProvider;
    public final Provider<IdentityProvider> secondProvider;
    public final Provider<AppInfo> thirdProvider;
    public final Provider<SessionResolver> fourthProvider;
    public final Provider<SettingsCache> fifthProvider;

    public SessionFactory(Provider<SessionEnvironment> firstProvider, Provider<IdentityProvider> secondProvider, Provider<AppInfo> thirdProvider,
                       Provider<SessionResolver> fourthProvider, Provider<SettingsCache> fifthProvider)
    {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get()
    {
        // The order must match the LocaleAliases constructor: environment, identity, app info,
        // resolver, settings cache.
        return new LocaleAliases(this.firstProvider.get(), this.secondProvider.get(),
                this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
