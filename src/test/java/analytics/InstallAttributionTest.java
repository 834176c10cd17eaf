/*
 * Starts a local HTTP server whose /install handler queues each request body and answers a fixed
 * JSON country with a status field the test can change. It points install_analytics_url at that
 * server and registers the Play referrer service and a content provider with Robolectric's package
 * manager before each test. Each test then creates a bare Activity and polls. awaitPing idles the
 * main looper while it waits on the queue, and waitUntil idles and sleeps until a preference
 * condition holds. The server stops after each test, so every test gets a fresh port.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import appconfig.settings.AppConfig;

import com.ixtebex.settings.SettingsStore;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Install attribution from the start: under the app's own Application, the first screen's creation
 * syncs the install. The Play Store's referrer service (a stand-in bound through the real
 * install-referrer client) gives a referrer string, Facebook's referrer provider (a stand-in) a Meta
 * referrer, and the install ping carrying both reaches a local stand-in of install_analytics_url.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {

    private HttpServer server;

    /** Facebook's install referrer provider, as the Facebook app serves it. */
    public static class MetaReferrerProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection and selection, so any query returns the same one-row cursor
         * whatever the app asks for.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"install_referrer", "is_ct", "actual_timestamp"});
            // The first column is a JSON string, which the first test expects back unchanged under
            // facebook_install_referrer.install_referrer in the ping.
            cursor.addRow(new Object[] {"{\"campaign_group\":\"diwali\"}", 1, 1700000000L});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The server thread fills this queue and awaitPing drains it on the test thread. add throws
     * once four bodies sit unread.
     */
    private final BlockingQueue<String> received = new ArrayBlockingQueue<>(4);
    /**
     * The handler reads this on each request, so a test must set it before creating the Activity.
     * 500 makes the ping fail.
     */
    private int status = 200;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back when the URL is
        // built. Backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/install", exchange -> {
            // The whole request body is read before answering, and this is the string awaitPing
            // returns.
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The lower-case "in" is expected to come back in SETTINGS as "IN" in the first test.
            byte[] answer = "{\"country\":\"in\"}".getBytes(StandardCharsets.UTF_8);
            // The content length is the answer's byte count, known before the body is written.
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Set before any Activity exists, so the sync that a first screen starts posts to this
        // server.
        AppConfig.setValue("install_analytics_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/install");

        // The Play Store with its install referrer service, answering the referrer string.
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // The package, the service and the service's intent filter are all registered so that
        // resolving the BIND_GET_INSTALL_REFERRER_SERVICE intent finds this component in the Play
        // package.
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.versionCode = 83000000;
        shadowOf(app.getPackageManager()).installPackage(vending);
        ServiceInfo referrerService = new ServiceInfo();
        referrerService.packageName = "com.android.vending";
        referrerService.name = service.getClassName();
        referrerService.applicationInfo = vending.applicationInfo;
        shadowOf(app.getPackageManager()).addOrUpdateService(referrerService);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to that component hands back this Binder. Every call on it returns the same
        // details, and the first test reads install_referrer and install_version from the ping.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", "utm_source=whatsapp&utm_medium=share&utm_campaign=invite");
                details.putLong("referrer_click_timestamp_seconds", 1700000000L);
                details.putLong("install_begin_timestamp_seconds", 1700000100L);
                details.putString("install_version", "17.6.3");
                return details;
            }
        });
        // Creating the provider under this authority lets a resolver query on that authority reach
        // MetaReferrerProvider.query.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.facebook.katana.provider.InstallReferrerProvider";
        Robolectric.buildContentProvider(MetaReferrerProvider.class).create(provider);
    }

    @After
    public void tearDown() {
        // A zero delay frees the port at once. received and status need no reset, because JUnit
        // builds a new instance for each test.
        server.stop(0);
    }

    /**
     * Gives up silently after 200 rounds of 25 ms, about five seconds. Callers assert afterwards,
     * so a timeout fails there.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Robolectric runs main-looper tasks only when the test idles the looper, so the
            // polling loops idle it each round.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private String awaitPing() throws InterruptedException {
        String body = null;
        // Up to 400 polls of 25 ms each, about ten seconds. poll returns null on timeout, which
        // ends in the assertion below.
        for (int i = 0; i < 400 && body == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            body = received.poll(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertNotNull("no install ping", body);
        return body;
    }

    @Test
    public void firstScreenSendsTheReferrersToTheInstallBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Activity is only created, not started or resumed, so creation alone must trigger the
        // ping awaited next.
        Robolectric.buildActivity(Activity.class).create();

        JSONObject ping = new JSONObject(awaitPing());
        assertEquals("utm_source=whatsapp&utm_medium=share&utm_campaign=invite", ping.getString("referrer_string"));
        assertEquals("17.6.3", ping.getString("play_install_version"));
        assertEquals(11763, ping.getLong("app_version_code"));
        assertEquals("{\"campaign_group\":\"diwali\"}",
                ping.getJSONObject("facebook_install_referrer").getString("install_referrer"));
        // utm_source, taken from the referrer string, must already be stored when the ping
        // arrives, so unlike ip_country it is not waited for.
        assertEquals("whatsapp", app.getSharedPreferences("NOBACKUPSETTINGS", 0).getString("utm_source", null));
        // ip_country appears only after the response is handled, so the test waits for it before
        // reading.
        waitUntil(() -> app.getSharedPreferences("SETTINGS", 0).contains("ip_country"));
        assertEquals("IN", app.getSharedPreferences("SETTINGS", 0).getString("ip_country", null));
    }

    @Test
    public void failedInstallPingLetsTheNextScreenSyncAgain() throws Exception {
        // Set before the Activity is created, so the single request gets a 500.
        status = 500;
        SharedPreferences local = RuntimeEnvironment.getApplication().getSharedPreferences("NOBACKUPSETTINGS", 0);

        Robolectric.buildActivity(Activity.class).create();
        awaitPing();
        // The flag can be true while the sync runs. Waiting until it reads false, then checking
        // the store's own done flag, shows that a failed ping leaves nothing marking the install
        // as synced.
        waitUntil(() -> !local.getBoolean("install_sync_ongoing_or_success", false));

        assertFalse(local.getBoolean("install_sync_ongoing_or_success", false));
        assertFalse(SettingsStore.INSTANCE.isInstallSyncDone());
    }
}
