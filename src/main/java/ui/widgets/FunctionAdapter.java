package ui.widgets;

import app.network.Request;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.jvm.functions.Function0;

/**
 * Kind 2 reads a request body into the bytes that are sent: a file's contents, or the text a
 * provider body supplies (UTF-8); empty and no bodies send nothing.
 */
public final class FunctionAdapter implements Function0<byte[]> {

    public final int kind;
    public final Object payload;

    public FunctionAdapter(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public byte[] invoke() {
        Request.Body body = (Request.Body) payload;
        try {
            if (body instanceof Request.Body.FileBody) {
                return Files.readAllBytes(((Request.Body.FileBody) body).file.toPath());
            }
            if (body instanceof Request.Body.ProviderBody) {
                return ((String) ((Request.Body.ProviderBody) body).provider.invoke()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new byte[0];
    }
}
