/*
 * Copies a file's bytes into a ByteSink in chunks, reports the file's size and returns the store
 * given at construction.
 */
package app.file;

import java.io.File;
import java.io.IOException;

import resource.Closer;
import storage.Files;
import stream.ByteSink;
import stream.ByteSource;

public final class FileByteSource extends androidx.datastore.preferences.protobuf.g_2 {
    public final FileStoreOwner store;
    public final File file;

    public FileByteSource(FileStoreOwner store, File file) {
        this.store = store;
        this.file = file;
    }

    @Override
    public final void K0(ByteSink sink) throws IOException {
        ByteSource source = Files.source(this.file);

        try {
            // Each pass reads at most 8192 bytes into the sink's buffer and emits them, until a
            // read returns -1 at end of file.
            while(source.read(8192L, sink.buffer) != -1L) {
                sink.emit();
            }
        } catch (Throwable e) {
            // On failure, the error and the source go to Closer.closeFinally before the error is
            // rethrown.
            try {
                throw e;
            } finally {
                Closer.closeFinally(source, e);
            }
        }

        source.close();
    }

    @Override
    public final long i0() {
        // File.length gives 0 if the file does not exist.
        return this.file.length();
    }

    @Override
    public final FileStoreOwner j0() {
        return this.store;
    }
}
