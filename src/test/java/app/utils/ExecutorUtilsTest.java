/*
 * Checks that both main-thread executors, the one ExecutorUtils hands out for a context and a
 * directly built MainThreadExecutor, queue their runnables on the main looper instead of running
 * them inline, and that the looper then runs them in the order they were submitted.
 */
package app.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorUtilsTest {

    @Test
    public void runnablesAreQueuedOnTheMainLooper() {
        List<String> ran = new ArrayList<>();
        ExecutorUtils.INSTANCE.mainExecutor(RuntimeEnvironment.getApplication()).execute(() -> ran.add("context"));
        new MainThreadExecutor().execute(() -> ran.add("handler"));
        // The list is still empty after both execute calls, which proves neither runnable ran on
        // the calling thread.
        assertTrue(ran.isEmpty());
        // Draining the looper runs the queued work; "context" before "handler" shows the calls
        // kept their order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("context", "handler"), ran);
    }
}
