/*
 * Sets the visibility flag with the hidden transition call, and falls back to the full
 * View.setVisibility when reflection fails.
 */
package view.animation;

import android.view.View;

/** Level 23 adds View.setTransitionVisibility, which sets the flag alone (hidden until 29). */
class ViewImplApi23 extends ViewImplApi22 {

    @Override
    void setVisibilityFlag(View v, int visibility) {
        if (callHidden(v, "setTransitionVisibility", new Class<?>[]{int.class}, visibility) == FAILED) {
            super.setVisibilityFlag(v, visibility);
        }
    }
}
