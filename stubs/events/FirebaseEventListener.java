// Stand-in for the push SDK's FCM listener: hears each push token handed to the SDK.
package events;

public interface FirebaseEventListener {
    default void onTokenAvailable(String token) {}
}
