/*
 * Robolectric tests for the MiPush integration. They cover registration at start, token handling
 * in MiPushMessageReceiver, and how pass-through messages and clicks are split between SDK
 * notifications and app PushListeners. setUp clears both helper singletons' listener lists, which
 * outlive a single test. It then adds one listener that records each callback in heard as a tagged
 * string. startOnXiaomi fakes the manufacturer and a MIUI system property before calling initSdk
 * with a MiPushConfig, and settle waits for the registration work.
 */
package mipush

import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.moengage.core.config.MiPushConfig
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.activities.PushTracker
import com.moengage.pushbase.push.PushMessageListener
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import listener.PushListener
import mipush.PushTestKit.initSdk
import mipush.PushTestKit.prefs
import mipush.PushTestKit.settle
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties
import push.xiaomi.MiPushHelper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiPushTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val heard = mutableListOf<String>()
    private val receiver = MiPushMessageReceiver()

    @Before
    fun setUp() {
        // The helper is a singleton, so listeners from earlier tests would otherwise still be
        // attached.
        MiPushHelper.getOrCreateInstance().listeners.clear()
        MiPushHelper.getOrCreateInstance().addListener(object : PushListener {
            override fun onTokenAvailable(token: String) { heard += "token:$token" }
            override fun onPassThroughMessage(context: Context, message: MiPushMessage) { heard += "pass:${message.content}" }
            override fun onNotificationClicked(context: Context, message: MiPushMessage) { heard += "click:${message.content}" }
        })
        MoEPushHelper.getInstance().listeners.clear()
    }

    private fun startOnXiaomi(manufacturer: String = "Xiaomi") {
        ShadowBuild.setManufacturer(manufacturer)
        // Sets the MIUI version property alongside the manufacturer, so startup sees a Xiaomi
        // device.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14")
        initSdk(app, MiPushConfig("mi-app-id", "mi-app-key", true))
        settle()
    }

    @Test
    fun registersOnXiaomiAndSendsTheNewToken() {
        startOnXiaomi()
        // Registration yields exactly one token callback. That token is stored, the push service
        // is recorded as MI_PUSH, and the token is sent in device_registration.
        assertEquals(1, heard.size)
        val token = heard[0].removePrefix("token:")
        assertEquals(token, prefs(app).getString("mi_push_token", null))
        assertEquals("MI_PUSH", prefs(app).getString("push_service", null))
        assertTrue(prefs(app).getString("device_registration", "")!!.contains(token))
    }

    @Test
    fun registrationSkippedElsewhereOrWhenOptedOut() {
        // A non-Xiaomi manufacturer registers nothing. A Xiaomi start after opting out registers
        // nothing too, so heard stays empty across both starts.
        startOnXiaomi("Google")
        prefs(app).edit().putBoolean("push_opted_out", true).commit()
        startOnXiaomi()
        assertEquals(emptyList<String>(), heard)
        assertNull(prefs(app).getString("mi_push_token", null))
    }

    @Test
    fun sameTokenIsNotSentAgainAndEmptyTokenIsIgnored() {
        initSdk(app)
        // Result code 0 with a token list is a successful registration. t1 arrives twice, with
        // device_registration removed in between.
        receiver.onReceiveRegisterResult(app, MiPushCommandMessage(0, listOf("t1")))
        prefs(app).edit().remove("device_registration").commit()
        receiver.onReceiveRegisterResult(app, MiPushCommandMessage(0, listOf("t1")))
        receiver.onReceiveRegisterResult(app, MiPushCommandMessage(0, listOf("")))
        settle()
        // Listeners hear t1 both times, but the repeat is not sent again, so device_registration
        // stays absent. The empty token is not heard at all.
        assertEquals(listOf("token:t1", "token:t1"), heard)
        assertNull(prefs(app).getString("device_registration", null))
        receiver.onReceiveRegisterResult(app, MiPushCommandMessage(0, listOf("t2")))
        // A token different from the stored one is sent again.
        assertTrue(prefs(app).getString("device_registration", "")!!.contains("t2"))
    }

    @Test
    fun otherMessagesAndClicksReachEveryListener() {
        MiPushHelper.getOrCreateInstance().addListener(object : PushListener {
            // This listener is added after the recording one. Its exception must neither reach the
            // test nor stop the recorder from hearing both events.
            override fun onPassThroughMessage(context: Context, message: MiPushMessage) { throw IllegalStateException() }
        })
        initSdk(app)
        receiver.onReceivePassThroughMessage(app, MiPushMessage("{\"a\":1}"))
        // Text that is not JSON is not an SDK payload, so the click goes to the app listeners.
        receiver.onNotificationMessageClicked(app, MiPushMessage("not json"))
        settle()
        assertEquals(listOf("pass:{\"a\":1}", "click:not json"), heard)
    }

    @Test
    fun sdkMessageIsShownUnlessTheSdkIsDisabled() {
        initSdk(app)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        prefs(app).edit().putBoolean("sdk_enabled", false).commit()
        // With the SDK disabled, an SDK payload shows no notification.
        receiver.onReceivePassThroughMessage(app, MiPushMessage(PAYLOAD))
        assertEquals(0, manager.allNotifications.size)
        prefs(app).edit().putBoolean("sdk_enabled", true).commit()
        receiver.onReceivePassThroughMessage(app, MiPushMessage(PAYLOAD))
        assertEquals("Hello", manager.allNotifications.single().extras.getString("android.title"))
        // SDK payloads never reach the app's PushListeners.
        assertTrue(heard.isEmpty())
    }

    @Test
    fun sdkClickOpensTheTrackerWithThePayload() {
        val launcher = ComponentName(app, "com.lormevan.partnerapp.MainActivity")
        // Registers a launcher activity in the shadow package manager before the click is handled.
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val clicked = mutableListOf<String?>()
        MoEPushHelper.getInstance().registerMessageListener(object : PushMessageListener() {
            override fun onNotificationClick(context: Context, payload: android.os.Bundle) {
                clicked += payload.getString("moe_campaign_id")
            }
        })
        initSdk(app)
        // An SDK click starts PushTracker with source "pushAmpPlus" and passes the payload bundle
        // to the registered PushMessageListener. The app's click listeners hear nothing.
        receiver.onNotificationMessageClicked(app, MiPushMessage(PAYLOAD))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PushTracker::class.java.name, started.component!!.className)
        assertEquals("pushAmpPlus", started.getStringExtra("moe_push_source"))
        assertEquals(listOf("c1"), clicked)
        assertFalse(heard.any { it.startsWith("click") })
    }

    companion object {
        const val PAYLOAD = "{\"moe_campaign_id\":\"c1\",\"title\":\"Hello\",\"message\":\"World\"}"
    }
}
