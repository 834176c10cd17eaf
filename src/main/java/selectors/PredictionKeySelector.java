package selectors;

import kotlin.jvm.functions.Function1;

import prediction.Prediction;

/** The key by which two predictions count as the same one: the word they predict. */
public final class PredictionKeySelector implements Function1 {
    public final int kind;

    public PredictionKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((Prediction) item).getPrediction();
    }
}
