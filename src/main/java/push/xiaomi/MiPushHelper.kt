/*
 * Handles push messages from Xiaomi's MiPush for the SDK through one shared instance. Each entry
 * point parses the message content as JSON into a Bundle. `isFromMoEngagePlatform` only classifies
 * a message. `onNotificationClicked` tags a validated payload, passes it to the push handler and
 * opens `PushTracker`. `passPushPayload` asks the handler to show a notification when the SDK is
 * enabled. Every method catches its own exceptions and logs them, so a malformed payload is
 * dropped instead of crashing the receiver.
 */
package push.xiaomi

import android.content.Context
import android.content.Intent
import com.moengage.pushbase.activities.PushTracker
import com.xiaomi.mipush.sdk.MiPushMessage
import validation.PushPayloadValidator
import pushbase.PushNotificationHandler
import mipush.MiPushRepositoryProvider
import common.MoENotificationUtils
import common.MoEUtils
import org.json.JSONObject
import listener.PushListener
import logging.Logger

class MiPushHelper private constructor() {
    private val tag = "MiPush_3.2.00_MoEMiPushHelper"
    /**
     * Listeners registered through `addListener`; because this is a set, adding the same listener
     * twice keeps one entry.
     */
    val listeners: MutableSet<PushListener> = HashSet<PushListener>()

    companion object InstanceAccessor {

        // `@Volatile` together with the second null check under the lock lets callers read the
        // instance without locking once it exists, while only one instance is ever created.
        @Volatile
        private var instance: MiPushHelper? = null

        fun getOrCreateInstance(): MiPushHelper {
            if (instance == null) {
                synchronized(MiPushHelper::class.java) {
                    if (instance == null) {
                        instance = MiPushHelper()
                    }
                }
            }
            return instance as MiPushHelper
        }
    }

    fun addListener(listener: PushListener) {
        try {
            Logger.verbose(tag + " addListener() : Adding a listener.")
            listeners.add(listener)
        } catch (e: Exception) {
            Logger.errorWithException("$tag addListener() : ", e)
        }
    }

    /**
     * Returns true only for non-empty content that parses to a Bundle the validator accepts;
     * invalid JSON is caught and gives false.
     */
    fun isFromMoEngagePlatform(message: MiPushMessage): Boolean {
        return try {
            val notificationPayload = message.content
            if (MoEUtils.isStringEmpty(notificationPayload)) {
                false
            } else {
                val payload = MoEUtils.jsonToBundle(JSONObject(notificationPayload))
                payload != null && PushPayloadValidator.getInstance().isFromMoEngage(payload)
            }
        } catch (e: Exception) {
            Logger.errorWithException("$tag isFromMoEngagePlatform() : ", e)
            false
        }
    }

    /**
     * Clicks on empty content, on content that fails validation, or when no launch intent is found
     * are ignored after logging.
     */
    fun onNotificationClicked(context: Context, message: MiPushMessage) {
        try {
            Logger.verbose(tag + " onNotificationClicked() : Notification clicked Payload: " + message)
            val notificationPayload = message.content
            if (MoEUtils.isStringEmpty(notificationPayload)) {
                Logger.warning(tag + " onNotificationClicked() : Cannot show message, content is empty.")
                return
            }
            val payload = MoEUtils.jsonToBundle(JSONObject(notificationPayload))
            if (payload != null && PushPayloadValidator.getInstance().isFromMoEngage(payload)) {
                Logger.verbose(tag + " onNotificationClicked() : Processing notification click.")
                MoEUtils.logPushPayload(tag, payload)
                val launchIntent = MoENotificationUtils.getLaunchIntent(context)
                if (launchIntent != null) {
                    launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The received time and the source are added before the bundle goes to the
                    // push handler and is copied into the tracker intent, so both see these
                    // values.
                    payload.putLong("MOE_MSG_RECEIVED_TIME", MoEUtils.getCurrentTime())
                    payload.putString("moe_push_source", "pushAmpPlus")
                    PushNotificationHandler.getInstance().onNotificationClicked(context, payload)
                    val pushIntent = Intent(context, PushTracker::class.java)
                    // Using the current time as the action gives each tracker intent an action
                    // that differs from earlier ones.
                    pushIntent.action = "" + MoEUtils.getCurrentTime()
                    // `FLAG_ACTIVITY_NEW_TASK` is required to start an activity from a context
                    // that may not be an Activity, such as a receiver.
                    pushIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    pushIntent.putExtras(payload)
                    context.startActivity(pushIntent)
                }
            }
        } catch (e: Exception) {
            Logger.errorWithException("$tag onNotificationClicked() : Exception: ", e)
        }
    }

    /**
     * Unlike the click path, this path does not run the MoEngage validator; it only requires the
     * SDK to be enabled, non-empty content and a non-null Bundle.
     */
    fun passPushPayload(context: Context, message: MiPushMessage) {
        try {
            Logger.verbose(tag + " passPushPayload() : Will try to show push notification.")
            // The enabled check reads the SDK config stored in the MiPush repository, so a
            // disabled SDK shows nothing, even for valid payloads.
            if (!MiPushRepositoryProvider.getRepository(context).sdkConfig.isSdkEnabled) {
                Logger.verbose(tag + " passPushPayload() : SDK Disabled.")
                return
            }
            val notificationPayload = message.content
            if (MoEUtils.isStringEmpty(notificationPayload)) {
                Logger.warning(tag + " passPushPayload() : Cannot show message, content is empty.")
                return
            }
            val payload = MoEUtils.jsonToBundle(JSONObject(notificationPayload))
            if (payload != null) {
                // The payload is tagged with the same source value as on click, so shown and
                // clicked notifications carry the same source.
                payload.putString("moe_push_source", "pushAmpPlus")
                PushNotificationHandler.getInstance().showPushNotification(context, payload)
            }
        } catch (e: Exception) {
            Logger.errorWithException("$tag passPushPayload() : ", e)
        }
    }
}
