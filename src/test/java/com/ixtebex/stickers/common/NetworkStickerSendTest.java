package com.ixtebex.stickers.common;

import com.ixtebex.MediaSendSetup;
import static com.ixtebex.ScreenTaps.clickable;
import static com.ixtebex.ScreenTaps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import app.sticker.StickerPanelView;

import com.ixtebex.KeyboardRig;
import servers.StandIns;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sticker panel lists the pack that the sticker config's categories server (the
 * stand-in of stubs/servers) gives, and a sticker tapped and sent from its preview reaches the app in use inline
 * (commitContent); tapped again among the recents, its menu's share icon shares it (ACTION_SEND), as the
 * pack sticker menu's share icon does, for a sticker found through the panel's Search button (shown for the
 * config's search address), whose search lists the served stickers a typed word names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkStickerSendTest {
    final List<InputContentInfo> committed = new CopyOnWriteArrayList<>();
    StandIns server;

    @org.junit.Before
    public void clearFileProviderRoots() throws Exception {
        com.ixtebex.MediaSendSetup.clearFileProviderRoots();
        com.ixtebex.media.recents.RecentManager.getStickerInstance(org.robolectric.RuntimeEnvironment.getApplication()).clear();
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        com.ixtebex.MediaSendSetup.waitUntil(done);
    }

    /** Binds the keyboard to a messenger's field, opens the sticker panel and the menu of the pack's first sticker. */
    private KeyboardRig openPackStickerMenu() throws Exception {
        server = StandIns.start("stickers");
        MediaSendSetup.online();

        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        // The app in use (a messenger) takes stickers inline.
        EditorInfo info = new EditorInfo();
        info.packageName = "org.telegram.messenger";
        EditorInfoCompat.setContentMimeTypes(info, new String[] {"image/webp", "image/png", "image/gif"});
        MediaSendSetup.startInApp(rig, info, committed);
        waitUntil(() -> rig.ime.inputViewHelper.config != null);
        rig.ime.topView.onStickerClicked();
        KeyboardRig.idle();
        waitUntil(() -> {
            StickerPanelView page = find(rig.root, StickerPanelView.class);
            return page != null && page.binding.recyclerView.getChildCount() > 0;
        });
        StickerPanelView page = find(rig.root, StickerPanelView.class);
        assertNotNull(server.asked.toString(), page);
        assertTrue(server.asked.toString(), server.asked.stream().anyMatch(u -> u.startsWith("GET /stickers/pack?") && u.contains("id=greetings")));
        clickable(page.binding.recyclerView.getChildAt(0)).performClick();
        waitUntil(() -> rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send) != null
                && rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send).isEnabled());
        assertEquals("Send", ((android.widget.TextView) rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send)).getText().toString());
        return rig;
    }

    @Test
    public void tappedPackStickerIsSentToTheApp() throws Exception {
        KeyboardRig rig = openPackStickerMenu();
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_send).performClick();
        waitUntil(() -> !committed.isEmpty());

        assertEquals(server.asked.toString(), 1, committed.size());
        assertTrue(committed.get(0).getDescription().getMimeType(0).startsWith("image/"));
        try (InputStream in = rig.ime.getContentResolver().openInputStream(committed.get(0).getContentUri())) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // The sent sticker is now a recent one: in the sticker panel's Favourites tab, its menu's share icon shares it.
        // (The send records it as recent in the background: the tab lists what is recorded when it opens. The send
        // also closes the panel, late under load: the panel opens again once it is closed, or that close hides it.)
        waitUntil(() -> !com.ixtebex.media.recents.RecentManager.getStickerInstance(rig.ime).getRecent().isEmpty()
                && !find(rig.root, StickerPanelView.class).isShown());
        rig.ime.topView.onStickerClicked();
        KeyboardRig.idle();
        ViewGroup tabs = rig.root.findViewById(com.ixtebex.R.id.media_view_5ea);
        tabs.getChildAt(1).performClick();
        waitUntil(() -> find(rig.root, jj.FavouriteStickersView.class) != null
                && find(rig.root, jj.FavouriteStickersView.class).stickerViewBinding.recyclerView.getChildCount() > 0);
        ViewGroup recents = find(rig.root, jj.FavouriteStickersView.class).stickerViewBinding.recyclerView;
        clickable(recents.getChildAt(recents.getChildCount() - 1)).performClick();
        waitUntil(() -> rig.root.findViewById(com.ixtebex.R.id.sticker_menu_unavailable) != null
                && rig.root.findViewById(com.ixtebex.R.id.sticker_menu_unavailable).isShown());
        View share = rig.root.findViewById(com.ixtebex.R.id.sticker_menu_unavailable);
        assertTrue("no share icon", share.isShown());
        share.performClick();
        ShadowApplication app = Shadows.shadowOf(rig.ime.getApplication());
        Intent[] shared = new Intent[1];
        waitUntil(() -> (shared[0] = app.getNextStartedActivity()) != null);
        assertNotNull(server.asked.toString(), shared[0]);
        assertEquals(Intent.ACTION_SEND, shared[0].getAction());
        try (InputStream in = rig.ime.getContentResolver().openInputStream((Uri) shared[0].getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void sheetsFavouriteButtonDrawsOffThenOn() throws Exception {
        KeyboardRig rig = openPackStickerMenu();
        android.widget.ImageView star = rig.root.findViewById(com.ixtebex.R.id.sticker_menu_star);
        assertNotNull("the favourite button draws nothing", star.getDrawable());
        android.graphics.drawable.Drawable off = star.getDrawable().getCurrent();
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_favourite).performClick();
        assertTrue(star.isSelected());
        org.junit.Assert.assertNotSame(off, star.getDrawable().getCurrent());
        // Tapped again, it leaves the favourites as they were for the other tests.
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_favourite).performClick();
        assertEquals(off, star.getDrawable().getCurrent());
    }

    @Test
    public void packStickerMenuSharesTheSticker() throws Exception {
        KeyboardRig rig = openPackStickerMenu();
        // Closed, the menu leaves the panel's Search button, shown for the config's search address: it opens the
        // search, and a word typed and entered lists the served stickers whose names hold it; a tap opens its menu.
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_close).performClick();
        KeyboardRig.idle();
        StickersScreen screen = find(rig.root, StickersScreen.class);
        ArrayList<View> described = new ArrayList<>();
        screen.findViewsWithText(described, "Search", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, described.size());
        assertTrue("Search not shown", described.get(0).isShown());
        described.get(0).performClick();
        KeyboardRig.idle();
        rig.type("hug");
        rig.tap("enter");
        waitUntil(() -> find(screen.binding.secondPager, StickerPanelView.class) != null
                && find(screen.binding.secondPager, StickerPanelView.class).binding.recyclerView.getChildCount() > 0);
        StickerPanelView found = find(screen.binding.secondPager, StickerPanelView.class);
        assertEquals("hug", screen.binding.innerPagerBinding.title.getText().toString());
        assertTrue(server.asked.toString(), server.asked.stream().anyMatch(u -> u.startsWith("GET /stickers/search?") && u.contains("q=hug")));
        assertEquals(1, found.adapter.items.size());
        clickable(found.binding.recyclerView.getChildAt(0)).performClick();
        waitUntil(() -> rig.root.findViewById(com.ixtebex.R.id.sticker_menu_action) != null
                && rig.root.findViewById(com.ixtebex.R.id.sticker_menu_action).isShown());
        // The pack sticker menu's share icon shares the sticker with an app (ACTION_SEND), not opens its URL.
        rig.root.findViewById(com.ixtebex.R.id.sticker_menu_action).performClick();
        Intent[] shared = new Intent[1];
        waitUntil(() -> (shared[0] = Shadows.shadowOf(rig.ime.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(server.asked.toString(), shared[0]);
        assertEquals(Intent.ACTION_SEND, shared[0].getAction());
    }
}
