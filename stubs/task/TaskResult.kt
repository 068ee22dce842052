// Stand-in for the push SDK's task result.
package task

class TaskResult(val isSuccess: Boolean)
