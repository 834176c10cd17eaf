/*
 * Builds a new TranslationState on each get from a provided AppInfo and a CoroutineContext held in
 * an instance holder.
 */
package app.sessions;

import appinfo.AppInfo;

import coroutines.CoroutineContext;

import ime.Factory;
import ime.Provider;

import holders.InstanceFactory;

public final class SettingsFactory
    implements Factory
{
    public final InstanceFactory contextProvider;
    public final Provider<AppInfo> settingsProvider;

    public SettingsFactory(InstanceFactory contextProvider, Provider settingsProvider)
    {
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get()
    {
        // The context comes from the holder's fixed instance field, so only the AppInfo is fetched
        // anew on each call.
        return new TranslationState(this.settingsProvider.get(), (CoroutineContext) this.contextProvider.instance);
    }
}
