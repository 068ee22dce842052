/*
 * Records the WindowId the view reports at construction; the final field is never refreshed if the
 * view attaches later.
 */
package view.animation;

import android.view.View;
import android.view.WindowId;

/** Level 18 names a view's window with its WindowId (null while the view is detached). */
class WindowHandleApi18 implements WindowHandle {

    final WindowId windowId;

    WindowHandleApi18(View view) {
        windowId = view.getWindowId();
    }
}
