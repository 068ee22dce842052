package push;

import com.moengage.pushbase.push.PushMessageListener;

/**
 * The app's push message listener, registered with the push helper at start; it keeps the SDK's
 * default handling.
 */
public class PushEventListener extends PushMessageListener {
}
