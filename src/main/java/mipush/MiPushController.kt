/*
 * Drives Mi Push registration for the SDK. A background task checks the preconditions and, when
 * they all pass, registers with MiPushClient from the main process. Failed registrations can be
 * retried after a configured delay on a single-thread scheduler, but only while the app is in the
 * foreground. When the app goes to the background, the controller shuts that scheduler down, since
 * it registers itself as a background listener the first time the object is used. Messages that
 * are not from the SDK are forwarded to MiPushHelper listeners on the main thread.
 */
package mipush

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import appstate.AppBackgroundListener
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import lifecycle.LifecycleManager
import logging.Logger
import push.xiaomi.MiPushHelper
import settings.PushSettings
import tasks.BackgroundTask
import tasks.TaskProcessor
import common.MoEUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object MiPushController : AppBackgroundListener {

    private const val TAG = "MiPush_3.2.00_MiPushController"

    init {
        // Registering here means goingToBackground is called for the object's whole lifetime,
        // which stops pending retries.
        LifecycleManager.getInstance().addBackgroundListener(this)
    }

    /**
     * Created when a retry is first scheduled, and created again after goingToBackground has shut
     * it down.
     */
    private var scheduler: ScheduledExecutorService? = null

    fun initMiPushIfRequired(context: Context) {
        Logger.verbose("$TAG initMiPushIfRequired() : Will try to initialise Mi Push.")
        // The precondition checks and the registration run on the TaskProcessor, never on the
        // caller's thread.
        TaskProcessor.getInstance().submit(MiPushRegistrationTask(context))
    }

    fun notifyNonMoEngageMessage(context: Context, message: MiPushMessage, notifyType: PushMessageType) {

        // Listener callbacks are posted to the main looper. Each listener has its own try/catch,
        // so one failing listener does not stop the rest.
        Handler(Looper.getMainLooper()).post {
            try {
                when (notifyType) {
                    PushMessageType.NOTIFICATION_CLICK -> {
                        for (listener in MiPushHelper.getOrCreateInstance().listeners) {
                            try {
                                listener.onNotificationClicked(context, message)
                            } catch (e: Exception) {
                                Logger.errorWithException("$TAG notifyNonMoEngageMessage() : ", e)
                            }
                        }
                    }
                    PushMessageType.PASS_THROUGH_MESSAGE -> {
                        for (listener in MiPushHelper.getOrCreateInstance().listeners) {
                            try {
                                listener.onPassThroughMessage(context, message)
                            } catch (e: Exception) {
                                Logger.errorWithException("$TAG notifyNonMoEngageMessage() : ", e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logger.errorWithException("$TAG notifyNonMoEngageMessage() : ", e)
            }
        }
    }

    fun scheduleTokenRegistrationRetry(context: Context) {
        try {
            // Retries are scheduled only in the foreground, because going to the background
            // cancels them anyway.
            if (!MoEngage.isAppForeground()) {
                return
            }

            Logger.verbose("$TAG scheduleTokenRegistrationRetry() : Will schedule token registration retry.")

            // A scheduler that goingToBackground has shut down cannot accept tasks, so a new
            // single-thread pool replaces it.
            if (scheduler == null || (scheduler != null && scheduler!!.isShutdown)) {
                scheduler = Executors.newScheduledThreadPool(1)
            }
            // The retry reruns the whole flow, including every precondition check.
            val registrationRetryRunnable = Runnable { initMiPushIfRequired(context) }
            // The delay comes from retryIntervalSeconds in the push config and is measured in
            // seconds.
            scheduler?.schedule(
                registrationRetryRunnable, SdkConfig.getConfig().push.retryIntervalSeconds,
                TimeUnit.SECONDS
            )

        } catch (e: Exception) {
            Logger.errorWithException("$TAG scheduleTokenRegistrationRetry() : ", e)
        }
    }

    private fun canRegisterForPush(context: Context): Boolean {
        // The checks run in order and stop at the first failure: push opt-out, a manufacturer
        // string exactly equal to "Xiaomi", the registration flag in the config, and then the
        // policy.
        if (MiPushRepositoryProvider.getRepository(context).isPushOptedOut()) {
            return false
        }

        if ("Xiaomi" != MoEUtils.getManufacturer()) {
            return false
        }

        if (!SdkConfig.getConfig().push.miPush.isRegistrationEnabled) {
            return false
        }

        // This is null when the MIUI property cannot be read, and the policy then declines
        // registration.
        val miUiVersion = getMiUiVersion()
        Logger.verbose("$TAG canRegisterForPush() : Mi-Ui version: $miUiVersion")
        val policy = MiPushRegistrationPolicy()

        val sdkConfig = SdkConfig.getConfig()
        val isPushPermissionGranted = PushSettings.getInstance().isPushPermissionGranted()

        return policy.shouldRegister(miUiVersion, sdkConfig, isPushPermissionGranted)
    }

    private fun initialiseMiPush(context: Context) {
        try {
            Logger.verbose("$TAG initialiseMiPush() : Will initialise Mi Push if required.")
            // Registration happens only in the main app process; any other process returns without
            // registering.
            if (!isMainProcess(context)) {
                Logger.verbose("$TAG initialiseMiPush() : Mi Push service already running need to re-initialise")
                return
            }

            Logger.verbose("$TAG initialiseMiPush() : Will register for Mi Push")

            // The application context is passed so that the registration does not hold on to a
            // shorter-lived context.
            MiPushClient.registerPush(
                context.applicationContext,
                SdkConfig.getConfig().push.miPush.appId,
                SdkConfig.getConfig().push.miPush.appKey
            )
        } catch (e: Exception) {
            Logger.errorWithException("$TAG initialiseMiPush() : Exception: ", e)
        }
    }

    // True when running in the app's main process.
    private fun isMainProcess(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = manager.runningAppProcesses
        val packageName = context.packageName
        val currentPID = Process.myPid()

        for (appProcess in appProcesses) {
            // The main process is identified by the current pid together with a process name equal
            // to the package name.
            if (appProcess.pid == currentPID && packageName == appProcess.processName) {
                return true
            }
        }
        return false
    }

    override fun goingToBackground(context: Context) {
        try {
            Logger.verbose("$TAG goingToBackground() : Will shutdown scheduler.")

            if (scheduler != null && !scheduler!!.isShutdown) {
                // shutdownNow also discards any retry that is still waiting.
                scheduler!!.shutdownNow()
            }

        } catch (e: Exception) {
            Logger.errorWithException("$TAG goingToBackground() : ", e)
        }
    }

    /***
     * Mi UI specific methods
     */

    @SuppressLint("PrivateApi")
    fun getMiUiVersion(): String? {
        return try {
            // Reads a system property through the hidden SystemProperties.get method by
            // reflection. The receiver passed to invoke is ignored because the method is static.
            // Any failure, such as a missing class or method or a non-String result, leads to
            // null.
            val classLoader = this::class.java.classLoader ?: return null
            val clazz = classLoader.loadClass("android.os.SystemProperties")
            val method = clazz.getDeclaredMethod("get", String::class.java)
            method.invoke(clazz, "ro.miui.ui.version.code") as String
        } catch (e: Exception) {
            Logger.error("$TAG getMiUiVersion() : MiUI version not found.")
            null
        }
    }

    /**
     * The unit of work submitted to TaskProcessor: it checks the preconditions and then registers,
     * or logs why it did not.
     */
    private class MiPushRegistrationTask(private val context: Context) : BackgroundTask {
        override fun execute() {
            if (canRegisterForPush(context)) {
                initialiseMiPush(context)
            } else {
                Logger.verbose("$TAG Pre-conditions not met, cannot initialise Mi Push.")
            }
        }
    }
}
