// Stand-in for the push SDK's obfuscated push helper: holds the app's push message listeners.
package df;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class a_2 {
    private static final a_2 instance = new a_2();
    public final Set<PushMessageListener> listeners = new CopyOnWriteArraySet<>();

    public static a_2 c() { return instance; }

    public void g(PushMessageListener listener) { listeners.add(listener); }
}
