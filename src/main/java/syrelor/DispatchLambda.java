/*
 * Single-argument callback whose behaviour is chosen by the kind given at construction, with
 * target holding the object that kind needs. Kind 0 loads a clip's image into an ImageView, kind 1
 * reads a buffered source and parses it into remote config data, and kinds 2 and 3 return Unit
 * with no further work. Every other kind runs target as a no-argument callback and returns its
 * result.
 */
package syrelor;

import com.ixtebex.R;
import android.widget.ImageView;

import com.ixtebex.remoteconfig.RemoteConfigData;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

import app.clip.ClipboardModel;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DispatchLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                ClipboardModel item = (ClipboardModel) this.target;
                ImageView imageView = (ImageView) p0;
                com.bumptech.glide.load.MultiTransformation<android.graphics.Bitmap> transformation = new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10));
                // The signature keyed on item.time makes Glide treat a clip with a different time
                // as a new image even when item.text is the same. The same centre-crop plus
                // rounded-corner transformation is applied to GIFs, so animated clips are cropped
                // like still ones.
                Glide.with(imageView)
                        .load(item.text).signature(new com.bumptech.glide.signature.ObjectKey(Long.valueOf(item.time))).transform(transformation).transform(GifDrawable.class, new com.bumptech.glide.load.resource.gif.GifDrawableTransformation(transformation))
                        .placeholder(R.color.clipboard_media_placeholder).into(imageView);
                return Unit.INSTANCE;
            }
            case 1: {
                app.remoteconfig.rules.RemoteConfigFetcher configSource = (app.remoteconfig.rules.RemoteConfigFetcher) this.target;
                okio.BufferedSource element = (okio.BufferedSource) p0;
                String key;
                try {
                    // The whole source is read as UTF-8. An IOException is rethrown unchecked
                    // because invoke cannot declare it.
                    key = element.readUtf8();
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
                RemoteConfigData configData = configSource.parse(key);
                // The raw text is returned together with its parsed data as a Pair.
                return new kotlin.Pair<>(key, configData);
            }
            case 2: {
                // R8 merged Compose's Recomposer effect-job completion handler in here (library-internal, no app code creates kind 2).
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 is app.translation.TranslationRequest's delivery: `ThreadChecks.post(new TranslationDeliveryTask((TranslationRequest) target, text))`. TranslationRequest (its only creator) is out of the build, so nothing can create kind 3 yet; restore the call when it lands.
                String text = (String) p0;
                return Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0) this.target;
                return actionCallback.invoke();
            }
        }
    }
}
