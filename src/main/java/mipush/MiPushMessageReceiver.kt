/*
 * The push SDK calls these three callbacks on a receiver instance, and each one picks a handler
 * and returns. A registration counts as successful only when the result code is 0 and there is at
 * least one command argument; the first argument is taken as the token. Messages the helper
 * recognises stay with the helper. All others are passed on, tagged with their PushMessageType.
 */
package mipush

import android.content.Context
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import push.xiaomi.MiPushHelper

/**
 * Receives Mi push results: the registration id goes to TokenHandler (a failed registration is
 * retried), the push SDK's messages and clicks to MiPushHelper, all others to the app's listeners.
 */
class MiPushMessageReceiver : PushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context, message: MiPushCommandMessage) {
        // A null argument list and an empty one both give a null token, which goes to the retry
        // branch.
        val token = message.commandArguments?.firstOrNull()
        if (message.resultCode == 0L && token != null) {
            TokenHandler.processPushToken(context, token, "MI_PUSH")
        } else {
            MiPushController.scheduleTokenRegistrationRetry(context)
        }
    }

    override fun onReceivePassThroughMessage(context: Context, message: MiPushMessage) {
        val helper = MiPushHelper.getOrCreateInstance()
        if (helper.isFromMoEngagePlatform(message)) helper.passPushPayload(context, message)
        else MiPushController.notifyNonMoEngageMessage(context, message, PushMessageType.PASS_THROUGH_MESSAGE)
    }

    override fun onNotificationMessageClicked(context: Context, message: MiPushMessage) {
        val helper = MiPushHelper.getOrCreateInstance()
        if (helper.isFromMoEngagePlatform(message)) helper.onNotificationClicked(context, message)
        else MiPushController.notifyNonMoEngageMessage(context, message, PushMessageType.NOTIFICATION_CLICK)
    }
}
