package app.net.callbacks;

import app.theme.requests.OnlineSuggestionRequest;
import com.android.volley.Response;
import keyboard.state.SuggestionCallback;
import kotlin.collections.CollectionsKt;
import org.json.JSONArray;
import org.json.JSONException;
import prediction.Prediction;

import java.util.ArrayList;

/**
 * Reads the answer of the input-tools endpoint, ["SUCCESS", [[word, [candidate, ...], ...]]],
 * and hands the candidates to the callback as online predictions for the typed word (an empty
 * list and false when the answer is not a success).
 */
public final class ResponseListener implements Response.Listener<String> {
    public final OnlineSuggestionRequest request;
    public final String text;
    public final SuggestionCallback callback;

    public ResponseListener(OnlineSuggestionRequest request, String text, SuggestionCallback callback) {
        this.request = request;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        ArrayList<Prediction> predictions = new ArrayList<>();
        try {
            JSONArray json = new JSONArray(response);
            if (!"SUCCESS".equals(json.optString(0))) {
                callback.invoke(CollectionsKt.emptyList(), Boolean.FALSE);
                return;
            }
            OnlineSuggestionRequest.validateResponse(json);
            JSONArray candidates = json.getJSONArray(1).getJSONArray(0).getJSONArray(1);
            for (int i = 0; i < candidates.length(); i++) {
                predictions.add(new Prediction(Prediction.PredictionType.ONLINE, text, candidates.getString(i)));
            }
        } catch (JSONException e) {
            callback.invoke(CollectionsKt.emptyList(), Boolean.FALSE);
            return;
        }
        callback.invoke(predictions, Boolean.TRUE);
    }
}
