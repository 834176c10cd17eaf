package userhistory;

import android.content.SharedPreferences;

import app.backend.SupabaseHeaders;

import app.collect.JsonMap;

import collections.EmptyMap;

import com.ixtebex.settings.SettingsStore;
import com.google.gson.Gson;

import app.keyboard.core.GsonHolder;

import words.TypedWord;

import base.ResultUtils;
import base.Unit;

import reflect.TypeToken;

import coroutines.Continuation;

import app.core.ImeService;

import intrinsics.CoroutineSingletons;

import network.ApiRequest;

import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.JsonObjectRequest;
import app.net.json.ServiceLocator;

import async.CoroutineScope;

import history.UserHistoryStore;

import continuation.DebugMetadata;
import continuation.SuspendLambda;

import functions.Function2;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Coroutine body that reads every stored typed word, counts them and queues one upload; it never
 * suspends.
 */
@DebugMetadata(c = "com.ixtebex.analytics.userhistory.latin_native.UserHistoryNativeAnalytics$log$1", f = "UserHistoryNativeAnalytics.kt", l = {}, m = "invokeSuspend", v = 1)
public final class UserHistoryLogJob extends SuspendLambda implements Function2 {
    public final ImeService $context;
    public final UserHistoryStore $userHistoryStore;

    public UserHistoryLogJob(ImeService imeService, UserHistoryStore userHistoryStore, Continuation continuation) {
        super(2, continuation);
        this.$context = imeService;
        this.$userHistoryStore = userHistoryStore;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        return ((UserHistoryLogJob) create((Continuation) continuation, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new UserHistoryLogJob(this.$context, this.$userHistoryStore, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work runs.
        ResultUtils.throwOnFailure(obj);
        SharedPreferences typedWordsPref = this.$userHistoryStore.typedWordsPref;
        Map all = typedWordsPref.getAll();
        // A null map counts as no stored words, so every count becomes zero.
        if (all == null) {
            all = EmptyMap.INSTANCE;
        }
        // Linked sets drop duplicates, so the counts below are of distinct words, not of entries.
        Set<String> dalneVia = new LinkedHashSet<>();
        Set<String> fullEnglishWords = new LinkedHashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            Object value = entry.getValue();
            try {
                // Non-string and empty values are skipped, and any entry that throws while being
                // read is skipped too.
                if (value instanceof String && ((CharSequence) value).length() != 0) {
                    Gson gson = GsonHolder.gson;
                    String json = (String) value;
                    TypedWord typedWord = gson.c(json, new TypeToken<>(TypedWord.class));
                    String nativeWord;
                    if (typedWord != null) {
                        nativeWord = typedWord.getNativeWord();
                    } else {
                        nativeWord = null;
                    }
                    // Only entries with a non-empty native word add to either set.
                    if (nativeWord != null && nativeWord.length() != 0) {
                        dalneVia.add(Objects.requireNonNull(typedWord.getNativeWord()));
                        fullEnglishWords.add(Objects.requireNonNull(typedWord.getFullEnglishWord()));
                    }
                }
            } catch (Exception ignored) {
                // Entries that cannot be read as a typed word are skipped.
            }
        }
        JsonMap jsonMap = new JsonMap();
        // This is the raw entry count, including entries skipped above.
        jsonMap.put("word_en_count", all.size());
        jsonMap.put("word_ml_count", dalneVia.size());
        jsonMap.put("word_en_full_count", fullEnglishWords.size());
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        jsonMap.put("installation_id", settingsStore.getInstallationId());
        jsonMap.put("flavor", "marathi");
        jsonMap.put("fot", settingsStore.getFirstAppOpenTime());
        JsonMap body = jsonMap.build();
        ApiRequest jsonObjectRequest = new JsonObjectRequest(1, "https://userhistory-backend.example/rest/v1/user_history_native_analytics", body, null, null, (Map) SupabaseHeaders.preferHeaders, false);
        jsonObjectRequest.retryPolicy = new FixedTimeoutRetryPolicy(20000);
        jsonObjectRequest.tag = "UserHistoryNativeAnalytics";
        // The job returns right after queueing; nothing here waits for or checks the response.
        ServiceLocator.Companion.getInstance(this.$context).requestQueue.add(jsonObjectRequest);
        return Unit.INSTANCE;
    }
}
