/*
 * A lazily created, process-wide instance passes each delivered result to the single registered
 * listener on the calling thread.
 */
package callback;

/** Hands the result of a native KYC session to the listener that its caller registered. */
public class EventBus {
    private static EventBus instance;
    private ResultListener listener;

    public interface ResultListener {
        void onResult(int code, String message, String selfieUri, String frontUri, String backUri);
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener; passing null stops delivery.
     */
    public void register(ResultListener listener) {
        this.listener = listener;
    }

    public void deliverResult(int code, String message, String selfieUri, String frontUri, String backUri) {
        // With no listener the result is dropped, not kept for a later register.
        if (listener != null) {
            listener.onResult(code, message, selfieUri, frontUri, backUri);
        }
    }
}
