package app.keyboard.ui2;

/** Feedback that a screen gives when a long action starts (the crop screen's crop button). */
public interface FeedbackController {
    void trigger();
}
