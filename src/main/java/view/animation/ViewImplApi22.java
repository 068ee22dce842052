/*
 * Sets all four bounds in one hidden call, and falls back to the four single-edge setters when
 * reflection fails.
 */
package view.animation;

import android.view.View;

/** Level 22 adds View.setLeftTopRightBottom, one call for all four bounds (hidden until 29). */
class ViewImplApi22 extends ViewImplApi21 {

    @Override
    void setBounds(View v, int left, int top, int right, int bottom) {
        Class<?>[] types = {int.class, int.class, int.class, int.class};
        if (callHidden(v, "setLeftTopRightBottom", types, left, top, right, bottom) == FAILED) {
            super.setBounds(v, left, top, right, bottom);
        }
    }
}
