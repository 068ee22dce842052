/*
 * Holds the yes-or-no rules for Mi Push, which decide whether to register and whether a new token
 * differs from the stored one.
 */
package mipush

import com.moengage.core.SdkConfig
import common.MoEUtils

class MiPushRegistrationPolicy {

    fun shouldRegister(miUiVersion: String?, sdkConfig: SdkConfig, isPushPermissionGranted: Boolean): Boolean {
        // Registration needs all four conditions: a readable MIUI version, a granted push
        // permission, a non-empty app id and a non-empty app key.
        return !MoEUtils.isStringEmpty(miUiVersion)
                && isPushPermissionGranted
                && !MoEUtils.isStringEmpty(sdkConfig.push.miPush.appId)
                && !MoEUtils.isStringEmpty(sdkConfig.push.miPush.appKey)
    }

    fun isTokenChanged(oemToken: String, currentToken: String): Boolean {
        // An empty stored token always counts as changed. For example, a stored "" with a new
        // "abc" gives true, while a stored "abc" with a new "abc" gives false.
        return if (MoEUtils.isStringEmpty(oemToken)) true
        else oemToken != currentToken
    }
}
