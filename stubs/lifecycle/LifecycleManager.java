// Stand-in for the push SDK's lifecycle manager: foreground state, background listeners, app close.
package lifecycle;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.lifecycle.AppCloseTask;
import appstate.AppBackgroundListener;
import tasks.TaskProcessor;

public final class LifecycleManager {
    private static final LifecycleManager instance = new LifecycleManager();
    private final Set<AppBackgroundListener> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean foreground;

    public static LifecycleManager getInstance() { return instance; }

    public void addBackgroundListener(AppBackgroundListener listener) { listeners.add(listener); }

    public boolean isAppForeground() { return foreground; }

    public void onAppForeground() { foreground = true; }

    public void onAppBackground(Context context) {
        foreground = false;
        for (AppBackgroundListener listener : listeners) listener.goingToBackground(context);
        TaskProcessor.getInstance().submit(() -> new AppCloseTask(context).execute());
    }
}
