// Stand-in for the push SDK's base of core tasks.
package task

import android.content.Context

abstract class BaseTask(protected val context: Context) {
    protected val taskResult = TaskResult(true)

    abstract fun execute(): TaskResult

    abstract val taskName: String

    abstract fun requiresNetwork(): Boolean
}
