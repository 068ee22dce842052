/*
 * Runs the dispatcher's app-close handling as a background task; `execute()` calls
 * `MoEDispatcher.onAppClose()`, logs and swallows any exception, and returns the inherited
 * `taskResult`, and the task is named APP_CLOSE and needs no network.
 */
package app.lifecycle

import android.content.Context
import dispatch.MoEDispatcher
import task.BaseTask
import task.TaskResult
import logging.Logger

class AppCloseTask(context: Context) : BaseTask(context) {
    private val tag = "Core_AppCloseTask"

    override fun execute(): TaskResult {
        try {
            Logger.verbose(tag + " execute() : Executing.")
            MoEDispatcher.getInstance(context).onAppClose()
            Logger.verbose(tag + " execute() : Completed.")
        } catch (e: Exception) {
            Logger.errorWithException(tag + " execute() : Exception: ", e)
        }
        return taskResult
    }

    override val taskName: String
        get() = "APP_CLOSE"

    override fun requiresNetwork(): Boolean {
        return false
    }
}
