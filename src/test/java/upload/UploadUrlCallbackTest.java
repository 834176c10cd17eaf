/*
 * Serves /upload/sticker.webp from a JDK HttpServer on a free local port and records each
 * request's method, body and Content-Type in a queue. Each test builds the stats answer with
 * needs_update set one way and upload_url pointing at this server, hands it to
 * UploadUrlCallback.onResponse, then waits on the queue for the upload or its absence.
 */
package upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sticker stats answer decides whether the sticker bytes go to the upload URL it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadUrlCallbackTest {

    private HttpServer server;
    /**
     * Capacity 4; each entry holds method, body bytes and Content-Type in that order, and add
     * throws once the queue is full.
     */
    private final BlockingQueue<Object[]> received = new ArrayBlockingQueue<>(4);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back in answer.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload/sticker.webp", exchange -> {
            received.add(new Object[] {exchange.getRequestMethod(), exchange.getRequestBody().readAllBytes(),
                    exchange.getRequestHeaders().getFirst("Content-Type")});
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private JSONObject answer(boolean needsUpdate) throws Exception {
        return new JSONObject().put("status", true).put("data", new JSONObject()
                .put("needs_update", needsUpdate)
                .put("upload_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/upload/sticker.webp"));
    }

    @Test
    public void stickerIsPutToTheUploadUrlWhenTheServerAsks() throws Exception {
        byte[] sticker = {'R', 'I', 'F', 'F', 1, 2, 3};
        new UploadUrlCallback(new AppContextHolder(RuntimeEnvironment.getApplication()), sticker)
                .onResponse(answer(true));

        // The upload may run on another thread, so the test waits up to 10 seconds for it.
        Object[] request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("PUT", request[0]);
        assertArrayEquals(sticker, (byte[]) request[1]);
        assertEquals("image/webp", request[2]);
    }

    @Test
    public void nothingIsUploadedWhenTheStickerIsKnown() throws Exception {
        new UploadUrlCallback(new AppContextHolder(RuntimeEnvironment.getApplication()), new byte[] {1})
                .onResponse(answer(false));

        // 500 ms with nothing arriving is taken to mean no upload was made.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS));
    }
}
