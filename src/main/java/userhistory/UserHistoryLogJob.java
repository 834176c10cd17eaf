/*
 * Counts the words stored in the learnt-words preferences and posts those counts, with
 * installation details, as one JSON request. invoke builds a fresh copy through create and runs
 * invokeSuspend, which does all its work in one step without suspending. Stored values are parsed
 * into Prediction objects with Gson, and entries that are not non-empty strings or that fail to
 * parse add nothing to the two word sets. The request is only queued, so the job ends before any
 * response arrives.
 */
package userhistory;

import android.content.SharedPreferences;

import app.backend.SupabaseHeaders;

import kotlin.collections.builders.MapBuilder;

import kotlin.collections.MapsKt;

import com.ixtebex.settings.SettingsStore;
import com.google.gson.Gson;

import app.keyboard.core.GsonHolder;

import prediction.Prediction;

import kotlin.ResultKt;
import kotlin.Unit;

import com.google.gson.reflect.TypeToken;

import kotlin.coroutines.Continuation;

import app.core.ImeService;


import com.android.volley.Request;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import kotlinx.coroutines.CoroutineScope;

import app.learnt.LearntWordsStore;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@DebugMetadata(c = "com.ixtebex.analytics.userhistory.latin_native.UserHistoryNativeAnalytics$log$1", f = "UserHistoryNativeAnalytics.kt", l = {}, m = "invokeSuspend", v = 1)
public final class UserHistoryLogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImeService $context;
    public final LearntWordsStore $userHistoryStore;

    public UserHistoryLogJob(ImeService imeService, LearntWordsStore userHistoryStore, Continuation continuation) {
        super(2, continuation);
        this.$context = imeService;
        this.$userHistoryStore = userHistoryStore;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((UserHistoryLogJob) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Copies the captured store and service into a new instance bound to the given continuation,
    // so each start gets its own state.
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UserHistoryLogJob(this.$context, this.$userHistoryStore, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        SharedPreferences typedWordsPref = this.$userHistoryStore.prefs;
        Map all = typedWordsPref.getAll();
        // A null map is treated as empty, which makes all three counts zero.
        if (all == null) {
            all = MapsKt.emptyMap();
        }
        // These are insertion-ordered sets, so duplicates count once. For example, two entries
        // with the same prediction but different full words add 1 to dalneVia and 2 to
        // fullEnglishWords.
        Set<String> dalneVia = new LinkedHashSet<>();
        Set<String> fullEnglishWords = new LinkedHashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            Object value = entry.getValue();
            try {
                if (value instanceof String && ((CharSequence) value).length() != 0) {
                    Gson gson = GsonHolder.gson;
                    String json = (String) value;
                    Prediction typedWord = gson.fromJson(json, Prediction.class);
                    String nativeWord;
                    if (typedWord != null) {
                        nativeWord = typedWord.getPrediction();
                    } else {
                        nativeWord = null;
                    }
                    if (nativeWord != null && nativeWord.length() != 0) {
                        // If the full word is null, requireNonNull throws after the prediction has
                        // already been added, so the catch below skips only the full word for that
                        // entry.
                        dalneVia.add(Objects.requireNonNull(typedWord.getPrediction()));
                        fullEnglishWords.add(Objects.requireNonNull(typedWord.getWordEnFull()));
                    }
                }
            } catch (Exception ignored) {
                // Entries that cannot be read as a typed word are skipped.
            }
        }
        MapBuilder jsonMap = new MapBuilder();
        // Counts every stored entry, including the ones skipped above; for example, four entries
        // of which only two parse still give 4 here.
        jsonMap.put("word_en_count", all.size());
        jsonMap.put("word_ml_count", dalneVia.size());
        jsonMap.put("word_en_full_count", fullEnglishWords.size());
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        jsonMap.put("installation_id", settingsStore.getInstallationId());
        jsonMap.put("flavor", "marathi");
        jsonMap.put("fot", settingsStore.getFirstAppOpenTime());
        Map body = jsonMap.build();
        // Method 1 is Volley's POST; the body map becomes the JSON object, which is sent with the
        // shared prefer headers.
        Request jsonObjectRequest = new JsonObjectRequest(1, "https://userhistory-backend.example/rest/v1/user_history_native_analytics", body, null, null, (Map) SupabaseHeaders.preferHeaders, false);
        jsonObjectRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(20000));
        // The tag lets queued requests of this kind be cancelled together through the request
        // queue.
        jsonObjectRequest.setTag("UserHistoryNativeAnalytics");
        ServiceLocator.Companion.getInstance(this.$context).requestQueue.add(jsonObjectRequest);
        return Unit.INSTANCE;
    }
}
