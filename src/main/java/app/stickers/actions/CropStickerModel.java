/*
 * Serializable record of a sticker crop: source and output locations stored as strings, plus two
 * integer rectangles, a crop rect and a bounds rect. Strings and CropRect are kept instead of Uri
 * and Rect, and the builder converts between the two forms, parsing stored strings back into Uri
 * and turning Rect values into CropRect.
 */
package app.stickers.actions;

import android.graphics.Rect;
import android.net.Uri;

import java.io.Serializable;


public final class CropStickerModel implements Serializable {
    public final String sourceUri;
    public final String outputUri;
    public final CropRect cropRect;
    public final CropRect boundsRect;

    public CropStickerModel(String str, String str2, CropRect cropRect, CropRect cropRect2) {
        this.sourceUri = str;
        this.outputUri = str2;
        this.cropRect = cropRect;
        this.boundsRect = cropRect2;
    }

    /**
     * Value type for a rectangle; equality and hashing cover all four edges.
     */
    public static final class CropRect implements Serializable {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public CropRect(int i, int i2, int i3, int i4) {
            this.left = i;
            this.top = i2;
            this.right = i3;
            this.bottom = i4;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CropRect)) {
                return false;
            }
            CropRect cropRect = (CropRect) obj;
            if (this.left != cropRect.left || this.top != cropRect.top || this.right != cropRect.right || this.bottom != cropRect.bottom) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Uses a 31-based hash over left, top, right and bottom. For example, (1,2,3,4) gives
            // ((1*31+2)*31+3)*31+4 = 31810.
            return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
        }

        @Override
        public final String toString() {
            int i = this.left;
            int i2 = this.top;
            int i3 = this.right;
            int i4 = this.bottom;
            StringBuilder sb = new StringBuilder("CropRect(left=").append(i).append(", top=").append(i2).append(", right=");
            sb.append(i3);
            sb.append(", bottom=");
            sb.append(i4);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class CropStickerModelBuilder {
        public Rect cropRect;
        public Uri outputUri;
        public Uri sourceUri;
        public Rect targetRect;

        /**
         * Copies source, output and crop rect from an existing model. boundsRect is not copied and
         * targetRect stays null, so build() falls back to the crop rect for the bounds.
         */
        public CropStickerModelBuilder(CropStickerModel cropStickerModel) {
            Uri uri = Uri.parse(cropStickerModel.sourceUri);
            this.sourceUri = uri;
            this.outputUri = cropStickerModel.getOutputUri();
            CropRect cropRect = cropStickerModel.cropRect;
            this.cropRect = new Rect(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        }

        public CropStickerModelBuilder() {
        }

        /**
         * A missing rect becomes (-1,-1,-1,-1). Bounds use targetRect, else cropRect, else that
         * sentinel, so with only cropRect (0,0,10,10) set, both stored rects are (0,0,10,10). A
         * null sourceUri throws; a null outputUri is stored as null.
         */
        public final CropStickerModel build() {
            Rect rect = this.cropRect;
            Rect rect2 = rect == null ? new Rect(-1, -1, -1, -1) : rect;
            Rect rect3 = this.targetRect;
            if (rect3 == null && (rect3 = this.cropRect) == null) {
                rect3 = new Rect(-1, -1, -1, -1);
            }
            String string = null;
            Uri uri = this.sourceUri;
            if (uri == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSourceImageUri");
                throw null;
            }
            String string2 = uri.toString();
            Uri uri2 = this.outputUri;
            if (uri2 != null) {
                string = uri2.toString();
            }
            String str = string;
            CropRect cropRect = new CropRect(rect2.left, rect2.top, rect2.right, rect2.bottom);
            CropRect cropRect2 = new CropRect(rect3.left, rect3.top, rect3.right, rect3.bottom);
            CropStickerModel cropStickerModel = new CropStickerModel(string2, str, cropRect, cropRect2);
            return cropStickerModel;
        }
    }

    /**
     * Parses the stored string back into a Uri, or returns null when no output is set.
     */
    public final Uri getOutputUri() {
        String str = this.outputUri;
        return str == null ? null : Uri.parse(str);
    }
}
