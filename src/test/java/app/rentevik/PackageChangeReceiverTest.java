/*
 * Checks two paths by which package broadcasts reach listeners. PackageChangeReceiver is driven by
 * calling onReceive directly, while SystemBroadcastReceiver is registered on the application
 * context and fed through sendBroadcast. Each test records "action package" strings from a
 * listener into a list and compares the whole list, so both which events pass and their order
 * matter. packageIntent builds every package intent both tests send.
 */
package app.rentevik;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixtebex.broadcasts.SystemBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Package add/remove broadcasts reach the package listeners of both receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageChangeReceiverTest {

    /**
     * Builds an intent whose data is a package: URI carrying the package name the assertions
     * expect back, and always sets EXTRA_REPLACING, so a false value is present in the extras
     * rather than absent.
     */
    private static Intent packageIntent(String action, String pkg, boolean replacing) {
        Intent intent = new Intent(action, Uri.parse("package:" + pkg));
        intent.putExtra(Intent.EXTRA_REPLACING, replacing);
        return intent;
    }

    @Test
    public void manifestReceiverForwardsAddRemoveAndSkipsTheHalvesOfAnUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        PackageChangeReceiver receiver = new PackageChangeReceiver();
        List<String> events = new ArrayList<>();
        // The cast fixes the lambda's target type to PackageListener; the listener goes straight
        // into the receiver's listeners field, with no registration call.
        receiver.listeners.add((PackageListener) (action, pkg) -> events.add(action + " " + pkg));

        receiver.onReceive(app, packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.whatsapp", false));
        // An update arrives as REMOVED+ADDED with EXTRA_REPLACING, then REPLACED: only REPLACED counts.
        receiver.onReceive(app, packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.whatsapp", true));
        receiver.onReceive(app, packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.whatsapp", true));
        receiver.onReceive(app, packageIntent(Intent.ACTION_PACKAGE_REPLACED, "com.whatsapp", true));
        // A plain removal without EXTRA_REPLACING is forwarded, while the boot intent has neither
        // a package URI nor a package action and must add no event.
        receiver.onReceive(app, packageIntent(Intent.ACTION_PACKAGE_REMOVED, "org.telegram.messenger", false));
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // Expected order: the first add, then REPLACED from the update with both replacing halves
        // dropped, then the removal; the boot broadcast contributes nothing.
        assertEquals(List.of(
                "android.intent.action.PACKAGE_ADDED com.whatsapp",
                "android.intent.action.PACKAGE_REPLACED com.whatsapp",
                "android.intent.action.PACKAGE_REMOVED org.telegram.messenger"), events);
    }

    @Test
    public void runtimeReceiverGetsTheSystemBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        SystemBroadcastReceiver receiver = new SystemBroadcastReceiver();
        List<String> events = new ArrayList<>();
        receiver.addListener((action, pkg) -> events.add(action + " " + pkg));
        // The listener is added before register, so the first delivered broadcast already has
        // someone to hear it.
        receiver.register(app);

        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.instagram.android", false));
        // Robolectric delivers sent broadcasts through the main looper, so idling it is what
        // actually runs the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        receiver.unregister(app);
        // The REMOVED broadcast is still sent and drained after unregister; the single-entry list
        // below proves it no longer reaches the listener.
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.instagram.android", false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("android.intent.action.PACKAGE_ADDED com.instagram.android"), events);
    }
}
