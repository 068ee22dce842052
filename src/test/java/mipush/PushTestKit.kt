/*
 * Brings the push SDK up on each test's own Application and waits out its background work before
 * assertions. Call initSdk first. It clears the static repository field of
 * MiPushRepositoryProvider, then starts the SDK through MoEInitializer with a default Mi config of
 * empty strings and false. settle drains the pending work, and prefs opens the SDK's private
 * push_sdk preferences.
 */
package mipush

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.moengage.core.MoEngage
import com.moengage.core.config.MiPushConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.react.MoEInitializer
import org.robolectric.Shadows.shadowOf
import tasks.TaskProcessor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Starts the push SDK as MainApplication does, and waits for its background work. */
object PushTestKit {
    fun initSdk(app: Application, miPush: MiPushConfig = MiPushConfig("", "", false)) {
        // The Mi repository keeps the first context it sees; each test has a new Application.
        MiPushRepositoryProvider::class.java.getDeclaredField("repository").apply { isAccessible = true }.set(null, null)
        val icon = android.R.drawable.ic_dialog_info
        MoEInitializer.INSTANCE.initialize(app, MoEngage.Builder(app, "test-app")
            .configureNotificationMetaData(NotificationConfig(icon, icon, -1, "sound", true, true, true)).configureMiPush(miPush))
    }

    fun settle() {
        val latch = CountDownLatch(1)
        TaskProcessor.getInstance().submit { latch.countDown() }
        latch.await(5, TimeUnit.SECONDS)
        // After the marker task has counted down, idling the main looper runs the callbacks posted
        // to the main thread, so the test sees their effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun prefs(app: Application): SharedPreferences = app.getSharedPreferences("push_sdk", Context.MODE_PRIVATE)
}
