package com.ixtebex;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Puts the keyboard rig's input window on screen, as the system does when it shows the keyboard:
 * the input area is made visible and the window is added to the window manager, so its views are
 * attached (Compose content composes only when attached) and laid out at a phone's width.
 */
public final class ImeWindow {

    private ImeWindow() {
    }

    public static void show(KeyboardRig rig) {
        View area = rig.root.findViewById(rig.root.getResources().getIdentifier("inputArea", "id", "android"));
        if (area != null) {
            area.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(1080, ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT);
        rig.host.getWindowManager().addView(rig.root, params);
        KeyboardRig.idle();
    }
}
