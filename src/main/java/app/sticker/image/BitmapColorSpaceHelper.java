/*
 * Bundles three small callbacks: b casts its argument to s5.b and null-checks it,
 * setPreferredColorSpace writes a color space into BitmapFactory.Options, and h passes its
 * container to FirebaseSessionsRegistrar.a.
 */
package app.sticker.image;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import l5.s_2;

import vq.e_2;
import vq.y_2;

public final class BitmapColorSpaceHelper implements s_2.a_2, e_2 {
    @Override
    public void b(Object obj) {
        ((s5.b) obj).getClass();
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    @Override
    public Object h(y_2 container) {
        return FirebaseSessionsRegistrar.a(container);
    }
}
