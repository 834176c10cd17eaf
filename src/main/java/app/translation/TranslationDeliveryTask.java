/*
 * Passes a finished translation text to the request's success listener. It reads the canceled flag
 * at run time, so a cancel that happens after posting but before running drops the result.
 */
package app.translation;

public final class TranslationDeliveryTask implements Runnable {
    public final TranslationRequest request;
    public final String text;

    public TranslationDeliveryTask(TranslationRequest request, String str) {
        this.request = request;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TranslationRequest translationRequest = this.request;
        if (translationRequest.canceled) {
            return;
        }
        translationRequest.successListener.invoke(this.text);
    }
}
