/*
 * Runs one of three unrelated jobs, picked by kind. Kind 0 tells a callback whether the holder's
 * dictionary is empty. Kind 1 moves a SurfaceHost onto a new SurfaceTexture. Any other kind
 * applies a pending effects operation's final state to its fragment's view.
 */
package app.dictionary.jobs;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;

import com.android.inputmethod.latin.BinaryDictionary;

import storage.BooleanResultCallback;

import app.dictionary.entry.DictionaryWord;
import effects.EffectsController;
import video.SurfaceHost;

public final class MultiStateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiStateTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                DictionaryHolder dictionaryHolder = (DictionaryHolder) this.target;
                BooleanResultCallback booleanResultCallback = (BooleanResultCallback) this.argument;
                BinaryDictionary binaryDictionary = dictionaryHolder.dictionary;
                if (binaryDictionary == null) {
                    // A dictionary that is not open counts as empty, so the callback gets TRUE.
                    booleanResultCallback.onResult(Boolean.TRUE);
                    return;
                }
                // Only the first entry is read; token 0 starts the walk, as in the full dump loop.
                BinaryDictionary.GetNextWordPropertyResult nextWordProperty = binaryDictionary.getNextWordProperty(0);
                DictionaryWord dictionaryWord = nextWordProperty.mWordProperty;
                boolean empty = false;
                // The dictionary counts as empty when there is no first word, or when the first
                // word is an empty string and the next token is 0. For example, a single entry ""
                // whose next token is 0 reports TRUE.
                if (dictionaryWord == null || (dictionaryWord.word.isEmpty() && nextWordProperty.mNextToken == 0)) {
                    empty = true;
                }
                booleanResultCallback.onResult(Boolean.valueOf(empty));
                return;
            }
            case 1: {
                SurfaceHost surfaceHost = (SurfaceHost) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldSurfaceTexture = surfaceHost.surfaceTexture;
                Surface oldSurface = surfaceHost.surface;
                // The new surface is stored on the host and handed to every listener before the
                // old texture and surface are released, so listeners move off the old ones first.
                Surface newSurface = new Surface(surfaceTexture);
                surfaceHost.surfaceTexture = surfaceTexture;
                surfaceHost.surface = newSurface;
                for (SurfaceHost.SurfaceListener listener : surfaceHost.listeners) {
                    listener.onSurfaceChanged(newSurface);
                }
                // Either old value is null the first time a texture arrives, so each release is
                // guarded.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
            default: {
                EffectsController controller = (EffectsController) this.target;
                EffectsController.Operation operation = (EffectsController.FragmentStateOperation) this.argument;
                // The state is applied only while the controller still lists the operation as
                // pending; otherwise nothing happens.
                if (controller.pendingOperations.contains(operation)) {
                    EffectsController.Operation.State finalState = operation.finalState;
                    View view = operation.fragment.view;
                    finalState.applyState(view);
                    return;
                }
                return;
            }
        }
    }
}
