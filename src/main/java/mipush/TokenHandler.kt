/*
 * Processes Mi Push tokens. Empty tokens are ignored. Every other token is reported to
 * MiPushHelper listeners on the main thread. A token is stored and the device registered with
 * MI_PUSH recorded as the service only when it differs from the stored one.
 */
package mipush

import android.content.Context
import android.os.Handler
import android.os.Looper
import dispatch.MoEDispatcher
import logging.Logger
import push.xiaomi.MiPushHelper
import common.MoEUtils

object TokenHandler {

    private const val TAG = "MiPush_3.2.00_TokenHandler"

    private val lock = Any()

    fun processPushToken(context: Context, token: String, registeredBy: String) {
        // The lock serializes token handling, so two calls cannot both see a changed token and
        // register twice.
        synchronized(lock) {
            Logger.verbose("$TAG processPushToken() : Token: $token, Registered By: $registeredBy")

            if (MoEUtils.isStringEmpty(token)) {
                Logger.warning("$TAG processPushToken() : Passed push token is empty no processing required.")
                return
            }
            // Listeners hear about every non-empty token, including ones that match the stored
            // token.
            notifyListeners(token)
            val repository = MiPushRepositoryProvider.getRepository(context)
            val policy = MiPushRegistrationPolicy()
            if (policy.isTokenChanged(repository.getOemToken(), token)) {
                Logger.verbose("$TAG processPushToken() : Will try to send token to server. Token: $token")

                val dispatcher = MoEDispatcher.getInstance(context)
                // The token is saved first, as registration sends the stored token.
                repository.saveToken(token)
                // Registration runs only after the new token is saved.
                dispatcher.getDeviceManager().registerDevice(context)
                // The push service is recorded only after registerDevice returns without throwing.
                repository.saveRegisteredService("MI_PUSH")
            } else {
                Logger.verbose("$TAG processPushToken() : Token already sent to server. Need not resend again.")
            }

        }
    }

    private fun notifyListeners(token: String) {

        // Callbacks run later on the main thread, so they may arrive after processPushToken has
        // returned. Each listener is guarded on its own.
        Handler(Looper.getMainLooper()).post {
            try {
                for (listener in MiPushHelper.getOrCreateInstance().listeners) {
                    try {
                        listener.onTokenAvailable(token)
                    } catch (e: Exception) {
                        Logger.errorWithException("$TAG notifyListeners() : ", e)
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithException("$TAG notifyListeners: Exception: ", e)
            }
        }
    }
}
