/*
 * Holds one MiPushRepository for the process, created the first time it is asked for.
 */
package mipush

import android.content.Context
import com.moengage.core.SdkConfig

object MiPushRepositoryProvider {
    private val lock = Any()

    private var repository: MiPushRepository? = null

    fun getRepository(context: Context): MiPushRepository {
        // The instance is created under the lock with a second check. The first caller's context
        // and the SdkConfig of that moment are kept for good; contexts passed later are ignored.
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    repository = MiPushRepository(context, SdkConfig.getConfig())
                }
            }
        }
        return repository!!
    }
}
