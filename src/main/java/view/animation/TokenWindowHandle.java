/*
 * Identifies a window by the IBinder token given at construction, for levels before WindowId.
 */
package view.animation;

import android.os.IBinder;

/** Below level 18 a window is named by its token. */
class TokenWindowHandle implements WindowHandle {

    final IBinder token;

    TokenWindowHandle(IBinder token) {
        this.token = token;
    }
}
