/*
 * Checks that IxvoLor shows a message in the LazyView it reaches through its static viewRef, hides
 * it after the display time, ignores blank text and keeps the first text while it is showing.
 * setUp builds a fresh GONE host in a themed, attached activity and points viewRef at it before
 * each test, so no test sees another's toast.
 */
package ixvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.ixvolor.IxvoLorView;

import java.lang.ref.WeakReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The in-keyboard toast: IxvoLor shows text in the LazyView it holds and hides it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IxvoLorTest {
    private LazyView host;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        // lazyLayoutId names the layout the LazyView inflates when first shown; the blank-text
        // test relies on that inflation not having happened yet.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lazyLayoutId, "@layout/ixvolor_toast")
                .build();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        host = new LazyView(activity, attrs);
        // Starts hidden so each test can tell a show apart from the initial state.
        host.setVisibility(View.GONE);
        // Attached like the keyboard's view, so the delayed hide posted on it runs.
        activity.setContentView(host);
        // IxvoLor finds its host through this static weak reference; assigning it here replaces
        // whatever an earlier test left behind.
        IxvoLor.viewRef = new WeakReference<>(host);
    }

    @Test
    public void showsTheTextThenHidesAfterTheDisplayTime() {
        IxvoLor.show("Copied to clipboard");
        assertEquals(View.VISIBLE, host.getVisibility());
        IxvoLorView toast = host.findInflated(IxvoLorView.class);
        assertEquals("Copied to clipboard", toast.binding.messageText.getText().toString());

        // The default display time is 3000 ms.
        ShadowLooper.idleMainLooper(3100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The looper has run 100 ms past the 3000 ms display time, so the hide posted on the host
        // has fired.
        assertEquals(View.GONE, host.getVisibility());
    }

    @Test
    public void blankTextShowsNothing() {
        IxvoLor.show("   ");
        // Whitespace-only text counts as blank, so the host stays GONE.
        assertEquals(View.GONE, host.getVisibility());
        // Nothing was inflated either.
        assertNull(host.findInflated(IxvoLorView.class));
    }

    @Test
    public void aSecondShowWhileVisibleKeepsTheFirstText() {
        IxvoLor.show("first");
        IxvoLor.show("second");
        IxvoLorView toast = host.findInflated(IxvoLorView.class);
        // The second show is dropped while the first is visible instead of replacing its text.
        assertEquals("first", toast.binding.messageText.getText().toString());
        // hide takes effect at once, without waiting for the display time.
        IxvoLor.hide();
        assertEquals(View.GONE, host.getVisibility());
    }
}
