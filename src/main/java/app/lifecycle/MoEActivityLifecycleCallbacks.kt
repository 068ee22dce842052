/*
 * Forwards activity start, resume and stop events to the dispatcher's session manager, so that
 * sessions follow the app's visible activities; the created, paused, destroyed and save-state
 * callbacks do nothing. Each forwarding call catches and logs its own exception, so a failure does
 * not escape into the framework's lifecycle dispatch.
 */
package app.lifecycle

import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import dispatch.MoEDispatcher
import logging.Logger

/**
 * `Application.ActivityLifecycleCallbacks` exists from API 14, the level this annotation names.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class MoEActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    private val tag = "Core_MoEActivityLifeCycleCallBacks"
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        try {
            // The dispatcher is fetched with the activity as its context on every event rather
            // than being kept in a field.
            MoEDispatcher.getInstance(activity).sessionManager.trackStarted(activity)
        } catch (e: Exception) {
            Logger.errorWithException("$tag onActivityStarted() : ", e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            MoEDispatcher.getInstance(activity).sessionManager.trackResumed(activity)
        } catch (e: Exception) {
            Logger.errorWithException("$tag onActivityResumed() : ", e)
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        try {
            MoEDispatcher.getInstance(activity).sessionManager.trackStopped(activity)
        } catch (e: Exception) {
            Logger.errorWithException("$tag onActivityStopped() : ", e)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
}
