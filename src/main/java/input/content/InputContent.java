/*
 * Gives inserted content (a content URI, a ClipDescription and an optional link URI) one
 * interface, InputContentSource. Api25Content delegates each call to a platform InputContentInfo.
 * LegacyContent just stores the three values, makes requestPermission a no-op and returns null
 * from unwrap. The three-argument constructor picks the implementation by API level, while the
 * other constructor wraps an existing Api25Content. ContentCommitter reads the values back through
 * impl.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    public interface InputContentSource {
        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        Object unwrap();

        ClipDescription getDescription();
    }

    public static final class Api25Content implements InputContentSource {
        public final InputContentInfo info;

        public Api25Content(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            info = new InputContentInfo(uri, clipDescription, linkUri);
        }

        /**
         * Throws ClassCastException unless obj is an InputContentInfo; ContentInputConnection
         * passes the platform object in here.
         */
        public Api25Content(Object obj) {
            info = (InputContentInfo) obj;
        }

        @Override
        public final void requestPermission() {
            info.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public final Object unwrap() {
            // Exposes the platform object so ContentCommitter can put it into the extras bundle as
            // a Parcelable.
            return info;
        }

        @Override
        public final Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return info.getDescription();
        }
    }

    public static final class LegacyContent implements InputContentSource {
        public final ClipDescription description;
        public final Uri contentUri;
        public final Uri linkUri;

        public LegacyContent(Uri uri, ClipDescription clipDescription, Uri linkUri) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = linkUri;
        }

        /**
         * Does nothing here, because this class holds no platform object that could grant a
         * permission.
         */
        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getContentUri() {
            return contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return description;
        }

        @Override
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public final Object unwrap() {
            // Returns null because there is no platform object to hand out.
            return null;
        }
    }

    /**
     * Fixed at construction, so the API-level choice is made once per instance.
     */
    public final InputContentSource impl;

    public InputContent(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        // Api25Content builds an InputContentInfo, a platform class that needs API 25, so older
        // devices get LegacyContent.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new Api25Content(uri, clipDescription, linkUri);
        } else {
            impl = new LegacyContent(uri, clipDescription, linkUri);
        }
    }

    public InputContent(Api25Content api25Content) {
        impl = api25Content;
    }
}
