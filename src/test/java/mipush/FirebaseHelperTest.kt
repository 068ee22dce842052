/*
 * Robolectric tests for the push helper's payload and token entry points on a plain Application.
 * PushTestKit.initSdk runs before each test, and prefs is used both to flip SDK flags and to read
 * stored state. Posted notifications are read from the shadow NotificationManager. The last test
 * loads the app's compiled classes through a separate class loader that hides the rich
 * notification module, and checks that RichNotificationManager then reports itself unavailable.
 */
package mipush

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import events.FirebaseEventListener
import firebase.helper.MoEFireBaseHelper
import mipush.PushTestKit.initSdk
import mipush.PushTestKit.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import richpush.RichNotificationManager
import templates.NotificationTemplate
import java.io.File
import java.net.URLClassLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val helper = MoEFireBaseHelper.getHelper()
    /**
     * Written as a getter so each use reads the notifications posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() = initSdk(app)

    @Test
    fun sdkPayloadIsShownAndOthersAreNot() {
        // A payload without moe_campaign_id is not treated as the SDK's, and a campaign id with no
        // title or message shows nothing either.
        helper.passPushPayload(app, mapOf("title" to "No campaign"))
        helper.passPushPayload(app, mapOf("moe_campaign_id" to "c0"))
        assertTrue(notifications.isEmpty())
        helper.passPushPayload(app, mapOf("moe_campaign_id" to "c1", "title" to "Offer", "message" to "Open"))
        // single() also fails unless exactly one notification was posted.
        assertEquals("Open", notifications.single().extras.getString(NotificationCompat.EXTRA_TEXT))
    }

    @Test
    fun disabledSdkShowsNothingAndTakesNoToken() {
        // commit writes synchronously, so the flag is already in place when the helper reads it.
        prefs(app).edit().putBoolean("sdk_enabled", false).commit()
        helper.passPushPayload(app, mapOf("moe_campaign_id" to "c1", "title" to "Offer"))
        helper.passPushToken(app, "fcm-1")
        assertTrue(notifications.isEmpty())
        assertNull(prefs(app).getString("fcm_token", null))
    }

    @Test
    fun newTokenIsSavedSentAndHeardUnlessEmptyOrOptedOut() {
        val heard = mutableListOf<String>()
        helper.addListener(object : FirebaseEventListener {
            override fun onTokenAvailable(token: String) { heard += token }
        })
        // The empty token is ignored. fcm-1 is saved, sent in device_registration and heard. After
        // the opt-out, fcm-2 is neither heard nor saved.
        helper.passPushToken(app, "")
        helper.passPushToken(app, "fcm-1")
        prefs(app).edit().putBoolean("push_opted_out", true).commit()
        helper.passPushToken(app, "fcm-2")
        assertEquals(listOf("fcm-1"), heard)
        assertEquals("fcm-1", prefs(app).getString("fcm_token", null))
        assertTrue(prefs(app).getString("device_registration", "")!!.contains("fcm-1"))
    }

    @Test
    fun richTemplateIsRenderedExpanded() {
        val rich = RichNotificationManager.getInstance()
        assertTrue(rich.isAvailable)
        // The module is present, but only some templates are supported. carousel is refused and
        // big_text is rendered below.
        assertFalse(rich.isTemplateSupported(NotificationTemplate("carousel")))
        helper.passPushPayload(app, mapOf("moe_campaign_id" to "c2", "message" to "Long text", "template" to "big_text"))
        assertEquals("Long text", notifications.single().extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun richPushIsUnavailableWithoutItsModule() {
        // The app's classes as built, without the rich notification module.
        val loader = object : URLClassLoader(arrayOf(File("target/classes").toURI().toURL()), javaClass.classLoader) {
            // The per-name class-loading lock keeps findLoadedClass and findClass from defining
            // the same class twice if loads happen concurrently.
            override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
                when {
                    // Any class from the rich notification module fails to load, as if the module
                    // were absent.
                    name.startsWith("com.moengage.richnotification.") -> throw ClassNotFoundException(name)
                    // richpush classes are defined again by this loader from target/classes, so
                    // their references resolve through the hiding rules above rather than through
                    // the test loader.
                    name.startsWith("richpush.") -> findLoadedClass(name) ?: findClass(name)
                    else -> super.loadClass(name, resolve)
                }
            }
        }
        val manager = loader.loadClass(RichNotificationManager::class.java.name)
        // Reflection is needed because this Class is not the statically imported
        // RichNotificationManager but the copy defined by the custom loader.
        assertFalse(manager.getMethod("isAvailable").invoke(manager.getMethod("getInstance").invoke(null)) as Boolean)
    }
}
