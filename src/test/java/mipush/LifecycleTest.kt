/*
 * Checks that session tracking follows the started activities. A session id is stored once
 * activities start, and it is removed, with an end time recorded, only when the last one stops.
 * settle lets background work finish before prefs are read.
 */
package mipush

import android.app.Activity
import android.app.Application
import com.moengage.core.MoEngage
import mipush.PushTestKit.initSdk
import mipush.PushTestKit.prefs
import mipush.PushTestKit.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sessionIsTrackedAndClosedWhenTheAppGoesToBackground() {
        initSdk(app)
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // Two started activities make the app count as in the foreground.
        assertTrue(MoEngage.isAppForeground())
        val session = prefs(app).getString("session_id", null)
        assertNotNull(session)
        assertEquals(Activity::class.java.name, prefs(app).getString("last_activity", null))

        first.pause().stop()
        settle()
        // One of two activities stopped leaves the app in the foreground with the same session.
        assertEquals(session, prefs(app).getString("session_id", null))

        second.pause().stop()
        settle()
        assertFalse(MoEngage.isAppForeground())
        // Stopping the last activity ends the session: the id is cleared and last_session_end is
        // written.
        assertNull(prefs(app).getString("session_id", null))
        assertNotNull(prefs(app).getString("last_session_end", null))
    }
}
