package mipush

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import com.moengage.core.MoEngage
import dc.h_2
import dc.i_2
import mf.c_2
import org.robolectric.Shadows.shadowOf
import tasks.TaskProcessor
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Starts the push SDK as MainApplication does, and waits for its background work. */
object PushTestKit {
    fun initSdk(app: Application, miPush: h_2 = h_2("", "", false)) {
        // The Mi repository keeps the first context it sees; each test has a new Application.
        MiPushRepositoryProvider::class.java.getDeclaredField("repository").apply { isAccessible = true }.set(null, null)
        val icon = android.R.drawable.ic_dialog_info
        c_2.a.a(app, MoEngage.Builder(app, "test-app").g(i_2(icon, icon, -1, "sound", true, true, true)).f(miPush))
    }

    fun settle() {
        val latch = CountDownLatch(1)
        TaskProcessor.getInstance().submit { latch.countDown() }
        latch.await(5, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun prefs(app: Application): SharedPreferences = app.getSharedPreferences("push_sdk", 0)
}
