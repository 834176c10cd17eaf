package app.stickers.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.example.android.softkeyboard.SoftKeyboard;

import app.remoteconfig.rules.SharedPrefConfigCache;

import com.ixtebex.settings.SettingsStore;

import java.util.List;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sticker config fetched from the config server is kept offline together with its URL,
 * and gives the sticker panel its network tabs and the typing-suggestion keywords.
 */
@RunWith(RobolectricTestRunner.class)
public class StickerConfigCacheTest {
  static final String CONFIG = "{"
      + "\"analytics_api\":\"http://127.0.0.1:8080/stats\","
      + "\"search_api\":\"http://127.0.0.1:8080/search\","
      + "\"suggestions_api\":\"http://127.0.0.1:8080/suggest\","
      + "\"categories_api\":\"http://127.0.0.1:8080/pack\","
      + "\"info_url\":\"http://127.0.0.1:8080/info\","
      + "\"default_category\":\"love\","
      + "\"trending_api\":\"http://127.0.0.1:8080/trending\","
      + "\"categories_config\":[{\"id\":\"love\",\"name\":\"Love\",\"rank\":1},"
      + "{\"id\":\"cats\",\"name\":\"Cats\",\"rank\":2,\"is_live_tab\":true}],"
      + "\"suggestions_config\":[{\"regex\":\"(\",\"q\":\"broken\"},{\"regex\":\"lo+ve\",\"q\":\"love\"}]"
      + "}";

  @Test
  public void fetchedConfigIsCachedWithItsUrlAndGivesTabsAndKeywords() {
    Context context = RuntimeEnvironment.getApplication();
    SettingsStore.INSTANCE.context = context;
    SettingsStore.INSTANCE.prefs = context.getSharedPreferences("settings", 0);
    SettingsStore.INSTANCE.localPrefs = context.getSharedPreferences("NOBACKUPSETTINGS", 0);
    HttpUrl url = HttpUrl.get("http://127.0.0.1:8080/stickers/config?config_version=3");
    StickerConfigRepository repository = new StickerConfigRepository(
        Robolectric.buildService(SoftKeyboard.class).create().get());
    repository.isLoading = true;

    // What the config request hands to its listener: the body and what the parser made of it.
    SharedPrefConfigCache.CachedValue value = StickerConfigRepository.cache.parseCachedValue(CONFIG);
    new CacheCallback(repository, url).onResponse(value);

    assertFalse(repository.isLoading);
    // The same URL is not fetched again; a new config version is.
    assertTrue(StickerConfigRepository.cache.isCached(url));
    assertFalse(StickerConfigRepository.cache.isCached(
        HttpUrl.get("http://127.0.0.1:8080/stickers/config?config_version=4")));

    List<Tab.NetworkTab> tabs = repository.config.getTabs();
    assertEquals(2, tabs.size());
    assertEquals("love", tabs.get(0).getId());
    assertEquals("Cats", tabs.get(1).getName());
    assertTrue(tabs.get(1).isLiveTab());
    assertEquals("love", repository.config.buildTabUrl(tabs.get(0)).queryParameter("id"));

    // The keyword whose pattern does not compile is dropped; matching ignores case.
    assertEquals(1, repository.tabs.size());
    assertEquals("love", repository.tabs.get(0).searchQuery);
    assertTrue(repository.tabs.get(0).regex.containsMatchIn("I LOOOVE you"));

    // After a restart the config comes back from the preferences.
    StickerConfigRepository.cache.cacheRecord = null;
    StickerConfigRepository.cache.loadFromPrefs();
    assertEquals("love",
        ((StickerConfig) StickerConfigRepository.cache.cacheRecord.value).network.getDefaultCategory());

    // A body that is not a sticker config is not kept.
    assertNull(StickerConfigRepository.cache.parseCachedValue("not json"));
  }
}
