/*
 * A lazily created singleton that the app calls to hand Firebase push payloads and tokens to the
 * SDK, and that keeps a set of FirebaseEventListener objects. Payloads and tokens are dropped when
 * the SDK feature status is disabled. Tokens are also dropped when they are empty or the user has
 * opted out of push. Every public method logs exceptions instead of throwing them to the caller.
 */
package firebase.helper

import android.content.Context
import common.stdlib.Unit
import core.MoEConstants
import events.FirebaseEventListener
import fcm.FcmRepositoryProvider
import fcm.FcmTokenHandler
import logging.Logger
import pushbase.PushNotificationHandler
import common.MoEUtils

class MoEFireBaseHelper private constructor() {

    /**
     * A plain HashSet with no synchronization; adding a listener that is already present has no
     * effect.
     */
    private val listeners = HashSet<FirebaseEventListener>()

    private val TAG = "FCM_5.1.00_MoEFireBaseHelper"

    /**
     * Passes the push payload to the SDK.
     *
     * @param context Required to perform operations
     * @param payload Push payload
     */
    fun passPushPayload(context: Context, payload: Map<String, String>) {
        try {
            // This check runs before any push handling, so a disabled SDK drops the payload
            // silently apart from the log.
            if (!FcmRepositoryProvider.getRepository(context).getFeatureStatus().isSdkEnabled()) {
                Logger.verbose("$TAG passPushPayload() : SDK disabled")
                return
            }

            // Handling is delegated to the shared PushNotificationHandler singleton.
            PushNotificationHandler.getInstance().handlePushPayload(context, payload)

        } catch (e: Exception) {
            Logger.errorWithException("$TAG passPushPayload() : Exception: ", e)
        }
    }

    /**
     * Passes the push token to the SDK.
     *
     * @param context Required to perform operations
     * @param token   Push token
     */
    fun passPushToken(context: Context, token: String) {
        try {
            // The empty-token check comes first, so a blank token never reaches the repository.
            if (MoEUtils.isStringEmpty(token)) {
                Logger.warning("$TAG passPushToken() : Either Context is null or Token is empty/null.")
                return
            }

            if (!FcmRepositoryProvider.getRepository(context).getFeatureStatus().isSdkEnabled()) {
                Logger.verbose("$TAG passPushToken() : SDK disabled")
                return
            }

            // An opted-out user's token is rejected before processing, so it is never sent on.
            if (FcmRepositoryProvider.getRepository(context).isPushOptedOut()) {
                Logger.warning("$TAG passPushToken() : Push notification opted out rejecting token.")
                return
            }

            // The constant passed here marks the token as one that the app itself supplied.
            FcmTokenHandler.processPushToken(context, token, MoEConstants.ATTRIBUTE_TOKEN_REGISTERED_APP)

        } catch (e: Exception) {
            Logger.errorWithException("$TAG passPushToken() : Exception: ", e)
        }
    }

    fun addListener(listener: FirebaseEventListener) {
        try {
            Logger.verbose("$TAG addListener() : Adding a listener.")
            listeners.add(listener)
        } catch (e: Exception) {
            Logger.errorWithException("$TAG addListener() : ", e)
        }
    }

    fun getListeners(): Set<FirebaseEventListener> {
        // Returns the backing set itself, so callers see listeners added later.
        return listeners
    }

    companion object {
        /**
         * Creating the instance goes through this companion object; getHelper delegates to it.
         */
        val helperCompanion = MoEFireBaseHelperCompanion()
        private var instance: MoEFireBaseHelper? = null

        /**
         * JvmStatic makes getHelper callable from Java as a static method on MoEFireBaseHelper.
         */
        @JvmStatic
        fun getHelper(): MoEFireBaseHelper {
            return helperCompanion.getInstance()
        }

        fun getInstance(): MoEFireBaseHelper? = instance

        fun setInstance(helper: MoEFireBaseHelper?) {
            instance = helper
        }

    }

    class MoEFireBaseHelperCompanion {
        fun getInstance(): MoEFireBaseHelper {
            // Checks for the instance once without the lock and again while holding the class
            // monitor, so only one helper is created when several threads race.
            if (MoEFireBaseHelper.getInstance() == null) {
                synchronized(MoEFireBaseHelper::class.java) {
                    if (MoEFireBaseHelper.getInstance() == null) {
                        MoEFireBaseHelper.setInstance(MoEFireBaseHelper())
                    }
                    Unit
                }
            }
            // The instance is non-null here because the block above sets it whenever it was
            // missing.
            return MoEFireBaseHelper.getInstance()!!
        }
    }

}
