/*
 * Rasterises the drawable from a holder into an ARGB_8888 bitmap taken from Glide's bitmap pool,
 * so Glide can cache and display icons as bitmaps.
 */
package app.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public final class DrawableBitmapResourceDecoder implements ResourceDecoder<DrawableHolder, Bitmap> {
	public final BitmapPool bitmapPool;

	public DrawableBitmapResourceDecoder(BitmapPool bitmapPool) {
		this.bitmapPool = bitmapPool;
	}

	@Override
	public final Resource<Bitmap> decode(DrawableHolder source, int width, int height, Options options) {
		var drawable = source.drawable;
		// A non-positive requested size falls back to the drawable's intrinsic size, clamped to at
		// least 1; e.g. width 0 with intrinsic width -1 gives 1.
		if (width <= 0) {
			width = drawable.getIntrinsicWidth();
			if (width < 1) {
				width = 1;
			}
		}
		if (height <= 0) {
			height = drawable.getIntrinsicHeight();
			if (height < 1) {
				height = 1;
			}
		}
		var bitmap = this.bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
		// If drawing or wrapping throws, the finally block returns the bitmap to the pool; on
		// success the resource owns it instead.
		var success = false;
		try {
			var canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
			// Detaches the bitmap from the canvas before it is handed on.
			canvas.setBitmap(null);
			var resource = BitmapResource.obtain(bitmap, this.bitmapPool);
			success = true;
			return resource;
		} finally {
			if (!success) {
				this.bitmapPool.put(bitmap);
			}
		}
	}

	@Override
	public final boolean handles(DrawableHolder source, Options options) {
		// Accepts every holder, since any drawable can be drawn onto a bitmap.
		return true;
	}
}
