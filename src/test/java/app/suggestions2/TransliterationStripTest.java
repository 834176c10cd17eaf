package app.suggestions2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import app.inputmode.KeyboardLayout;
import app.inputmode.LanguageModeController;
import appconfig.settings.AppConfig;
import com.ixtebex.KeyboardRig;
import com.sun.net.httpserver.HttpServer;
import prediction.SuggestedWords.SuggestedWordInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * With transliteration on (the language key), a Latin word gets Devanagari suggestions from
 * the offline model, or without it from the input-tools endpoint (a stand-in on this machine, named
 * by the transliteration_api_url setting); a space commits the first of them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransliterationStripTest {

    private HttpServer server;
    private KeyboardRig rig;

    @After
    public void stop() {
        AppConfig.setValue("offline_t13n", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        LanguageModeController.setManglish(false);
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            KeyboardRig.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private List<String> strip() {
        List<String> words = new ArrayList<>();
        for (SuggestedWordInfo info : rig.ime.topView.getState().suggestionState.getSuggestionsList()) {
            words.add(info.word);
        }
        return words;
    }

    @Test
    public void latinWordGetsOnlineNativeSuggestionsAndSpaceCommitsTheFirst() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/request", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "[\"SUCCESS\",[[\"saval\",[\"सवाल\",\"सावल\"],[],{\"candidate_type\":[0,0]}]]]"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AppConfig.setValue("transliteration_api_url", Reflection.getOrCreateKotlinClass(String.class),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/request");
        rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        LanguageModeController.setMode(KeyboardLayout.LATIN);
        LanguageModeController.setManglish(false);
        rig.tap("lang");

        // Offline: the transliteration model spells the word.
        rig.type("kavita");
        await(() -> strip().contains("कविता"));
        assertTrue(asked.isEmpty());
        rig.type(" ");
        assertEquals("कविता ", rig.field.getText().toString());

        // Without the offline model the endpoint is asked.
        AppConfig.setValue("offline_t13n", Reflection.getOrCreateKotlinClass(Boolean.class), "false");
        rig.type("saval");
        await(() -> strip().contains("सवाल"));
        assertTrue(asked.toString(), asked.get(asked.size() - 1).contains("text=saval"));
        rig.type(" ");
        assertEquals("कविता सवाल ", rig.field.getText().toString());
    }
}
