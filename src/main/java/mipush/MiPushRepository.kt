/*
 * Reads and writes Mi Push state through the storage repository, fetching it from StorageProvider
 * on every call with the stored context and SdkConfig.
 */
package mipush

import android.content.Context
import com.moengage.core.SdkConfig
import model.ConfigData
import org.json.JSONException
import storage.StorageProvider

class MiPushRepository(
    private val context: Context,
    val sdkConfig: SdkConfig
) {

    /**
     * Reading the stored config can throw JSONException, which is passed on to the caller.
     */
    @Throws(JSONException::class)
    fun getConfigData(): ConfigData {
        return StorageProvider.getRepository(context, sdkConfig).getConfigData()
    }

    fun saveToken(pushToken: String) {
        // The token is stored under the key "mi_push_token".
        StorageProvider.getRepository(context, sdkConfig).putString("mi_push_token", pushToken)
    }

    fun getOemToken(): String {
        return StorageProvider.getRepository(context, sdkConfig).getPushTokens().oemToken
    }

    fun saveRegisteredService(serviceName: String) {
        StorageProvider.getRepository(context, sdkConfig).savePushService(serviceName)
    }

    fun isPushOptedOut(): Boolean {
        return StorageProvider.getRepository(context, sdkConfig).getDevicePreferences().isPushOptedOut
    }
}
