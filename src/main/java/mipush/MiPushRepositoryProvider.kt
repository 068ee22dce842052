package mipush

import android.content.Context
import com.moengage.core.SdkConfig

object MiPushRepositoryProvider {
    private val lock = Any()

    private var repository: MiPushRepository? = null

    fun getRepository(context: Context): MiPushRepository {
        // Built once and shared. The context from the first call is the one the repository keeps.
        if (repository == null) {
            synchronized(lock) {
                if (repository == null) {
                    val sdkConfig = SdkConfig.getConfig()
                    val repository = MiPushRepository(context, sdkConfig)
                    this.repository = repository
                }
            }
        }
        return repository!!
    }
}
