package burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL surface of the photo editor that shows the source image through a filter. It stays hidden
 * until a filter is applied. A save sets onSaveBitmap and saveRequested and asks for a frame; that
 * frame's pixels are read back and handed to onSaveBitmap.
 */
public class ImageFilterView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public OnSaveBitmap onSaveBitmap;
    public boolean saveRequested;
    public int surfaceWidth;
    public int surfaceHeight;

    public ImageFilterView(Context context) {
        this(context, null);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        setVisibility(GONE);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (saveRequested && onSaveBitmap != null && surfaceWidth > 0 && surfaceHeight > 0) {
            saveRequested = false;
            ByteBuffer buffer = ByteBuffer.allocateDirect(surfaceWidth * surfaceHeight * 4);
            GLES20.glReadPixels(0, 0, surfaceWidth, surfaceHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
            Bitmap bitmap = Bitmap.createBitmap(surfaceWidth, surfaceHeight, Bitmap.Config.ARGB_8888);
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);
            // GL's rows run bottom to top, so the frame is flipped to stand upright.
            Matrix flip = new Matrix();
            flip.preScale(1f, -1f);
            onSaveBitmap.onBitmapReady(Bitmap.createBitmap(bitmap, 0, 0, surfaceWidth, surfaceHeight, flip, false));
        }
    }
}
