/*
 * A callback that receives the JobResult when a job finishes.
 */
package push.callback

import jobs.JobResult

interface JobCompletionListener {
    fun jobComplete(result: JobResult)
}
