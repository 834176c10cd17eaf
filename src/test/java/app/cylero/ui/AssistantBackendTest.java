package app.cylero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.View;

import app.dispatch.DispatchRunnable;
import app.keyboard.core.ThreadChecks;
import app.network.Clients;
import app.network.ContentType;
import app.network.HttpMethod;
import app.network.Request;
import appconfig.settings.AppConfig;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.ScreenTaps;
import com.ixtebex.cylero.AnalyticsProperties;
import com.ixtebex.cylero.AssistantOption;
import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.CyleRoApiResponse;
import com.ixtebex.settings.SettingsStore;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import servers.StandIns;

/**
 * The writing assistant's request to its backend (the assistant stand-in, reached through the
 * ai_writing_assistant_url setting): the body carries the hashed user id, and the answer parses
 * into suggestions that leave out the unchanged input. The answer without results is an error
 * path the stand-in does not give, so that test keeps a server of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AssistantBackendTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ai/broken", exchange -> {
            // A success without its results list.
            byte[] answer = "{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        SettingsStore.INSTANCE.context = context;
        SettingsStore.INSTANCE.prefs = context.getSharedPreferences("test_prefs", 0);
        SettingsStore.INSTANCE.localPrefs = context.getSharedPreferences("test_local", 0);
        // IxteBexApplication sets this at start; the plain test Application does not.
        ThreadChecks.mainHandler = new Handler(Looper.getMainLooper());
        AppConfig.mSharedPrefs = context.getSharedPreferences("test_config", 0);
        AppConfig.mSharedPrefs.edit().putString("ai_writing_assistant_url",
                "http://127.0.0.1:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void sentenceGoesOutWithHashedUserIdAndComesBackAsSuggestions() throws Exception {
        StandIns assistant = StandIns.start("assistant");
        MapBuilder params = new MapBuilder<>();
        AnalyticsProperties.addDefaultProperties(params);
        params.put("sentence", "i goes home");
        String userId = SettingsStore.INSTANCE.getUniqueId();
        AtomicReference<Object> answer = new AtomicReference<>();
        Request request = new Request<>(HttpMethod.POST,
                AppConfig.getString("ai_writing_assistant_url").concat("/ai/suggest"),
                new Request.Body.ProviderBody(new UserUuidRequest(userId, params.build())),
                ContentType.JSON, Collections.emptyMap(), "writing_assistant_suggestion_fetch", null,
                10000L, 10000L, 10000L, 0L, new ResponseParser(),
                result -> { answer.set(result); return Unit.INSTANCE; },
                error -> { answer.set(error); return Unit.INSTANCE; });
        new DispatchRunnable(request, 1, Clients.getDispatcher()).run();

        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assistant.close();
        String sent = assistant.bodies.get("/ai/suggest").get(0);
        JSONObject body = new JSONObject(sent);
        assertEquals("i goes home", body.getString("sentence"));
        assertEquals(3, body.getInt("api_version"));
        String hashed = body.getString("user_uuid2");
        assertTrue(hashed.matches("[0-9a-f]{64}"));
        assertFalse(sent.contains("\"user_uuid2\":\"" + userId + "\""));
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof CyleRoApiResponse.Success);
        CyleRoApiResponse.Success success = (CyleRoApiResponse.Success) answer.get();
        success.buildSuggestions("i goes home", "req-1", AssistantOption.ProofRead);
        assertEquals(1, success.suggestions.size());
        Suggestion suggestion = success.suggestions.get(0);
        assertEquals("I goes home.", suggestion.text);
        assertEquals(SuggestionType.UserSelectedOptionSuggestion, suggestion.type);
        assertEquals("req-1", suggestion.requestId);
        // An output that repeats the input gives no suggestion.
        success.buildSuggestions("I goes home.", "req-1", AssistantOption.ProofRead);
        assertEquals(0, success.suggestions.size());
    }

    /**
     * Two sentences through the keyboard's assistant one after the other: each opening shows no
     * earlier answer (its Use would put that answer in place of the new sentence), and each
     * sentence gets its own. The second goes through two modes on one opening: Proofread's answer
     * took it out of the field, and Rephrase is still for it (a request goes out with it). The
     * options bar collapses by its button.
     */
    @Test
    @Config(application = com.ixtebex.IxteBexApplication.class)
    public void secondSentenceAndSecondModeGetTheirOwnAnswers() throws Exception {
        AppConfig.setValue("writing_assistant_enable", Reflection.getOrCreateKotlinClass(Boolean.class), "true");
        KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
        ImeWindow.show(rig);
        try (StandIns assistant = StandIns.start("assistant")) {
            assertEquals("We reach by noon.", useAnswer(rig, "we reach by noon", "Proofread"));
            assertEquals("My cat sleeps all day.", useAnswer(rig, "my cat sleeps all day", "Proofread", "Rephrase"));
            JSONObject last = new JSONObject(assistant.bodies.get("/ai/suggest").get(2));
            assertEquals("my cat sleeps all day", last.getString("sentence"));
            // The options bar's collapse button hides it.
            rig.field.setText("see you soon");
            rig.field.setSelection(12);
            assertTrue(ComposeTree.click(rig.root, "English assistant"));
            ImeWindow.frames();
            View options = rig.root.findViewById(com.ixtebex.R.id.cylero_options);
            assertTrue(options.isShown());
            ScreenTaps.clickable(options.findViewById(com.ixtebex.R.id.collapse_button)).performClick();
            KeyboardRig.idle();
            assertFalse("collapsed", options.isShown());
        }
    }

    /**
     * Opens the assistant from the top bar for the field's sentence, picks each mode in turn
     * (waiting for its answer) and uses the last answer.
     */
    private static String useAnswer(KeyboardRig rig, String sentence, String... modes) throws Exception {
        rig.field.setText(sentence);
        rig.field.setSelection(sentence.length());
        assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "English assistant"));
        ImeWindow.frames();
        assertEquals(null, ScreenTaps.find(rig.root, "Use"));
        for (String mode : modes) {
            ScreenTaps.tap(rig.root, mode);
            for (int i = 0; i < 200 && !(rig.ime.cyleRo.status instanceof AssistantState.Suggestions); i++) {
                Thread.sleep(50);
                ImeWindow.frames();
            }
            assertTrue(mode + ": " + rig.ime.cyleRo.status, rig.ime.cyleRo.status instanceof AssistantState.Suggestions);
        }
        ImeWindow.frames();
        ScreenTaps.tap(rig.root, "Use");
        KeyboardRig.idle();
        return rig.field.getText().toString();
    }

    @Test
    public void answerWithoutResultsEndsInTheFailureCallback() throws Exception {
        AtomicReference<Object> success = new AtomicReference<>();
        AtomicReference<Object> failure = new AtomicReference<>();
        Request request = new Request<>(HttpMethod.POST,
                AppConfig.getString("ai_writing_assistant_url").concat("/ai/broken"),
                new Request.Body.ProviderBody(new UserUuidRequest("u1", new MapBuilder<>().build())),
                ContentType.JSON, Collections.emptyMap(), "writing_assistant_suggestion_fetch", null,
                10000L, 10000L, 10000L, 0L, new ResponseParser(),
                result -> { success.set(result); return Unit.INSTANCE; },
                error -> { failure.set(error); return Unit.INSTANCE; });
        new DispatchRunnable(request, 1, Clients.getDispatcher()).run();

        for (int i = 0; i < 200 && failure.get() == null && success.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, success.get());
        assertNotNull(failure.get());
    }
}
