// Stand-in for the push SDK's push helper: holds the app's push message listeners.
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class MoEPushHelper {
    private static final MoEPushHelper instance = new MoEPushHelper();
    public final Set<PushMessageListener> listeners = new CopyOnWriteArraySet<>();

    public static MoEPushHelper getInstance() { return instance; }

    public void registerMessageListener(PushMessageListener listener) { listeners.add(listener); }
}
