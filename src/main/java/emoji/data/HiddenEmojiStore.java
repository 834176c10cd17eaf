/*
 * Keeps the set of emoji codes the user has hidden. The set is loaded once, from the hidden_emojis
 * string set in local settings, when the lazy singleton is first read through Holder.getInstance.
 */
package emoji.data;

import kotlin.collections.SetsKt;

import com.ixtebex.settings.SettingsStore;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class HiddenEmojiStore
{
    public final HashSet<String> hiddenEmojis = new HashSet<>();
    public static final Lazy instanceLazy = LazyKt.lazy(HiddenEmojiStore::new);

    public HiddenEmojiStore() {
        Set<String> stringSet = SettingsStore.INSTANCE.localPrefs.getStringSet("hidden_emojis", null);
        // A missing preference yields an empty set. Later preference changes are not seen by an
        // instance already built, since the set is read only here.
        Collection set = (Collection) (stringSet == null ? SetsKt.emptySet() : stringSet);
        hiddenEmojis.addAll(set);
    }

    public static final class Holder {
        public static HiddenEmojiStore getInstance() {
            return (HiddenEmojiStore) instanceLazy.getValue();
        }
    }
}
